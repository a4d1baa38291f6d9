/*
 * Single-field value class holding an integer position, compared by value.
 */
package com.landedor.team.base

data class SwitchFragment(val pos: Int)

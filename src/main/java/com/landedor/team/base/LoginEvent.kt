/*
 * Immutable value with one integer position, compared by that position.
 */
package com.landedor.team.base

data class LoginEvent(val pos: Int)

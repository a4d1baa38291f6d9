/*
 * Carries one integer position; two instances are equal when positions match.
 */
package com.landedor.team.base

data class RefreshAd(val pos: Int)

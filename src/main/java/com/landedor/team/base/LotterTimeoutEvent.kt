/*
 * Immutable value wrapping one integer position, with data-class equality.
 */
package com.landedor.team.base

data class LotterTimeoutEvent(val pos: Int)

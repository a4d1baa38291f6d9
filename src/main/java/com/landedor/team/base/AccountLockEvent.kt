/*
 * Immutable value carrying one integer position, compared by value equality.
 */
package com.landedor.team.base

data class AccountLockEvent(val pos: Int ) {
}

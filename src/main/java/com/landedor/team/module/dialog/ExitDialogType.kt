/*
 * Values for ExitDialog's type; only TYPE_EXIT is checked explicitly.
 */
package com.landedor.team.module.dialog

object ExitDialogType {
    const val TYPE_EXIT = 0
    const val TYPE_LOGOUT = 1
}

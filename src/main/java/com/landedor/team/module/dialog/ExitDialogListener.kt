/*
 * ExitDialog calls these after dismissing itself, one for each button.
 */
package com.landedor.team.module.dialog

interface ExitDialogListener {
    fun onConfirm()
    fun onCancel()
}

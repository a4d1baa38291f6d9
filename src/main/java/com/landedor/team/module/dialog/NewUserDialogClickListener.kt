/*
 * Callback for the new-user dialog's confirm button, fired after dismissal.
 */
package com.landedor.team.module.dialog

interface NewUserDialogClickListener {
    fun onConfirmClick()
}

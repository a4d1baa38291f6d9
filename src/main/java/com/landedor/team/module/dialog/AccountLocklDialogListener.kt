/*
 * Callbacks for AccountLocklDialog's buttons: onConfirm for OK, onClose for help.
 */
package com.landedor.team.module.dialog

interface AccountLocklDialogListener {
    fun onConfirm()
    fun onClose()
}

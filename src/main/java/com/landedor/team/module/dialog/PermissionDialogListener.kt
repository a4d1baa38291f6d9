/*
 * Callbacks for the three ways of leaving PermissionDialog.
 */
package com.landedor.team.module.dialog

interface PermissionDialogListener {
    fun onAgree()
    fun onReject()
    fun close()
}

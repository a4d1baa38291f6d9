/*
 * Two callbacks: one for a sign click and one for a dismissal.
 */
package com.landedor.team.module.dialog

interface DaySignListener {
    fun onSignClick()
    fun onSignDismiss()
}

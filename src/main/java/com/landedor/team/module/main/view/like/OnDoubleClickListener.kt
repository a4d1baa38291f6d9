/*
 * Callback for a double tap on the touched view.
 */
package com.landedor.team.module.main.view.like

import android.view.MotionEvent
import android.view.View

interface OnDoubleClickListener {
    fun onDoubleClick(touchView: View, e: MotionEvent)
}

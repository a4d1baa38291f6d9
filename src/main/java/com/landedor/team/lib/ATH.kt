/*
 * Tints a view's background with one colour, the same for every view state, through ViewCompat.
 */
package com.landedor.team.lib

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Applies theme colours to views.
 */
object ATH {

    fun setTint(view: View, color: Int) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}

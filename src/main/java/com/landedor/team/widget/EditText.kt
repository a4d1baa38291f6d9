/*
 * An edit text that tints itself with the theme's accent colour through ATH, except in the layout
 * editor preview.
 */
package com.landedor.team.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.landedor.team.lib.ATH
import com.landedor.team.lib.ThemeStore

class EditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            ATH.setTint(this, ThemeStore.accentColor(context))
        }
    }

}

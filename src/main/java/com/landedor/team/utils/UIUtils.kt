package com.landedor.team.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.appcompat.widget.Toolbar
import com.landedor.team.R
import com.landedor.team.constant.Theme
import com.landedor.team.utils.ext.defaultIconColor
import com.landedor.team.extenstions.getContextColor

object UIUtils {
    /**
     * Order matters: an overflow colour wins over an explicit theme, and Theme.Auto falls back to
     * defaultIconColor.
     */
    fun resolveIconColor(
        context: Context,
        theme: Theme = Theme.Auto,
        requiresOverflow: Boolean = false
    ): Int {
        return when {
            requiresOverflow -> context.getContextColor(R.color.primaryText)
            theme == Theme.Light -> context.getContextColor(R.color.md_black_1000)
            theme == Theme.Dark -> context.getContextColor(R.color.md_white_1000)
            else -> context.defaultIconColor()
        }
    }

    /**
     * 实现 toolbar overflow icon tint 问题
     */
    fun setOverflowIconTint(toolbar: Toolbar?, color: Int? = null) {
        // A null toolbar is a no-op.
        if (toolbar == null) {
            return
        }
        val icon = toolbar.overflowIcon
        // The icon is replaced only on API 23+ and when the toolbar has one. A null colour keeps
        // the drawable's own colours. SRC_ATOP paints the colour over the icon's opaque pixels and
        // keeps their alpha.
        if (icon != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color?.let {
                icon.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            }
            toolbar.overflowIcon = icon
        }
    }
}

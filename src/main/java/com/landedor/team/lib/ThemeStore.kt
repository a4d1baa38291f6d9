/*
 * Reads the stored background and accent colours from the default preferences, choosing the night
 * or day key by AppConfig.isNightMode, and falls back to a resource colour when nothing was
 * stored.
 */
package com.landedor.team.lib

import android.content.Context
import com.landedor.team.App
import com.landedor.team.R
import com.landedor.team.constant.PreferKey
import com.landedor.team.extenstions.getContextColor
import com.landedor.team.help.AppConfig
import com.landedor.team.utils.ext.getPrefInt

/**
 * Theme colours stored under the PreferKey colour keys; the Night keys apply in night mode.
 */
object ThemeStore {

    /**
     * Without a context it reads through App.app; the fallback is black at night and white by day.
     */
    fun backgroundColor(context: Context = App.app): Int = context.getPrefInt(
        if (AppConfig.isNightMode) PreferKey.colorBackgroundNight else PreferKey.colorBackground,
        context.getContextColor(if (AppConfig.isNightMode) R.color.md_black_1000 else R.color.md_white_1000)
    )

    fun accentColor(context: Context): Int = context.getPrefInt(
        if (AppConfig.isNightMode) PreferKey.colorAccentNight else PreferKey.colorAccent,
        context.getContextColor(R.color.color_F75599)
    )
}

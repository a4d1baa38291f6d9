/*
 * Reads and writes app settings in the preferences of App.app, mostly one key per property with a
 * default when the key is missing. The theme is a string under themeMode: "2" reports dark, "1"
 * and "3" report not dark, and any other value follows the system. Night mode is cached in memory
 * and is re-read only by refreshNightMode.
 */
package com.landedor.team.help

import android.annotation.SuppressLint
import android.content.Context
import com.landedor.team.App
import com.landedor.team.R
import com.landedor.team.utils.ext.getPrefBoolean
import com.landedor.team.utils.ext.getPrefInt
import com.landedor.team.utils.ext.getPrefString
import com.landedor.team.utils.ext.putPrefBoolean
import com.landedor.team.utils.ext.putPrefInt
import com.landedor.team.utils.ext.putPrefString
import com.landedor.team.utils.ext.removePref
import com.landedor.team.utils.ext.sysIsDarkMode

object AppConfig {

    /**
     * The isNightMode setter changes only this field; nothing is written to preferences.
     */
    private var nightMode = false

    fun refreshNightMode() {
        // Only themeMode "3" sets night mode. Any other value, or a missing key, clears it.
        nightMode = App.app.getPrefString("themeMode") == "3"
    }

    var isNightMode: Boolean
        get() = nightMode
        set(value) {
            nightMode = value
        }

    var isDarkMode: Boolean
        get() = isDarkMode(App.app)
        set(value) {

            // A write happens only on a change. With themeMode "0" and a dark system, setting
            // false writes "1", while setting true writes nothing, so the theme keeps following
            // the system. With "3", setting false also writes nothing.
            if (isDarkMode != value) {
                if (value) {
                    App.app.putPrefString("themeMode", "2")
                } else {
                    App.app.putPrefString("themeMode", "1")
                }
            }

        }

    val clickAllNext
        get() = App.app.getPrefBoolean("clickAllNext", false)

    val requestedDirection: String?
        get() = App.app.getPrefString(R.string.pk_requested_direction)

    var isTransparentStatusBar
        get() = App.app.getPrefBoolean(
            "transparentStatusBar",
            true
        )
        set(value) {
            App.app.putPrefBoolean("transparentStatusBar", value)
        }

    val readBodyToLh
        get() = App.app.getPrefBoolean("readBodyToLh", true)

    var barElevation
        @SuppressLint("PrivateResource")
        get() = App.app.getPrefInt(
            "barElevation", 0
        )
        set(value) {
            App.app.putPrefInt("barElevation", value)
        }

    var ttsSpeechRate
        get() = App.app.getPrefInt("ttsSpeechRate", 5)
        set(value) {
            App.app.putPrefInt("ttsSpeechRate", value)
        }

    var chineseConverterType
        get() = App.app.getPrefInt("chineseConverterType", 1)
        set(value) {
            App.app.putPrefInt("chineseConverterType", value)
        }


    /**
     * The value is read once, when the object is first used. The setter changes only memory, so
     * the stored default returns after a restart.
     */
    var replaceEnable =App.app.getPrefBoolean("replaceEnableDefault", true)
        set(value) {
            field = value
        }

    var systemTypefaces
        get() = App.app.getPrefInt("system_typefaces")
        set(value) {
            App.app.putPrefInt("system_typefaces", value)
        }

    var importBookPath
        get() = App.app.getPrefString("importBookPath")
        set(value) {
            // A null value removes the key, so the getter falls back to the preference default.
            if (value == null) {
                App.app.removePref("importBookPath")
            } else {
                App.app.putPrefString("importBookPath", value)
            }
        }

    var backupUri
        get() = App.app.getPrefString("backupUri")
        set(value) {
            // An empty string also removes the key, not just null.
            if (value.isNullOrEmpty()) {
                App.app.removePref("backupUri")
            } else {
                App.app.putPrefString("backupUri", value)
            }
        }

    var threadCount
        get() = App.app.getPrefInt(
            "threadCount",
            16
        )
        set(value) {
            App.app.putPrefInt("threadCount", value)
        }


    /**
     * 是否夜间模式
     */
    fun isDarkMode(context: Context): Boolean {
        // A missing key reads as "0", which falls through to the system check.
        return when (context.getPrefString("themeMode", "0")) {
            "1" -> false
            "2" -> true
            "3" -> false
            else -> context.sysIsDarkMode()
        }
    }

}

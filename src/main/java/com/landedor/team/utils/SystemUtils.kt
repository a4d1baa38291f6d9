/*
 * Wraps three independent Android system queries that share no state and can be called in any
 * order: reading the screen-off timeout, asking the user to exempt the app from battery
 * optimisation, and detecting a navigation bar by scanning the window's decor view. Each has a
 * quiet fallback: 0 for an unreadable timeout, no prompt below API 23 or when already exempt, and
 * false for a null activity.
 */
package com.landedor.team.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

object SystemUtils {
    private const val navigationBarBackgroundName: String = "navigationBarBackground"

    /**
     * The value is the system screen-off timeout in milliseconds; if reading it throws (for
     * example when the setting is absent), the error is printed and 0 is returned, so callers
     * should treat 0 as unknown.
     */
    fun getScreenOffTimeout(context: Context): Int {
        var timeout = 0
        try {
            timeout =
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return timeout
    }

    fun requestIgnoreBatteryOptimizations(activity: Activity) {
        // Battery optimisation exemption and its request screen exist only from API 23 (M), so
        // older devices do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringBatteryOptimizations =
            powerManager.isIgnoringBatteryOptimizations(activity.packageName)
        // An app that is already exempt is not prompted again.
        if (isIgnoringBatteryOptimizations) {
            return
        }
        // Any failure to open the settings screen is swallowed, so this method never throws from
        // here.
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The package URI makes the system dialog target this app specifically.
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Checks if the current device has a navigation bar
     *
     * @return true, if the device has a navigation bar
     */
    fun hasNavigationBar(activity: Activity?): Boolean {
        if (null != activity) {
            var hasNavigationBar = false
            val window = activity.window
            val decor = window.decorView
            if (decor is ViewGroup) {
                val childCount = decor.getChildCount()
                // Only direct children of the decor view are checked, and the loop stops at the
                // first child whose resource entry name matches.
                for (i in 0 until childCount) {
                    val child = decor.getChildAt(i)
                    child.context.packageName
                    // Children without an id are skipped, since looking up an entry name needs a
                    // real resource id.
                    if (child.getId() == View.NO_ID) {
                        continue
                    }
                    val id: String? = activity.resources.getResourceEntryName(child.getId())
                    if (navigationBarBackgroundName == id) {
                        hasNavigationBar = true
                        break
                    }
                }
            }
            return hasNavigationBar
        } else {
            return false
        }
    }
}

/*
 * Reads the channel name from the app's manifest meta-data key UMENG_CHANNEL. It falls back to a
 * fixed default when the package lookup fails or the app has no meta-data.
 */
package com.landedor.team.module.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

class UMUtil {
    companion object {
        fun getChannel(context: Context): String {
            try {
                val pm: PackageManager? = context.packageManager
                if (pm != null) {
                    val appInfo: ApplicationInfo = pm.getApplicationInfo(context.packageName,
                        PackageManager.GET_META_DATA)
                    if (appInfo.metaData != null) {
                        // A missing key still returns text, because concatenating with an empty
                        // string turns a null value into "null" rather than the default.
                        return "" + appInfo.metaData.get("UMENG_CHANNEL")
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return "dt_guanwang"
        }
    }
}

/*
 * Extension helpers for Android contexts and resources. The color and drawable helpers call the
 * theme-aware Resources getters on API 23 (M) and above, and the deprecated getters below it,
 * where the theme argument is ignored. isAppForeground asks ActivityManager for the most recent
 * task and compares the package of its top activity with this app's package.
 */
package com.landedor.team.extenstions

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

fun Activity.getActivity(): Activity {
    return this
}


fun Context.getContextColor(@ColorRes id: Int, theme: Resources.Theme? = null): Int {
    // A null theme is passed through unchanged on API 23 and up.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getColor(id, theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getColor(id)
    }
}

fun Resources.getResourceColor(@ColorRes id: Int, theme: Resources.Theme? = null): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(id, theme)
    } else {
        @Suppress("DEPRECATION")
        getColor(id)
    }
}

fun Context.getContextDrawable(@DrawableRes id: Int, theme: Resources.Theme? = null): Drawable? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        resources.getDrawable(id, theme)
    } else {
        @Suppress("DEPRECATION")
        resources.getDrawable(id)
    }
}

fun Resources.getResourceDrawable(@DrawableRes id: Int, theme: Resources.Theme? = null): Drawable? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getDrawable(id, theme)
    } else {
        @Suppress("DEPRECATION")
        getDrawable(id)
    }
}

/**
 * 判断当前app是否处于前台
 * @return {@code true}: 处于前台<br>{@code false}: 处于后台
 */
fun Context.isAppForeground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val tasks = am.getRunningTasks(1)
    // An empty task list counts as background. A null top activity also yields false, because null
    // never equals the package name.
    return if (!tasks.isEmpty()) {
        //比较栈顶activity的包名与当前包名
        val topActivity = tasks[0].topActivity?.packageName
        return topActivity == this.packageName
    } else false
}

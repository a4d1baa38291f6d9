/*
 * Turns back presses into a two-press exit: the first press shows a toast and records its time,
 * and another press within 800 ms runs exitApp.
 */
package com.landedor.team.module.utils

import com.hjq.toast.ToastUtils

/**
 * 双击退出程序
 */
object MainExitUtil {
    private var lastBackPressTime: Long = 0
    private const val EXIT_INTERVAL: Long = 800

    /**
     * 处理返回键
     *
     * @param exitApp 退出应用的回调函数，可为null
     */
    fun handleBackPress(exitApp: (() -> Unit)? = null) {
        val currentTime = System.currentTimeMillis()
        // The bound is inclusive, so a press exactly 800 ms later still exits.
        if (currentTime <= lastBackPressTime + EXIT_INTERVAL) {
            exitApp?.invoke()
        } else {
            ToastUtils.show("再按一次退出程序")
            lastBackPressTime = currentTime
        }
    }
}

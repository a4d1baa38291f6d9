/*
 * Filters out repeat taps on one view. A tap counts as a repeat only when it hits the same view as
 * the last accepted tap within 600 ms.
 */
package com.landedor.team.module.utils;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 防止连续点击,多击,避免耗时操作重复触发
 */
public class BtnClickUtil {
    private static WeakReference<View> lastView;

    // 记录上次点击时间
    private static long lastClickTime;

    // 点击间隔 单位：ms
    private static long intervalMs = 600;

    private BtnClickUtil() {
    }

    // 判断是否为重复点击
    public static boolean isRepeatClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();

        // 判断点击的视图是否是同一个视图
        if (lastView != null && view == lastView.get()) {
            // The window counts from the last accepted tap, since repeats return before the state
            // update. Example: taps at 0, 400 and 700 ms on one view give false, true and true. A
            // gap of 0 or a clock that went back counts as a new tap.
            if (0 < currentTimeMillis - lastClickTime && currentTimeMillis - lastClickTime < intervalMs) {
                // 重复点击
                return true;
            }
        }

        lastView = new WeakReference<>(view);
        lastClickTime = currentTimeMillis;

        return false;
    }

}

/*
 * Global debounce for clicks. Both methods share one lastClickTime, so a click accepted by either
 * one starts the window for the other.
 */
package com.landedor.team.module.utils;

/**
 * 点击相关帮助类
 */
public class ClickHelper {

    private static final int DEFAULT_INTERVAL_MS = 1000;

    private static long lastClickTime;
    
    /**
     * 快速点击
     * @return true:为快速点击，过滤不予处理点击事件；false:为正常点击
     */
    public static boolean isFastClick() {
        long nowClickTime = System.currentTimeMillis();
        // Example: last accepted click at 1000 ms and a click at 1500 ms gives 500 < 1000, so it
        // is fast and the time is not updated. A negative gap, from a clock moved back, is
        // accepted and resets the time.
        if (nowClickTime - lastClickTime < DEFAULT_INTERVAL_MS && (nowClickTime - lastClickTime) >= 0) {
            return true;
        }
        lastClickTime = nowClickTime;
        return false;
    }

    /**
     * 快速点击
     * @param intervalMs 点击间隔时间，单位：毫秒。
     * @return true:为快速点击，过滤不予处理点击事件；false:为正常点击
     */
    public static boolean isFastClickWithin(long intervalMs) {
        long nowClickTime = System.currentTimeMillis();
        if (nowClickTime - lastClickTime < intervalMs && (nowClickTime - lastClickTime) >= 0) {
            return true;
        }
        lastClickTime = nowClickTime;
        return false;
    }
}

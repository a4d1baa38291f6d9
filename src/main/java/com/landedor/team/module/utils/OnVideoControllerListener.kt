package com.landedor.team.module.utils

import android.view.MotionEvent
import android.view.View

/**
 * 视频播放监听
 */
interface OnVideoControllerListener {
    /**
     * 触摸
     * @param touchView View
     * @param e MotionEvent
     */
    fun onTouch(touchView: View, e: MotionEvent)

    /**
     * 点击
     * @param v View?
     */
    fun onClick(v: View?)

    /**
     * 单击
     */
    fun onSingleTap()

    /**
     * 双击
     */
    fun onDoubleTap()

    /**
     * 长按
     */
    fun onLongPress()

    /**
     * 全屏切换
     */
    fun onFullscreenToggle()
}

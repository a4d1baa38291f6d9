package com.landedor.team.module.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * 动画工具类
 */
object AnimUtils {
    /**
     * 创建透明度动画
     * @param fromAlpha Float
     * @param toAlpha Float
     * @param duration Long
     * @param offsetTime Long
     * @return AlphaAnimation
     */
    fun createAlphaAnimation(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        offsetTime: Long
    ): AlphaAnimation {
        // Fades between the two alpha values (0 is transparent, 1 is opaque), starting offsetTime
        // milliseconds after the animation is started.
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = duration
        alphaAnimation.startOffset = offsetTime
        return alphaAnimation
    }

    /**
     * 创建旋转动画
     * @param time Long
     * @param fromDegrees Int
     * @param toDegrees Float
     * @return RotateAnimation
     */
    fun createRotateAnimation(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        // Both pivots are 0.5 relative to the view itself, so the view spins around its own
        // center. fromDegrees is an Int and is converted to float.
        val rotateAnimation = RotateAnimation(
            fromDegrees.toFloat(),
            toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = time
        return rotateAnimation
    }

    /**
     * 创建伸缩动画
     * @param time Long
     * @param from Float
     * @param to Float
     * @param offsetTime Long
     * @return ScaleAnimation
     */
    fun createScaleAnimation(
        time: Long,
        from: Float,
        to: Float,
        offsetTime: Long
    ): ScaleAnimation {
        // The same from/to values are used for X and Y, so the aspect ratio is kept. For example,
        // 0.5f to 1f grows from half size to full size around the center.
        val scaleAnimation = ScaleAnimation(
            from,
            to,
            from,
            to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.startOffset = offsetTime
        // Decelerate easing starts fast and slows toward the end.
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = time
        return scaleAnimation
    }

    /**
     * 创建位移动画
     * @param time Long
     * @param fromX Float
     * @param toX Float
     * @param fromY Float
     * @param toY Float
     * @param offsetTime Long
     * @return TranslateAnimation
     */
    fun createTranslateAnimation(
        time: Long, fromX: Float,
        toX: Float, fromY: Float, toY: Float, offsetTime: Long
    ): TranslateAnimation {
        // 四个参数分别为：起始X坐标、结束X坐标、起始Y坐标、结束Y坐标
        val translateAnimation = TranslateAnimation(fromX, toX, fromY, toY)
        // This four-argument constructor takes absolute pixel offsets from the view's laid-out
        // position.
        translateAnimation.duration = time
        translateAnimation.interpolator = DecelerateInterpolator()
        translateAnimation.startOffset = offsetTime
        return translateAnimation
    }
}

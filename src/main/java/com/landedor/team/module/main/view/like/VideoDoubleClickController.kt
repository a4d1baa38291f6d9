/*
 * Turns touches on the given view into single-click and double-click callbacks. Its init block
 * builds a GestureDetector and makes it the view's touch listener. Each detected gesture goes
 * through this class's own onClick and onDoubleClick, which forward to whichever listener was
 * registered last. Taps that come soon after a double tap are also routed as double clicks.
 */
package com.landedor.team.module.main.view.like

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.landedor.team.App

/*
 * 描述：一个View绑定单击点击、双击监听类
 */
class VideoDoubleClickController(itemView: View) : OnDoubleClickListener ,
    View.OnClickListener {
    companion object {
        // 双击屏幕的间隔时间，单位毫秒
        const val DOUBLE_CLICK_INTERVAL = 800
    }

    /**
     * 上次点击屏幕的时间
     */
    private var lastClickTime: Long = 0
    /**
     * Each slot holds one listener, so registering again replaces the earlier one. With nothing
     * registered, the event is dropped.
     */
    private var doubleClickListener: OnDoubleClickListener? = null
    private var clickListener: View.OnClickListener? = null

    /**
     * 注册双击点击监听
     * @param listener OnDoubleClickListener 双击点击监听
     */
    fun registOnDoubleClickListener(listener: OnDoubleClickListener) {
        doubleClickListener = listener
    }

    /**
     * 注册单次点击监听
     * @param listener View.OnClickListener 点击监听
     */
    fun registOnClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun onDoubleClick(touchView: View, e: MotionEvent) {
        doubleClickListener?.onDoubleClick(touchView, e)
    }

    override fun onClick(v: View) {
        clickListener?.onClick(v)
    }

    init {
        // The main-looper Handler makes the detector post its delayed single-tap confirmation on
        // the main thread.
        val gestureDetector = GestureDetector(
            App.app,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    ///双击触发
                    onDoubleClick(itemView, e)
                    // The time is stored so that a single tap confirmed shortly after this still
                    // counts as a double click.
                    lastClickTime = SystemClock.uptimeMillis()
                    //消费掉该事件不继续传递
                    return true
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    //获取系统开机时间
                    val time: Long = SystemClock.uptimeMillis()
                    //距上次点击不超过DOUBLE_CLICK_INTERVAL时 不进入单击事件
                    if (time - lastClickTime <= VideoDoubleClickController.DOUBLE_CLICK_INTERVAL) {
                        ///双击触发
                        onDoubleClick(itemView, e)
                        // Refreshing the time keeps a run of rapid taps counted as double clicks.
                        lastClickTime = SystemClock.uptimeMillis()
                        //消费掉该事件不继续传递
                        return true
                    } else {
                        ///单击触发
                        onClick(itemView)
                    }
                    // The default listener returns false here, so a single click reports the event
                    // as not consumed.
                    return super.onSingleTapUp(e)
                }
            }, Handler(Looper.getMainLooper())
        )

        itemView.isClickable = true
        // The detector's result becomes the listener's result. Events it reports as handled never
        // reach the view's own onTouchEvent.
        itemView.setOnTouchListener { v, event ->
            ///将事件交给 gestureDetector
            gestureDetector.onTouchEvent(event)
        }
    }
}

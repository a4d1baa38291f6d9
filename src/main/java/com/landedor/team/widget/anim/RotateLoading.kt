/*
 * Custom view that draws a spinning loading indicator made of two opposite arcs, each drawn once
 * as a faint offset shadow and once in the loading colour. Each draw turns the arcs by speed
 * degrees and grows or shrinks their sweep, then calls invalidate so the next frame follows, but
 * only while running is true. start and stop cancel each other's posted runnables before showing
 * or hiding the view, and detaching clears running. Arc bounds are set only in onSizeChanged, so
 * nothing is drawn before the first layout.
 */
package com.landedor.team.widget.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.landedor.team.R
import com.landedor.team.utils.ext.dp
import com.landedor.team.lib.ThemeStore

class RotateLoading @JvmOverloads constructor(
 context: Context,
 attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        private const val DEFAULT_SPEED = 10
        private const val DEFAULT_SPACING = 2
        private const val DEFAULT_STROKE_WIDTH = 6
    }

    /**
     * startAngle and offsetAngle start 180 degrees apart and advance together, so the two arcs
     * always sit opposite each other.
     */
    private var startAngle = 10
    private var offsetAngle = 190
    private var sweepAngle = 0F
    private var growing = true
    private var running = false


    /**
     * Visibility applied when hiding: View.INVISIBLE or GONE.
     */
    var hideMode = 0
    var loadingColor: Int = 0

        set(value) {
            field = value
            invalidate()
        }
    private var speed = 0
    /**
     * Integer division: a speed of 10 gives a step of 2, and any speed below 4 gives 0.
     */
    private var stepSize = 0F

    private var spacing = 0
    private var strokeWidth = 0

    private var outerBounds: RectF? = null
    private var innerBounds: RectF? = null

    /**
     * These are kept as fields so removeCallbacks can cancel the same instance that was posted.
     */
    private val startRunnable = Runnable { beginLoading() }
    private val stopRunnable = Runnable { stopLoading() }

    private val paint = Paint()

    init {
        hideMode = GONE
        loadingColor = ThemeStore.accentColor(context)
        strokeWidth = DEFAULT_STROKE_WIDTH.dp()
        spacing = DEFAULT_SPACING.dp()
        speed = DEFAULT_SPEED
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading)

            loadingColor = a.getColor(R.styleable.RotateLoading_loading_color, loadingColor)
            strokeWidth = a.getDimensionPixelSize(R.styleable.RotateLoading_loading_width, DEFAULT_STROKE_WIDTH.dp())
            spacing = a.getInt(R.styleable.RotateLoading_loading_spacing, DEFAULT_SPACING)
            speed = a.getInt(R.styleable.RotateLoading_loading_speed, DEFAULT_SPEED)
            // A hide mode of 1 gives INVISIBLE; any other value, including the default 2, gives
            // GONE.
            hideMode = if (a.getInt(R.styleable.RotateLoading_loading_hide_mode, 2) == 1) View.INVISIBLE else GONE

            a.recycle()
        }
        stepSize = (speed / 4).toFloat()
        paint.color = loadingColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        paint.strokeCap = Paint.Cap.ROUND
    }

    private fun animateShow() {
        // Cancelling first stops an earlier scale animation from finishing in place of this one.
        animate().cancel()
        animate().scaleX(1F).scaleY(1F).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                visibility = View.VISIBLE
            }
        }).start()
    }

    private fun beginLoading() {
        animateShow()
        running = true
        invalidate()
    }

    private fun hideView() {
        animate().cancel()
        running = false
        visibility = hideMode
    }

    private fun stopLoading() {
        hideView()
        invalidate()
    }

    /**
     * Unlike start, the view is hidden right away instead of on a later message-loop pass.
     */
    fun stop() {
        removeCallbacks(startRunnable)
        removeCallbacks(stopRunnable)
        stopLoading()
    }

    fun isRunning(): Boolean {
        return running
    }

    fun start() {
        removeCallbacks(startRunnable)
        removeCallbacks(stopRunnable)
        post(startRunnable)
    }

    /**
     * Detaching cleared running, so a view that is still visible starts drawing again when it is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            beginLoading()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        animate().cancel()
        removeCallbacks(startRunnable)
        removeCallbacks(stopRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!running) return

        // The faint pair is drawn first so the coloured outer pair paints over it.
        paint.color = Color.parseColor("#1a000000")

        innerBounds?.let {
            canvas.drawArc(it, startAngle.toFloat(), sweepAngle, false, paint)
            canvas.drawArc(it, offsetAngle.toFloat(), sweepAngle, false, paint)
        }
        paint.color = loadingColor

        outerBounds?.let {
            canvas.drawArc(it, startAngle.toFloat(), sweepAngle, false, paint)
            canvas.drawArc(it, offsetAngle.toFloat(), sweepAngle, false, paint)
        }
        // With speed 10, an angle of 360 stays as it is and 370 wraps to 10, keeping angles in (0,
        // 360].
        startAngle += speed
        offsetAngle += speed

        if (startAngle > 360) {
            startAngle -= 360
        }
        if (offsetAngle > 360) {
            offsetAngle -= 360
        }

        // Arcs grow slowly and shrink twice as fast, flipping direction at the limits
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += stepSize
                invalidate()
            }
        }else {
            if (sweepAngle > 10) {
                sweepAngle -= 2 * stepSize
                invalidate()
            }
        }

        // With step 2 the sweep climbs from 10 to 160 in 75 frames, then falls by 4 per frame to 8
        // in 38 frames, where it flips back to growing.
        if (sweepAngle>=160 || sweepAngle<=10) {
            growing = !growing
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Resetting the sweep to its minimum restarts the grow cycle whenever the size changes.
        sweepAngle = 10F


        // Insetting by twice the stroke width keeps the round-capped stroke inside the view. For a
        // width of 100, stroke 12 and spacing 4, the outer rect spans 24 to 76 and the inner rect
        // spans 28 to 80.
        outerBounds = RectF((strokeWidth * 2).toFloat(), (strokeWidth * 2).toFloat(), (w - strokeWidth * 2).toFloat(), (h - strokeWidth * 2).toFloat())
        // The inner rect is the outer rect moved right and down by spacing, not made smaller, so
        // the faint arcs appear as an offset copy.
        innerBounds = RectF((strokeWidth * 2 + spacing).toFloat(), (strokeWidth * 2 + spacing).toFloat(), (w - strokeWidth * 2 + spacing).toFloat(), (h - strokeWidth * 2 + spacing).toFloat())
    }
}

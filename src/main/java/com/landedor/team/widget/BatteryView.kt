/*
 * Shows a number in an asset font and, when battery is true, draws a battery outline around the
 * first text line: a stroked body rectangle with a filled cap on its right. setBattery changes
 * only the text, and setColor keeps the text and outline colours matched and then redraws.
 */
package com.landedor.team.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.landedor.team.utils.ext.dp
import java.io.File

class BatteryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    var battery: Boolean = false
    private val paint = Paint()
    private val batteryBounds = Rect()
    private val terminalBounds = Rect()

    init {
        // The wider right padding leaves room for the cap, which sits between width - 3dp and
        // width - 1dp.
        setPadding(4.dp(), 0, 6.dp(), 0)
        paint.strokeWidth = 1.dp().toFloat()
        paint.isAntiAlias = true
        // Start with the same colour as the text
        paint.color = getPaint().color
        typeface =
            Typeface.createFromAsset(context.assets, "font${File.separator}number.ttf")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // battery defaults to false and setting it does not call invalidate, so the outline shows
        // up on the next redraw.
        if (!battery) return

        // Battery body around the first text line, terminal cap on its right side
        batteryBounds.set(
            1.dp(),
            layout.getLineAscent(0) + layout.getLineBaseline(0) + 2.dp(),
            width - 3.dp(),
            layout.getLineBaseline(0) + 2.dp()
        )
        // With integer division the cap covers the middle third of the body, so a body 30px tall
        // gives fw = 10 and a cap 10px tall.
        val fw = (batteryBounds.bottom - batteryBounds.top) / 3

        terminalBounds.set(
            batteryBounds.right,
            batteryBounds.top + fw,
            width - 1.dp(),
            batteryBounds.bottom - fw
        )

        paint.style = Paint.Style.STROKE
        canvas.drawRect(batteryBounds, paint)
        paint.style = Paint.Style.FILL
        canvas.drawRect(terminalBounds, paint)

    }

    fun setColor(@ColorInt color: Int) {
        setTextColor(color)
        paint.color = color
        invalidate()
    }

    @SuppressLint("SetTextI18n")
    fun setBattery(battery: Int) {
        text = "$battery"
    }
}

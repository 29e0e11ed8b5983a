// Stand-in for com.ricky.color_picker.ui.ColorWheelPickerView (not served by any registry here): a
// colour wheel (hue around the circle, saturation from white at the centre to full at the rim);
// touching it picks the colour under the finger.
package com.ricky.color_picker.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.ricky.color_picker.api.OnColorSelectedListener
import kotlin.math.atan2
import kotlin.math.hypot

class ColorWheelPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var listener: OnColorSelectedListener? = null
    private val huePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val saturationPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = markerRadius / 3f
        color = Color.DKGRAY
    }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var markerX = 0f
    private var markerY = 0f

    fun setOnColorSelectedListener(listener: OnColorSelectedListener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        radius = (minOf(w, h) / 2f - markerRadius).coerceAtLeast(1f)
        huePaint.shader = SweepGradient(
            centerX, centerY,
            intArrayOf(Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED),
            null
        )
        saturationPaint.shader = RadialGradient(centerX, centerY, radius, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        markerX = centerX
        markerY = centerY
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(centerX, centerY, radius, huePaint)
        canvas.drawCircle(centerX, centerY, radius, saturationPaint)
        canvas.drawCircle(markerX, markerY, markerRadius, markerPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onColorSelecting(pick(event.x, event.y))
            }
            MotionEvent.ACTION_UP -> {
                val color = pick(event.x, event.y)
                listener?.onColorSelecting(color)
                listener?.onColorSelected(color)
            }
        }
        return true
    }

    /** Moves the marker to the touch (kept inside the wheel) and returns the colour there. */
    private fun pick(x: Float, y: Float): Int {
        var dx = x - centerX
        var dy = y - centerY
        val distance = hypot(dx, dy)
        if (distance > radius) {
            dx *= radius / distance
            dy *= radius / distance
        }
        markerX = centerX + dx
        markerY = centerY + dy
        invalidate()
        // Screen y grows downwards, so atan2 runs clockwise like the sweep gradient above.
        var hue = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat()
        if (hue < 0f) hue += 360f
        val saturation = (minOf(distance, radius) / radius).coerceIn(0f, 1f)
        return Color.HSVToColor(floatArrayOf(hue, saturation, 1f))
    }
}

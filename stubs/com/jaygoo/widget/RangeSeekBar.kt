// Stand-in for com.jaygoo.widget.RangeSeekBar (not served by any registry here): a horizontal bar
// from rsb_min to rsb_max with two thumbs (one in rsb_mode="single") that touch drags; the values
// go to an OnRangeChangedListener.
package com.jaygoo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.lansadex.baseproject.R
import kotlin.math.abs

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val min: Float
    private val max: Float
    private val single: Boolean
    private var leftValue: Float
    private var rightValue: Float
    private var listener: OnRangeChangedListener? = null
    private var draggingLeft = true
    private var dragging = false

    private val thumbRadius = dp(10f)
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#D7D7D7")
        strokeWidth = dp(3f)
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.parseColor("#FEB600") }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FEB600")
        style = Paint.Style.STROKE
        strokeWidth = dp(2f)
    }

    init {
        // Only rsb_min, rsb_max and rsb_mode are read here. The library's other attributes, such
        // as rsb_progress_color, rsb_progress_height and rsb_steps, are ignored, so the colours
        // and sizes set above stay fixed.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar)
        min = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0f)
        max = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100f)
        single = a.getInt(R.styleable.RangeSeekBar_rsb_mode, MODE_RANGE) == MODE_SINGLE
        a.recycle()
        leftValue = min
        rightValue = max
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (thumbRadius * 2 + dp(4f)).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private val trackLeft get() = paddingLeft + thumbRadius
    private val trackRight get() = width - paddingRight - thumbRadius

    private fun xOf(value: Float) = trackLeft + (value - min) / (max - min) * (trackRight - trackLeft)

    private fun valueAt(x: Float): Float {
        val fraction = ((x - trackLeft) / (trackRight - trackLeft)).coerceIn(0f, 1f)
        return min + fraction * (max - min)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        canvas.drawLine(trackLeft, cy, trackRight, cy, trackPaint)
        val start = if (single) trackLeft else xOf(leftValue)
        canvas.drawLine(start, cy, xOf(if (single) leftValue else rightValue), cy, progressPaint)
        drawThumb(canvas, xOf(leftValue), cy)
        if (!single) drawThumb(canvas, xOf(rightValue), cy)
    }

    private fun drawThumb(canvas: Canvas, x: Float, cy: Float) {
        canvas.drawCircle(x, cy, thumbRadius - dp(1f), thumbPaint)
        canvas.drawCircle(x, cy, thumbRadius - dp(1f), thumbRingPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; where both sit on one spot, the side of the touch decides.
                val toLeft = abs(event.x - xOf(leftValue))
                val toRight = abs(event.x - xOf(rightValue))
                draggingLeft = single || toLeft < toRight || (toLeft == toRight && event.x < xOf(leftValue))
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, draggingLeft)
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                if (event.actionMasked == MotionEvent.ACTION_UP) moveThumb(event.x)
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, draggingLeft)
            }
        }
        return true
    }

    private fun moveThumb(x: Float) {
        val value = valueAt(x)
        if (draggingLeft) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
        invalidate()
        // This stub has none of the library's setProgress or setRange, so values change only by
        // touch and isFromUser is always true here.
        listener?.onRangeChanged(this, leftValue, rightValue, true)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private companion object {
        const val MODE_SINGLE = 1
        const val MODE_RANGE = 2
    }
}

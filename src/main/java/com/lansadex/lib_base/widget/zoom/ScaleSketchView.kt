package com.lansadex.lib_base.widget.zoom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot

/**
 * A doodle board. One finger draws with the pen (colour with its alpha, width) or the eraser, which
 * clears earlier strokes along its path; two fingers zoom and pan the board. The strokes are drawn on
 * a transparent layer of the view, so drawing the view flattens them into its bitmap.
 */
class ScaleSketchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paths = mutableListOf<PointPath>()
    private var drawing: PointPath? = null
    private var mode = PointPath.PathMode.PEN
    private var paintWidth = 10f
    private var paintColor = Color.BLACK

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val eraseMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    /** Board coordinates to view coordinates. */
    private val zoomMatrix = Matrix()
    private val startMatrix = Matrix()
    private var zooming = false
    private var startDistance = 1f
    private var startMidX = 0f
    private var startMidY = 0f

    fun setMode(mode: PointPath.PathMode) {
        this.mode = mode
    }

    fun setPaintWidth(width: Int) {
        paintWidth = width.toFloat()
    }

    /** The pen colour, ARGB (its alpha is the stroke's opacity). */
    fun setPaintColor(color: Int) {
        paintColor = color
    }

    /** Removes every stroke and resets the zoom. */
    fun clear() {
        paths.clear()
        drawing = null
        zoomMatrix.reset()
        invalidate()
    }

    /** Whether nothing has been drawn with the pen. */
    fun isEmptyPath(): Boolean = paths.none { it.mode == PointPath.PathMode.PEN }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.concat(zoomMatrix)
        // The eraser clears pixels of this layer only, not what lies under the view.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        for (stroke in paths) {
            paint.strokeWidth = stroke.width
            if (stroke.mode == PointPath.PathMode.ERASER) {
                paint.xfermode = eraseMode
                paint.color = Color.TRANSPARENT
            } else {
                paint.xfermode = null
                paint.color = stroke.color
            }
            canvas.drawPath(stroke.path, paint)
        }
        canvas.restoreToCount(layer)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val (x, y) = toBoard(event.x, event.y)
                drawing = PointPath(mode, paintColor, paintWidth).also {
                    it.path.moveTo(x, y)
                    it.path.lineTo(x, y)
                    paths.add(it)
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                // A second finger turns the gesture into a zoom; the stroke it began is dropped.
                drawing?.let { paths.remove(it) }
                drawing = null
                zooming = true
                startMatrix.set(zoomMatrix)
                startDistance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
                startMidX = (event.getX(0) + event.getX(1)) / 2
                startMidY = (event.getY(0) + event.getY(1)) / 2
            }
            MotionEvent.ACTION_MOVE -> if (zooming && event.pointerCount >= 2) {
                zoom(event)
            } else {
                drawing?.let {
                    val (x, y) = toBoard(event.x, event.y)
                    it.path.lineTo(x, y)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drawing = null
                zooming = false
            }
        }
        invalidate()
        return true
    }

    private fun zoom(event: MotionEvent) {
        if (startDistance == 0f) return
        val distance = hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))
        val midX = (event.getX(0) + event.getX(1)) / 2
        val midY = (event.getY(0) + event.getY(1)) / 2
        zoomMatrix.set(startMatrix)
        zoomMatrix.postScale(distance / startDistance, distance / startDistance, startMidX, startMidY)
        zoomMatrix.postTranslate(midX - startMidX, midY - startMidY)
    }

    private fun toBoard(x: Float, y: Float): Pair<Float, Float> {
        val inverse = Matrix()
        zoomMatrix.invert(inverse)
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] to point[1]
    }
}

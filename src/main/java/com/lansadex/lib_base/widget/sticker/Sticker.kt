package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.Matrix

/** One item on a [StickerView]: content of [width] x [height] placed on the view by [matrix]. */
abstract class Sticker {

    /** Maps the sticker's own coordinates to the view's. */
    val matrix = Matrix()

    abstract val width: Int
    abstract val height: Int

    /** Draws the content in the sticker's own coordinates, (0, 0) to (width, height). */
    protected abstract fun drawContent(canvas: Canvas)

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawContent(canvas)
        canvas.restore()
    }

    /** The corners on the view: left-top, right-top, right-bottom, left-bottom (x, y pairs). */
    fun mappedCorners(): FloatArray {
        val points = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        matrix.mapPoints(points)
        return points
    }

    /** The centre on the view. */
    fun mappedCenter(): FloatArray {
        val point = floatArrayOf(width / 2f, height / 2f)
        matrix.mapPoints(point)
        return point
    }

    /** Whether the view point (x, y) falls on the sticker. */
    fun contains(x: Float, y: Float): Boolean {
        val inverse = Matrix()
        if (!matrix.invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..width.toFloat() && point[1] in 0f..height.toFloat()
    }
}

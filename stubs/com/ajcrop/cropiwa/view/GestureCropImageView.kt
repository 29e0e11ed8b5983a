// Stand-in for com.ajcrop.cropiwa.view.GestureCropImageView (crop widget library, not served by
// any registry here): shows a picture under a centred crop frame of the target aspect ratio; one
// finger pans, two fingers pan and zoom, and the picture always covers the frame. cropImage() cuts
// the framed part out of the picture, scaled down to fit the max result size when it is larger.
package com.ajcrop.cropiwa.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    internal var onCropRectChange: ((RectF) -> Unit)? = null

    private var source: Bitmap? = null
    private var targetAspectRatio = 0f
    private var maxResultImageSizeX = 0
    private var maxResultImageSizeY = 0
    private val cropRect = RectF()
    private val drawMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            drawMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        source = bm
        updateCropRect()
    }

    /** Width / height of the frame; 0 takes the picture's own shape. */
    fun setTargetAspectRatio(ratio: Float) {
        targetAspectRatio = ratio
        updateCropRect()
    }

    fun setMaxResultImageSizeX(size: Int) {
        maxResultImageSizeX = size
    }

    fun setMaxResultImageSizeY(size: Int) {
        maxResultImageSizeY = size
    }

    /** The framed part of the picture, or null when there is no picture or frame yet. */
    fun cropImage(): Bitmap? {
        val bitmap = source ?: return null
        val inverse = Matrix()
        if (cropRect.isEmpty || !Matrix(drawMatrix).invert(inverse)) return null
        val area = RectF(cropRect)
        inverse.mapRect(area)
        val left = area.left.roundToInt().coerceIn(0, bitmap.width - 1)
        val top = area.top.roundToInt().coerceIn(0, bitmap.height - 1)
        val right = area.right.roundToInt().coerceIn(left + 1, bitmap.width)
        val bottom = area.bottom.roundToInt().coerceIn(top + 1, bitmap.height)
        val crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
        val maxX = if (maxResultImageSizeX > 0) maxResultImageSizeX else crop.width
        val maxY = if (maxResultImageSizeY > 0) maxResultImageSizeY else crop.height
        if (crop.width <= maxX && crop.height <= maxY) return crop
        val scale = min(maxX.toFloat() / crop.width, maxY.toFloat() / crop.height)
        return Bitmap.createScaledBitmap(
            crop, max(1, (crop.width * scale).toInt()), max(1, (crop.height * scale).toInt()), true
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCropRect()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (source == null) return false
        scaleDetector.onTouchEvent(event)
        // The fingers' midpoint pans the picture; a finger going up leaves the midpoint.
        val leaving = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.actionIndex else -1
        var sumX = 0f
        var sumY = 0f
        var count = 0
        for (i in 0 until event.pointerCount) {
            if (i == leaving) continue
            sumX += event.getX(i)
            sumY += event.getY(i)
            count++
        }
        if (count == 0) return true
        val x = sumX / count
        val y = sumY / count
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            drawMatrix.postTranslate(x - lastX, y - lastY)
            applyMatrix()
        }
        lastX = x
        lastY = y
        return true
    }

    /** Centres the largest frame of the target shape in the view and fits the picture to cover it. */
    private fun updateCropRect() {
        val bitmap = source
        if (width == 0 || height == 0) return
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics)
        val ratio = when {
            targetAspectRatio > 0 -> targetAspectRatio
            bitmap != null -> bitmap.width.toFloat() / bitmap.height
            else -> 1f
        }
        var w = width - padding * 2
        var h = w / ratio
        if (h > height - padding * 2) {
            h = height - padding * 2
            w = h * ratio
        }
        cropRect.set((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
        onCropRectChange?.invoke(cropRect)
        if (bitmap == null) return
        val scale = max(cropRect.width() / bitmap.width, cropRect.height() / bitmap.height)
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate(cropRect.centerX() - bitmap.width * scale / 2, cropRect.centerY() - bitmap.height * scale / 2)
        applyMatrix()
    }

    /** Keeps the picture between covering the frame and 10 times that, with no gap in the frame. */
    private fun applyMatrix() {
        val bitmap = source ?: return
        val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        drawMatrix.mapRect(bounds)
        val minScale = max(cropRect.width() / bitmap.width, cropRect.height() / bitmap.height)
        val scale = bounds.width() / bitmap.width
        val fix = scale.coerceIn(minScale, minScale * 10) / scale
        if (fix != 1f) {
            drawMatrix.postScale(fix, fix, cropRect.centerX(), cropRect.centerY())
            bounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            drawMatrix.mapRect(bounds)
        }
        val dx = when {
            bounds.left > cropRect.left -> cropRect.left - bounds.left
            bounds.right < cropRect.right -> cropRect.right - bounds.right
            else -> 0f
        }
        val dy = when {
            bounds.top > cropRect.top -> cropRect.top - bounds.top
            bounds.bottom < cropRect.bottom -> cropRect.bottom - bounds.bottom
            else -> 0f
        }
        drawMatrix.postTranslate(dx, dy)
        imageMatrix = drawMatrix
    }
}

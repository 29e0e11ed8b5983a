// Stand-in for com.aijianji.lib_photoedit.widget.PvsEditView (poster editor library, not served by
// any registry here). The canvas (changeCanvasSize) sits centred in the view; the background layer
// fills it and the layers of pvsTimeLine.layerList are drawn on it in order, in view coordinates.
// A tap reports the topmost unlocked layer under it; saveToPhoto renders the canvas to a bitmap.
package com.aijianji.lib_photoedit.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.aijianji.lib_photoedit.entity.PvsBackgroundLayer
import com.aijianji.lib_photoedit.entity.PvsImageLayer
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.entity.PvsTimeLine
import com.aijianji.lib_photoedit.interfaces.PvsEditViewListener
import kotlin.math.hypot

class PvsEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Told whenever the canvas's place in the view or its content changes. */
    interface OnCanvasSizeChangeListener {
        fun onCanvasChange(canvasRect: RectF)
    }

    val pvsTimeLine = PvsTimeLine { notifyCanvas() }

    private var backgroundLayer: PvsBackgroundLayer? = null
    private var canvasBackgroundColor = Color.WHITE
    private val canvasRect = RectF()
    private val canvasListeners = ArrayList<OnCanvasSizeChangeListener>()
    private var pvsEditViewListener: PvsEditViewListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val fillPaint = Paint()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    fun addCanvasSizeChangeListener(listener: OnCanvasSizeChangeListener) {
        canvasListeners.add(listener)
        listener.onCanvasChange(RectF(canvasRect))
    }

    fun setPvsEditViewListener(listener: PvsEditViewListener) {
        pvsEditViewListener = listener
    }

    fun setCanvasBackgroundColor(color: Int) {
        canvasBackgroundColor = color
        invalidate()
    }

    fun changeCanvasSize(width: Int, height: Int) {
        pvsTimeLine.canvasWidth = width
        pvsTimeLine.canvasHeight = height
        updateCanvasRect()
        notifyCanvas()
    }

    /** Starts a new poster on this background; the layers come after through addLayer. */
    fun init(pvsBackgroundLayer: PvsBackgroundLayer) {
        backgroundLayer = pvsBackgroundLayer
        pvsTimeLine.layerList.clear()
    }

    fun addLayer(layers: List<PvsLayer>) {
        pvsTimeLine.layerList.addAll(layers)
    }

    fun resetData() {
        backgroundLayer = null
        pvsTimeLine.layerList.clear()
    }

    fun notifyCanvas() {
        invalidate()
        val rect = RectF(canvasRect)
        canvasListeners.forEach { it.onCanvasChange(rect) }
    }

    /** The canvas at its own size (no view margins), or null before it has a size. */
    fun saveToPhoto(): Bitmap? {
        val w = pvsTimeLine.canvasWidth
        val h = pvsTimeLine.canvasHeight
        if (w <= 0 || h <= 0) return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-canvasRect.left, -canvasRect.top)
        drawCanvas(canvas)
        return bitmap
    }

    /** Topmost layer a tap at the view point (x, y) picks; locked pictures are passed through. */
    internal fun findLayerAt(x: Float, y: Float): PvsLayer? =
        pvsTimeLine.layerList.lastOrNull { !(it is PvsImageLayer && it.locked) && it.contains(x, y) }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateCanvasRect()
        notifyCanvas()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(canvasBackgroundColor)
        drawCanvas(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> if (hypot(event.x - downX, event.y - downY) <= touchSlop) {
                performClick()
                findLayerAt(event.x, event.y)?.let { pvsEditViewListener?.onClickLayer(it) }
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun updateCanvasRect() {
        val left = ((width - pvsTimeLine.canvasWidth) / 2).toFloat()
        val top = ((height - pvsTimeLine.canvasHeight) / 2).toFloat()
        canvasRect.set(left, top, left + pvsTimeLine.canvasWidth, top + pvsTimeLine.canvasHeight)
    }

    private fun drawCanvas(canvas: Canvas) {
        if (canvasRect.isEmpty) return
        backgroundLayer?.let { bg ->
            when (bg.bgType) {
                1 -> {
                    fillPaint.color = bg.bgColor
                    canvas.drawRect(canvasRect, fillPaint)
                }
                2 -> bg.decodeInfo?.bitmap?.let { canvas.drawBitmap(it, null, canvasRect, paint) }
            }
        }
        canvas.save()
        canvas.clipRect(canvasRect)
        ArrayList(pvsTimeLine.layerList).forEach { it.draw(canvas) }
        canvas.restore()
    }
}

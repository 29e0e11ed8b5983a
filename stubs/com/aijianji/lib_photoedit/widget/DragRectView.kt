// Stand-in for com.aijianji.lib_photoedit.widget.DragRectView (poster editor library, not served
// by any registry here). An overlay above a PvsEditView that frames the current layer: dragging
// inside the frame moves the layer, the bottom-right handle scales and rotates it about its centre,
// the top-left "×" closes the frame, and a row of word buttons under it offers the edits (replace /
// crop for a picture and edit for a text in the cut-same mode 6, else edit; then copy, delete).
// With no layer framed, or on a tap over another pickable layer, touches fall through to the
// PvsEditView. Coordinates of layers are the PvsEditView's, which this view is expected to cover.
package com.aijianji.lib_photoedit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.aijianji.lib_photoedit.entity.PvsLayer
import com.aijianji.lib_photoedit.utils.RectUtils
import com.aijianji.lib_photoedit.utils.dp
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class DragRectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), PvsEditView.OnCanvasSizeChangeListener {

    interface OnDragGestureListener {
        fun onScaleAndRotate(pvsLayer: PvsLayer?, realRect: RectF, mScale: Float, rotateAngle: Float)
        fun onTranslation(pvsLayer: PvsLayer?, realRect: RectF)
        fun onScaleAndRotateEnd(
            pvsOldLayer: PvsLayer?, pvsLayer: PvsLayer?, realRect: RectF, mScale: Float, rotateAngle: Float
        )
        fun onTranslationEnd(pvsOldLayer: PvsLayer?, pvsLayer: PvsLayer?, realRect: RectF)
        fun onClickDelete(pvsLayer: PvsLayer?)
        fun onClickCopy(pvsLayer: PvsLayer?)
        fun onClickEdit(pvsLayer: PvsLayer?)
        fun onClickCloseEditStatus()
        fun onSwitchLayer(pvsLayer: PvsLayer?)
    }

    interface CutSameActionCallback {
        fun onClickReplaceImage(pvsLayer: PvsLayer?)
        fun onClickCropImage(pvsLayer: PvsLayer?)
        fun onClickEditText(pvsLayer: PvsLayer?)
    }

    private class Button(val label: String, val rect: RectF, val action: () -> Unit)

    private var pvsEditView: PvsEditView? = null
    private var dragListener: OnDragGestureListener? = null
    private var cutSameCallback: CutSameActionCallback? = null
    private var mode = 0
    private var editType = 0
    private var layer: PvsLayer? = null

    // Gesture state: what the finger went down on, and the layer as it was then.
    private var action = NONE
    private var moved = false
    private var pressedButton: Button? = null
    private var oldLayer: PvsLayer? = null
    private val startPos = RectF()
    private val startMatrix = Matrix()
    private var startScaleX = 1f
    private var startScaleY = 1f
    private var startRotation = 0f
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val handleRadius = 11.dp
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 1.dp * 1.5f
        color = FRAME_COLOR
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 13.dp
        textAlign = Paint.Align.CENTER
    }

    fun setPvsEditView(view: PvsEditView) {
        pvsEditView = view
    }

    /** 6 is the cut-same mode: pictures offer replace and crop, texts offer edit text. */
    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun clearAllStatus() {
        layer = null
        editType = 0
        action = NONE
        oldLayer = null
        invalidate()
    }

    /** Frames [pvsLayer]; [type] is 4 for a picture, 5 for a text. */
    fun setEditTypeAndShow(type: Int, pvsLayer: PvsLayer) {
        val switched = layer !== pvsLayer
        editType = type
        layer = pvsLayer
        visibility = VISIBLE
        if (switched) dragListener?.onSwitchLayer(pvsLayer)
        invalidate()
    }

    fun setOnDragGestureListener(listener: OnDragGestureListener) {
        dragListener = listener
    }

    fun setOnCutSameActionCallback(callback: CutSameActionCallback) {
        cutSameCallback = callback
    }

    /** Follows the framed layer when the list swaps it for a copy; lets go when it is removed. */
    override fun onCanvasChange(canvasRect: RectF) {
        val current = layer ?: return
        val found = pvsEditView?.pvsTimeLine?.layerList?.lastOrNull { it.objectId == current.objectId }
        if (found == null) clearAllStatus() else layer = found
        invalidate()
    }

    private fun offsetX() = ((pvsEditView?.left ?: left) - left).toFloat()

    private fun offsetY() = ((pvsEditView?.top ?: top) - top).toFloat()

    /** The layer's box in this view's coordinates, a little larger than the layer. */
    private fun frameRect(l: PvsLayer) = RectF(l.pos).apply {
        offset(offsetX(), offsetY())
        inset(-3.dp, -3.dp)
    }

    /** The point (x, y) turned back by the layer's rotation, so it can be tested against the frame. */
    private fun unrotate(l: PvsLayer, frame: RectF, x: Float, y: Float): FloatArray {
        val p = floatArrayOf(x, y)
        Matrix().apply { setRotate(-l.rotation, frame.centerX(), frame.centerY()) }.mapPoints(p)
        return p
    }

    private fun buttons(l: PvsLayer, frame: RectF): List<Button> {
        val actions = ArrayList<Pair<String, () -> Unit>>()
        if (mode == MODE_CUT_SAME && editType == EDIT_IMAGE) {
            actions += "替换" to { cutSameCallback?.onClickReplaceImage(l) }
            actions += "裁剪" to { cutSameCallback?.onClickCropImage(l) }
        } else if (mode == MODE_CUT_SAME && editType == EDIT_TEXT) {
            actions += "编辑" to { cutSameCallback?.onClickEditText(l) }
        } else {
            actions += "编辑" to { dragListener?.onClickEdit(l) }
        }
        actions += "复制" to { dragListener?.onClickCopy(l) }
        actions += "删除" to {
            dragListener?.onClickDelete(l)
            clearAllStatus()
        }
        // The row goes under the rotated frame, or over it when there is no room below.
        val bounds = RectF(frame)
        Matrix().apply { setRotate(l.rotation, frame.centerX(), frame.centerY()) }.mapRect(bounds)
        val h = 28.dp
        val gap = 6.dp
        val widths = actions.map { textPaint.measureText(it.first) + 20.dp }
        val total = widths.sum() + gap * (actions.size - 1)
        var x = (bounds.centerX() - total / 2).coerceIn(0f, max(0f, width - total))
        var y = bounds.bottom + handleRadius + 4.dp
        if (y + h > height) y = max(0f, bounds.top - handleRadius - 4.dp - h)
        return actions.mapIndexed { i, (label, run) ->
            Button(label, RectF(x, y, x + widths[i], y + h), run).also { x += widths[i] + gap }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val l = layer ?: return
        val frame = frameRect(l)
        canvas.save()
        canvas.rotate(l.rotation, frame.centerX(), frame.centerY())
        canvas.drawRect(frame, framePaint)
        fillPaint.color = FRAME_COLOR
        canvas.drawCircle(frame.left, frame.top, handleRadius, fillPaint)
        canvas.drawText("×", frame.left, frame.top - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
        canvas.drawCircle(frame.right, frame.bottom, handleRadius, fillPaint)
        fillPaint.color = Color.WHITE
        canvas.drawCircle(frame.right, frame.bottom, handleRadius / 3, fillPaint)
        canvas.restore()
        for (button in buttons(l, frame)) {
            fillPaint.color = BUTTON_COLOR
            canvas.drawRoundRect(button.rect, 6.dp, 6.dp, fillPaint)
            val baseline = button.rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2
            canvas.drawText(button.label, button.rect.centerX(), baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val l = layer ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val frame = frameRect(l)
                val p = unrotate(l, frame, event.x, event.y)
                pressedButton = buttons(l, frame).firstOrNull { it.rect.contains(event.x, event.y) }
                action = when {
                    hypot(p[0] - frame.left, p[1] - frame.top) <= handleRadius * 1.5f -> CLOSE
                    hypot(p[0] - frame.right, p[1] - frame.bottom) <= handleRadius * 1.5f -> SCALE
                    pressedButton != null -> BUTTON
                    frame.contains(p[0], p[1]) -> MOVE
                    pvsEditView?.findLayerAt(event.x - offsetX(), event.y - offsetY()) != null -> return false
                    else -> OUTSIDE
                }
                downX = event.x
                downY = event.y
                lastX = event.x
                lastY = event.y
                moved = false
                oldLayer = l.copy()
                startPos.set(l.pos)
                startMatrix.set(l.matrix)
                startScaleX = l.scaleX
                startScaleY = l.scaleY
                startRotation = l.rotation
            }
            MotionEvent.ACTION_MOVE -> {
                if (!moved && hypot(event.x - downX, event.y - downY) > touchSlop) moved = true
                if (moved && action == MOVE) translate(l, event.x - lastX, event.y - lastY)
                if (moved && action == SCALE) scaleAndRotate(l, event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val up = event.actionMasked == MotionEvent.ACTION_UP
                when {
                    action == MOVE && moved ->
                        dragListener?.onTranslationEnd(oldLayer, l, RectF(l.pos))
                    action == SCALE && moved ->
                        dragListener?.onScaleAndRotateEnd(oldLayer, l, RectF(l.pos), l.scaleX, l.rotation)
                    !up || moved -> {}
                    action == CLOSE || action == OUTSIDE -> {
                        clearAllStatus()
                        dragListener?.onClickCloseEditStatus()
                    }
                    action == BUTTON && pressedButton?.rect?.contains(event.x, event.y) == true ->
                        pressedButton?.action?.invoke()
                }
                action = NONE
                oldLayer = null
                pressedButton = null
                if (up) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun translate(l: PvsLayer, dx: Float, dy: Float) {
        l.pos.offset(dx, dy)
        l.matrix.postTranslate(dx, dy)
        dragListener?.onTranslation(l, RectF(l.pos))
        pvsEditView?.notifyCanvas()
    }

    /** Scales by the finger's distance from the centre and turns by its angle, against the start. */
    private fun scaleAndRotate(l: PvsLayer, x: Float, y: Float) {
        val cx = startPos.centerX()
        val cy = startPos.centerY()
        val x0 = downX - offsetX() - cx
        val y0 = downY - offsetY() - cy
        val x1 = x - offsetX() - cx
        val y1 = y - offsetY() - cy
        val startLength = hypot(x0, y0)
        if (startLength < 1f || startPos.isEmpty) return
        val minScale = MIN_SIZE.dp / min(startPos.width(), startPos.height())
        val scale = max(hypot(x1, y1) / startLength, minScale)
        val angle = Math.toDegrees((atan2(y1, x1) - atan2(y0, x0)).toDouble()).toFloat()
        l.matrix.set(startMatrix)
        l.matrix.postScale(scale, scale, cx, cy)
        l.matrix.postRotate(angle, cx, cy)
        val pos = RectF(startPos)
        RectUtils.scaleRect(pos, scale)
        l.pos = pos
        l.scaleX = startScaleX * scale
        l.scaleY = startScaleY * scale
        l.rotation = (startRotation + angle) % 360f
        dragListener?.onScaleAndRotate(l, RectF(pos), l.scaleX, l.rotation)
        pvsEditView?.notifyCanvas()
    }

    private companion object {
        const val MODE_CUT_SAME = 6
        const val EDIT_IMAGE = 4
        const val EDIT_TEXT = 5
        const val MIN_SIZE = 16
        const val NONE = 0
        const val MOVE = 1
        const val SCALE = 2
        const val CLOSE = 3
        const val BUTTON = 4
        const val OUTSIDE = 5
        const val FRAME_COLOR = 0xFFFF5A5F.toInt()
        const val BUTTON_COLOR = 0xCC333333.toInt()
    }
}

// Stand-in for com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView (bottom track view
// library): a strip of the video's frames with a left and a right slider that choose a time range.
// Frames come from MediaMetadataRetriever; where it gives none the strip stays plain grey cells.
package com.banshengyanyu.bottomtrackviewlib.clip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.media.MediaMetadataRetriever
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.banshengyanyu.bottomtrackviewlib.TrackModel
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener
import kotlin.math.abs
import kotlin.math.ceil

class ScrollClipVideoTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mode = TrackModel.ClipMode.CLIP
    private var clipVideoMode = TrackModel.ClipVideoMode.OPERATION
    private var listener: ClipVideoListener? = null

    private var path: String? = null
    private var duration = 0L
    private var minDuration = 0L
    private var originEnd = 0L
    private var displayScale = 1f
    private var loadThumbnails = false
    private var selectStart = 0L
    private var selectEnd = 0L

    @Volatile
    private var frames: Array<Bitmap?> = emptyArray()
    private var loadedFor: String? = null

    private val density = resources.displayMetrics.density
    private val sliderWidth = 12 * density
    private val touchSlop = 24 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val src = Rect()

    /** which slider is being dragged: -1 left, 1 right, 0 none */
    private var dragging = 0

    fun setMode(mode: TrackModel.ClipMode) {
        this.mode = mode
        invalidate()
    }

    fun setClipVideoMode(clipVideoMode: TrackModel.ClipVideoMode) {
        this.clipVideoMode = clipVideoMode
        invalidate()
    }

    fun setClipVideoListener(listener: ClipVideoListener) {
        this.listener = listener
    }

    /**
     * Opens the track on a video of duration ms with 0..targetDuration selected; the sliders keep at
     * least minDuration between them. displayScale is the width of one frame cell in strip heights.
     */
    fun initInfo(
        path: String,
        duration: Long,
        isFirstInitLoadThumbnail: Boolean,
        minDuration: Long,
        targetDuration: Long,
        displayScale: Float
    ) {
        this.path = path
        this.duration = duration
        this.minDuration = minDuration
        this.displayScale = displayScale
        originEnd = targetDuration.coerceIn(0, duration)
        selectStart = 0
        selectEnd = originEnd
        loadThumbnails = isFirstInitLoadThumbnail
        frames = emptyArray()
        loadedFor = null
        loadFrames()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        loadedFor = null
        loadFrames()
    }

    private fun stripLeft() = sliderWidth

    private fun stripWidth() = (width - 2 * sliderWidth).coerceAtLeast(1f)

    private fun cellCount(): Int {
        val cell = (height * displayScale).coerceAtLeast(1f)
        return ceil(stripWidth() / cell).toInt().coerceAtLeast(1)
    }

    /** Takes one frame per cell on a worker thread, from the middle of the time each cell covers. */
    private fun loadFrames() {
        val video = path ?: return
        if (!loadThumbnails || width == 0 || height == 0 || duration <= 0 || loadedFor == video) return
        loadedFor = video
        val count = cellCount()
        val cellHeight = height
        val total = duration
        val loaded = arrayOfNulls<Bitmap>(count)
        frames = loaded
        Thread({
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(video)
                for (i in 0 until count) {
                    if (frames !== loaded) break
                    val timeUs = (total * (2 * i + 1) / (2 * count)) * 1000
                    val frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: continue
                    val scaledWidth = (frame.width * cellHeight / frame.height.coerceAtLeast(1)).coerceAtLeast(1)
                    loaded[i] = Bitmap.createScaledBitmap(frame, scaledWidth, cellHeight, true)
                    postInvalidate()
                }
            } catch (e: RuntimeException) {
                // no frames from this file: the strip stays plain
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                }
            }
        }, "TrackViewFrames").start()
    }

    private fun timeToX(time: Long): Float =
        if (duration <= 0) stripLeft() else stripLeft() + stripWidth() * time / duration

    private fun xToTime(x: Float): Long =
        if (duration <= 0) 0 else ((x - stripLeft()) / stripWidth() * duration).toLong().coerceIn(0, duration)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val top = 0f
        val bottom = height.toFloat()
        val count = cellCount()
        val cell = stripWidth() / count
        val shown = frames
        for (i in 0 until count) {
            rect.set(stripLeft() + i * cell, top, stripLeft() + (i + 1) * cell, bottom)
            val frame = shown.getOrNull(i)
            if (frame != null) {
                // the middle of the frame, as wide as the cell
                val cut = (frame.width - (frame.height * rect.width() / rect.height()).toInt()).coerceAtLeast(0) / 2
                src.set(cut, 0, frame.width - cut, frame.height)
                canvas.drawBitmap(frame, src, rect, null)
            } else {
                paint.color = if (i % 2 == 0) Color.rgb(0x55, 0x55, 0x55) else Color.rgb(0x66, 0x66, 0x66)
                canvas.drawRect(rect, paint)
            }
        }
        if (duration <= 0) return
        val left = timeToX(selectStart)
        val right = timeToX(selectEnd)
        // outside the selection is dimmed
        paint.color = Color.argb(0xA0, 0, 0, 0)
        canvas.drawRect(stripLeft(), top, left, bottom, paint)
        canvas.drawRect(right, top, stripLeft() + stripWidth(), bottom, paint)
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION) return
        // selection frame and the two sliders
        paint.color = Color.rgb(0xFF, 0xC1, 0x07)
        val line = 2 * density
        canvas.drawRect(left, top, right, top + line, paint)
        canvas.drawRect(left, bottom - line, right, bottom, paint)
        canvas.drawRect(left - sliderWidth, top, left, bottom, paint)
        canvas.drawRect(right, top, right + sliderWidth, bottom, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || duration <= 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toLeft = abs(event.x - (timeToX(selectStart) - sliderWidth / 2))
                val toRight = abs(event.x - (timeToX(selectEnd) + sliderWidth / 2))
                dragging = when {
                    toLeft <= touchSlop && toLeft <= toRight -> -1
                    toRight <= touchSlop -> 1
                    else -> 0
                }
                if (dragging == 0) return false
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging == -1) {
                    val upper = (selectEnd - minDuration).coerceAtLeast(0)
                    selectStart = xToTime(event.x + sliderWidth / 2).coerceAtMost(upper)
                    listener?.clipLeftSliderChange(selectEnd - selectStart, selectStart, selectEnd, 0, originEnd)
                } else if (dragging == 1) {
                    val lower = (selectStart + minDuration).coerceAtMost(duration)
                    selectEnd = xToTime(event.x - sliderWidth / 2).coerceAtLeast(lower)
                    listener?.clipRightSliderChange(selectEnd - selectStart, selectStart, selectEnd, 0, originEnd)
                }
                invalidate()
                return dragging != 0
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val was = dragging
                dragging = 0
                if (was != 0) performClick()
                return was != 0
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}

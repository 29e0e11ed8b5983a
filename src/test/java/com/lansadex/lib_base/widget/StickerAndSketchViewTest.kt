/*
 * Checks StickerView and ScaleSketchView through Robolectric's legacy canvas, which records each
 * rectangle, circle and path drawn, together with its paint. Each view is laid out at 400 x 400,
 * drawn into a fresh canvas, and driven with synthetic down, move and up touches. The sticker test
 * tells whether the sticker is selected by its two handle circles and finds its position from the
 * first circle's centre. The sketch test reads the paints of the recorded paths to tell pen
 * strokes from eraser strokes.
 */
package com.lansadex.lib_base.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.lib_base.widget.sticker.StickerView
import com.lansadex.lib_base.widget.zoom.PointPath
import com.lansadex.lib_base.widget.zoom.ScaleSketchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCanvas

/** Drawing is checked through the canvas' record of draw calls, the same on every machine. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class StickerAndSketchViewTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A 40 x 40 image that draws one rectangle. */
    private class Square : Drawable() {
        private val paint = Paint().apply { color = Color.BLUE }
        override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)
        override fun getIntrinsicWidth() = 40
        override fun getIntrinsicHeight() = 40
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.OPAQUE
    }

    /**
     * Measures the view exactly at 400 x 400 and places it at the origin, so touch coordinates
     * equal view coordinates.
     */
    private fun <V : View> laidOut(view: V): V = view.apply {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 400)
    }

    /**
     * Uses a new bitmap-backed canvas each time, so its history holds only this one draw.
     */
    private fun drawn(view: View): ShadowCanvas {
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        view.draw(canvas)
        return shadowOf(canvas)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the trailing 0 is the meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun stroke(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY)
        touch(view, MotionEvent.ACTION_MOVE, toX, toY)
        touch(view, MotionEvent.ACTION_UP, toX, toY)
    }

    @Test
    fun stickerIsAddedSelectedMovedAndDeletedAndFlattensWithoutHandles() {
        val view = laidOut(StickerView(context))
        // By the corner check below, the 40 x 40 drawable lands centred at (200, 200), spanning
        // 180 to 220 on each axis.
        view.addSticker(DrawableSticker(Square()), false)
        // Added selected: the image plus the delete and rotate/scale handles.
        drawn(view).let {
            assertEquals(1, it.rectPaintHistoryCount)
            assertEquals(2, it.circlePaintHistoryCount)
        }
        view.clearSelect()
        drawn(view).let {
            assertEquals(1, it.rectPaintHistoryCount)
            assertEquals(0, it.circlePaintHistoryCount)
        }

        // Drag it from the centre 100 px to the right; the old place is then empty.
        stroke(view, 200f, 200f, 300f, 200f)
        // A drag that starts inside the sticker selects it again, which brings back both handle
        // circles.
        assertEquals(2, drawn(view).circlePaintHistoryCount)
        // A tap at the old centre now hits nothing, so the selection is cleared.
        stroke(view, 200f, 200f, 200f, 200f)
        assertEquals(0, drawn(view).circlePaintHistoryCount)
        // A tap on the moved sticker selects it, which draws the handles for the next check.
        stroke(view, 300f, 200f, 300f, 200f)
        // The red handle sits on the moved sticker's left-top corner; tapping it deletes the sticker.
        drawn(view).getDrawnCircle(0).let {
            // After the move, the square is centred at (300, 200), so its left-top corner is at
            // (280, 180).
            assertEquals(280f, it.centerX, 0.5f)
            assertEquals(180f, it.centerY, 0.5f)
        }
        stroke(view, 280f, 180f, 280f, 180f)
        drawn(view).let {
            assertEquals(0, it.rectPaintHistoryCount)
            assertEquals(0, it.circlePaintHistoryCount)
        }
    }

    @Test
    fun penStrokesDrawInColourAndEraserStrokesClear() {
        val view = laidOut(ScaleSketchView(context))
        assertTrue(view.isEmptyPath())
        view.setMode(PointPath.PathMode.ERASER)
        stroke(view, 10f, 10f, 100f, 10f)
        // An eraser stroke on an empty sketch leaves no path.
        assertTrue(view.isEmptyPath())

        view.setMode(PointPath.PathMode.PEN)
        view.setPaintWidth(8)
        // The colour has alpha 0x80, to show that the pen paint keeps the colour unchanged.
        view.setPaintColor(0x80E43232.toInt())
        stroke(view, 10f, 50f, 100f, 50f)
        assertFalse(view.isEmptyPath())
        view.setMode(PointPath.PathMode.ERASER)
        view.setPaintWidth(20)
        stroke(view, 50f, 0f, 50f, 100f)

        drawn(view).let {
            assertEquals(3, it.pathPaintHistoryCount)
            // The pen and eraser strokes are read at indices 1 and 2, in the order they were
            // drawn.
            val pen = it.getDrawnPathPaint(1)
            assertEquals(0x80E43232.toInt(), pen.color)
            assertEquals(8f, pen.strokeWidth)
            assertNull(pen.xfermode)
            val eraser = it.getDrawnPathPaint(2)
            assertEquals(20f, eraser.strokeWidth)
            // The eraser clears through a Porter-Duff transfer mode with a transparent colour
            // instead of painting a colour over the sketch.
            assertTrue(eraser.xfermode is PorterDuffXfermode)
            assertEquals(Color.TRANSPARENT, eraser.color)
        }
        // clear() removes every path, so the next draw records none.
        view.clear()
        assertTrue(view.isEmptyPath())
        assertEquals(0, drawn(view).pathPaintHistoryCount)
    }
}

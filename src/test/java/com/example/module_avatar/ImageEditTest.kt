/*
 * Robolectric tests of the avatar image editor, run with native graphics so the pixels drawn are
 * real. Each test installs TestMediaStore, opens the avatar home and taps one of its tiles to
 * reach the editor. It then works the editor's widgets (colour swatches, pen size, drawing board,
 * text box, sticker list) and exports the result through the store, checking pixels in the
 * exported bitmap or the state of the list.
 */
package com.example.module_avatar

import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.core.view.drawToBitmap
import com.example.module_avatar.databinding.D0116DialogColorPickerBinding
import com.lansadex.baseproject.idle
import com.lansadex.module_album.TestMediaStore
import com.lansadex.module_album.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditTest {

    /**
     * The store is installed before the home screen starts, and it is returned with the editor
     * because export needs it. [tile] picks the home view whose click opens the editor.
     */
    private fun editor(tile: (HomeAvatar0126Fragment) -> android.view.View): Pair<ImageEdit0126Activity, TestMediaStore> {
        val store = TestMediaStore.install()
        val (main, home) = startAvatarHome()
        return openEditor(main, store, tile(home)) to store
    }

    /** Taps the colour swatch at adapter [position] of [rv] (position 0 is the custom-colour tile). */
    private fun tapColor(rv: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // The `!!` fails the test if that position has no laid-out holder yet. The idle that
        // follows lets the click's work finish before the next step reads the selection.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Pulls the list's load-more, as a user scrolling past its end, and lets the footer settle. */
    private fun loadMore(layout: SmartRefreshLayout) {
        layout.autoLoadMore()
        // Twenty steps of 100 ms move the main looper on by 2 s in all, so the footer's load and
        // its animation both finish.
        repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
    }

    private fun minGrey(bitmap: Bitmap): Int {
        // getPixels fills the array row by row, with a stride of one bitmap width. The minimum of
        // the red channel then gives the darkest grey, since a grey pixel has red, green and blue
        // equal.
        val px = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return px.minOf { Color.red(it) }
    }

    @Test
    fun doodleWithCustomColour() {
        val (editor, store) = editor { it.binding.lTuYa }
        val b = editor.binding
        // Takes the first title-bar text that is not the save label.
        assertEquals("自由涂鸦", com.lansadex.baseproject.visibleTexts(b.titleBar).first { it != "保存" })

        // A colour picked on the wheel (at 120 degrees on the rim: green) becomes the pen's colour.
        tapColor(b.rvPenColor, 0)
        // The picker dialog has no reference of its own here, so its layout is bound from the
        // parent of the colorPicker view found in the editor's window.
        val dialog = D0116DialogColorPickerBinding.bind(editor.window.decorView.findViewById<android.view.View>(R.id.colorPicker).parent as android.view.View)
        val wheel = dialog.colorPicker
        val t = SystemClock.uptimeMillis()
        val x = wheel.width / 2f - wheel.width / 2f
        val y = wheel.height / 2f + wheel.width * 0.866f
        // A down and an up at the same point, 10 ms apart, make a single tap on the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0))
        dialog.sbOk.performClick()
        idle()

        b.seekBarPenSize.progress = 20
        // A horizontal stroke across the board at half its height, 20 px in from each side.
        drag(b.huaBan, 20f, b.huaBan.height / 2f, b.huaBan.width - 20f, b.huaBan.height / 2f)
        val picture = export(editor, store)
        assertTrue(picture.has(Color.GREEN))
    }

    /** Pen strokes are kept; the eraser clears them along its path; the eraser alone adds nothing. */
    @Test
    fun penVersusEraser() {
        val (editor, store) = editor { it.binding.lTuYa }
        val b = editor.binding
        // Swatch 3 is the one the black-pixel check below expects.
        tapColor(b.rvPenColor, 3)
        b.seekBarPenSize.progress = 20
        val y = b.huaBan.height / 2f
        drag(b.huaBan, 20f, y, b.huaBan.width - 20f, y)
        b.tvDrawXiangPi.performClick()
        b.seekBarPenSize.progress = 40
        // The eraser covers only the right half of the stroke, from the middle to 10 px before the
        // edge.
        drag(b.huaBan, b.huaBan.width / 2f, y, b.huaBan.width - 10f, y)
        val picture = export(editor, store)
        // The exported picture is scaled from lContentMain. For example, a 1080 px picture from a
        // 540 px content view gives a scale of 2, so view x 100 reads picture x 200.
        val scale = picture.width.toFloat() / b.lContentMain.width
        // A quarter of the way along, the pen stroke is untouched; three quarters along, the
        // eraser has uncovered the white photo.
        assertEquals(Color.BLACK, picture.getPixel((b.huaBan.width / 4 * scale).toInt(), (y * scale).toInt()))
        assertEquals(Color.WHITE, picture.getPixel((b.huaBan.width * 3 / 4 * scale).toInt(), (y * scale).toInt()))

        // The eraser is still the active tool here, so this stroke must leave the path empty.
        b.huaBan.clear()
        drag(b.huaBan, 20f, y, b.huaBan.width - 20f, y)
        assertTrue(b.huaBan.isEmptyPath())
    }

    @Test
    fun textInAFont() {
        val (editor, store) = editor { it.binding.lWenZi }
        val b = editor.binding
        // Seven typefaces are listed, and position 2 picks the third.
        assertEquals(7, b.rvTextTypeface.adapter!!.itemCount)
        b.rvTextTypeface.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tapColor(b.rvTextColor, 4)
        b.tvText.setText("Hi")
        b.lEventWenZiOk.performClick()
        idle()
        // Confirming the text clears the input box.
        assertEquals("", b.tvText.text.toString())
        val picture = export(editor, store)
        assertTrue(picture.has(Color.parseColor("#E43232")))
    }

    /** The text's alpha bar runs in percent: at 50 % black text is mid grey on the white photo. */
    @Test
    fun textAlpha() {
        val (editor, store) = editor { it.binding.lWenZi }
        val b = editor.binding
        tapColor(b.rvTextColor, 3)
        b.seekBarTextAlpha.progress = 50
        assertEquals("50%", b.tvSeekBarTextAlpha.text.toString())
        b.tvText.setText("Hi")
        b.lEventWenZiOk.performClick()
        idle()
        val grey = minGrey(export(editor, store))
        // Black at 50 % over white gives about 255 / 2 ≈ 128, so the range allows a few levels
        // either side.
        assertTrue("darkest $grey", grey in 124..132)
    }

    @Test
    fun stickerFromTheList() {
        val (editor, store) = editor { it.binding.lTieZhi }
        val b = editor.binding
        waitUntil { b.rvTieZhi.childCount > 0 }
        b.rvTieZhi.getChildAt(0).performClick()
        // ORDER BY duration lists the rows from idx 30 down.
        val color = serverColor("tiezhi2/tz_30.png")
        // Each poll first clears the selection and then snapshots the sticker view, so the check
        // sees the sticker as it is drawn.
        waitUntil { b.stickerView.clearSelect(); b.stickerView.drawToBitmap().has(color) }
        assertTrue(export(editor, store).has(color))
    }

    /** The filtered rows come 24 at a time; after the last page the list reports no more data. */
    @Test
    fun stickerPaging() {
        val (editor, _) = editor { it.binding.lTieZhi }
        val b = editor.binding
        waitUntil { b.rvTieZhi.adapter!!.itemCount > 0 }
        // The first page holds 24 rows. The next load adds the remaining 6 for 30; the load after
        // that adds none.
        assertEquals(24, b.rvTieZhi.adapter!!.itemCount)
        loadMore(b.refreshLayout)
        assertEquals(30, b.rvTieZhi.adapter!!.itemCount)
        loadMore(b.refreshLayout)
        assertEquals(30, b.rvTieZhi.adapter!!.itemCount)
        assertEquals(RefreshState.None, b.refreshLayout.state)
        // The no-more-data flag is private, so it is read by reflection.
        assertTrue(SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(b.refreshLayout))
    }
}

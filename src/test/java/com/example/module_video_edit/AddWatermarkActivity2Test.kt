/*
 * Robolectric tests of AddWatermarkActivity2 with text and image stickers. Each test makes a test
 * video, registers it with ShadowMediaPlayer and a player size of 160x120, opens the screen
 * through the templates page's tool shortcut, and hands its TextureView a surface by calling the
 * listener itself. An export is checked by probing the saved file's size and by counting pixels
 * that differ from the source video.
 */
package com.example.module_video_edit

import android.app.Activity
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.example.module_video_edit.ui.AddWatermarkActivity2
import com.lansadex.baseproject.gesture
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.latestToast
import com.lansadex.baseproject.playersReportSize
import com.lansadex.baseproject.probe
import com.lansadex.lib_base.recycler.goActivity
import com.zenvatro.modulefreevideoedit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.util.concurrent.TimeUnit

/** The sticker layer is drawn to a PNG, so the views draw real pixels here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddWatermarkActivity2Test {

    /** Opens the screen on [video] from the templates page's shortcut; the display gives the preview its surface. */
    private fun open(video: File, text: Boolean): Activity {
        // Registers the video with a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        playersReportSize(160, 120)
        val screen = openTool(if (text) "tv_tianJiaWenAn" else "tv_tianJiaTieZhi", video) {
            it.goActivity(AddWatermarkActivity2::class.java) {
                // Only text mode sends isImageSticker as false; sticker mode leaves the extra out.
                if (text) putExtra("isImageSticker", false)
                putExtra("path", video.path)
            }
        }
        val texture = screen.findViewById<TextureView>(R.id.textureView)
        // No surface ever becomes available on its own here, so the listener is called by hand to
        // start the preview.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), texture.width, texture.height)
        idle()
        return screen
    }

    /** A few frames pass, in which the window lays out what changed. */
    private fun frames() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    private fun export(screen: Activity) = screen.findViewById<View>(R.id.activity_head_right).performClick()

    /** Drags [sticker] by its middle down onto the delete strip at the window's bottom and lets go there. */
    private fun dropOnDeleteStrip(screen: Activity, sticker: View) {
        val at = IntArray(2).also { sticker.getLocationInWindow(it) }
        // The y value is in the sticker's own coordinates: window height minus 10 minus the
        // sticker's top puts the point 10 px above the window's bottom.
        val strip = PointF(sticker.width / 2f, screen.window.decorView.height - 10f - at[1])
        gesture(screen, sticker, PointF(sticker.width / 2f, sticker.height / 2f), strip, strip)
        frames()
    }

    // The output keeps the video's own size, whatever the preview's.
    @Test
    fun burnsTypedTextIntoTheVideo() {
        val gallery = Gallery.install()
        val video = testVideo("text.mp4", "color=c=gray")
        val screen = open(video, text = true)

        for (text in listOf("水印文字", "第二行")) {
            screen.findViewById<EditText>(R.id.etv_text).setText(text)
            tapText(screen, "确定")
            frames()
        }
        // Each confirmed text adds its own view, so two texts make two children.
        assertEquals(2, screen.findViewById<ViewGroup>(R.id.rl_touch_view).childCount)

        export(screen)
        waitUntil { latestToast() == "保存成功,可前往相册查看！" }
        val saved = gallery.files.single()
        val out = probe(saved)
        // The output keeps the 160x120 size that the player reports.
        assertEquals(160 to 120, out.width to out.height)
        // More than 100 changed pixels show that the text was drawn into the frames.
        assertTrue(differingPixels(video, saved, out.width, out.height) > 100)
    }

    @Test
    fun needsAStickerThenBurnsItIn() {
        val gallery = Gallery.install()
        val video = testVideo("sticker.mp4", "color=c=gray")
        val screen = open(video, text = false)

        export(screen)
        // An export with no sticker only shows the toast.
        assertEquals("您没有添加贴纸！", latestToast())

        screen.findViewById<View>(R.id.expression01).performClick()
        frames()
        export(screen)
        waitUntil { latestToast() == "保存成功,可前往相册查看！" }
        val saved = gallery.files.single()
        val out = probe(saved)
        assertTrue(differingPixels(video, saved, out.width, out.height) > 1000)
    }

    @Test
    fun stickerDroppedOnTheDeleteStripGoesAlone() {
        val screen = open(testVideo("drop.mp4", "color=c=gray"), text = false)
        val stickers = screen.findViewById<ViewGroup>(R.id.rl_touch_view)
        // Two taps add two stickers of the same kind.
        repeat(2) { screen.findViewById<View>(R.id.expression01).performClick() }
        frames()
        val kept = stickers.getChildAt(0)

        dropOnDeleteStrip(screen, stickers.getChildAt(1))
        // Dropping the second sticker leaves only the first one, the same view.
        assertEquals(listOf(kept), (0 until stickers.childCount).map { stickers.getChildAt(it) })
        dropOnDeleteStrip(screen, kept)
        assertEquals(0, stickers.childCount)
    }

    // A turned device builds the screen again, and the sticker pages with it.
    @Test
    fun stickerPagesWorkAfterTheScreenIsRebuilt() {
        val opened = open(testVideo("turn.mp4", "color=c=gray"), text = false)
        // The activity is built again with the same intent and then recreated, so the sticker
        // pages are built anew and must reach the new activity for the tap below to add a sticker.
        val screen = Robolectric.buildActivity(AddWatermarkActivity2::class.java, opened.intent).setup().recreate().get()
        screen.findViewById<View>(R.id.expression01).performClick()
        assertEquals(1, screen.findViewById<ViewGroup>(R.id.rl_touch_view).childCount)
    }
}

/*
 * Drives each editing screen end to end under Robolectric. Each test builds a clip with ffmpeg
 * through testVideo, walks from the app's start through openHub and tapFunction to the screen, and
 * acts by touch or clicks. It then waits with waitUntil while the edit runs on worker threads.
 * Results are checked by probing the output or comparing frame pixel statistics, and most tests
 * end with backToHub, which asserts the returned path and the success flag.
 */
package com.zenvatro.modulefreevideoedit

import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.baseproject.visibleTexts
import com.lansadex.baseproject.exec
import com.lansadex.baseproject.playersReportSize
import com.lansadex.baseproject.probe
import com.lansadex.lib_route.VideoEditRoute.Action
import com.zenvatro.modulefreevideoedit.activity.VideoFilterActivity
import com.zenvatro.modulefreevideoedit.activity.VideoSpecialEffectActivity
import com.zenvatro.modulefreevideoedit.videocaijian.view.CutView
import com.zenvatro.modulefreevideoedit.videocaijian.view.MyVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The crop, sticker, filter, effect and music screens, from the hub, on videos ffmpeg makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreensTest {

    @Test
    fun frameCropByTheBoxThenBackToTheHub() {
        val video = testVideo("a.mp4")
        val hub = openHub("视频裁剪", video)
        tapFunction(hub)
        val cut = next(hub)
        val player = cut.findViewById<MyVideoView>(R.id.vv_play)
        prepare(player, video)
        // A longer idle than the default 50 ms lets pending main-looper work settle before the
        // box's size is read.
        idle(500)
        val box = cut.findViewById<CutView>(R.id.cv_video)
        // Box coordinates are offset by the player's left and top. The finger grabs the box 2 px
        // inside its bottom-right corner and pulls it to the box's centre. For a 320x480 box that
        // halves it to about 160x240, which the ranges below allow for.
        drag(box, player.left + box.rectWidth - 2f, player.top + box.rectHeight - 2f, player.left + box.rectWidth / 2f, player.top + box.rectHeight / 2f)
        click(cut.window.decorView, "裁剪")
        // The output's width must also drop below 320, so the wait ends only once a cropped file,
        // not the source, is in the player.
        waitUntil { shadowOf(player).videoPath.contains("lansongbox") && probe(File(shadowOf(player).videoPath)).width < 320 }
        val out = File(shadowOf(player).videoPath)
        assertTrue(probe(out).width in 150..170 && probe(out).height in 230..250)

        // a fixed ratio gives a box of that shape, which a finger moves whole
        cut.findViewById<View>(R.id.rb_16t9).performClick()
        val at = box.cutArr
        // The box's centre is the midpoint of cutArr's [0],[2] and [1],[3] pairs, shifted into
        // screen coordinates by the player's offset.
        val middle = PointF(player.left + (at[0] + at[2]) / 2, player.top + (at[1] + at[3]) / 2)
        drag(box, middle.x, middle.y, middle.x, middle.y + 5)
        // A 5 px downward drag must move the box's top by 5 px, within 1 px.
        assertEquals(at[1] + 5, box.cutArr[1], 1f)
        click(cut.window.decorView, "裁剪")
        // Waits until the player holds a path other than the first crop's output.
        waitUntil { shadowOf(player).videoPath != out.path }
        val wide = probe(File(shadowOf(player).videoPath))
        // The result must be 16:9, about 1.778, within 0.05.
        assertEquals(16.0 / 9, wide.width.toDouble() / wide.height, 0.05)
        click(cut.window.decorView, "完成")
        backToHub(cut, shadowOf(player).videoPath)
    }

    @Test
    fun stickersPlacedByTouchAreBurntIn() {
        // A flat-colour clip makes any burnt-in sticker stand out. More than 300 bytes changed by
        // over 60 counts as burnt in.
        val video = testVideo("a.mp4", flat = true)
        playersReportSize(320, 480)
        val hub = openHub("视频贴纸", video)
        tapFunction(hub)
        val screen = next(hub)
        val texture = screen.findViewById<TextureView>(R.id.textureView)
        // The test hands the view a surface itself, as the display would, so the player can show
        // the clip.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), texture.width, texture.height)
        idle()
        assertEquals(listOf("热门", "卖萌", "节日", "装饰", "文字", "数字"), visibleTexts(screen.findViewById(R.id.indicator)))
        screen.findViewById<View>(R.id.expression01).performClick()
        screen.findViewById<View>(R.id.activity_head_right).performClick()
        // The export ends by starting the next screen, whose intent carries the output path.
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val out = next(screen).intent.getStringExtra("videopaths")!!
        assertTrue(changed(frame(File(out), 0.5), frame(video, 0.5)) > 300)
    }

    @Test
    fun filterPickedPreviewedExportedAndReturned() {
        val video = testVideo("a.mp4")
        val hub = openHub("视频滤镜", video)
        tapFunction(hub)
        val screen = next(hub) as VideoFilterActivity
        val list = screen.findViewById<RecyclerView>(R.id.filterRecyclerView)
        assertEquals(31, list.adapter!!.itemCount)
        assertEquals(listOf("默认", "双边模糊", "框模糊", "亮度"), visibleTexts(list).take(4))
        click(list, "亮度")
        click(screen.window.decorView, "确定")
        waitUntil { screen.outVideoPath != video.path }
        // The brightness filter must raise the mean byte value at 0.5 s by more than 30.
        assertTrue(mean(frame(File(screen.outVideoPath), 0.5)) > mean(frame(video, 0.5)) + 30)
        click(screen.window.decorView, "导出")
        backToHub(screen, screen.outVideoPath)
    }

    @Test
    fun effectOverTheChosenRangeExportedAndReturned() {
        val video = testVideo("a.mp4")
        val hub = openHub("视频特效", video)
        tapFunction(hub)
        val screen = next(hub) as VideoSpecialEffectActivity
        // the display gives the preview its surface, which the player shows the clip on
        val preview = screen.findViewById<TextureView>(R.id.player_view_mp)
        preview.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(0), preview.width, preview.height)
        assertEquals(listOf("灵魂出窍", "幻觉", "闪电"), visibleTexts(screen.findViewById(R.id.filterRecyclerView)).take(3))
        click(screen.window.decorView, "闪电")
        val bar = screen.findViewById<View>(R.id.rangeSeekBar)
        // Pulling the range's start from the left edge to mid-bar starts the effect about halfway
        // into the 2 s clip. So the frame at 0.3 s must stay nearly unchanged, and the frame at
        // 1.6 s must brighten.
        drag(bar, 0f, bar.height / 2f, bar.width / 2f)
        click(screen.window.decorView, "添加特效")
        waitUntil { screen.outVideoPath != video.path }
        val out = File(screen.outVideoPath)
        assertTrue(meanDiff(frame(out, 0.3), frame(video, 0.3)) < 5)
        assertTrue(mean(frame(out, 1.6)) > mean(frame(video, 1.6)) + 30)
        click(screen.window.decorView, "导出")
        backToHub(screen, out.path)
    }

    @Test
    fun stickerInTheEditorShowsOnThePreviewAndIsBurntIn() {
        val video = testVideo("a.mp4", flat = true)
        val editor = editorWith(Action.TOOL_VIDEO_STICKER, video)
        val stickers = editor.findViewById<RecyclerView>(R.id.emojiStickerRecyclerView)
        assertEquals(145, stickers.adapter!!.itemCount)
        stickers.getChildAt(0).performClick()
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ivStickerView).visibility)
        click(editor.window.decorView, "添加贴纸")
        waitUntil { editor.outVideoPath != video.path }
        assertTrue(changed(frame(File(editor.outVideoPath), 0.5), frame(video, 0.5)) > 300)
    }

    @Test
    fun musicFromTheDeviceBecomesTheSound() {
        val store = TestMediaStore.install()
        // The song is registered before the editor opens, so the audio query lists it with its 2 s
        // length.
        store.music += File(RuntimeEnvironment.getApplication().cacheDir, "song.mp3").also {
            exec("ffmpeg", "-y", "-nostdin", "-f", "lavfi", "-i", "sine=f=440:d=2", it.path)
        }
        // The clip is made silent, so audio in the output can only come from the chosen song.
        val video = testVideo("a.mp4", audio = false)
        val editor = editorWith(Action.TOOL_VIDEO_MUSIC, video)
        assertEquals(listOf("song.mp3", "00:02", "使用"), visibleTexts(editor.findViewById(R.id.musicListView)))
        click(editor.window.decorView, "使用")
        waitUntil { editor.outVideoPath != video.path }
        assertTrue(probe(File(editor.outVideoPath)).hasAudio)
    }
}

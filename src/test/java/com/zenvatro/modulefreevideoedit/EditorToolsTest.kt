/*
 * Each test makes a source video with testVideo and reaches an editor tool, either through the hub
 * or directly with editorWith and a route action. It then presses the tool's controls by label or
 * id and waits for outVideoPath to change. The result is checked with probe (duration, frame size,
 * audio) or by comparing frames, under Robolectric with native graphics.
 */
package com.zenvatro.modulefreevideoedit

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lansadex.lib_route.VideoEditRoute.Action
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.lansadex.baseproject.latestToast
import com.lansadex.baseproject.probe

/** The editor's tools, each from the hub (or the route the editor answers), on videos ffmpeg makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorToolsTest {

    /**
     * Opens the hub for the named function, taps its entry and returns the editor that was started
     * with the video.
     */
    private fun fromHub(name: String, video: File): VideoEditorActivity {
        val hub = openHub(name, video)
        tapFunction(hub)
        return editorOf(hub, video)
    }

    /** Runs the tool's button [label] and waits for the editor's new result. */
    private fun apply(editor: VideoEditorActivity, label: String, before: String): File {
        // Callers pass the path the editor held before the click; passing "" waits for the first
        // non-empty path.
        click(editor.window.decorView, label)
        waitUntil { editor.outVideoPath != before }
        return File(editor.outVideoPath)
    }

    @Test
    fun trimKeepsTheRangeOfTheTrackAndSaveReturnsItToTheHub() {
        val video = testVideo("a.mp4")
        val editor = fromHub("视频剪辑", video)
        val track = editor.findViewById<View>(R.id.videoTrackView)
        // Drags the track's right end, from 6 px inside the edge, to the middle, so about half the
        // clip is kept.
        drag(track, track.width - 6f, track.height / 2f, track.width / 2f)
        val out = apply(editor, "剪辑", video.path)
        assertTrue(probe(out).durationMs in 700..1400)

        click(editor.window.decorView, "保存")
        backToHub(editor, out.path)
    }

    @Test
    fun speedByTheSeekBar() {
        val video = testVideo("a.mp4")
        val editor = fromHub("视频变速", video)
        val bar = editor.findViewById<View>(R.id.rangeSeekBar)
        val label = editor.findViewById<TextView>(R.id.tvCurrent)
        // untouched, the label shows the factor that 变速 starts with, the bar's minimum
        assertEquals("0.1", label.text.toString())
        // Dragging to 0 leaves the minimum 0.1; dragging to full width gives the maximum 2.0.
        drag(bar, bar.width / 2f, bar.height / 2f, 0f)
        assertEquals("0.1", label.text.toString())
        drag(bar, bar.width / 2f, bar.height / 2f, bar.width.toFloat())
        assertEquals("2.0", label.text.toString())
        // With a two-second source, a 2.0 factor gives about 1000 ms, inside 800..1200.
        assertTrue(probe(apply(editor, "变速", video.path)).durationMs in 800..1200)
    }

    @Test
    fun compressByTheRatio() {
        val video = testVideo("a.mp4", audio = false)
        val editor = editorWith(Action.TOOL_VIDEO_COMPRESS, video)
        assertTrue(apply(editor, "压缩", "").length() < video.length() / 2)
    }

    @Test
    fun reversePlaysTheFramesBackwards() {
        val video = testVideo("a.mp4")
        val editor = fromHub("视频倒放", video)
        editor.findViewById<View>(R.id.iv_daofang_logo).performClick()
        waitUntil { editor.outVideoPath != video.path }
        val first = frame(File(editor.outVideoPath), 0.0)
        // The output's first frame must be over four times closer to the source frame at 1.9 s
        // than to the one at 0.0 s, which holds only if the frames run backwards.
        assertTrue(meanDiff(first, frame(video, 1.9)) < meanDiff(first, frame(video, 0.0)) / 4)
    }

    // The sizes come from the video's own frame, here wider and lower than the screen.
    @Test
    fun rotateThenCropTheFrameToTheRatio() {
        val video = testVideo("a.mp4", w = 480, h = 320)
        val editor = editorWith(Action.TOOL_VIDEO_COVER, video)
        click(editor.window.decorView, "裁剪")
        // The first crop has no ratio chosen and must keep the whole 480 by 320 frame.
        waitUntil { editor.outVideoPath != "" }
        assertEquals(480 to 320, probe(File(editor.outVideoPath)).let { it.width to it.height })
        val whole = editor.outVideoPath
        editor.findViewById<View>(R.id.rb_9t16).performClick()
        click(editor.window.decorView, "裁剪")
        // The expected height is 320 / 25 * 16 = 192 in integer math, and the width is 480 / 25 *
        // 9 = 171 less one.
        waitUntil { editor.outVideoPath != whole }
        // the encoder keeps the sides even, so 171 comes out as 170
        assertEquals(480 / 25 * 9 - 1 to 320 / 25 * 16, probe(File(editor.outVideoPath)).let { it.width to it.height })
    }

    @Test
    fun concatenateTheVideoWithThePickedClips() {
        val video = testVideo("a.mp4")
        val clip = testVideo("b.mp4", seconds = 1)
        val hub = openHub("视频拼接", video)
        tapFunction(hub)
        // The picker is answered with the one-second clip before the editor is read, so the join
        // holds both videos: about 3000 ms with a two-second source.
        answerPicker(hub, clip)
        val editor = editorOf(hub, video)
        assertTrue(probe(apply(editor, "拼接", video.path)).durationMs in 2800..3300)
    }

    @Test
    fun dubbingPutsTheRecordingUnderTheVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val video = testVideo("a.mp4", audio = false)
        val editor = fromHub("视频配音", video)
        editor.findViewById<View>(R.id.ivStartRecord).performClick()
        Thread.sleep(300)
        editor.findViewById<View>(R.id.ivStopRecord).performClick()
        waitUntil { editor.outVideoPath != video.path }
        // The source has no audio track, so audio in the output can only come from the recording.
        assertTrue(probe(File(editor.outVideoPath)).hasAudio)
    }

    @Test
    fun subtitleIsDrawnIntoTheVideoAndSaved() {
        // TestMediaStore collects what the editor saves to the gallery.
        val store = TestMediaStore.install()
        val video = testVideo("a.mp4", flat = true)
        val editor = editorWith(Action.TOOL_VIDEO_SUBTITLE, video)
        editor.findViewById<EditText>(R.id.etInputSubtitle).setText("HELLO")
        click(editor.window.decorView, "添加")
        click(editor.window.decorView, "保存")
        waitUntil { editor.isFinishing }
        assertEquals("添加字幕成功!已保存到相册", latestToast())
        assertTrue(changed(frame(File(editor.outVideoPath), 0.5), frame(video, 0.5)) > 100)
        // The saved copy must have exactly the output's length.
        assertEquals(File(editor.outVideoPath).length(), store.saved.single().length())
    }
}

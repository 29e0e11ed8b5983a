package com.example.module_video_edit

import com.example.module_video_edit.ui.incomplete.VideoClipBoundsActivity
import com.example.module_video_edit.ui.incomplete.VideoClipDurationActivity2
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.baseproject.probe
import com.lansadex.module_video_edit.VideoStickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The screens nothing in the app opens yet, each started through its own start(). */
@RunWith(RobolectricTestRunner::class)
class UncalledScreensTest {

    @Test
    fun clipDuration2ShowsTheVideosFramesOnItsTimeline() {
        val video = testVideo("frames.mp4")
        val main = startApp()
        // start() only queues the screen; startNext brings it up.
        VideoClipDurationActivity2.start(main, pickedJson(video))
        val screen = startNext(main) as VideoClipDurationActivity2
        // about 20 frames over the whole video, the first one cut off
        waitUntil { (screen.binding.rvTimeLine.adapter?.itemCount ?: 0) > 0 }
        // About 20 frames, one of them cut off, so the count lies in 15..20.
        assertTrue(screen.binding.rvTimeLine.adapter!!.itemCount in 15..20)
    }

    @Test
    fun clipBoundsReversesTheVideoAndSavesIt() {
        val gallery = Gallery.install()
        val video = testVideo("bounds.mp4")
        val main = startApp()
        VideoClipBoundsActivity.start(main, pickedJson(video))
        val screen = startNext(main) as VideoClipBoundsActivity
        // the job starts as the screen opens; its result replaces the source in the preview
        waitUntil { previewPath(screen.binding.video) == screen.outputPath }

        tapText(screen, "保存")
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        val saved = gallery.files.single()
        // Reversing keeps the 2-second length, within 0.1 s.
        assertEquals(2.0, probe(saved).seconds, 0.1)
        assertTrue(differingPixels(video, saved, 160, 120) > 500)
    }

    @Test
    fun stickerScreenPreviewsTheReversedVideo() {
        val video = testVideo("reverse.mp4")
        val main = startApp()
        VideoStickerActivity.start(main, pickedJson(video))
        val screen = startNext(main) as VideoStickerActivity
        // the job starts as the screen opens; its result replaces the source in the preview
        waitUntil { previewPath(screen.binding.video) == screen.outputPath }
    }
}

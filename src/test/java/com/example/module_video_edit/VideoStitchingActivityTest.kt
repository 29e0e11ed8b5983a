/*
 * Merges three 2 s clips built from different ffmpeg test patterns. Removing one clip re-merges
 * the other two and gives one more preview, and removing another is refused. The saved video must
 * be 720 × 1280 and last about four seconds.
 */
package com.example.module_video_edit

import com.example.module_video_edit.ui.VideoStitchingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.lansadex.baseproject.probe

@RunWith(RobolectricTestRunner::class)
class VideoStitchingActivityTest {

    @Test
    fun mergesThePickedClipsAndKeepsAtLeastTwo() {
        val gallery = Gallery.install()
        val clips = listOf(testVideo("a.mp4"), testVideo("b.mp4", "smptebars"), testVideo("c.mp4", "rgbtestsrc"))
        val screen = openTool("tv_shiPinPinjie", *clips.toTypedArray()) {
            VideoStitchingActivity.start(it, pickedJson(*clips.toTypedArray()))
        } as VideoStitchingActivity
        val previews = Previews(screen.binding.video)
        // The first merge has to finish before any clip is removed.
        waitUntil { previews.path == screen.outputPath }

        // tapping a clip takes it out and merges the rest again, down to two
        val before = previews.count
        screen.binding.rv.child(0).performClick()
        waitUntil { previews.count == before + 1 }
        screen.binding.rv.child(0).performClick()
        assertEquals("您不能拼接少于两个视频", ShadowToast.getTextOfLatestToast())
        // The refused removal leaves both clips in the list.
        assertEquals(2, screen.binding.rv.adapter!!.itemCount)

        tapText(screen, "保存")
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        val saved = probe(gallery.files.single())
        assertEquals(listOf(720, 1280), listOf(saved.width, saved.height))
        // Two 2 s clips give 4 s, within 0.15 s.
        assertEquals(4.0, saved.seconds, 0.15)
    }
}

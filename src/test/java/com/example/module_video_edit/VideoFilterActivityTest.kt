/*
 * Checks that the filter tool saves only after a filter is picked. The original plays first and
 * saving fails. Picking AO1 encodes a new preview, and saving then puts into Gallery a video whose
 * first frame differs clearly from the source's.
 */
package com.example.module_video_edit

import com.example.module_video_edit.ui.VideoFilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoFilterActivityTest {

    @Test
    fun savesOnlyAFilteredVideo() {
        val gallery = Gallery.install()
        val video = testVideo("filter.mp4")
        val screen = openTool("tv_tianJiaLvJing", video) {
            VideoFilterActivity.start(it, pickedJson(video))
        } as VideoFilterActivity
        val previews = Previews(screen.binding.video)
        // the original is selected first and previewed as it is; there is nothing to save yet
        assertEquals(video.path, previews.path)
        tapText(screen, "保存")
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())

        tapText(screen, "AO1")
        // Picking the filter hands the player exactly one new file: the encoded output.
        waitUntil { previews.count == 1 }
        assertEquals(screen.outputPath, previews.path)

        tapText(screen, "保存")
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        // AO1 negates every pixel
        assertTrue(differingPixels(video, gallery.files.single(), 160, 120) > 160 * 120 / 2)
    }
}

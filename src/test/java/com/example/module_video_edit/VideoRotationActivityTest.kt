/*
 * Checks that rotating needs a real edit before saving. A turn and its undo bring back the source,
 * and a further turn encodes. The saved file must have its width and height swapped.
 */
package com.example.module_video_edit

import com.example.module_video_edit.ui.VideoRotationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.lansadex.baseproject.probe

@RunWith(RobolectricTestRunner::class)
class VideoRotationActivityTest {

    @Test
    fun turnsAQuarterAndSavesOnlyAfterAnEdit() {
        val gallery = Gallery.install()
        val video = testVideo("turn.mp4")
        val screen = openTool("iv_shiPinXuanZhuan", video) {
            VideoRotationActivity.start(it, pickedJson(video))
        } as VideoRotationActivity
        val previews = Previews(screen.binding.video)

        tapText(screen, "保存")
        assertEquals("您还没有对视频进行操作呢", ShadowToast.getTextOfLatestToast())

        // a turn and its undo show the source again without encoding; one more turn encodes
        tapText(screen, "顺时针")
        // The count goes from 1 after the clockwise turn, to 2 after the undo, which plays the
        // source path again, to 3 after the second anticlockwise turn, which plays the encoded
        // output.
        waitUntil { previews.count == 1 }
        tapText(screen, "逆时针")
        assertEquals(video.path, previews.path)
        tapText(screen, "逆时针")
        waitUntil { previews.count == 3 }
        assertEquals(screen.outputPath, previews.path)

        tapText(screen, "保存")
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        val saved = probe(gallery.files.single())
        // A 160 × 120 source becomes 120 × 160 after a quarter turn.
        assertTrue(saved.width == 120 && saved.height == 160)
    }
}

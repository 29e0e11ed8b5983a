/*
 * One test of video trimming. It opens the tool through openTool with a 2 s test video, drags the
 * track's right slider with synthetic touches, saves, and checks that the single file in the
 * installed Gallery lasts about one second.
 */
package com.example.module_video_edit

import android.os.SystemClock
import android.view.MotionEvent
import com.example.module_video_edit.ui.VideoClipDurationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.lansadex.baseproject.probe

@RunWith(RobolectricTestRunner::class)
class VideoClipDurationActivityTest {

    @Test
    fun trimsToTheSlidersRangeAndSavesToTheGallery() {
        val gallery = Gallery.install()
        val video = testVideo("trim.mp4")
        val screen = openTool("iv_shiPinJianJi", video) {
            VideoClipDurationActivity.start(it, pickedJson(video))
        } as VideoClipDurationActivity

        // the right slider dragged to the middle of the track: 0..1000 ms of the 2000 ms video
        val track = screen.binding.videoTrackView
        // The slider's width: 12 dp converted to pixels.
        val slider = 12 * track.resources.displayMetrics.density
        fun touch(action: Int, x: Float) = track.dispatchTouchEvent(
            MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, track.height / 2f, 0))
        // Press on the centre of the right slider, then move it so its centre sits half a slider
        // right of the track's middle.
        touch(MotionEvent.ACTION_DOWN, track.width - slider / 2)
        touch(MotionEvent.ACTION_MOVE, track.width / 2 + slider / 2)
        touch(MotionEvent.ACTION_UP, track.width / 2 + slider / 2)

        tapText(screen, "保存")
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功,可前往相册查看" }
        // One second, give or take 0.1 s.
        assertEquals(1.0, probe(gallery.files.single()).seconds, 0.1)
    }
}

/*
 * Robolectric tests of the video-tools hub that openHub reaches from the app's start with a
 * picked, prepared video. The first test plays and pauses the video and exports it into
 * TestMediaStore. The second opens each function by name and checks which screen or editor
 * fragment it starts. 视频拼接 is handled separately because it asks for more clips first.
 */
package com.zenvatro.modulefreevideoedit

import android.view.View
import android.widget.VideoView
import com.lansadex.baseproject.visibleTexts
import com.lansadex.baseproject.latestToast
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity
import com.zenvatro.modulefreevideoedit.activity.VideoFilterActivity
import com.zenvatro.modulefreevideoedit.activity.VideoSpecialEffectActivity
import com.zenvatro.modulefreevideoedit.fragment.VideoCropFragment
import com.zenvatro.modulefreevideoedit.fragment.VideoDubbingFragment
import com.zenvatro.modulefreevideoedit.fragment.VideoPingjieFragment
import com.zenvatro.modulefreevideoedit.fragment.VideoReverseFragment
import com.zenvatro.modulefreevideoedit.fragment.VideoSpeedFragment
import com.zenvatro.modulefreevideoedit.videocaijian.VideoCutActivity
import com.zenvatro.modulefreevideoedit.videotiezhi.AddWatermarkActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HubTest {

    @Test
    fun picksPlaysPausesAndExportsToTheGallery() {
        // The store is installed before export. Its insert adds a gallery- file to saved and
        // returns an id equal to the count, and openFile writes into that file.
        val store = TestMediaStore.install()
        val video = testVideo("a.mp4")
        val hub = openHub("视频剪辑", video)
        val root = hub.window.decorView
        // The time reads "00:00/00:02" because testVideo is 2 s long by default and playback is at
        // its start.
        assertEquals(listOf("视频剪辑", "导出", "00:00/00:02", "视频剪辑"), visibleTexts(root))
        val player = hub.findViewById<VideoView>(R.id.videoView)
        // The hub starts playing once prepare has called its onPrepared listener.
        assertTrue(player.isPlaying)
        hub.findViewById<View>(R.id.ivPlayVideo).performClick()
        assertFalse(player.isPlaying)

        click(root, "导出")
        assertEquals("导出成功，保存在相册中", latestToast())
        // The exported file has the same bytes as the source.
        assertArrayEquals(video.readBytes(), store.saved.single().readBytes())
        assertTrue(hub.isFinishing)
    }

    @Test
    fun eachFunctionOpensTheToolItsNameSays() {
        val video = testVideo("a.mp4")
        val tools = listOf(
            "视频剪辑" to VideoCropFragment::class, "视频滤镜" to VideoFilterActivity::class,
            "视频裁剪" to VideoCutActivity::class, "视频变速" to VideoSpeedFragment::class,
            "视频特效" to VideoSpecialEffectActivity::class, "视频贴纸" to AddWatermarkActivity::class,
            "视频倒放" to VideoReverseFragment::class, "视频配音" to VideoDubbingFragment::class
        )
        // Each name gets a fresh hub from the app's start. Tools hosted in VideoEditorActivity are
        // identified by the fragment in frameLayout, and the others by their activity class. The
        // name serves as the failure message.
        for ((name, tool) in tools) {
            val hub = openHub(name, video)
            tapFunction(hub)
            val screen = next(hub)
            val shown = if (screen is VideoEditorActivity) screen.supportFragmentManager.findFragmentById(R.id.frameLayout)!! else screen
            assertEquals(name, tool, shown::class)
        }
        // 视频拼接 first picks the clips that follow the video
        val hub = openHub("视频拼接", video)
        tapFunction(hub)
        // The picker is answered with the same video as the clip that follows.
        answerPicker(hub, video)
        val editor = next(hub) as VideoEditorActivity
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.frameLayout) is VideoPingjieFragment)
        // the page lists just these functions (音乐相册 has no screen)
        val list = videoToolsList()
        // Compared as sets, so order is ignored and the page must hold exactly these nine names.
        assertEquals(tools.map { it.first }.toSet() + "视频拼接", (0 until list.count).map { list.getItemAtPosition(it) }.toSet())
    }
}

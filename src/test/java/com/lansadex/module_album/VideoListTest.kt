/*
 * Robolectric tests of the two ordinary video lists. On the 视频列表 tab two clips are imported, then
 * one is renamed, the other deleted, and the remaining one played. On the 视频 tab one clip is
 * imported and a blank name is refused. Imported clips are copied to
 * filesDir/video/<fileName>.mp4, with a thumbnail at imagePath. Each check waits for both the
 * database rows and the shown cards.
 */
package com.lansadex.module_album

import android.widget.EditText
import com.dalroto.module_video.ui.BaseFullVideoActivity
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.ui.player.Player2Fragment
import com.lansadex.module_album.ui.video.LocalVideoPlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFdImageDecoder::class])
class VideoListTest {

    @Before
    fun setUp() = setUpVideoAlbum()

    @Test
    fun importsRenamesDeletesAndPlaysVideos() {
        val store = TestMediaStore.install()
        // The sizes differ (4096 and 2500), so sorting by length makes rows[0] walk.mp4 and
        // rows[1] clip.mp4, and the byte comparison below depends on that.
        val clips = listOf(testFile("clip.mp4", 4096), testFile("walk.mp4", 2500))
        val uris = clips.map { store.add(it, "video/mp4") }
        val activity = startApp()
        val page = openTab<Player2Fragment>(activity, "视频列表")

        allowPicker()
        page.binding.tvImport.performClick()
        answerPicker(activity, store, *uris.toTypedArray())
        waitUntil { videoRows(false).size == 2 && page.binding.rv.childCount == 2 }
        val rows = videoRows(false).sortedBy { File(it.videoPath).length() }
        val files = RuntimeEnvironment.getApplication().filesDir
        rows.forEach { assertEquals(File(files, "video/${it.fileName}.mp4").path, it.videoPath) }
        assertTrue(File(rows[1].videoPath).readBytes().contentEquals(clips[0].readBytes()))
        // Thumbnails are written after the rows appear, so the test waits until each file has
        // content.
        waitUntil { rows.all { File(it.imagePath).length() > 0 } }

        // A card is found through the row's current fileName in the database, so it is still found
        // after a rename. first throws if no card shows that name.
        fun card(row: VideoAlbumEntity) = (0 until page.binding.rv.childCount).map { XcItemCardBinding.bind(page.binding.rv.getChildAt(it)) }
            .first { it.tvName.text == videoRows(false).first { r -> r.id == row.id }.fileName }
        card(rows[0]).ivEdit.performClick()
        tap(activity, R.id.tv_reset)
        type(activity, R.id.etv_name, "海边")
        tap(activity, R.id.tv_ok)
        waitUntil { videoRows(false).any { it.fileName == "海边" } && findText(page.binding.rv, "海边") != null }

        card(rows[1]).ivEdit.performClick()
        tap(activity, R.id.tv_delete)
        tap(activity, R.id.tv_ok)
        // After the delete, only rows[0] is left in the database and on screen.
        waitUntil { videoRows(false).map { it.id } == listOf(rows[0].id) && page.binding.rv.childCount == 1 }
        // Deleting removes both the copied video and its thumbnail.
        assertFalse(File(rows[1].videoPath).exists() || File(rows[1].imagePath).exists())

        card(rows[0]).root.performClick()
        val player = startNext(activity) as BaseFullVideoActivity
        // The player's current item points at the stored copy, not at the picked source.
        assertEquals(rows[0].videoPath, player.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
    }

    @Test
    fun theVideoTabImportsAndRefusesAnEmptyName() {
        val store = TestMediaStore.install()
        val uri = store.add(testFile("trip.mp4", 3000), "video/mp4")
        val activity = startApp()
        val page = openTab<LocalVideoPlayerFragment>(activity, "视频")

        allowPicker()
        page.binding.layoutImport.performClick()
        answerPicker(activity, store, uri)
        waitUntil { videoRows(false).size == 1 && page.binding.rv.childCount == 1 }
        val row = videoRows(false).single()
        // The 视频 tab's import keeps the clip's full 3000 bytes.
        assertEquals(3000L, File(row.videoPath).length())

        XcItemCardBinding.bind(page.binding.rv.getChildAt(0)).ivEdit.performClick()
        tap(activity, R.id.tv_reset)
        // A name of only spaces counts as empty.
        type(activity, R.id.etv_name, "   ")
        tap(activity, R.id.tv_ok)
        assertEquals("请输入名字", (shown(activity, R.id.etv_name) as EditText).error)
        // Idles so any pending work would run, then confirms the stored name is unchanged.
        idle()
        assertEquals(row.fileName, videoRows(false).single().fileName)
    }
}

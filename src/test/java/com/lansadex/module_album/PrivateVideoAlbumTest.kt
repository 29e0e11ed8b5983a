/*
 * Robolectric tests that drive the app from its start into the 视频 tab's private album. They set a
 * password with a hint question and answer, refuse a wrong code, reset the password through the
 * answer, and inside the album add, move, rename and batch-delete videos. The MMKV keys "psd",
 * "psdtips" and "psdtipspsd" carry the password state: the tests read them after the dialog and
 * seed them directly to skip it. Work that finishes on other threads is awaited with waitUntil
 * before each assertion.
 */
package com.lansadex.module_album

import android.widget.EditText
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.ui.video.LocalVideoPlayerFragment
import com.lansadex.module_album.ui.video.PrivateVideoAlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * ShadowFdImageDecoder lets thumbnail decoding from a file descriptor work under Robolectric on
 * Android 12+.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFdImageDecoder::class])
class PrivateVideoAlbumTest {

    @Before
    fun setUp() = setUpVideoAlbum()

    @Test
    fun createsAPasswordAndOpensTheAlbumOnlyWithIt() {
        // With no "psd" saved yet, tapping the private album shows the creation form: the code
        // twice, a hint question and its answer.
        val activity = startApp()
        val page = openTab<LocalVideoPlayerFragment>(activity, "视频")
        page.binding.layoutJiamixiangce.performClick()
        type(activity, R.id.etv_password0, "1122")
        type(activity, R.id.etv_password1, "1122")
        type(activity, R.id.etv_tip, "宠物的名字")
        type(activity, R.id.etv_tip_password, "旺财")
        tap(activity, R.id.tv_ok)
        // The keys are read with "" as the default, so any key the dialog failed to save compares
        // as empty and fails the list.
        assertEquals(listOf("1122", "宠物的名字", "旺财"), listOf("psd", "psdtips", "psdtipspsd").map { MMKVUtils.get(it, "") })

        // Now that a password exists, the same entry shows the unlock form.
        page.binding.layoutJiamixiangce.performClick()
        type(activity, R.id.etv_password0, "2211")
        tap(activity, R.id.tv_ok)
        // A wrong code puts "密码错误" on the field as an error and starts nothing, as the next
        // assertion checks.
        waitUntil { (shown(activity, R.id.etv_password0) as EditText).error == "密码错误" }
        assertNull(shadowOf(activity).nextStartedActivity)

        // The unlock form stays open after the error, so the right code is typed into it again.
        type(activity, R.id.etv_password0, "1122")
        tap(activity, R.id.tv_ok)
        // The album activity is requested asynchronously, so the test waits for it before starting
        // it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assert(startNext(activity) is PrivateVideoAlbumActivity)
    }

    @Test
    fun resetsTheVideoPasswordOnlyWithTheAnswer() {
        // Seeding the three keys reaches the reset path without going through the creation form.
        listOf("psd" to "1122", "psdtips" to "宠物的名字", "psdtipspsd" to "旺财").forEach { MMKVUtils.save(it.first, it.second) }
        val activity = startApp()
        openTab<LocalVideoPlayerFragment>(activity, "视频").binding.layoutJiamixiangce.performClick()
        tap(activity, R.id.tv_forget)
        type(activity, R.id.etv_tip_password, "小白")
        type(activity, R.id.etv_password0, "3344")
        type(activity, R.id.etv_password1, "3344")
        tap(activity, R.id.tv_ok)
        // The wrong answer "小白" is rejected with a toast. The new codes stay typed, so only the
        // answer is changed before retrying.
        assertEquals("密保答案不正确，请确认", ShadowToast.getTextOfLatestToast())
        type(activity, R.id.etv_tip_password, "旺财")
        tap(activity, R.id.tv_ok)
        assertEquals("3344", MMKVUtils.get("psd", ""))
    }

    @Test
    fun addsMovesRenamesAndBatchDeletesPrivateVideos() {
        val store = TestMediaStore.install()
        // Sizes 2001, 2002 and 2003 bytes let each imported copy be matched to its source by file
        // length.
        val uris = (1..3).map { store.add(testFile("v$it.mp4", 2000 + it), "video/mp4") }
        MMKVUtils.save("psd", "1122")
        val start = startApp()
        openTab<LocalVideoPlayerFragment>(start, "视频").binding.layoutJiamixiangce.performClick()
        type(start, R.id.etv_password0, "1122")
        tap(start, R.id.tv_ok)
        waitUntil { shadowOf(start).peekNextStartedActivity() != null }
        val album = startNext(start) as PrivateVideoAlbumActivity

        allowPicker()
        album.binding.tvAdd.performClick()
        answerPicker(album, store, *uris.toTypedArray())
        // Waits for both the album's rows and the three cards on screen, since the card list
        // updates separately from the database.
        waitUntil { videoRows(true).size == 3 && album.binding.rv.childCount == 3 }
        val rows = videoRows(true)
        assertEquals(listOf(2001L, 2002L, 2003L), rows.map { File(it.videoPath).length() }.sorted())

        XcItemCardBinding.bind(album.binding.rv.getChildAt(0)).ivEdit.performClick()
        tap(album, R.id.tv_move)
        // The check relies on the first card showing the first of the album's rows; after the move
        // that row is the only one outside the album.
        waitUntil { videoRows(false).map { it.id } == listOf(rows[0].id) }

        // Waits for the list to redraw with two cards before binding the first child again.
        waitUntil { album.binding.rv.childCount == 2 }
        XcItemCardBinding.bind(album.binding.rv.getChildAt(0)).ivEdit.performClick()
        tap(album, R.id.tv_reset)
        type(album, R.id.etv_name, "秘密")
        tap(album, R.id.tv_ok)
        waitUntil { videoRows(true).any { it.fileName == "秘密" } }

        album.binding.tvManage.performClick()
        album.binding.tvSelect.performClick()
        album.binding.tvDelete.performClick()
        tap(album, R.id.tv_ok)
        // Manage, select-all, delete and confirm remove every row still in the album.
        waitUntil { videoRows(true).isEmpty() }
        // The two deleted videos' files are gone, while the moved video's file survives because it
        // left the album before the batch delete.
        assertFalse(rows.drop(1).any { File(it.videoPath).exists() })
        assert(File(rows[0].videoPath).exists())
    }
}

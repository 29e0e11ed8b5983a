/*
 * Walks the private image album through the whole app in Robolectric, starting from the host's
 * 私密相册 tab. One test sets the password, question and answer through the dialog, then checks a
 * wrong and a right password. Another resets the password, which succeeds only with the right
 * security answer. A third adds two images through the picker into the album database, saves one
 * back to the store from the viewer, and deletes them as a batch. Each test starts with a fresh
 * album database, and the password setup lives in MMKV under the KEY_IMAGE_ keys.
 */
package com.lansadex.module_album

import android.graphics.Bitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.module_album.ui.image.ImageInfoActivity
import com.lansadex.module_album.ui.image.PrivateImageAlbumActivity
import com.lansadex.module_album.ui.image.PrivateImageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PrivateImageAlbumTest {

    /**
     * The database singleton would otherwise outlive the Application of the previous test.
     */
    @Before
    fun setUp() = resetAlbumDatabase()

    /**
     * Writes an existing password setup straight into MMKV, so a test starts past the setup
     * dialog.
     */
    private fun savedPassword(password: String, question: String, answer: String) {
        MMKVUtils.save("KEY_IMAGE_PSD", password)
        MMKVUtils.save("KEY_IMAGE_TIP", question)
        MMKVUtils.save("KEY_IMAGE_TIP_ANSWER", answer)
    }

    @Test
    fun setsAPasswordAndOpensTheAlbumOnlyWithIt() {
        val activity = startApp()
        val page = openTab<PrivateImageFragment>(activity, "私密相册")
        page.binding.ivEnter.performClick()
        type(activity, R.id.etv_password0, "2468")
        type(activity, R.id.etv_password1, "2468")
        type(activity, R.id.etv_tip, "小学的名字")
        type(activity, R.id.etv_tip_password, "实验小学")
        tap(activity, R.id.tv_ok)
        assertEquals("2468", MMKVUtils.get("KEY_IMAGE_PSD", ""))
        // Once a password is stored, the page's field changes its hint to ask for it.
        assertEquals("请输入相册密码", page.binding.etPsd.hint)

        page.binding.etPsd.setText("1357")
        page.binding.ivEnter.performClick()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        // A wrong password shows the error toast and starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)

        page.binding.etPsd.setText("2468")
        page.binding.ivEnter.performClick()
        assertTrue(startNext(activity) is PrivateImageAlbumActivity)
    }

    @Test
    fun resetsThePasswordOnlyWithTheAnswer() {
        savedPassword("2468", "小学的名字", "实验小学")
        val activity = startApp()
        val page = openTab<PrivateImageFragment>(activity, "私密相册")
        page.binding.tvForget.performClick()
        assertEquals("小学的名字", activity.window.decorView.findViewById<android.widget.TextView>(R.id.tv_tip).text)
        type(activity, R.id.etv_tip_password, "二小")
        type(activity, R.id.etv_password0, "8642")
        type(activity, R.id.etv_password1, "8642")
        tap(activity, R.id.tv_ok)
        assertEquals("密保答案不正确，请确认", ShadowToast.getTextOfLatestToast())
        // The wrong answer leaves the stored password as it was.
        assertEquals("2468", MMKVUtils.get("KEY_IMAGE_PSD", ""))

        type(activity, R.id.etv_tip_password, "实验小学")
        tap(activity, R.id.tv_ok)
        assertEquals("8642", MMKVUtils.get("KEY_IMAGE_PSD", ""))
    }

    @Test
    fun addsViewsSavesAndBatchDeletesImages() {
        // An empty question and answer are enough here, because only the password is entered.
        savedPassword("2468", "", "")
        val store = TestMediaStore.install()
        val photos = (1..2).map { n ->
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo$n.png")
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            store.add(file, "image/png")
        }
        val start = startApp()
        val page = openTab<PrivateImageFragment>(start, "私密相册")
        page.binding.etPsd.setText("2468")
        page.binding.ivEnter.performClick()
        // Kept as a controller, so the album can be paused and resumed around the viewer.
        val albumScreen = launchNext<PrivateImageAlbumActivity>(start)
        val album = albumScreen.get()

        allowPicker()
        album.binding.tvAdd.performClick()
        answerPicker(album, store, *photos.toTypedArray())
        waitUntil { imageRows(true).size == 2 }
        // The rows keep their source file paths, in the order the store listed them.
        assertEquals(store.items.take(2).map { it.file.path }, imageRows(true).map { it.realPath })
        assertEquals(3, (album.binding.rv.layoutManager as GridLayoutManager).spanCount)
        waitUntil { album.binding.rv.childCount == 2 }

        album.binding.rv.getChildAt(0).performClick()
        // Paused as the viewer takes over, as the system does when the next activity starts.
        albumScreen.pause()
        val viewerScreen = launchNext<ImageInfoActivity>(album)
        findText(viewerScreen.get().window.decorView, "保存")!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The save inserted a new store item, which TestMediaStore files under the Pictures path
        // given with it, and wrote bytes into that item.
        assertTrue(store.items.last().file.path.contains("Pictures") && store.items.last().file.length() > 0)
        viewerScreen.pause().stop().destroy()
        albumScreen.resume()

        album.binding.tvManage.performClick()
        album.binding.tvSelect.performClick()
        album.binding.tvDelete.performClick()
        // tv_ok confirms the delete in the dialog that opened last.
        tap(album, R.id.tv_ok)
        waitUntil { imageRows(true).isEmpty() }
    }
}

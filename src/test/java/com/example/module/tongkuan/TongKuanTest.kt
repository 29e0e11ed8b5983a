/*
 * Robolectric tests that start the whole app against StubServer and drive the templates module
 * through the home list, the video-tool shortcuts, the category tabs, the preview pager and a
 * template download. Each test begins with startTemplates and runs the main looper through waitFor
 * until the server's data shows. It then taps through the screens, answers the gallery picker with
 * pickPhotos and checks which activity was started next and with what extras.
 */
package com.example.module.tongkuan

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.module.tongkuan.ui.TongKuanActivity
import com.example.module.tongkuan.ui.TongKuanPagerFragment
import com.example.module.tongkuan.ui.ver1.CutTheSameTemplatePreviewActivity
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.example.module.tongkuan.utils.CacheUtil
import com.example.module.tongkuan.utils.TempDataUtil
import com.google.android.material.tabs.TabLayout
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.startNext
import com.example.module_video_edit.ui.AddWatermarkActivity2
import com.example.module_video_edit.ui.VideoStitchingActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The templates jobs from the app's start, against the stand-in template server. */
@RunWith(RobolectricTestRunner::class)
class TongKuanTest {

    /**
     * The home page's R.id.rv list; home() selects the page's tab first.
     */
    private fun homeList(host: FragmentActivity): RecyclerView = home(host).findViewById(R.id.rv)

    @Test
    fun homeShowsTenTemplatesOfTheFirstCategoryAndATappedOneGoesToPickingThenTheEditor() {
        val host = startTemplates() as FragmentActivity
        val rv = homeList(host)
        // The list shows ten templates, while TempDataUtil holds all twelve of the first category,
        // tk_hot.
        waitFor("the first category's templates") { rv.adapter!!.itemCount == 10 }
        val all = TempDataUtil.templateDataList!!
        assertEquals(12, all.size)
        assertTrue(all.all { it.category!!._id == "tk_hot" } && all.containsAll(rv.items()))

        val tapped = rv.items()[0]
        tapItem(rv, 0)
        waitFor("the photo picker") { startedPicker(host) != null }
        // The picker's maximum count is the tapped template's imageCount.
        assertEquals(tapped.json_data!!.serverData!!.imageCount, startedPicker(host))
        pickPhotos(host, tapped.json_data!!.serverData!!.imageCount)
        assertEquals(CutTheSameTemplateActivity2::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun videoToolShortcutsHandThePickedVideosToTheVideoTools() {
        val host = startTemplates() as FragmentActivity
        val home = home(host)
        // Picking a single video for stitching ends with a toast and no activity, so only the
        // second try, with two videos, starts VideoStitchingActivity.
        findText(home, "视频拼接")!!.performClick()
        pickPhotos(host, 1, "video/mp4")
        assertTrue(ShadowToast.showedToast("请选择至少两个视频"))
        findText(home, "视频拼接")!!.performClick()
        pickPhotos(host, 2, "video/mp4")
        val stitch = shadowOf(host).nextStartedActivity
        assertEquals(VideoStitchingActivity::class.java.name, stitch.component!!.className)
        // The jsonString extra is a JSON array with one entry per picked video.
        assertEquals(2, JSONArray(stitch.getStringExtra("jsonString")).length())

        // The text shortcut takes a single video and passes its file on as path.
        findText(home, "添加文案")!!.performClick()
        pickPhotos(host, 1, "video/mp4")
        val text = shadowOf(host).nextStartedActivity
        assertEquals(AddWatermarkActivity2::class.java.name, text.component!!.className)
        assertEquals(false, text.getBooleanExtra("isImageSticker", true))
        assertTrue(text.getStringExtra("path")!!.endsWith("photo.png"))
    }

    @Test
    fun moreShowsEveryCategoryAsATabWithItsTemplates() {
        val host = startTemplates() as FragmentActivity
        findText(home(host), "更多 >")!!.performClick()
        val list = startNext(host) as TongKuanActivity
        val tabs = list.findViewById<TabLayout>(R.id.tab)
        // Waits for the tabs of the three categories.
        waitFor("the category tabs") { tabs.tabCount == 3 }
        assertEquals(listOf("热门", "情侣", "节日"), (0 until 3).map { tabs.getTabAt(it)!!.text })

        tabs.getTabAt(1)!!.select()
        // Looked up anew on each call, because the tk_love page's fragment and its view may not
        // exist yet; requireView throws until the view does, hence runCatching.
        val page = { list.supportFragmentManager.fragments.filterIsInstance<TongKuanPagerFragment>().first { it.arguments?.getString("id") == "tk_love" } }
        waitFor("the second category's page") { runCatching { page().requireView() }.isSuccess }
        val rv = page().requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor("its templates") { rv.adapter!!.itemCount == 3 }

        tapItem(rv, 0)
        waitFor("the photo picker") { startedPicker(list) != null }
        // This category's first template asks for two photos.
        assertEquals(2, startedPicker(list))
    }

    @Test
    fun previewPagesThroughTheLoadedTemplatesAndUsesOne() {
        val host = startTemplates() as FragmentActivity
        val rv = homeList(host)
        waitFor("the templates") { rv.adapter!!.itemCount == 10 }
        // Opens the preview at index 1 over the templates already in TempDataUtil, so the pager's
        // page count matches theirs.
        CutTheSameTemplatePreviewActivity.start(host, 1)
        val preview = startNext(host)
        val pager = preview.findViewById<ViewPager2>(R.id.viewPager2)
        val all = TempDataUtil.templateDataList!!
        assertEquals(all.size, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        val userName = preview.findViewById<TextView>(R.id.tvUserName)
        // The user name is hidden on page 1 and shows once page 2, whose template has a
        // recommend_user, becomes current.
        assertEquals(View.GONE, userName.visibility)

        // Passing false switches pages without the scroll animation.
        pager.setCurrentItem(2, false)
        waitFor("the third page") { userName.visibility == View.VISIBLE }
        assertEquals(all[2].recommend_user!!.name, userName.text.toString())
        // The pager's parent takes the current template's previewBgColor as its background.
        assertEquals(Color.parseColor(all[2].json_data!!.serverData!!.previewBgColor), ((pager.parent as View).background as ColorDrawable).color)

        findText(preview.window.decorView, "使用模板")!!.performClick()
        waitFor("the photo picker") { startedPicker(preview) != null }
        assertEquals(all[2].json_data!!.serverData!!.imageCount, startedPicker(preview))
        pickPhotos(preview, 1)
        // Using the template leads through the picker to the same editor that a tap on the home
        // list reaches.
        assertEquals(CutTheSameTemplateActivity2::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }

    @Test
    fun downloadUnzipsTheTemplateAndFetchesItsFonts() {
        val host = startTemplates() as FragmentActivity
        val rv = homeList(host)
        waitFor("the templates") { rv.adapter!!.itemCount == 10 }
        // Position of the template whose zip is night.zip among those shown.
        val night = rv.items().indexOf(rv.items().named("night"))

        tapItem(rv, night)
        waitFor("the photo picker") { startedPicker(host) != null }
        // By the time the picker opens, the zip has been unpacked with its config.json under
        // night/night, and the two fonts each sit in a folder of their own.
        assertTrue(File(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH, "night/night/config.json").isFile)
        for (font in listOf("CarroisGothicSC", "RobotoNumbers")) {
            // The font name serves as the failure message.
            assertTrue(font, File(CacheUtil.UNZIP_FONT_FOLDER_PATH, "$font/$font.ttf").isFile)
        }
    }
}

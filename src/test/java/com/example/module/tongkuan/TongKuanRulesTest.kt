/*
 * Robolectric tests of TemplateEditModel and the screens behind it, run against the test server:
 * paging through a category, where unzipped templates land, which fonts are fetched, and what a
 * server that is down leads to. Results are read from the model's LiveData: templateListData,
 * loadRequestError, downloadMaterialSuccess and toast.
 */
package com.example.module.tongkuan

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.ui.TongKuanActivity
import com.example.module.tongkuan.utils.CacheUtil
import com.google.android.material.tabs.TabLayout
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.startNext
import com.lansadex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The rules the template jobs rest on: paging, unzip folders, font detection and counting, server errors. */
@RunWith(RobolectricTestRunner::class)
class TongKuanRulesTest {

    /**
     * Scoped to the host activity, so the test uses the same model instance as the screen.
     */
    private fun model(host: FragmentActivity) = ViewModelProvider(host)[TemplateEditModel::class.java]

    private fun templates(host: FragmentActivity, model: TemplateEditModel, category: String): List<TemplateInfoEntity> {
        // Cleared first, so the wait below sees this refresh's result and not an older list.
        model.templateListData.value = null
        model.getTemplateListByCategoryId(host, TemplateEditModel.LOAD_TYPE_REFRESH, category)
        waitFor("the templates of $category") { model.templateListData.value != null }
        return model.templateListData.value!!.toList()
    }

    /** Downloads [entity] through the model; returns what download success reported. */
    private fun download(model: TemplateEditModel, entity: TemplateInfoEntity): String {
        val results = ArrayList<String>()
        // observeForever needs no lifecycle owner; the observer is removed once the result is in.
        val observer = androidx.lifecycle.Observer<String> { results.add(it) }
        model.downloadMaterialSuccess.observeForever(observer)
        // Observing hands over the value already stored at once, so it is dropped before the
        // download starts.
        results.clear()
        model.downloadMaterial(entity)
        waitFor("the download of ${entity.material_name}") { results.isNotEmpty() }
        model.downloadMaterialSuccess.removeObserver(observer)
        // single fails if success was reported more than once.
        return results.single()
    }

    @Test
    fun pagesFollowOneAnotherUntilAnEmptyPageEndsTheList() {
        val host = startTemplates() as FragmentActivity
        val model = model(host)
        model.PAGE_SIZE = 5
        assertEquals(5, templates(host, model, "tk_hot").size)
        val errors = ArrayList<Int>()
        model.loadRequestError.observeForever { errors.add(it) }
        // With a page size of 5 the list grows 5 to 10, then to 12 when only 2 more come, then an
        // empty page adds an error and keeps 12.
        for ((size, errorCount) in listOf(10 to 0, 12 to 0, 12 to 1)) {
            val page = model.currentPage
            model.getTemplateListByCategoryId(host, TemplateEditModel.LOAD_TYPE_LOAD_MORE, "tk_hot")
            // currentPage moves on only for a page that brought data; the empty page is marked by
            // the error alone.
            waitFor("page $page") { model.templateListData.value!!.size == size && errors.size == errorCount && (errorCount > 0 || model.currentPage == page + 1) }
        }
        assertEquals(listOf(TemplateEditModel.ERROR_NO_MORE_DATA), errors)
        // All 12 ids are distinct, so no page repeated another.
        assertEquals(12, model.templateListData.value!!.map { it._id }.distinct().size)
    }

    @Test
    fun unzipFindsTheTemplateFilesAtTheTopOrInItsOneFolderAndRejectsABrokenZip() {
        val host = startTemplates() as FragmentActivity
        val model = model(host)
        val all = templates(host, model, "tk_hot")
        val portrait = all.named("portrait")
        val memo = all.named("memo")

        download(model, portrait)
        // portrait's files lie at the top of its zip, so its folder is the unzip root plus
        // portrait/.
        assertEquals(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH + "portrait/", portrait.parentFolder)
        download(model, memo)
        // memo's files lie inside one folder in its zip, so its folder is memo/memo/ and
        // config.json is found there.
        assertEquals(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH + "memo/memo/", memo.parentFolder)
        assertTrue(File(memo.parentFolder, "config.json").isFile)

        // A zip left broken in the download folder is unzipped as it is, not fetched again.
        val spring = all.named("spring")
        // The broken zip sits under the template's name in the download folder.
        File(CacheUtil.TEMP_CUT_SAME_ZIP_PATH, "spring.zip").writeText("not a zip")
        model.downloadMaterial(spring)
        waitFor("the error") { model.toast.value != null }
        assertEquals("文件解析失败！", model.toast.value)
        // A failed unzip leaves no config.json behind.
        assertFalse(File(CacheUtil.UNZIP_CUT_SAME_FOLDER_PATH, "spring/config.json").exists())
    }

    @Test
    fun onlyMissingFontsAreFetchedAndSuccessWaitsForAllOfThem() {
        val host = startTemplates() as FragmentActivity
        val model = model(host)
        val all = templates(host, model, "tk_hot")
        val spring = all.named("spring")
        val night = all.named("night")
        val fonts = File(CacheUtil.UNZIP_FONT_FOLDER_PATH)

        // spring's font is missing: it is fetched (GetFile, its zip), then success gives its folder.
        download(model, spring).let { assertEquals(spring.parentFolder, it) }
        assertTrue(File(fonts, "CarroisGothicSC/CarroisGothicSC.ttf").isFile)
        // Its font in place, spring succeeds at once with its folder.
        assertEquals(spring.parentFolder, download(model, spring))

        // With the fonts' folder cleared, night misses both of its fonts; the count starts again for
        // it, so success comes once, when both are in place.
        fonts.deleteRecursively()
        // Deletes every downloaded zip except the two templates', so night's fonts can't be
        // unzipped from old zips and have to be fetched again.
        File(CacheUtil.TEMP_CUT_SAME_ZIP_PATH).listFiles()!!.filter { !it.name.startsWith("night") && !it.name.startsWith("spring") }.forEach { it.delete() }
        download(model, night).let { assertEquals(night.parentFolder, it) }
        for (font in listOf("CarroisGothicSC", "RobotoNumbers")) {
            assertTrue(font, File(fonts, "$font/$font.ttf").isFile)
        }
    }

    @Test
    fun aServerThatIsDownShowsItsErrorAndNoCategories() {
        val host = startTemplates() as FragmentActivity
        // The server is started again in finally, so the tests that follow find it running.
        StubServer.stop()
        try {
            findText(home(host), "更多 >")!!.performClick()
            val list = startNext(host) as TongKuanActivity
            waitFor("the error's toast") { ShadowToast.showedToast("网络连接失败，请检查网络") }
            // When the server can't be reached, the list screen shows no category tabs.
            assertEquals(0, list.findViewById<TabLayout>(R.id.tab).tabCount)
        } finally {
            StubServer.start()
        }
    }
}

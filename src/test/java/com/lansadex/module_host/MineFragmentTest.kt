/*
 * Robolectric tests of the 我的 tab, each reached through startMine from the app's start. They cover
 * the cache size and its clearing, the about page, feedback that is sent through a share intent
 * and refused when empty, and the privacy page listing permission states with a link to system
 * settings. The row helper turns a label into its clickable row.
 */
package com.lansadex.module_host

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.EditText
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.baseproject.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * Assumes the label's direct parent is the clickable row; the !! throws if the label is not
     * shown.
     */
    private fun row(root: View, label: String) = findText(root, label)!!.parent as View

    /** The app from its start, on its 我的 tab. */
    private fun startMine(): Activity = startApp().also {
        row(it.window.decorView, "我的").performClick()
        idle()
    }

    @Test
    fun showsTheCacheSizeAndClearsTheCache() {
        val app = RuntimeEnvironment.getApplication()
        // 2048 bytes in a nested folder of cacheDir plus 1024 in externalCacheDir make 3072 bytes,
        // shown as "3.00KB". So the size counts both folders, including subfolders, at 1024 bytes
        // per KB.
        File(app.cacheDir, "img/a.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(2048))
        File(app.externalCacheDir, "b.bin").writeBytes(ByteArray(1024))
        val root = startMine().window.decorView
        assertNotNull(findText(root, "3.00KB"))

        row(root, "清除缓存").performClick()
        idle()
        findText(root, "确定")!!.performClick()
        // Advances 1.5 s of main-looper time so work posted with a delay runs before the checks.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)

        // Both cache folders end up empty, including the img subfolder.
        assertEquals(0, app.cacheDir.listFiles()!!.size + app.externalCacheDir!!.listFiles()!!.size)
        assertNotNull(findText(root, "0B"))
        assertNotNull(findText(root, "清理成功!"))
    }

    @Test
    fun aboutShowsTheAppNameAndVersion() {
        val activity = startMine()
        row(activity.window.decorView, "关于我们").performClick()
        val about = startNext(activity)
        assertTrue(about is AboutUsActivity)
        // The list is compared in order, so any extra or reordered visible text fails.
        assertEquals(listOf("返回", "剪同款", "版本 1.0.0"), visibleTexts(about.window.decorView))
    }

    @Test
    fun feedbackSendsTheTypedTextAndRefusesAnEmptyOne() {
        val activity = startMine()
        row(activity.window.decorView, "意见反馈").performClick()
        val feedback = startNext(activity)
        assertEquals(0, feedback.intent.getIntExtra("position", -1))
        val root = feedback.window.decorView

        findText(root, "提交")!!.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty submit shows a toast and starts no activity.
        assertEquals(null, shadowOf(feedback).nextStartedActivity)

        feedback.findViewById<EditText>(R.id.etContent).setText("很好用")
        findText(root, "提交")!!.performClick()
        // The started intent wraps the send intent under EXTRA_INTENT, as a chooser does.
        val send = shadowOf(feedback).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("很好用", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun privacyListsEachPermissionWithItsStateAndOpensTheSystemPage() {
        val app = RuntimeEnvironment.getApplication()
        // Only CAMERA is granted, so RECORD_AUDIO must read 未授权.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = startMine()
        row(activity.window.decorView, "隐私设置").performClick()
        val privacy = startNext(activity)
        val texts = visibleTexts(privacy.window.decorView)
        assertTrue(texts.contains("CAMERA：已授权"))
        assertTrue(texts.contains("RECORD_AUDIO：未授权"))

        findText(privacy.window.decorView, "前往系统设置")!!.performClick()
        val settings = shadowOf(privacy).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page is opened for the app's own package through a package: URI.
        assertEquals("package:com.lansadex.baseproject", settings.dataString)
    }
}

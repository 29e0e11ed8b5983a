package com.lansadex.baseproject

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.lansadex.stubserver.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (README): starts the stand-in server (stubs/), boots the app from its manifest and launcher, opens the page named by
 * -Dpage (a host tab's title or a route path), saves target/screen.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        StubServer.start()
        var activity = startApp()
        val page = System.getProperty("page").orEmpty()
        // A page starting with '/' is a route path. Any other non-empty page must equal a host
        // tab's title, or first throws.
        if (page.startsWith("/")) {
            ARouter.getInstance().build(page).navigation(activity)
            activity = startNext(activity)
        } else if (page.isNotEmpty()) {
            val tabs = findTabs(activity.window.decorView) ?: error("no tabs")
            val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == page }
            tab.select()
            idle()
        }
        // Background work (the server's answers, database reads) gets a second to land first.
        repeat(20) { Thread.sleep(50); idle() }
        val root = activity.window.decorView
        val png = File("target/screen.png")
        // The class's NATIVE graphics mode is what gives this bitmap real pixels.
        png.outputStream().use { root.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.name}: ${png.absolutePath}")
        visibleTexts(root).forEach { println("  $it") }
    }

    /**
     * Depth-first in child order, so the first TabLayout found wins.
     */
    private fun findTabs(v: android.view.View): TabLayout? = when (v) {
        is TabLayout -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findTabs(v.getChildAt(it)) }
        else -> null
    }
}

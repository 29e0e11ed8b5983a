/*
 * Robolectric tests of the avatar screens against the test server: the home grid, the full list,
 * the detail screen's shape buttons and download, the detail screen after it is rebuilt, and
 * AvatarViewModel paging. Expected counts and idx values come from defaults, and shown images are
 * compared with the colour serverColor gives for the matching server file.
 */
package com.example.module_avatar

import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import com.example.module_avatar.model.AvatarViewModel
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.startNext
import com.lansadex.module_album.TestMediaStore
import com.lansadex.module_album.waitUntil
import com.lansadex.stubserver.StubServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarTest {

    /** The default avatars of the shipped database (idx not a multiple of 3), in idx order. */
    private val defaults = (1..12).filter { it % 3 != 0 }

    /** The shipped avatar rows name the server's preferred port. */
    private fun onTheRowsPort() = check(StubServer.baseUrl == "http://127.0.0.1:8765/") { "port 8765 is taken by another process" }

    private fun shownImage(detail: AvatarDetail0126Activity): Int {
        // Waits until the image view holds a BitmapDrawable, then reads its top-left pixel.
        waitUntil { detail.binding.iv.drawable is BitmapDrawable }
        return (detail.binding.iv.drawable as BitmapDrawable).bitmap.getPixel(0, 0)
    }

    @Test
    fun browseGridMoreAndDetail() {
        val (main, home) = startAvatarHome()
        onTheRowsPort()
        waitUntil { home.binding.rv.adapter!!.itemCount > 0 }
        // defaults is 1, 2, 4, 5, 7, 8, 10, 11, so the grid shows 8 items.
        assertEquals(defaults.size, home.binding.rv.adapter!!.itemCount)

        home.binding.tvMore.performClick()
        val more = startNext(main) as AvatarMore0126Activity
        waitUntil { more.binding.rv.childCount > 0 }
        assertEquals(defaults.size, more.binding.rv.adapter!!.itemCount)

        more.binding.rv.getChildAt(1).performClick()
        val detail = startNext(more) as AvatarDetail0126Activity
        // Child 1 is defaults[1] = 2, so the detail screen shows avatar/big/2.png.
        assertEquals(serverColor("avatar/big/${defaults[1]}.png"), shownImage(detail))
        waitUntil { detail.binding.rv.childCount > 0 }
        assertEquals(defaults.size, detail.binding.rv.adapter!!.itemCount)
    }

    @Test
    fun detailShapeAndDownload() {
        val store = TestMediaStore.install()
        val (main, home) = startAvatarHome()
        onTheRowsPort()
        waitUntil { home.binding.rv.childCount > 2 }
        home.binding.rv.getChildAt(2).performClick()
        val detail = startNext(main) as AvatarDetail0126Activity
        val iv = detail.binding.iv
        val bounds = RectF(0f, 0f, iv.width.toFloat(), iv.height.toFloat())

        detail.binding.ivYuan.performClick()
        idle()
        // The round button sets a corner size of half the width.
        assertEquals(iv.width / 2f, iv.shapeAppearanceModel.topLeftCornerSize.getCornerSize(bounds))
        detail.binding.ivFang.performClick()
        idle()
        assertEquals(0f, iv.shapeAppearanceModel.topLeftCornerSize.getCornerSize(bounds))

        detail.binding.tvXiaZai.performClick()
        waitUntil { store.items.isNotEmpty() && store.items[0].file.length() > 0 }
        // Child 2 is defaults[2] = 4, so the saved file must be 4.png with the server file's exact
        // bytes.
        val server = File("stubs/server-data/files/avatar/big/${defaults[2]}.png")
        assertEquals(server.name, store.items[0].file.name)
        assertArrayEquals(server.readBytes(), store.items[0].file.readBytes())
    }

    @Test
    fun detailShowsItsAvatarAgainWhenTurned() {
        val (main, home) = startAvatarHome()
        onTheRowsPort()
        waitUntil { home.binding.rv.childCount > 2 }
        home.binding.rv.getChildAt(2).performClick()
        // Built from the intent that the home tap started, so the rebuilt screen still carries its
        // avatar.
        val detail = Robolectric.buildActivity(AvatarDetail0126Activity::class.java, shadowOf(main).nextStartedActivity).setup()
        assertEquals(serverColor("avatar/big/${defaults[2]}.png"), shownImage(detail.recreate().get()))
    }

    /** Pages are (offset, count) pairs over the default category, in idx order. */
    @Test
    fun avatarPaging() {
        startAvatarHome()
        var page: List<Int>? = null
        // Offset 2 and count 3 give defaults.subList(2, 5), which is 4, 5, 7.
        AvatarViewModel().getDefaultAvatarData(2 to 3) { list -> page = list.map { it.idx } }
        waitUntil { page != null }
        assertEquals(defaults.subList(2, 5), page)
        AvatarViewModel().getDefaultAvatarData { list -> page = list.map { it.idx } }
        // page still holds the earlier 3 items, so the wait ends only when the unpaged result of
        // all 8 arrives.
        waitUntil { page!!.size != 3 }
        assertEquals(defaults, page)
    }
}

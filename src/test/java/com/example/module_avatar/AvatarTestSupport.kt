package com.example.module_avatar

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.module_avatar.model.AvatarDatabase
import com.example.module_avatar.model.StickerDatabase
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.module_album.TestMediaStore
import com.lansadex.module_album.allowPicker
import com.lansadex.module_album.answerPicker
import com.lansadex.module_album.openTab
import com.lansadex.module_album.waitUntil
import com.lansadex.stubserver.StubServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The app started with the stand-in server and a media store; fresh databases for this test's app. */
fun startAvatarHome(): Pair<Activity, HomeAvatar0126Fragment> {
    // Clears each database singleton so this test's app opens new databases instead of ones tied
    // to an earlier test's application.
    listOf(AvatarDatabase::class.java, StickerDatabase::class.java)
        .forEach { it.getDeclaredField("instance").apply { isAccessible = true }.set(null, null) }
    StubServer.start()
    val main = startApp()
    return main to openTab<HomeAvatar0126Fragment>(main, "头像")
}

/** Picks a 300x200 white photo through the home's [tile] (doodle, text, sticker): the editor opened on it. */
fun openEditor(main: Activity, store: TestMediaStore, tile: View): ImageEdit0126Activity {
    // The photo is written to the cache dir first; the media store then serves it as an image/png
    // item.
    val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
    photo.outputStream().use {
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }
    // The picker has to be allowed before the tile is tapped; the answer can only be given after
    // the tap.
    allowPicker()
    tile.performClick()
    answerPicker(main, store, store.add(photo, "image/png"))
    val editor = startNext(main) as ImageEdit0126Activity
    // Both conditions are needed: the image can be set before the editor has sized its content
    // area.
    waitUntil { editor.binding.iv.drawable != null && editor.binding.lContentMain.layoutParams.width > 0 }
    idle()
    return editor
}

/** A finger drawn over [view] from (x0, y0) to (x1, y1), in steps. */
fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
    // Ten moves 10 ms apart, each a tenth of the way, with the release at 120 ms, so the path is
    // drawn as a stroke rather than a jump.
    for (i in 1..10) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0))
    idle()
}

/** Taps the editor's save and returns the picture it put into the gallery. */
fun export(editor: ImageEdit0126Activity, store: TestMediaStore): Bitmap {
    // The store grows by one on save, so the new picture sits at the old size's index.
    val before = store.items.size
    com.lansadex.baseproject.findText(editor.binding.titleBar, "保存")!!.performClick()
    waitUntil { ShadowToast.getTextOfLatestToast() == "已保存到系统相册" }
    return BitmapFactory.decodeFile(store.items[before].file.path)
}

/** The colour of [name] under the stand-in server's files (its placeholder images are one colour). */
fun serverColor(name: String): Int = BitmapFactory.decodeFile("stubs/server-data/files/$name").getPixel(0, 0)

/** Whether some pixel of [bitmap] is [color] (each channel within 2). */
fun Bitmap.has(color: Int): Boolean {
    // The shifts 16, 8 and 0 compare red, green and blue; alpha is ignored.
    val px = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
    return px.any { p ->
        listOf(16, 8, 0).all { s -> Math.abs((p shr s and 0xFF) - (color shr s and 0xFF)) <= 2 }
    }
}

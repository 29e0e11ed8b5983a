package com.zenvatro.modulefreevideoedit

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.VideoView
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.runLooperUntil
import com.lansadex.baseproject.startApp
import com.lansadex.baseproject.startNext
import com.lansadex.baseproject.exec
import com.lansadex.baseproject.playersReportSize
import com.lansadex.baseproject.probe
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.lansadex.lib_route.VideoEditRoute
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity
import com.zenvatro.modulefreevideoedit.videoenter.RouteUtils
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * A [seconds] s test video under the app's cache: a moving pattern (or one flat colour when [flat]),
 * with a tone unless [audio] is false; the device's media facts know it.
 */
fun testVideo(name: String, audio: Boolean = true, seconds: Int = 2, flat: Boolean = false, w: Int = 320, h: Int = 480): File {
    val f = File(RuntimeEnvironment.getApplication().cacheDir, name)
    val a = if (audio) arrayOf("-f", "lavfi", "-i", "sine=d=$seconds", "-c:a", "aac") else emptyArray()
    exec("ffmpeg", "-y", "-nostdin", "-f", "lavfi", "-i", (if (flat) "color=c=0x204080:" else "testsrc=") + "s=${w}x$h:r=10:d=$seconds", *a,
        "-c:v", "libx264", "-pix_fmt", "yuv420p", "-shortest", f.path)
    val p = probe(f)
    ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_DURATION, p.durationMs.toString())
    ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "$w")
    ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "$h")
    ShadowMediaMetadataRetriever.addMetadata(f.path, MediaMetadataRetriever.METADATA_KEY_BITRATE, "100000")
    return f
}

/** The frame at [at] s as RGB bytes. */
fun frame(f: File, at: Double): ByteArray =
    exec("ffmpeg", "-nostdin", "-ss", "$at", "-i", f.path, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-")

fun meanDiff(a: ByteArray, b: ByteArray) = a.indices.sumOf { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) } / a.size.toDouble()

fun mean(a: ByteArray) = a.sumOf { it.toInt() and 255 } / a.size.toDouble()

/** How many bytes of [a] and [b] differ by more than 60. */
fun changed(a: ByteArray, b: ByteArray) = a.indices.count { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) > 60 }

/** The device's player knows any file (2 s long, prepared at once) with [w] x [h] frames. */
fun mediaPlayers() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }

fun preparedPlayer(f: File, w: Int = 320, h: Int = 480): MediaPlayer {
    mediaPlayers()
    playersReportSize(w, h)
    return MediaPlayer().apply {
        setDataSource(f.path)
        prepare()
    }
}

/** The device prepared [view]'s video [f], reporting its frame size. */
fun prepare(view: VideoView, f: File) {
    shadowOf(view).onPreparedListener.onPrepared(probe(f).let { preparedPlayer(f, it.width, it.height) })
    idle()
}

fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [done] holds (the edits run ffmpeg on worker threads). */
fun waitUntil(done: () -> Boolean) {
    runLooperUntil("the condition", 30_000, 20, done)
    idle()
}

/** Taps the shown text [text] (its nearest clickable view). */
fun click(root: View, text: String) {
    var v: View = findText(root, text)!!
    while (!v.isClickable) v = v.parent as View
    v.performClick()
    idle()
}

/** A finger from ([x0],[y]) to ([x1],[y1]) on [view]. */
fun drag(view: View, x0: Float, y: Float, x1: Float, y1: Float = y) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
    for (i in 1..4) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y + (y1 - y) * i / 4, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x1, y1, 0))
    idle()
}

/** Answers the picker that [from] opened with [files], as its user would. */
fun answerPicker(from: Activity, vararg files: File) {
    shadowOf(from).nextStartedActivity
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(files.map { f ->
        LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "video/mp4"; duration = probe(f).durationMs; width = 320; height = 480 }
    }))
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
}

/** From the app's start: the list of the video-tools page. */
fun videoToolsList(): ListView {
    val main = startApp()
    click(main.window.decorView, "视频工具")
    return findText(main.window.decorView, "视频剪辑")!!.parent as ListView
}

/** From the app's start: the video-tools page, function [name], a picked [video], prepared: the hub. */
fun openHub(name: String, video: File): VideoEnterActivity {
    mediaPlayers()
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    val list = videoToolsList()
    val main = list.context as Activity
    val position = (0 until list.count).first { list.getItemAtPosition(it) == name }
    list.setSelection(position)
    idle()
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition), position, 0)
    val empty = startNext(main) as VideoEnterActivity
    click(empty.window.decorView, "选择视频")
    answerPicker(empty, video)
    val hub = startNext(empty) as VideoEnterActivity
    prepare(hub.findViewById(R.id.videoView), video)
    return hub
}

/** The hub that [from] returned to, with the edited video [result] handed back as a success. */
fun backToHub(from: Activity, result: String) {
    val hub = next(from) as VideoEnterActivity
    assertEquals(result, hub.intent.getStringExtra("videopaths"))
    assertTrue(hub.intent.getBooleanExtra("isHandleSuccess", false))
}

/** The hub's function button. */
fun tapFunction(hub: VideoEnterActivity) {
    hub.findViewById<View>(R.id.rl_item).performClick()
    idle()
}

/** An editor on [action] for [video]: the hub hands its clip to the tools, then the route opens the editor. */
fun editorWith(action: VideoEditRoute.Action, video: File): VideoEditorActivity {
    val hub = openHub("视频剪辑", video)
    tapFunction(hub)
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    RouteUtils.routeDefaultVideoActivity(action, action.name)
    return editorOf(hub, video)
}

/** The editor that [from] opened, its video prepared. */
fun editorOf(from: Activity, video: File): VideoEditorActivity =
    (next(from) as VideoEditorActivity).also { prepare(it.findViewById(R.id.videoView), video) }

/** The started screen [a] asked for, started (ARouter starts screens from the application). */
fun next(a: Activity): Activity = startNext(a).also { idle() }

/** The media store: gallery inserts become files; the audio query answers [music]. */
class TestMediaStore : ContentProvider() {
    val saved = mutableListOf<File>()
    val music = mutableListOf<File>()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        saved += File(context!!.filesDir, "gallery-" + values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, saved.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(saved[ContentUris.parseId(uri).toInt() - 1].apply { createNewFile() }, ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(p).apply {
            music.forEachIndexed { i, f ->
                addRow(arrayOf(i + 1, f.name, f.path, probe(f).durationMs, "audio/mpeg", f.length(), 0))
            }
        }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
    }
}

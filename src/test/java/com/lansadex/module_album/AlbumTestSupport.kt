package com.lansadex.module_album

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.lansadex.baseproject.runLooperUntil
import com.lansadex.module_album.data.AlbumDatabase
import com.lansadex.module_album.data.ImageAlbumEntity
import com.lansadex.module_album.data.VideoAlbumEntity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The device's media store for the album tests (authority "media"): items are files; inserts (the
 * gallery saves) get a file under Pictures; a thumbnail request gets a 32x24 PNG.
 */
class TestMediaStore : ContentProvider() {
    /**
     * One gallery entry: its content URI, the file behind it, and its MIME type.
     */
    class Item(val uri: Uri, val file: File, val mime: String)

    val items = mutableListOf<Item>()

    /** Adds [file] as a gallery item; its content URI. */
    fun add(file: File, mime: String): Uri {
        val base = if (mime.startsWith("video")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return ContentUris.withAppendedId(base, items.size + 1L).also { items += Item(it, file, mime) }
    }

    /**
     * Throws NoSuchElementException for a URI that was never added.
     */
    private fun item(uri: Uri) = items.first { it.uri == uri }

    /**
     * A save lands under filesDir/gallery/<RELATIVE_PATH>/<DISPLAY_NAME>; the file itself is only
     * made when it is first opened.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val dir = File(context!!.filesDir, "gallery/" + values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        return add(File(dir.apply { mkdirs() }, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)), values.getAsString(MediaStore.MediaColumns.MIME_TYPE))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = item(uri).file
        // Creates the file on first open, so a newly inserted item can be written through its
        // descriptor.
        if (!file.exists()) file.createNewFile()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        // Only a request carrying EXTRA_SIZE counts as a thumbnail request; any other falls
        // through to the default.
        if (opts?.containsKey(ContentResolver.EXTRA_SIZE) != true) return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
        val png = File(context!!.cacheDir, "thumb.png")
        // Always 32x24 whatever size is asked, rewritten to the same cache file on every call.
        png.outputStream().use { Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return AssetFileDescriptor(ParcelFileDescriptor.open(png, ParcelFileDescriptor.MODE_READ_ONLY), 0, png.length())
    }

    override fun getType(uri: Uri) = item(uri).mime
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<out String>?) = 0
    /**
     * Reports 1 when the URI was known and removed, otherwise 0.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = if (items.removeIf { it.uri == uri }) 1 else 0

    companion object {
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
    }
}

/** Lets the next picker open at once (PictureSelector ignores an open within 600 ms of the last). */
fun allowPicker() {
    // Half of Long.MIN_VALUE, so a current time minus it stays far beyond 600 ms without
    // overflowing.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
}

/**
 * Answers the picker that [from] started (PictureSelector's screen) with [picked], as its user would
 * by ticking those items: the caller's result listener runs on them.
 */
fun answerPicker(from: Activity, store: TestMediaStore, vararg picked: Uri) {
    // Takes the picker's intent off the queue but never runs that screen. The items go straight to
    // the listener kept in the shared selector config.
    val started = shadowOf(from).nextStartedActivity
    assertEquals(PictureSelectorSupporterActivity::class.java.name, started.component!!.className)
    val media = picked.map { uri ->
        val item = store.items.first { it.uri == uri }
        LocalMedia().apply {
            // The id is the URI's last segment, the path is the content URI itself, and realPath
            // is the file behind it.
            id = ContentUris.parseId(uri); path = uri.toString(); realPath = item.file.path
            mimeType = item.mime; size = item.file.length(); fileName = item.file.name
            duration = 2000; width = 64; height = 48
        }
    }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
}

/** A small file the test owns: [bytes] bytes under the app's cache. */
fun testFile(name: String, bytes: Int = 2048): File =
    File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(ByteArray(bytes) { it.toByte() }) }

/**
 * first() blocks for the flow's current list, rather than waiting for a later change.
 */
fun videoRows(simi: Boolean): List<VideoAlbumEntity> =
    runBlocking { AlbumDatabase.getInstance().videoAlbumDao().getDataFlow(simi).first() }

fun imageRows(simi: Boolean): List<ImageAlbumEntity> =
    runBlocking { AlbumDatabase.getInstance().imageAlbumDao().getDataFlow(simi).first() }

/** A new album database for this test's app (the singleton outlives one test's Application). */
fun resetAlbumDatabase() {
    // Nulling the field makes getInstance build a new database.
    AlbumDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** The video pages' state before a test: a new album database, the media and storage permissions granted. */
fun setUpVideoAlbum() {
    resetAlbumDatabase()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}

/** Runs the main looper until [done] holds (background writes and copies finish on their own threads). */
fun waitUntil(done: () -> Boolean) = runLooperUntil("the condition", 10_000, 0, done)

/** Selects the host's tab [title] as a user taps it; the tab's page (a fragment of type [F]). */
inline fun <reified F : androidx.fragment.app.Fragment> openTab(activity: Activity, title: String): F {
    // The title must match exactly; first() throws when no tab has it.
    val tabs = activity.findViewById<com.google.android.material.tabs.TabLayout>(com.lansadex.module_host.R.id.tab)
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
    // single() throws if no page of type F, or more than one, is attached.
    return (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Types [text] into the field [id] of the dialog or page shown in [activity]. */
fun type(activity: Activity, id: Int, text: String) = (shown(activity, id) as android.widget.EditText).setText(text)

/** Taps the view [id] shown in [activity] (a dialog's button, a page's control). */
fun tap(activity: Activity, id: Int) {
    shown(activity, id).performClick()
    // Moves the paused clock one second so work the tap delayed also runs.
    org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
}

/** The newest shown view [id] in [activity] (a dialog opened last lies over the earlier ones). */
fun shown(activity: Activity, id: Int): android.view.View {
    org.robolectric.shadows.ShadowLooper.idleMainLooper()
    // Depth-first in child order, keeping only shown views, so a dialog added last comes last.
    // last() throws when none is shown.
    fun all(v: android.view.View): List<android.view.View> =
        (if (v.id == id && v.isShown) listOf(v) else emptyList()) +
            ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    return all(activity.window.decorView).last()
}

/** Starts the activity that [from] asked for last and keeps its controller (to go back from it later). */
fun <A : Activity> launchNext(from: Activity): org.robolectric.android.controller.ActivityController<A> {
    // Takes the intent off the queue, so a second call needs a new start.
    val intent = shadowOf(from).nextStartedActivity ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
        .also { org.robolectric.shadows.ShadowLooper.idleMainLooper() }
}

/*
 * Drives a single image pick through PictureSelector in Robolectric. A content provider under the
 * authority "media" serves one image. The PicSelector builder starts the selector's activity, and
 * the test builds that activity from the recorded intent. It then ticks the one grid item,
 * confirms, and checks that the result listener got a MediaUtils.MediaFile for that file. settle
 * polls the main looper because the grid and the result show up only after the looper has run,
 * possibly several times.
 */
package com.lansadex.lib_base.utils

import android.Manifest
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.Assert.assertEquals
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PicSelectorTest {

    /** MediaStore with the one image [file], answering PictureSelector's paged queries. */
    class OneImageStore : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancel: CancellationSignal?): Cursor {
            // Answers with the columns the caller projects, falling back to three columns when no
            // projection is given.
            val cursor = MatrixCursor(projection ?: arrayOf("_id", "_data", "mime_type"))
            // Paged queries carry an SQL limit argument. Only the first page, whose limit ends in
            // "offset 0", gets the row, so later pages come back empty and the image is not listed
            // twice.
            val limit = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: ""
            if (limit.isNotEmpty() && !limit.endsWith("offset 0")) return cursor
            // Each projected column gets a value by its name. For example, "_id" and "bucket_id"
            // are both 7, which is the vid the test expects, and columns not listed get 0.
            cursor.addRow(cursor.columnNames.map { column ->
                when (column) {
                    "_id", "bucket_id" -> 7L
                    "_data" -> file.path
                    "mime_type" -> "image/png"
                    "_display_name" -> file.name
                    "bucket_display_name" -> "Camera"
                    "_size" -> file.length()
                    "width", "height" -> 64
                    "date_added" -> 1_700_000_000L
                    else -> 0
                }
            }.toTypedArray())
            return cursor
        }

        /**
         * The older query form ignores selection and sort and takes the same path with no limit,
         * so it always returns the row.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = query(uri, p, null, null)
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Set by the test before the provider is queried. It is static because Robolectric
             * creates the provider instance.
             */
            lateinit var file: File
        }
    }

    /**
     * Idles the main looper up to 100 times with 30 ms sleeps in between, so the condition has
     * about 3 seconds to hold. If it never holds, settle returns quietly and leaves the failure to
     * the assertions that follow.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun singlePickHandsTheChosenFileToTheResultListener() {
        val app = RuntimeEnvironment.getApplication()
        OneImageStore.file = File(app.filesDir, "shot.png").apply { writeBytes(ByteArray(4096)) }
        Robolectric.setupContentProvider(OneImageStore::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // PictureSelector drops an open within 600 ms of the previous one, as a static that outlives each test's clock.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<MediaUtils.MediaFile>()
        PicSelector.Build(host).isSingleMode(true).setResultListener { picked += it }.build()

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, intent.component!!.className)
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, intent).setup().get()
        val root = picker.window.decorView
        settle { root.findViewById<RecyclerView>(R.id.recycler)?.childCount == 1 }
        root.findViewById<View>(R.id.btnCheck).performClick()
        // Advances the looper clock by a second, so any delayed work from the tick runs before the
        // confirm button is pressed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        root.findViewById<View>(R.id.ps_complete_select).performClick()
        settle { picked.isNotEmpty() }

        assertEquals(1, picked.size)
        assertEquals(OneImageStore.file.path, picked[0].realPath)
        assertEquals(7L, picked[0].vid)
        assertEquals(4096L, picked[0].size)
    }
}

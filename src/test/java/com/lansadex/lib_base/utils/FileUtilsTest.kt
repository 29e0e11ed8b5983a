/*
 * Runs FileUtils.copyFiles on three input and output pairs whose middle input does not exist, and
 * checks the listener's events. onStart gets the pair count and the byte total of the inputs that
 * exist. Each successful copy reports its index and output path. The missing input is skipped,
 * with no event and no output file, and the copies after it still run.
 */
package com.lansadex.lib_base.utils

import com.lansadex.lib_base.listener.SaveFilesProgressListener
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun copiesPairwiseReportingEachCopyAndSkippingAFailedOne() {
        val a = tmp.newFile("a.mp4").apply { writeBytes(ByteArray(300) { 1 }) }
        val b = tmp.newFile("b.mp4").apply { writeBytes(ByteArray(200) { 2 }) }
        val missing = File(tmp.root, "gone.mp4")
        // The output folder does not exist before the call, and the copies still land in it.
        val out = File(tmp.root, "album/video")
        val events = mutableListOf<String>()

        FileUtils.copyFiles(
            listOf(a.path, missing.path, b.path),
            listOf("$out/1.mp4", "$out/2.mp4", "$out/3.mp4"),
            object : SaveFilesProgressListener() {
                override fun onStart(totalFiles: Int, totalBytes: Long) { events += "start $totalFiles $totalBytes" }
                override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
                    events += "copied $index ${File(outputPath).name}"
                }
                override fun onSuccess() { events += "done" }
            })

        // 500 is the 300 bytes of a plus the 200 bytes of b. Index 1, the missing file, has no
        // copied event, and the run still ends with done.
        assertEquals(listOf("start 3 500", "copied 0 1.mp4", "copied 2 3.mp4", "done"), events)
        assertEquals(200, File(out, "3.mp4").readBytes().count { it == 2.toByte() })
        assertEquals(false, File(out, "2.mp4").exists())
    }
}

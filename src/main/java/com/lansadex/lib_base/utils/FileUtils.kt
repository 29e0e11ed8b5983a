package com.lansadex.lib_base.utils

import com.lansadex.lib_base.listener.SaveFilesProgressListener
import java.io.File
import java.io.InputStream

object FileUtils {

    /**
     * Copies inputs[i] to outputs[i] for every index, on the calling thread, creating missing
     * folders. A file that fails to copy is skipped (no onCopySuccess for it); onSuccess comes last.
     */
    fun copyFiles(inputs: List<String>, outputs: List<String>, listener: SaveFilesProgressListener) =
        copyAll(inputs, outputs, listener, { File(it).length() }, { File(it).inputStream() })

    internal fun copyAll(
        inputs: List<String>,
        outputs: List<String>,
        listener: SaveFilesProgressListener,
        size: (String) -> Long,
        open: (String) -> InputStream
    ) {
        // A size that cannot be read counts as 0, so totalBytes can fall short of the real total.
        // onStart always comes first.
        listener.onStart(inputs.size, inputs.sumOf { runCatching { size(it) }.getOrDefault(0L) })
        // outputs must be at least as long as inputs. outputs[index] is read outside runCatching,
        // so a missing entry throws and ends the batch before onSuccess.
        inputs.forEachIndexed { index, input ->
            val output = outputs[index]
            runCatching {
                val target = File(output)
                // Missing parent folders are created; an existing target file is overwritten.
                target.parentFile?.mkdirs()
                open(input).use { from -> target.outputStream().use { from.copyTo(it) } }
            }.onSuccess { listener.onCopySuccess(index, input, output) }
                .onFailure { LoggerUtils.e(it, "copy failed: $input -> $output") }
        }
        // Runs even when every copy failed; callers must count onCopySuccess calls to tell.
        listener.onSuccess()
    }
}

package com.lansadex.lib_base.listener

/** Progress of a batch copy (FileUtils.copyFiles, MediaUtils.saveFiles); override what you need. */
open class SaveFilesProgressListener {

    /** The copy of [totalFiles] files, [totalBytes] bytes in all, starts. */
    open fun onStart(totalFiles: Int, totalBytes: Long) {
    }

    /** File [index] of the batch was copied from [inputPath] to [outputPath]. */
    open fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
    }

    /** Every file of the batch has been handled. */
    open fun onSuccess() {
    }
}

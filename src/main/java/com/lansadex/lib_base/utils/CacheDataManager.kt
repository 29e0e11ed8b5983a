/*
 * Sums and clears the internal and external cache folders.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import java.io.File

/** The app's cache folders (internal and external): their total size, and clearing them. */
object CacheDataManager {

    /**
     * externalCacheDir can be null; listOfNotNull then skips it.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getTotalCacheSize(context: Context): Result<String> = runCatching {
        SizeFormatUtils.formatByte(cacheDirs(context).sumOf { folderSize(it) })
    }

    fun clearAllCache(context: Context) {
        // Clears each folder's contents but keeps the folders themselves.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * Counts only regular files' lengths, so folders add nothing.
     */
    private fun folderSize(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}

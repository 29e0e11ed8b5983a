/*
 * Keeps one process-wide list of selected MediaFile items, replaced by either setter and appended
 * to by addClipMediaList.
 */
package com.zenvatro.modulefreevideoedit.utils

import com.lansadex.lib_base.utils.MediaUtils.MediaFile

object SelectMediaDataUtils {
    private val clipMediaList = mutableListOf<MediaFile>()

    /**
     * toList returns a copy, so later edits to the stored list don't affect it.
     */
    fun getClipMediaList() = clipMediaList.toList()

    fun setClipMediaList(list: List<MediaFile>) {
        clipMediaList.clear()
        clipMediaList.addAll(list)
    }

    fun setClipMediaList(mediaFile: MediaFile) {
        clipMediaList.clear()
        clipMediaList.add(mediaFile)
    }

    fun addClipMediaList(mediaFile: MediaFile) {
        clipMediaList.add(mediaFile)
    }


}

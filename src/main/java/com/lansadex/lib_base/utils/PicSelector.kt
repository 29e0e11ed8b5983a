/*
 * Collects picker settings in a builder, opens PictureSelector when build is called, and converts
 * the chosen LocalMedia into MediaFile values for whichever listener fits the mode.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * A configured media pick, made with [Build]: one item goes to the result listener (single mode),
 * several to the results listener, as [MediaUtils.MediaFile]s.
 */
class PicSelector private constructor(private val build: Build) {

    /**
     * Builder setters return the builder so calls chain; defaults are images, multiple selection,
     * zero to nine items.
     */
    class Build(private val context: Context) {
        internal var selectType = PictureSelectorUtils.SelectType.Image
        internal var singleMode = false
        internal var minNum = 0
        internal var maxNum = 9
        internal var resultListener: ((MediaUtils.MediaFile) -> Unit)? = null
        internal var resultsListener: ((List<MediaUtils.MediaFile>) -> Unit)? = null

        fun selectType(type: PictureSelectorUtils.SelectType) = apply { selectType = type }

        fun isSingleMode(single: Boolean) = apply { singleMode = single }

        fun minNum(n: Int) = apply { minNum = n }

        fun maxNum(n: Int) = apply { maxNum = n }

        fun setResultListener(listener: (MediaUtils.MediaFile) -> Unit) = apply { resultListener = listener }

        fun setResultsListener(listener: (List<MediaUtils.MediaFile>) -> Unit) = apply { resultsListener = listener }

        /** Opens the picker. */
        fun build(): PicSelector = PicSelector(this).also { it.open(context) }
    }

    /**
     * Single mode forces a minimum of zero, so minNum only applies to multiple selection.
     */
    private fun open(context: Context) = with(build) {
        // The camera tile is never offered from this builder.
        PictureSelectorUtils.open(
            context, selectType, false,
            if (singleMode) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE,
            if (singleMode) 0 else minNum, maxNum
        ) { result ->
            val files = result.map { it.toMediaFile() }
            // In single mode only the first picked file reaches resultListener; if the needed
            // listener is unset, the result is dropped.
            if (singleMode) files.firstOrNull()?.let { resultListener?.invoke(it) } else resultsListener?.invoke(files)
        }
    }

    /**
     * A null file name becomes an empty string.
     */
    private fun LocalMedia.toMediaFile() =
        MediaUtils.MediaFile(path, realPath, size, fileName ?: "", duration, id, width, height)
}

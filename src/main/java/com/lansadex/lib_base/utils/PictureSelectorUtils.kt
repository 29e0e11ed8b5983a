package com.lansadex.lib_base.utils

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** The media picker (PictureSelector's gallery screen). */
object PictureSelectorUtils {

    /**
     * Video opens the video-only gallery; Image opens images.
     */
    enum class SelectType { Image, Video }

    /**
     * Opens the gallery for [selectType] media, up to [maxSelectNum] items, with a camera tile when
     * [usingCamera]; [onResult] gets the picked items (not called when the user backs out).
     */
    fun pickerPic(
        context: Context,
        usingCamera: Boolean,
        selectType: SelectType = SelectType.Image,
        maxSelectNum: Int = 1,
        onResult: (ArrayList<LocalMedia>) -> Unit
    ) = open(context, selectType, usingCamera, if (maxSelectNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE,
        0, maxSelectNum, onResult)

    /**
     * pickerPic maps a maximum of 1 to single mode and any other value to multiple. minNum and
     * maxNum reach PictureSelector unchecked.
     */
    internal fun open(
        context: Context,
        selectType: SelectType,
        usingCamera: Boolean,
        selectionMode: Int,
        minNum: Int,
        maxNum: Int,
        onResult: (ArrayList<LocalMedia>) -> Unit
    ) {
        // GlideEngine loads every thumbnail and preview the gallery shows.
        PictureSelector.create(context)
            .openGallery(if (selectType == SelectType.Video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .isDisplayCamera(usingCamera)
            .setSelectionMode(selectionMode)
            .setMinSelectNum(minNum)
            .setMaxSelectNum(maxNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Hands on PictureSelector's list as it is.
                override fun onResult(result: ArrayList<LocalMedia>) = onResult(result)

                // Backing out is ignored, so callers get no call at all.
                override fun onCancel() {
                }
            })
    }
}

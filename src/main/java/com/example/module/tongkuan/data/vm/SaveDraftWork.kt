/*
 * Snapshots the edit view into a PNG cover, serializes the template to JSON and stores it as a
 * draft row in Room, then closes the activity. A null snapshot stops loading with a failure toast,
 * and nothing is written. When isFromDraft is true, the passed entity is updated in place and
 * inserted again; otherwise a new entity is built with id 0 and the cut-same function type.
 */
package com.example.module.tongkuan.data.vm

import androidx.fragment.app.FragmentActivity

import com.aijianji.lib_photoedit.widget.PvsEditView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.utils.DateTimeUtils
import com.example.module.tongkuan.data.RoomDataBaseUtil
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.data.entity.FunData
import com.example.module.tongkuan.data.entity.TemplateInfo
import com.example.module.tongkuan.data.entity.TimeLineData
import com.example.module.tongkuan.utils.CacheUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TemplateEditModel.saveDraftWork(
    pvsEditView: PvsEditView,
    templateInfo: TemplateInfo,
    isFromDraft: Boolean,
    draftEntity: DraftEntity?,
    activity: FragmentActivity?
) {
    // A null bitmap ends the save here, before any file or row is written.
    val bitmap = pvsEditView.saveToPhoto()
    if (bitmap == null) {
        stopLoading()
        showToast("保存失败！")
    } else {
        // The millisecond timestamp keeps cover file names apart between saves.
        val filePath = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
        CacheUtil.bitmapSaveToLocal(bitmap, filePath)
        // This runs before toJson below, so whatever it changes in templateInfo is what gets
        // stored.
        TimeLineData.handleLayerData(templateInfo)
        val time = System.currentTimeMillis()
        val name = "剪同款-" + DateTimeUtils.toDateTime(time, "MM月dd日 HH:mm")

        // If isFromDraft is true but draftEntity is null, no row is stored, yet the success toast
        // still shows and the activity still finishes.
        if (isFromDraft) {
            if (draftEntity != null) {
                draftEntity.apply {
                    cover = filePath
                    jsonData = GsonUtils.toJson(templateInfo)
                    createTime = time
                    draftName = name
                }
                RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity)
            }
        } else {
            val jsonData = GsonUtils.toJson(templateInfo)
            RoomDataBaseUtil.getInstance().draftDao().insert(
                DraftEntity(
                    0,
                    name,
                    time,
                    filePath,
                    FunData.FUN_TYPE_CUT_SAME_TEMPLATE,
                    jsonData
                )
            )
        }
        ToastUtils.showShort("草稿保存成功")
        stopLoading()

        withContext(Dispatchers.Main){
        }
        activity?.finish()
    }
}

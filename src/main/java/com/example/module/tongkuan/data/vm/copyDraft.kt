package com.example.module.tongkuan.data.vm

import com.example.module.tongkuan.data.RoomDataBaseUtil
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.utils.TempOperationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts a copy of the draft as a new row (id 0 lets Room give it one) on the caller's context,
 * then refreshes the list on the main thread so the listener sees the new row.
 */
suspend fun copyDraft(draftEntity: DraftEntity) {
    RoomDataBaseUtil.getInstance().draftDao().insert(draftEntity.copy(id = 0))
    //通知刷新草稿列表
    withContext(Dispatchers.Main) {
        TempOperationUtils.draftOperationListener?.refreshDrafts()
    }
}

/*
 * Deletes the draft row through the Room DAO on the caller's context, then switches to the main
 * thread so the registered draft listener, if any, reloads its list.
 */
package com.example.module.tongkuan.data.vm

import com.example.module.tongkuan.data.RoomDataBaseUtil
import com.example.module.tongkuan.data.entity.DraftEntity
import com.example.module.tongkuan.utils.TempOperationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//删除草稿
suspend fun deleteDraft(draftEntity: DraftEntity) {
    RoomDataBaseUtil.getInstance().draftDao().delete(draftEntity)
    withContext(Dispatchers.Main) {
        TempOperationUtils.draftOperationListener?.refreshDrafts()
    }
}

/*
 * Loads avatar rows for the UI. Each public method picks a whole or paged DAO query for a fixed
 * classify value, runs it on the IO dispatcher inside viewModelScope, then hands the list to its
 * callback on the main thread. The DAO comes lazily from the shared database instance on first
 * use.
 */
package com.example.module_avatar.model

import androidx.lifecycle.viewModelScope

import com.lansadex.lib_base.app.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AvatarViewModel : BaseViewModel() {

    private val dao: AvatarDao by lazy {
        AvatarDatabase.getInstance().dao()
    }

    /**
     * 获取情头
     */
    fun getLoversAvatarData(
        limit: Pair<Int, Int>? = null,
        callback: (List<AvatarEntity>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null limit loads every row. Otherwise first is the offset and second the page
            // size, so (40, 20) returns rows 41 to 60.
            val data: List<AvatarEntity> = if (limit == null) {
                dao.getAllLoversAvatarData("情头排序")
            } else {
                dao.getLimitLoversAvatarData(limit.second, limit.first, "情头排序")
            }
            // Switching to Main before the callback lets callers update views directly; once the
            // ViewModel is cleared its scope is cancelled, so the callback may not run.
            withContext(Dispatchers.Main) {
                callback(data)
            }
        }
    }

    /**
     * 获取默认头像
     */
    fun getDefaultAvatarData(
        limit: Pair<Int, Int>? = null,
        callback: (List<AvatarEntity>) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val data: List<AvatarEntity> = if (limit == null) {
                dao.getAllDefaultAvatarData("默认头像")
            } else {
                dao.getLimitDefaultAvatarData(limit.second, limit.first, "默认头像")
            }
            withContext(Dispatchers.Main) {
                callback(data)
            }
        }
    }
}

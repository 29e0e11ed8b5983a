package com.example.module.tongkuan.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved draft: its name and time, the cover image path, the module it came from ([categoryId]
 * 27 cut-the-same, 28 one-key puzzle) and the edited template as JSON ([TemplateInfo]). An id of
 * 0 makes Room assign a new one.
 */
@Entity(tableName = "template_draft")
data class DraftEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var draftName: String?,
    var createTime: Long,
    var cover: String?,
    var categoryId: Int,
    var jsonData: String?,
    var remark: String? = null
)

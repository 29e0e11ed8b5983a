/*
 * Describes one sticker row in the meme_db table; idx comes from the data, since Room does not
 * generate it.
 */
package com.example.module_avatar.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meme_db")
data class StickerEntity(
    @PrimaryKey(autoGenerate = false)
    val idx: Int,
    // 图片路径
    val img: String,
    // 分类
    val classify: String,
    val title: String,
    val duration: String
)

/*
 * Room row of the avatar_db table, keyed by idx; the DAO queries sort by idx and filter on
 * classify.
 */
package com.example.module_avatar.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "avatar_db"
)
data class AvatarEntity(
    @PrimaryKey
    val idx: Int,
    val title: Int,
    val size: String,
    val duration: String,
    val videoUrl: String,
    val imgUrl: String,
    val classify: String,
    val dirName: String?
)

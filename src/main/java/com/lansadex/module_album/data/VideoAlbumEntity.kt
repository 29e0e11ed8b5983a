/*
 * One stored video record; Room generates id when it is null on insert.
 */
package com.lansadex.module_album.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Entity
@TypeConverters(ImageAlbumPathTypeConverter::class)
data class VideoAlbumEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val simi: Boolean,
    val fileName: String,
    val imagePath: String,
    val videoPath: String,
    val date: Long,
    val duration: String,
    val size: String,
    val vid: Long,
    val width: Int,
    val height: Int,
    val originUri: String
)

/*
 * One stored image record; Room assigns id on insert when it is left null, and Serializable lets
 * instances be written with Java serialization.
 */
package com.lansadex.module_album.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.io.Serializable

@Entity
@TypeConverters(ImageAlbumPathTypeConverter::class)
data class ImageAlbumEntity(
    val simi: Boolean,
    val date: Long,
    val realPath: String,
    val uriPath: String,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
) : Serializable

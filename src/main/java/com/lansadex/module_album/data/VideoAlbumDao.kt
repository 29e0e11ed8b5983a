/*
 * Data access for video rows, shaped like the image DAO: a Flow query filtered by simi, plus
 * suspend insert, update and single-row delete.
 */
package com.lansadex.module_album.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoAlbumDao {

    @Query("SELECT * FROM VideoAlbumEntity WHERE simi = :simi")
    fun getDataFlow(simi: Boolean): Flow<List<VideoAlbumEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entities: List<VideoAlbumEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entity: VideoAlbumEntity)

    /**
     * Update and delete find their row by the primary key id.
     */
    @Update
    suspend fun update(entity: VideoAlbumEntity)

    @Delete
    suspend fun delete(entity: VideoAlbumEntity)
}

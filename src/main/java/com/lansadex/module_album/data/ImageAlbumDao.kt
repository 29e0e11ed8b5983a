/*
 * Data access for image rows: callers observe the rows that match a simi flag as a Flow, and write
 * through suspend insert, update and delete calls.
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
interface ImageAlbumDao {

    @Query("SELECT * FROM ImageAlbumEntity WHERE simi = :simi")
    fun getDataFlow(simi: Boolean): Flow<List<ImageAlbumEntity>>

    /**
     * REPLACE overwrites any row with the same id; a null id lets Room generate a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entities: List<ImageAlbumEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun add(entity: ImageAlbumEntity)

    @Update
    suspend fun update(entity: ImageAlbumEntity)

    @Delete
    suspend fun delete(entity: ImageAlbumEntity)

    @Delete
    suspend fun delete(entity: List<ImageAlbumEntity>)
}

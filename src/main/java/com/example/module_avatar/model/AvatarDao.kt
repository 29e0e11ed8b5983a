/*
 * Room queries over avatar_db that split rows by classify. The Lovers queries return every row
 * whose classify differs from the argument, and the Default queries return only rows equal to it.
 * Each kind comes either paged by LIMIT and OFFSET or whole, and all are ordered by idx.
 */
package com.example.module_avatar.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface AvatarDao {

    @Query("SELECT * FROM avatar_db WHERE classify <> :classify ORDER BY idx LIMIT :limit OFFSET :offset")
    suspend fun getLimitLoversAvatarData(limit: Int, offset: Int, classify: String): List<AvatarEntity>

    @Query("SELECT * FROM avatar_db WHERE classify <> :classify ORDER BY idx")
    suspend fun getAllLoversAvatarData(classify: String): List<AvatarEntity>

    @Query("SELECT * FROM avatar_db WHERE classify = :classify ORDER BY idx LIMIT :limit OFFSET :offset")
    suspend fun getLimitDefaultAvatarData(limit: Int, offset: Int, classify: String): List<AvatarEntity>

    @Query("SELECT * FROM avatar_db WHERE classify = :classify ORDER BY idx")
    suspend fun getAllDefaultAvatarData(classify: String): List<AvatarEntity>
}

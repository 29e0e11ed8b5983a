/*
 * Room database holding the AvatarEntity table, created from a bundled asset and kept as one
 * cached instance.
 */
package com.example.module_avatar.model

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [AvatarEntity::class], version = 1, exportSchema = true)
abstract class AvatarDatabase : RoomDatabase() {

    abstract fun dao(): AvatarDao

    companion object {
        private var instance: AvatarDatabase? = null

        /**
         * When no instance is cached, this builds avatar.db seeded from the memeAndAvatar.db
         * asset; BaseApplication.application must already be set or the !! throws.
         */
        fun getInstance(): AvatarDatabase {
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    BaseApplication.application!!,
                    AvatarDatabase::class.java,
                    "avatar.db"
                ).createFromAsset(
                    "memeAndAvatar.db"
                ).build().also { instance = it }
            }
        }
    }
}

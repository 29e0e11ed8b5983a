/*
 * Provides one shared Room database for stickers, opened from a prebuilt sticker.db asset. Callers
 * go through getInstance and then stickerDao; BaseApplication.application must be set before the
 * first call, or the !! throws.
 */
package com.example.module_avatar.model

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.lansadex.lib_base.app.BaseApplication

@Database(entities = [StickerEntity::class],version = 1,exportSchema = false)
abstract class StickerDatabase:RoomDatabase() {

    abstract fun stickerDao(): StickerDao

    companion object{
        private var instance:StickerDatabase?=null
        /**
         * Returns the cached instance when present. Otherwise it copies the bundled sticker.db
         * asset on first creation. If the schema version changes without a migration,
         * fallbackToDestructiveMigration drops and recreates the tables.
         */
        fun getInstance():StickerDatabase{
            return instance?: synchronized(this){
               val inst= Room.databaseBuilder(
                    BaseApplication.application!!,
                    StickerDatabase::class.java,
                    "sticker.db"
                ).createFromAsset("sticker.db")
                   .fallbackToDestructiveMigration().build()
                instance=inst
                inst
            }
        }
    }
}

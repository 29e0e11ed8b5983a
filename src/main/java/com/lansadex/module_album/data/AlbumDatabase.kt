/*
 * Room database for the image and video album tables, reached through one cached instance whose
 * DAOs serve all reads and writes.
 */
package com.lansadex.module_album.data

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lansadex.lib_base.app.BaseApplication

@Database(
    entities = [ImageAlbumEntity::class, VideoAlbumEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(ImageAlbumPathTypeConverter::class)
abstract class AlbumDatabase : RoomDatabase() {

    abstract fun imageAlbumDao(): ImageAlbumDao
    abstract fun videoAlbumDao(): VideoAlbumDao

    companion object {
        private var instance: AlbumDatabase? = null

        /**
         * Builds and caches the database on first call; BaseApplication.application must already
         * be set, or the !! throws.
         */
        fun getInstance(): AlbumDatabase {
            return instance ?: synchronized(this) {
                Room.databaseBuilder(
                    BaseApplication.application!!,
                    AlbumDatabase::class.java,
                    "album.db"
                ).build().also { instance = it }
            }
        }
    }
}

/*
 * Room database holding draft rows, with a companion that hands out one shared instance. init must
 * store the Application before the first getInstance call, otherwise reading the lateinit field
 * throws UninitializedPropertyAccessException. getInstance then builds the "aixiutudatabase"
 * database once, with main-thread queries allowed, and callers reach drafts through draftDao().
 */
package com.example.module.tongkuan.data

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.module.tongkuan.data.dao.DaoDraftEntity
import com.example.module.tongkuan.data.entity.DraftEntity

@Database(entities = [DraftEntity::class], version = 1)
abstract class RoomDataBaseUtil : RoomDatabase() {
    abstract fun draftDao(): DaoDraftEntity

    companion object {
        private var instance: RoomDataBaseUtil? = null
        private lateinit var application: Application

        fun init(context: Application) {
            application = context
        }

        // 创建一个RoomDataBaseUtil的单例对象
        fun getInstance(): RoomDataBaseUtil {
            // Each later call returns the instance cached here without building the database
            // again.
            if (instance == null) {
                synchronized(RoomDataBaseUtil::class) {
                    instance = Room.databaseBuilder(
                        application,
                        RoomDataBaseUtil::class.java,
                        "aixiutudatabase"
                    ).allowMainThreadQueries().build()
                }
            }
            return instance!!
        }
    }
}

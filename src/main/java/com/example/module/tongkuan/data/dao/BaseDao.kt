/*
 * Generic Room DAO contract whose insert, delete and query methods are inherited by
 * entity-specific DAOs such as DaoDraftEntity.
 */
package com.example.module.tongkuan.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

//数据库操作的基类
interface BaseDao<T> {
    //插入数据库，如果和要插入的数据有重复的那么覆盖
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: T)

    //插入数据库，如果和要插入的数据有重复的那么覆盖
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<T>)

    /**
     * Room matches rows by primary key and returns how many were removed, so 0 means nothing
     * matched.
     */
    @Delete
    fun delete(user: T): Int

    @Delete
    fun delete(user: List<T>): Int

    /**
     * Subinterfaces redeclare this and queryAll to point at their own table.
     */
    @Query("DELETE FROM draft")
    fun deleteAll()

    @Query("SELECT * FROM draft")
    fun queryAll(): MutableList<T>

}

package com.example.module.tongkuan.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.example.module.tongkuan.data.entity.DraftEntity

// 使用@Dao注解将DaoDraftEntity标记为数据访问对象
@Dao
interface DaoDraftEntity : BaseDao<DraftEntity> {

    @Query("DELETE FROM draft")
    override fun deleteAll()

    @Query("SELECT * FROM draft")
    override fun queryAll(): MutableList<DraftEntity>

    /**
     * Returns an empty list, not null, when no draft has that categoryType.
     */
    @Query("SELECT * FROM draft where categoryType = :categoryType")
    fun queryAllByCategoryType(categoryType: Int): MutableList<DraftEntity>

}

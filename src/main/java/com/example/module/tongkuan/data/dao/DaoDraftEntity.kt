/*
 * Room DAO for DraftEntity rows in the template_draft table, inheriting BaseDao's insert and
 * delete methods and redeclaring deleteAll and queryAll for that table.
 */
package com.example.module.tongkuan.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.example.module.tongkuan.data.entity.DraftEntity

// 使用@Dao注解将DaoDraftEntity标记为数据访问对象
@Dao
interface DaoDraftEntity : BaseDao<DraftEntity> {

    @Query("DELETE FROM template_draft")
    override fun deleteAll()

    @Query("SELECT * FROM template_draft ORDER BY createTime DESC")
    override fun queryAll(): MutableList<DraftEntity>

    /**
     * Drafts come back newest first; a categoryId with no rows yields an empty list.
     */
    @Query("SELECT * FROM template_draft WHERE categoryId = :categoryType ORDER BY createTime DESC")
    fun queryAllByCategoryType(categoryType: Int): MutableList<DraftEntity>

}

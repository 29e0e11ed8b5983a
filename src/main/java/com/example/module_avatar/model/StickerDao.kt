/*
 * Room queries over meme_db returning sticker rows ordered by duration. The category list and full
 * list exclude four fixed classify values, one query keeps a single classify, and one keeps a
 * fixed set of titles.
 */
package com.example.module_avatar.model

import androidx.room.Dao
import androidx.room.Query

@Dao
interface StickerDao {

    /**
     * Each remaining category comes back once, and only if at least one of its rows has a
     * non-empty title.
     */
    @Query("SELECT DISTINCT(classify) FROM meme_db WHERE title <> '' AND classify <> '群友点评' AND classify <> '聊天表情' AND classify <> '情头排序' AND classify <> '默认头像'")
    suspend fun getAllClassify(): List<String>
    
    @Query("SELECT * FROM meme_db WHERE classify <> '群友点评' AND classify <> '聊天表情' AND classify <> '情头排序' AND classify <> '默认头像' ORDER BY duration")
    suspend fun getAll(): List<StickerEntity>

    @Query("SELECT * FROM meme_db WHERE classify = :classify ORDER BY duration")
    suspend fun getDataByClassify(classify: String): List<StickerEntity>

    @Query("SELECT * FROM meme_db WHERE title IN ('吃啥','新疆','参参会员','能干的','能干2','能干吧','能吗','蔫啦','石平','有病能治不?','我都怀疑你以前不会吃了','我不信','我吃早餐','我等一等你') ORDER BY duration")
    suspend fun getFilterAll(): List<StickerEntity>

}

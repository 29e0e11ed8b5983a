/*
 * Holds one material record as a data class: text fields such as cover, directory and zip_path,
 * integer counters and flags, and four fields typed Any whose shape callers must check before use.
 */
package com.example.module.tongkuan.data.entity

data class FontInfo(
    val _id: String,
    val app_id: String,
    val category: String,
    val collection_num: Int,
    val cover: String,
    val create_time: String,
    val directory: String,
    val json_data: Any,
    val label: Int,
    val material_alias: String,
    val material_name: String,
    val old_id: String,
    val payment: Int,
    val preview: Any,
    val proportion: Any,
    val recommend_user: Any,
    val share_num: Int,
    val shelf: Int,
    val temperature: Int,
    val use_num: Int,
    val weight: Int,
    val zip_path: String
)

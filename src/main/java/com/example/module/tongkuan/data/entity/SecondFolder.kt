package com.example.module.tongkuan.data.entity

/**
 * A child category of the template server (GetChildCategory): its id lists its templates
 * (GetFiles), its name is the tab title.
 */
data class SecondFolder(
    var _id: String = "",
    var category_name: String = ""
)

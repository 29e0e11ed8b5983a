package com.example.module.tongkuan.data.entity

/**
 * A template's config.json: the background (bgType 1 colour [bgColor], 2 image [bgName]) of
 * [width] x [height] and its layers, bottom first. [parentFolder] is the unzipped folder (ending
 * with a separator) the file names are relative to; a draft keeps the whole object as JSON.
 */
data class TemplateInfo(
    var bgType: Int = 1,
    var bgColor: String = "",
    var bgName: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var layerList: List<Layer> = ArrayList(),
    var parentFolder: String = ""
)

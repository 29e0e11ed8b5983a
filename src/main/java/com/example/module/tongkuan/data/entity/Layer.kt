package com.example.module.tongkuan.data.entity

import android.graphics.PointF

/**
 * One layer of a template's config.json. [type] 1 text, 2 fixed image, 3 replaceable photo;
 * position and size in template pixels, [rotation] in degrees, [mirrorPointF] the x/y scale of a
 * mirrored image. Text: colour "#RRGGBB", align left/center/right, size in sp, letter and line
 * spacing, font file name (served by the template server), alpha 0..1, style NORMAL/BOLD/ITALIC/
 * BOLD_ITALIC. [objectId] ties the layer to its editor layer; a draft stores the photo in
 * [replaceImgPath] and the edited text in [replaceText].
 */
data class Layer(
    var type: Int = 0,
    var fileName: String = "",
    var left: Float = 0f,
    var top: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f,
    var rotation: Float = 0f,
    var mirrorPointF: PointF? = null,
    var objectId: Long = 0,
    var text: String = "",
    var textColor: String = "",
    var textAlign: String = "",
    var textSize: Float = 0f,
    var textHorizontalExtra: Float = 0f,
    var textVerticalExtra: Float = 1f,
    var textFont: String = "",
    var textAlpha: Float = 1f,
    var textStyle: String = "",
    var replaceImgPath: String = "",
    var replaceText: String = ""
)

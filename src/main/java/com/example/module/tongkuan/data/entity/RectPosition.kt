package com.example.module.tongkuan.data.entity

import java.io.Serializable

/**
 * A rectangle of an image, in pixels, sent to the image-fix API as an area to repair.
 */
data class RectPosition(
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0
) : Serializable

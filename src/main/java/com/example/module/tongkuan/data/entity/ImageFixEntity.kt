/*
 * Holds a base64 image, an optional mask and an optional list of rectangles, and is
 * Java-serializable.
 */
package com.example.module.tongkuan.data.entity

import java.io.Serializable

data class ImageFixEntity(var base64: String, var maskBase64: String?, var rectangles: List<RectPosition>?) :
    Serializable

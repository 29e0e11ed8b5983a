/*
 * Shared constants for the editor: an event code, integer layer data types 1 to 3, and string
 * values for text alignment and text style.
 */
package com.example.module.tongkuan.utils

object TongKuanConstants {

    const val EVENT_BOTTOM_TEMPLATE_SELECTED = 1001

    const val LAYER_DATA_TYPE_TEXT = 1

    // image
    const val LAYER_DATA_TYPE_IMAGE = 2

    // image
    const val LAYER_DATA_TYPE_IMAGE_REPLACE = 3

    // text style
    const val LAYER_DATA_TEXT_ALIGN_CENTER = "center"
    const val LAYER_DATA_TEXT_ALIGN_LEFT = "left"
    const val LAYER_DATA_TEXT_ALIGN_RIGHT = "right"
    /**
     * Style values are upper-case, unlike the lower-case alignment values.
     */
    const val LAYER_DATA_TEXT_STYLE_NORMAL = "NORMAL"
    const val LAYER_DATA_TEXT_STYLE_BOLD = "BOLD"
    const val LAYER_DATA_TEXT_STYLE_ITALIC = "ITALIC"
    const val LAYER_DATA_TEXT_STYLE_BOLD_ITALIC = "BOLD_ITALIC"
}

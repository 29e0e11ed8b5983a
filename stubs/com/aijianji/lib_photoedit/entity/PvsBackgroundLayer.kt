// Stand-in for com.aijianji.lib_photoedit.entity.PvsBackgroundLayer and PvsImageDecodeInfo
// (poster editor library, not served by any registry here): the canvas background (bgType 1 a
// colour, 2 the decoded picture in decodeInfo) and the result of decoding a picture.
package com.aijianji.lib_photoedit.entity

import android.graphics.Bitmap
import android.graphics.Color

class PvsBackgroundLayer {
    var bgType = 0
    var bgColor = Color.WHITE
    var decodeInfo: PvsImageDecodeInfo? = null
    var bgLayerWidth = 0
    var bgLayerHeight = 0
}

class PvsImageDecodeInfo {
    /** Size of the decoded bitmap. */
    var scaleWidth = 0
    var scaleHeight = 0
    var inSimpleSize = 1
    /** Size of the picture in its file. */
    var originWidth = 0
    var originHeight = 0
    var bitmap: Bitmap? = null
    var uri = ""
}

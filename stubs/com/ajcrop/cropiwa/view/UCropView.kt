// Stand-in for com.ajcrop.cropiwa.view.UCropView (crop widget library, not served by any registry
// here): the image under the crop frame (GestureCropImageView) with the frame drawn over it
// (OverlayView), the image view telling the overlay where the frame is.
package com.ajcrop.cropiwa.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val cropImageView = GestureCropImageView(context)
    val overlayView = OverlayView(context)

    init {
        addView(cropImageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        cropImageView.onCropRectChange = { overlayView.setCropRect(it) }
    }
}

/*
 * Copies the intent extras into a CropImageActivity's fields when inject is called with that
 * activity. The uri is read only when an extras bundle exists, and width and height fall back to
 * the fields' current values.
 */
package com.example.module.tongkuan.ui.widget

import android.graphics.PointF

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CropImageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // Any target that is not a CropImageActivity makes this cast throw ClassCastException.
        val substitute = target as CropImageActivity
        substitute.photoUri =
            if (substitute.intent.extras == null) substitute.photoUri else substitute.intent.extras!!
                .getString(
                    "uri",
                    substitute.photoUri
                )
        substitute.imageWidth = substitute.intent.getIntExtra("width", substitute.imageWidth)
        substitute.imageHeight = substitute.intent.getIntExtra("height", substitute.imageHeight)
        // Unlike the other fields, there is no fallback here, so a missing extra sets the field to
        // null.
        substitute.mirrorPointF = substitute.intent.getParcelableExtra<PointF>("mirrorPointF")
    }
}

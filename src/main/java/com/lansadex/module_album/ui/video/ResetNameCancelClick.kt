/*
 * Click listener that dismisses its DialogHolder; the clicked view must be a ShapeTextView, or the
 * cast throws before dismissal.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.utils.DialogUtils

class ResetNameCancelClick(private val dialog: DialogUtils.DialogHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        v as ShapeTextView
        dialog.dismiss()
    }
}

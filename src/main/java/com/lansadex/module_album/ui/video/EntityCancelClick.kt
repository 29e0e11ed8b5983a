/*
 * Closes the single-video delete dialog through the holder; nothing is deleted.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils

class EntityCancelClick(
    private val holder: DialogUtils.DialogHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.dismiss()
    }

}

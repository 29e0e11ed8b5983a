/*
 * Handles the confirm tap of a rename dialog. It reads the typed name and, only when it differs
 * from the entity's current fileName, passes a copy of the entity with just that name changed to
 * the fragment model's updateVideo.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding

class ResetNameOkClick(
    private val dialogBinding: DialogXiangCeResetNameBinding,
    private val entity: VideoAlbumEntity,
    private val fragment: LocalVideoPlayerFragment,
    private val dialog: DialogUtils.DialogHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v as ShapeTextView
        val name = dialogBinding.etvName.text.toString()
        if (name != entity.fileName) {
            fragment.model.updateVideo(
                entity.copy(
                    fileName = name
                )
            )
        }
        // The dialog closes in both cases, including when the name is unchanged and no update is
        // made.
        dialog.dismiss()
    }
}

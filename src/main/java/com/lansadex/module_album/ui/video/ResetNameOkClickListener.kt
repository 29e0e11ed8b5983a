/*
 * Applies a rename when OK is tapped: it reads the edited text, saves it through the activity's
 * model and closes the dialog.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding

class ResetNameOkClickListener(private val binding: DialogXiangCeResetNameBinding, private val entity: VideoAlbumEntity, private val activity: PrivateVideoAlbumActivity, private val dialog: DialogUtils.DialogHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        val name = binding.etvName.text.toString()
        // Only a changed name is saved. For example, if fileName "clip.mp4" is left as "clip.mp4",
        // updateVideo is skipped, but the dialog still closes.
        if (name != entity.fileName) activity.model.updateVideo(entity.copy(fileName = name))
        dialog.dismiss()
    }
}

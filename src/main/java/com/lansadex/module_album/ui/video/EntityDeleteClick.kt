/*
 * Deletes one video on confirm: closes the dialog first, then removes its video file, image file
 * and model record directly in onClick, with no loading state or launchIO.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import java.io.File

class EntityDeleteClick(
    private val holder: DialogUtils.DialogHolder,
    private val entity: VideoAlbumEntity,
    private val activity: PrivateVideoAlbumActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.dismiss()

        File(entity.videoPath).delete()
        File(entity.imagePath).delete()
        activity.model.deleteVideo(entity)
    }

}

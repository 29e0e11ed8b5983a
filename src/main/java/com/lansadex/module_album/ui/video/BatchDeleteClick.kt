/*
 * Confirm handler for batch delete: it shows loading, removes every listed entity's two files and
 * its model record inside activity.launchIO, then stops loading and closes the dialog.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import java.io.File

class BatchDeleteClick(
    private val activity: PrivateVideoAlbumActivity,
    private val entities: List<VideoAlbumEntity>,
    private val holder: DialogUtils.DialogHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showLoading()
        activity.launchIO {

            entities.forEach {
                // File.delete returns false rather than throwing when a file is absent, so the
                // model record is still removed.
                File(it.videoPath).delete()
                File(it.imagePath).delete()
                activity.model.deleteVideo(it)
            }

            activity.withMain {
                activity.stopLoading()
                holder.dismiss()
            }

        }

    }

}

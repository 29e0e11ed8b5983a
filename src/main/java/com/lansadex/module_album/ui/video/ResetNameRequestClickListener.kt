/*
 * Handles a rename request from an item menu. It closes the menu dialog through its holder, then
 * has the activity open the rename dialog for the same entity.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity

class ResetNameRequestClickListener(private val dialog: DialogUtils.DialogHolder, private val activity: PrivateVideoAlbumActivity, private val entity: VideoAlbumEntity) :View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        activity.showResetNameBinding(entity)
    }
}

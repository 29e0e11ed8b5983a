/*
 * Binds the per-video edit menu dialog, giving its move, reset and delete buttons handlers that
 * each receive the same dismiss holder, the activity and the one entity being edited. The handlers
 * reach the dialog only through that holder.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeEditEventBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class EditEventDialogBind(
    layoutId: Int,
    private val activity: PrivateVideoAlbumActivity,
    private val entity: VideoAlbumEntity
) : OnBindView<CustomDialog>(layoutId) {
    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        val vb = DialogUtils.initViewBinding(
            v,
            DialogXiangCeEditEventBinding::class.java
        )

        val holder =
            DialogUtils.DialogHolder {
                dialog.dismiss()
            }

        // The move button's label is set in code here, replacing whatever text the layout
        // supplies.
        vb.tvMove.text = "移至视频列表"

        vb.tvMove.setOnClickListener(MoveToListClick(holder, activity, entity))
        vb.tvReset.setOnClickListener(
            ResetEventClick(
                holder,
                activity,
                entity,

                )
        )
        vb.tvDelete.setOnClickListener(
            DeleteEventClick(
                holder,
                activity,
                entity,

                )
        )

    }
}

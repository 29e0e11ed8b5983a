/*
 * Wires the shared delete-confirmation layout for removing several videos at once: on bind it
 * builds a view binding, wraps dialog.dismiss in a holder, and passes that holder to the cancel
 * and confirm handlers, the confirm one also getting the activity and entity list.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class BatchDeleteDialogBind(
    layoutId: Int,
    private val activity: PrivateVideoAlbumActivity,
    private val entities: List<VideoAlbumEntity>,
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        val vb = DialogUtils.initViewBinding(
            v,
            DialogXiangCeDeleteBinding::class.java
        )


        // A single holder serves both buttons, so each handler closes this same dialog.
        val holder = DialogUtils.DialogHolder {
            dialog.dismiss()
        }

        vb.tvCancel.setOnClickListener(BatchCancelClick(holder))
        vb.tvOk.setOnClickListener(BatchDeleteClick(activity, entities, holder))

    }

}

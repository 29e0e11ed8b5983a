/*
 * Binds the same delete-confirmation layout as the batch dialog, but for one video: cancel only
 * closes the dialog, while confirm goes to EntityDeleteClick with the entity and activity.
 */
package com.lansadex.module_album.ui.video

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class DeleteEntityDialogBind(
    id: Int,
    private val entity: VideoAlbumEntity,
    private val activity: PrivateVideoAlbumActivity
) : OnBindView<CustomDialog>(id) {
    override fun onBind(
        dialog: CustomDialog,
        v: View
    ) {
        val vb = DialogUtils.initViewBinding(v, DialogXiangCeDeleteBinding::class.java)
        // The holder lets both click handlers close this dialog without keeping a reference to the
        // dialog itself.
        val holder = DialogUtils.DialogHolder {
            dialog.dismiss()
        }
        vb.tvCancel.setOnClickListener(EntityCancelClick(holder))
        vb.tvOk.setOnClickListener(EntityDeleteClick(holder, entity, activity))
    }
}

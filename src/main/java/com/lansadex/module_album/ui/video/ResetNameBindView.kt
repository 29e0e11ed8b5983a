/*
 * Fills in the rename dialog once DialogX binds its layout. It puts the entity's current file name
 * in the text field and wires the cancel and OK buttons. Both listeners share one DialogHolder, so
 * either button closes this same CustomDialog.
 */
package com.lansadex.module_album.ui.video

import android.view.View

import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

class ResetNameBindView(layoutID: Int, private val entity: VideoAlbumEntity, private val activity: PrivateVideoAlbumActivity): OnBindView<CustomDialog>(layoutID) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogXiangCeResetNameBinding.bind(v)
        // The holder wraps a ResetNameDismissAction built for this dialog, and both listeners
        // below receive it.
        val holder = DialogUtils.DialogHolder(ResetNameDismissAction(dialog))

        binding.etvName.setText(entity.fileName)

        // Click listeners
        binding.tvCancel.setOnClickListener(CancelResetNameClickListener(holder))
        binding.tvOk.setOnClickListener(ResetNameOkClickListener(binding, entity, activity, holder))
    }
}

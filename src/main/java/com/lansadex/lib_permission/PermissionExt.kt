package com.lansadex.lib_permission

import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.MessageDialog

/**
 * Runs [result] once [permissions] are granted. When some are missing, [description] (why they are
 * needed) is shown first, and the system asks for them after the user agrees.
 */
fun FragmentActivity.requestPermission(permissions: List<String>, description: String, result: () -> Unit) {
    // If all are granted, or the list is empty, no dialog is shown and [result] runs at once.
    if (permissions.all { XXPermission.checkPermission(this, it) }) {
        result()
        return
    }
    // Cancelling or a denial never runs [result].
    MessageDialog.show("权限申请", description, "确定", "取消").setOkButton { _, _ ->
        requestPermissions(this, permissions) { granted, _ -> if (granted) result() }
        false
    }
}

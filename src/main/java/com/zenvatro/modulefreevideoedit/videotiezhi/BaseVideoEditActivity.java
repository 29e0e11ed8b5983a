/*
 * Base for the video edit screens. It builds a cancelable progress dialog and its message TextView
 * in onCreate, initializes ToastUtil, and routes cancellation of the dialog to the subclass's
 * onTaskCancel. Subclasses use isExcuteTask to allow one task at a time and must supply
 * addExpressionToWindow for adding stickers.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.android.utils.util.ToastUtil;
import com.zenvatro.modulefreevideoedit.R;

public abstract class BaseVideoEditActivity extends FragmentActivity
{
    /**
     * Set by a subclass while a background task runs; onDestroy resets it.
     */
    protected boolean isExcuteTask = false;
    protected TextView tv_msg;
    protected Dialog progressDialog;

    protected abstract void onTaskCancel();
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initDialog();

        ToastUtil.init(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        isExcuteTask = false;
    }
    protected void initDialog() {

        progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.module_freevideoedit_dialog);
        // Back cancels the dialog and so calls onTaskCancel, while touches outside it are ignored.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                onTaskCancel();
            }
        });
        tv_msg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        tv_msg.setText("处理中...");
    }
    /**
     * Receives a resource ID and places it on the screen as a sticker.
     */
    public abstract void addExpressionToWindow(int res);
}

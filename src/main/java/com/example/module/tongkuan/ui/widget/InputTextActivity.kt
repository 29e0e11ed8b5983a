/*
 * Shows a single-text editor: start passes the initial text as the "content" extra, and initView
 * puts it into the input field. Confirm sends the trimmed text to
 * TempOperationUtils.tempOperationListener.onUpdateText and closes the screen. The close button
 * finishes without reporting anything.
 */
package com.example.module.tongkuan.ui.widget

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.lansadex.lib_base.app.BaseActivity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ModuleTemplateActivityInputTextLayoutBinding
import com.example.module.tongkuan.utils.TempOperationUtils

class InputTextActivity : BaseActivity<TemplateEditModel, ModuleTemplateActivityInputTextLayoutBinding>(
    ModuleTemplateActivityInputTextLayoutBinding::inflate,
    TemplateEditModel::class.java
) {

    companion object{
        /**
         * start InputTextActivity
         */
        @JvmStatic
        fun start(context: Context, content: String){
            val intent = Intent(context, InputTextActivity::class.java).apply {
                putExtra("content", content)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned only in initView from the intent, and is an empty string when the extra is absent.
     */
    var currentText: String = ""

    override fun initView() {
        binding.apply {
            currentText = intent.getStringExtra("content") ?: ""
            if (!TextUtils.isEmpty(currentText)){
                etInputView.setText(currentText)
            }
            ivClose.setOnClickListener { finish() }
            ivConfirm.setOnClickListener {
                val content = etInputView.text.toString().trim()
                // Input of only spaces trims to empty, so it is rejected with a toast and the
                // screen stays open.
                if (TextUtils.isEmpty(content)){
                    showToast("请输入内容！")
                    return@setOnClickListener
                }
                // When no listener is registered, the text is dropped but the screen still closes.
                TempOperationUtils.tempOperationListener?.onUpdateText(content)
                finish()
            }
        }
    }
}

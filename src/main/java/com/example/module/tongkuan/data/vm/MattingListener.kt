/*
 * Turns the callbacks of a cutout job into ViewModel updates. A finished image path is wrapped as
 * a FileProvider content URI string and posted to mattingSuccess, while a failure posts an empty
 * string and shows the message; both end loading.
 */
package com.example.module.tongkuan.data.vm

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseApplication
import com.example.module.tongkuan.utils.BaseConfigFileProvider
import com.example.module.tongkuan.utils.HandleListener
import java.io.File

class MattingListener (
    private val model: TemplateEditModel
) : HandleListener {

    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
        LogUtils.d("通用抠图 当前进度: $progress ")
    }

    override fun onFinish(imgPath: String) {
        LogUtils.d("通用抠图 缓存路径: $imgPath ")
        // The authority is the app's package name plus ".fileProvider".
        model.mattingSuccess.postValue(
            BaseConfigFileProvider.getUriForFile(
                BaseApplication.application!!, AppUtils.getAppPackageName() + ".fileProvider",
                File(imgPath)
            ).toString()
        )
        model.stopLoading()
    }

    override fun onFailure(errorMessage: String?) {
        model.stopLoading()
        // Observers get an empty string instead of a URI on failure.
        model.mattingSuccess.postValue("")
        ToastUtils.showShort(errorMessage)
    }
}

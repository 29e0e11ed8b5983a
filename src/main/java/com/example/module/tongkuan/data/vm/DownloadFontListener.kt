package com.example.module.tongkuan.data.vm

import com.example.module.tongkuan.utils.DownloadCutSameMaterialManager

class DownloadFontListener (
    private val model: TemplateEditModel,
    private val savePath: String,
    private val parentFolder: String
) : DownloadCutSameMaterialManager.DownloadListener {
    override fun onDownloadSuccess(
        url: String, downloadPath: String,
    ) {
        // On success the counter is not bumped here; unZipFontFile is left to account for this
        // download.
        model.unZipFontFile(savePath, parentFolder)
    }

    override fun onDownloadFailed(error: String?) {
        // A failed font download still counts as finished, so once the count reaches downNum
        // loading stops and the template folder is posted.
        model.downloadFontSize++
        if (model.downloadFontSize >= model.downNum) {
            model.downloadMaterialSuccess.postValue(model.fontTemplateFolder)
            model.stopLoading()
        }
    }
}

/*
 * Downloads a template file with FileDownloader to a given path and reports the outcome through
 * the nested DownloadListener. Only the completed and error callbacks are forwarded; pending,
 * connected, progress, blockComplete, retry, paused and warn do nothing. Error callbacks turn
 * common network exceptions into user-facing messages.
 */
package com.example.module.tongkuan.utils

import android.app.Application
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * <p>描述:模板下载相关的<b>管理类</b>。</p>
 */
object DownloadCutSameMaterialManager {
    /**
     * 下载模板文件
     */
    fun downloadCutSameTemplate(
        application: Application, url: String, savePath: String,
        downloadListener: DownloadListener?
    ) {
        // setup runs on every download, so callers need no separate FileDownloader initialisation.
        FileDownloader.setup(application)
        FileDownloader.getImpl().create(url)
            .setPath(savePath)
            .setListener(object : FileDownloadListener() {
                override fun pending(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun connected(
                    baseDownloadTask: BaseDownloadTask,
                    etag: String,
                    isContinue: Boolean,
                    soFarBytes: Int,
                    totalBytes: Int
                ) {
                }

                override fun progress(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun blockComplete(baseDownloadTask: BaseDownloadTask) {}
                override fun retry(
                    baseDownloadTask: BaseDownloadTask,
                    throwable: Throwable,
                    retryingTimes: Int,
                    soFarBytes: Int
                ) {
                }

                override fun completed(baseDownloadTask: BaseDownloadTask) {
                    if (downloadListener != null) {
                        // Passes back the original url and savePath, which lets a single listener
                        // tell several downloads apart.
                        downloadListener.onDownloadSuccess(url, savePath)
                    }
                }

                override fun paused(baseDownloadTask: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                override fun error(baseDownloadTask: BaseDownloadTask, throwable: Throwable) {
                    // ConnectException and UnknownHostException map to a network message.
                    // InterruptedIOException, which also covers socket timeouts, maps to a timeout
                    // message, and Retrofit's HttpException maps to a server message. Anything
                    // else passes on the throwable's own message, which may be null.
                    if (throwable is ConnectException || throwable is UnknownHostException) {
                        downloadListener?.onDownloadFailed("网络连接失败,请检查网络")
                    } else if (throwable is InterruptedIOException) {
                        downloadListener?.onDownloadFailed("连接超时,请稍后再试")
                    } else if (throwable is HttpException) {
                        downloadListener?.onDownloadFailed("服务器异常")
                    } else {
                        downloadListener?.onDownloadFailed(throwable.message)
                    }
                }

                override fun warn(baseDownloadTask: BaseDownloadTask) {}
            }).start()
    }

    /**模版下载回调*/
    interface DownloadListener {
        /**
         * Called once the download has completed, with downloadPath equal to the savePath that was
         * requested.
         */
        fun onDownloadSuccess(url: String, downloadPath: String)
        /**
         * error may be null when the underlying throwable carries no message.
         */
        fun onDownloadFailed(error: String?)
    }
}

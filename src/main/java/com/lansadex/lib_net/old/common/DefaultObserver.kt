package com.lansadex.lib_net.old.common

import android.widget.Toast
import com.google.gson.JsonParseException
import com.lansadex.lib_base.app.BaseApplication
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/**
 * A request's observer: the body goes to [onSuccess]; a failure becomes a message for [onError],
 * shown as a toast too unless [isShowToast] says no.
 */
abstract class DefaultObserver<T> : Observer<T> {

    abstract fun onSuccess(response: T & Any)

    open fun onError(message: String) {
    }

    open fun isShowToast(): Boolean = true

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T & Any) = onSuccess(t)

    override fun onError(e: Throwable) {
        val message = when (e) {
            is HttpException -> "服务器错误(${e.code()})"
            is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
            is InterruptedIOException -> "网络连接超时"
            is JsonParseException -> "数据解析错误"
            else -> e.message ?: e.toString()
        }
        if (isShowToast()) {
            BaseApplication.application?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
        }
        onError(message)
    }

    override fun onComplete() {
    }
}

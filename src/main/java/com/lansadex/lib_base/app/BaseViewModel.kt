package com.lansadex.lib_base.app

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** The loading text the hosting screen shows; null hides the loading dialog. */
    val loading = MutableLiveData<String?>()

    /** The toast the hosting screen shows. */
    val toast = MutableLiveData<String>()

    /**
     * postValue works off the main thread, but values posted before the main thread runs are
     * merged: only the last one is delivered.
     */
    fun showLoading(msg: String = "加载中...") = loading.postValue(msg)

    fun stopLoading() = loading.postValue(null)

    fun showToast(msg: String) = toast.postValue(msg)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO, block = block)
}

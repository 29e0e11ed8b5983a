/*
 * Gives each screen its view binding, its view model and shared UI helpers. The subclass passes a
 * binding inflater and, optionally, a view model class. onCreate fills ARouter-injected fields,
 * inflates and shows the binding, forwards the model's loading and toast requests to UiHost, and
 * only then calls initView, so binding and model are ready there. The loading, toast and tip
 * methods hand off to UiHost, and the launch helpers start coroutines that end with the activity's
 * lifecycle.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        // Created by ViewModelProvider on first read, so it survives configuration changes;
        // without vmClass a plain BaseViewModel is returned through an unchecked cast.
        ViewModelProvider(this)[vmClass ?: BaseViewModel::class.java as Class<VM>]
    }

    private var backPressCallback: OnBackPressedCallback? = null

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected fields are filled before any view code runs, so initView can read them.
        ARouter.getInstance().inject(this)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        // Observing with this activity as owner stops delivery once it is destroyed; the lambda
        // supplies the activity used for toasts.
        UiHost.observe(this, model) { this }
        initView()
    }

    fun showLoading(msg: String = "加载中...") = UiHost.showLoading(msg)

    fun showLoading(msg: String, progress: Float) = UiHost.showLoading(msg, progress)

    fun stopLoading() = UiHost.stopLoading()

    fun showToast(msg: String) = UiHost.showToast(this, msg)

    fun showSuccess(msg: String) = UiHost.showSuccess(msg)

    fun showError(msg: String) = UiHost.showError(msg)

    fun setTopView(view: View) = UiHost.setTopView(this, view)

    fun setRootStatusBarPadding() = setTopView(binding.root)

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(block = block)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.IO, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        lifecycleScope.launch(Dispatchers.Main, block = block)

    suspend fun <T> withMain(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.Main, block)

    /** Back presses run [onBack] instead of closing the screen; a later call replaces the earlier one. */
    fun replaceBackPressCallback(tag: String, onBack: () -> Unit) {
        // Removing the earlier callback leaves one handler registered, and registering with this
        // activity as owner drops it on destroy.
        backPressCallback?.remove()
        backPressCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBack()
        }.also { onBackPressedDispatcher.addCallback(this, it) }
    }

    fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(container)

    @JvmName("initInformationFlowAdOn")
    fun ViewGroup.initInformationFlowAd() = initInformationFlowAd(this)
}

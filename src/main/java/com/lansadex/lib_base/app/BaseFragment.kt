/*
 * The fragment counterpart of the base screen: a subclass supplies a three-argument binding
 * inflater and, optionally, a view model class. onCreateView fills ARouter-injected fields and
 * inflates the binding without attaching it. onViewCreated then forwards the model's loading and
 * toast requests and calls initView.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>? = null
) : Fragment() {

    lateinit var binding: VB

    @Suppress("UNCHECKED_CAST")
    val model: VM by lazy {
        ViewModelProvider(this)[vmClass ?: BaseViewModel::class.java as Class<VM>]
    }

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ARouter.getInstance().inject(this)
        // false because the fragment manager adds the returned root to the container itself;
        // attaching here as well would add it twice.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner ends the observers when the view is destroyed, not the fragment; the
        // activity is read at each toast, so a detached fragment's null activity shows none.
        UiHost.observe(viewLifecycleOwner, model) { activity }
        initView()
    }

    fun showToast(msg: String) = UiHost.showToast(activity, msg)

    fun showLoading(msg: String = "加载中...") = UiHost.showLoading(msg)

    fun stopLoading() = UiHost.stopLoading()

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO, block = block)

    fun setTopView(view: View) = UiHost.setTopView(requireActivity(), view)

    @JvmName("setTopViewOn")
    fun View.setTopView() = setTopView(this)

    fun initInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(container)
}

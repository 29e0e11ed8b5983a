/*
 * Shows one folder's templates in a horizontal list. It first loads them from the MMKV cache,
 * keyed by the folder id, then replaces them with the model's refreshed list, in both cases
 * keeping only entries whose json_data type is 1. Tapping a template stores it and asks the model
 * to download its material. When that succeeds, the fragment posts an EventBus event tagged with
 * its folder and calls the listener. Each registered fragment then highlights the template only if
 * the tag matches its own folder. childrenFolder must be set before initView, which dereferences
 * it with !!.
 */
package com.example.module.tongkuan.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aijianji.lib_photoedit.utils.dp
import com.aijianji.lib_photoedit.utils.gone
import com.aijianji.lib_photoedit.utils.visible
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.QuickClickUtils
import com.lansadex.lib_base.widget.CustomItemDecoration
import com.lansadex.lib_data.old.entity.eventbus.EventEntity
import com.example.module.tongkuan.adapter.TemplateBottomListAdapter
import com.example.module.tongkuan.data.entity.SecondFolder
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.ModuleTemplateFragmentBottomItemLayoutBinding
import com.example.module.tongkuan.utils.TongKuanConstants
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TemplateBottomItemFragment :
    BaseFragment<TemplateEditModel, ModuleTemplateFragmentBottomItemLayoutBinding>(
        ModuleTemplateFragmentBottomItemLayoutBinding::inflate,
        TemplateEditModel::class.java
    ) {

    /**
     * Serves as the cache key, the request id and the event tag, so one fragment works on exactly
     * one folder.
     */
    var childrenFolder: SecondFolder? = null

    /**
     * Holds the tapped template from the download request until the success observer uses and
     * clears it.
     */
    var templateInfoEntity: TemplateInfoEntity? = null

    var templateListAdapter: TemplateBottomListAdapter? = null

    interface TemplateChangeListener {
        fun onItemSelected(templateInfoEntity: TemplateInfoEntity, secondFolder: SecondFolder?)
    }

    var templateChangeListener: TemplateChangeListener? = null

    override fun initView() {
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        // Show the cached templates first; the list is refreshed from the model below
        val cacheTemplate = MMKVUtils.getList(childrenFolder!!._id, TemplateInfoEntity::class.java)

        templateListAdapter = context?.let { context ->
            TemplateBottomListAdapter(
                context, cacheTemplate.filter {
                    // Only type 1 templates are listed. The refreshed list below is filtered the
                    // same way.
                    it.json_data?.type == 1
                }
            )
        }
        templateListAdapter?.setOnListClickListener { position, data ->
            if (QuickClickUtils.isFastClick()) return@setOnListClickListener
            this@TemplateBottomItemFragment.templateInfoEntity = data
            model.downloadMaterial(data!!)
        }
        binding.rvTemplateView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvTemplateView.addItemDecoration(
            CustomItemDecoration(
                context,
                14.dp,
                24.dp
            )
        )
        binding.rvTemplateView.adapter = templateListAdapter
        model.loadRequestError.observe(viewLifecycleOwner) {
            when (it) {
                TemplateEditModel.ERROR_TEMPLATE_DATA_LOAD_FAILED -> {
                    // The message appears only when nothing was cached, so a failed refresh leaves
                    // cached templates on screen without an error.
                    if (cacheTemplate.isEmpty()) {
                        binding.tvReload.text = "加载失败，请点击重试"
                        binding.tvReload.visible()
                    }
                }

                TemplateEditModel.ERROR_NO_DATA -> {
                    if (cacheTemplate.isEmpty()) {
                        binding.tvReload.text = "暂无数据"
                        binding.tvReload.visible()
                    }
                }
            }
        }
        binding.tvReload.setOnClickListener {
            childrenFolder?.let {
                model.getTemplateListByCategoryId(
                    viewLifecycleOwner,
                    TemplateEditModel.LOAD_TYPE_REFRESH,
                    it._id
                )
            }
        }
        model.templateListData.observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                // A null or empty result shows the reload view with its current text and leaves
                // both the cache and the list unchanged.
                binding.tvReload.visible()
            } else {
                // Stores the unfiltered list, so the cache keeps every type and the type filter is
                // applied again on the next read.
                MMKVUtils.saveList(childrenFolder!!._id, list)
                templateListAdapter?.refreshData(list.filter {
                    it.json_data?.type == 1
                })
                binding.tvReload.gone()
            }
        }
        // This observer is tied to the view lifecycle, like the others. The tapped template is
        // used once, so the last value, which a re-created view receives again, selects nothing.
        model.downloadMaterialSuccess.observe(viewLifecycleOwner) {
            // Acts only after a tap has set the field, so a success without a pending template
            // does nothing.
            templateInfoEntity?.let { templateInfoEntity ->
                this.templateInfoEntity = null
                EventBus.getDefault().post(
                    EventEntity(
                        TongKuanConstants.EVENT_BOTTOM_TEMPLATE_SELECTED,
                        templateInfoEntity
                    ).apply {
                        tag = childrenFolder
                    }
                )
                templateChangeListener?.onItemSelected(templateInfoEntity, childrenFolder)
            }
        }

        childrenFolder?.let {
            model.getTemplateListByCategoryId(
                viewLifecycleOwner,
                TemplateEditModel.LOAD_TYPE_REFRESH,
                it._id
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTemplateChange(eventEntity: EventEntity) {
        // Events with another code, a different data type or a missing folder tag are ignored.
        if (eventEntity.code == TongKuanConstants.EVENT_BOTTOM_TEMPLATE_SELECTED && eventEntity.data is TemplateInfoEntity && eventEntity.tag is SecondFolder) {
            val templateInfoEntity = eventEntity.data as TemplateInfoEntity
            val templateParentId = (eventEntity.tag as SecondFolder)._id

            // Only the folder that owns the selected template keeps it highlighted
            if (templateParentId == childrenFolder?._id) {
                // Setting templateId on the adapter marks which item is highlighted.
                templateListAdapter?.templateId = templateInfoEntity._id
            } else {
                // Fragments for other folders clear their highlight. For example, selecting in
                // folder B sets folder A's templateId to "".
                templateListAdapter?.templateId = ""
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows video-tool shortcuts and a list of same-style templates, and starts the edit screens from
 * them. Loading is a chain: initView asks the model for categories, the category observer requests
 * the templates of the first category, and the list observer fills the adapter. Tapping a template
 * stores it in currentTemplateEntity and asks the model to download its material; the success
 * observer then opens an image picker and passes the picks on. Each tool button goes through
 * selectVideo, which hands its activity the picked media as JSON.
 */
package com.example.module.tongkuan.ui

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.FragmentTongKuanBinding
import com.example.module.tongkuan.databinding.ItemTongKuanBinding
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.example.module.tongkuan.utils.TempDataUtil
import com.example.module_video_edit.ui.AddWatermarkActivity2
import com.example.module_video_edit.ui.VideoClipDurationActivity
import com.example.module_video_edit.ui.VideoFilterActivity
import com.example.module_video_edit.ui.VideoRotationActivity
import com.example.module_video_edit.ui.VideoStitchingActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

/**
 * Passes the binding inflater and the view model class to BaseFragment, which provides the binding
 * and model used below.
 */
class TongKuanFragment : BaseFragment<TemplateEditModel, FragmentTongKuanBinding>(
    FragmentTongKuanBinding::inflate,
    TemplateEditModel::class.java
) {
    /**
     * Assigned in initAdapter, which initView runs before the observers that call setNewData are
     * registered.
     */
    private lateinit var adapter: BindingRvAdapter<TemplateInfoEntity, ItemTongKuanBinding>

    override fun initView() {
        binding.ivTitle.setTopView()
        initAdapter()
        initEvent()
        // Must run after initAdapter, since the list observer writes into the adapter.
        getTongKuanSource()
    }

    private fun initEvent() {
        binding.ivShiPinJianJi.setOnClickListener {
            // In single mode the callback receives one picked item serialized to JSON, and that
            // string is what the activity's start method gets.
            selectVideo(true) {
                VideoClipDurationActivity.start(context, it)
            }
        }
        binding.ivShiPinXuanZhuan.setOnClickListener {
            selectVideo(true) {
                VideoRotationActivity.start(context, it)
            }
        }
        binding.tvTianJiaWenAn.setOnClickListener {
            selectVideo(true) {
                // Turns the JSON back into a MediaUtils.MediaFile to pass only its realPath; the
                // sticker button below sends the same path but leaves out isImageSticker.
                goActivity(AddWatermarkActivity2::class.java) {
                    putExtra("isImageSticker", false)
                    putExtra(
                        "path",
                        Gson().fromJson<MediaUtils.MediaFile>(
                            it,
                            object : TypeToken<MediaUtils.MediaFile>() {}.type
                        ).realPath
                    )
                }
            }
        }
        binding.tvTianJiaTieZhi.setOnClickListener {
            selectVideo(true) {
                goActivity(AddWatermarkActivity2::class.java) {
                    putExtra(
                        "path",
                        Gson().fromJson<MediaUtils.MediaFile>(
                            it,
                            object : TypeToken<MediaUtils.MediaFile>() {}.type
                        ).realPath
                    )
                }
            }
        }
        binding.tvTianJiaLvJing.setOnClickListener {
            selectVideo(true) {
                VideoFilterActivity.start(context, it)
            }
        }
        binding.tvShiPinPinjie.setOnClickListener {
            // Multi-select: the callback gets a JSON array, and only when at least two videos were
            // picked.
            selectVideo(false) {
                VideoStitchingActivity.start(context, it)
            }
        }

        binding.tvJingXuanMoBanMore.setOnClickListener {
            goActivity(TongKuanActivity::class.java)
        }
    }

    /**
     * Set when a template is tapped and cleared once its download succeeds, so a success event
     * with no pending template does nothing.
     */
    private var currentTemplateEntity: TemplateInfoEntity? = null
    private fun getTongKuanSource() {
        model.templateListData.observe(viewLifecycleOwner) {
            // An empty list is ignored and the adapter keeps its earlier items.
            if (it!!.isNotEmpty()) {
                TempDataUtil.templateDataList = it
                // The full list is kept in TempDataUtil while the adapter shows a random 10; with
                // 25 templates it shows 10 of them, with 4 it shows all 4 in shuffled order.
                adapter.setNewData(it.shuffled().take(10))
            }
        }

        model.templateCategoryData.observe(viewLifecycleOwner) {
            // Only the first category is loaded, and an empty category list stops the chain here.
            val folder = it!!.firstOrNull() ?: return@observe
            model.getTemplateListByCategoryId(
                viewLifecycleOwner,
                TemplateEditModel.LOAD_TYPE_REFRESH,
                folder._id
            )
        }
        // Starts the chain; the observers above are registered first so they see its results.
        model.getTemplateCategoryData(viewLifecycleOwner)

        // Observed with viewLifecycleOwner, so this observer is removed with the view and
        // registered again when the view is re-created.
        model.downloadMaterialSuccess.observe(viewLifecycleOwner) {
            val entity = currentTemplateEntity
            // Returns before clearing, so a template without serverData stays pending.
            val serverData = entity?.json_data?.serverData ?: return@observe
            currentTemplateEntity = null
            PicSelector.Build(requireContext())
                .isSingleMode(false)
                .maxNum(serverData.imageCount)
                .setResultListener { uriPath ->
                    val list = listOf(uriPath.uriPath)
                    // A single pick still goes on as a one-item list, so the activity always
                    // receives a list.
                    CutTheSameTemplateActivity2.start(context, entity, list)
                }
                .setResultsListener { list ->
                    val uriPaths = list.map { it.uriPath }
                    CutTheSameTemplateActivity2.start(context, entity, uriPaths)
                }.build()
        }

    }

    private fun initAdapter() {
        adapter = AdapterUtils.createBindingAdapter<TemplateInfoEntity, ItemTongKuanBinding> { holder, item ->
            Glide.with(holder.itemView).load(item.cover).into(holder.getBinding<ItemTongKuanBinding>().iv)
        }.apply {
            setOnClickListener { entity ->
                currentTemplateEntity = entity
                model.downloadMaterial(entity)
            }
        }
        binding.rv.adapter = adapter
    }

    // Picks videos once the media permission is granted; multi-select needs at least two.
    private fun selectVideo(isSingleMode: Boolean, callback: (String) -> Unit) {
        // The picker opens only inside onGranted, so nothing happens while READ_MEDIA_VIDEO is
        // denied.
        PermissionBuilder(android.Manifest.permission.READ_MEDIA_VIDEO)
            .isNeverAsk(true)
            .onGranted {
                val context = requireContext()
                PicSelector.Build(context)
                    .isSingleMode(isSingleMode)
                    .minNum(2)
                    .maxNum(9)
                    .selectType(PictureSelectorUtils.SelectType.Video)
                    .setResultListener { uriPath ->
                        callback.invoke(Gson().toJson(uriPath))
                    }
                    .setResultsListener { list ->
                        if (list.size < 2) {
                            showToast("请选择至少两个视频")
                            return@setResultsListener
                        }
                        callback.invoke(Gson().toJson(list))
                    }.build()
            }
            .build(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // Loads the flow ad into adFlow every time the fragment resumes.
        loadInformationFlowAd(binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is released in onDestroy, not when the view is destroyed.
        destroyInformationFlowAd()
    }
}

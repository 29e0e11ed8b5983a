/*
 * Lists the templates of one category and turns a tap on one into an editing flow. The view
 * model's template list fills the adapter. A tap records the entity and asks the model to download
 * its material. When the model reports success, the fragment checks storage permission, lets the
 * user pick images and starts the editing activity with their paths.
 */
package com.example.module.tongkuan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.example.module.tongkuan.data.entity.TemplateInfoEntity
import com.example.module.tongkuan.data.vm.TemplateEditModel
import com.example.module.tongkuan.databinding.FragmentTongKuanPagerBinding
import com.example.module.tongkuan.databinding.ItemTongKuanBinding
import com.example.module.tongkuan.ui.ver2.CutTheSameTemplateActivity2
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class TongKuanPagerFragment : BaseFragment<TemplateEditModel, FragmentTongKuanPagerBinding>(
    FragmentTongKuanPagerBinding::inflate,
    TemplateEditModel::class.java
) {

    private lateinit var adapter: BindingRvAdapter<TemplateInfoEntity, ItemTongKuanBinding>

    override fun initView() {
        // Runs first so the lateinit adapter exists before the list observer can call setNewData
        // on it.
        initAdapter()

        // A missing "id" argument becomes an empty string, which is still sent with the refresh
        // request.
        val categoryId = arguments?.getString("id") ?: ""


        model.templateListData.observe(viewLifecycleOwner) {
            // An empty result is ignored, so the adapter keeps whatever items it already shows
            // instead of being cleared.
            if (it.isNotEmpty()) {
                adapter.setNewData(it)
            }
        }
        model.getTemplateListByCategoryId(viewLifecycleOwner, TemplateEditModel.LOAD_TYPE_REFRESH, categoryId)

        // Once the template material is downloaded, let the user pick the images it needs
        model.downloadMaterialSuccess.observe(this) {
            // Nothing happens if no template was tapped or it has no server data; imageCount caps
            // how many pictures can be picked.
            currentTemplateEntity?.json_data?.serverData?.let { serverData ->
                PermissionUtils.doOnHasStoragePermission(this) {
                    PictureSelectorUtils.pickerPic(
                        requireActivity(),
                        false,
                        maxSelectNum = serverData.imageCount
                    ) {
                        val list = it.map {media-> media.path }
                        CutTheSameTemplateActivity2.start(context, currentTemplateEntity, list)
                    }
                }
            }
        }
    }

    /**
     * Written by the click listener and read when the download succeeds, so the last tapped
     * template is the one edited.
     */
    private var currentTemplateEntity: TemplateInfoEntity? = null

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<TemplateInfoEntity, ItemTongKuanBinding>() {
            override fun onBind(
                holder: BaseBindingHolder,
                item: TemplateInfoEntity
            ) {

                Glide.with(holder.itemView)
                    .load(item.cover)
                    .into(holder.getBinding<ItemTongKuanBinding>().iv)
            }

            override fun getItemBinding(parent: ViewGroup): ItemTongKuanBinding {
                return ItemTongKuanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

        }
        adapter.setOnClickListener {
            // Stored before the download starts so the success observer can find it.
            currentTemplateEntity = it

            model.downloadMaterial(it)
        }
        binding.rv.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The ad is loaded again on every resume, not only once.
        loadInformationFlowAd(this, binding.adFlow)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

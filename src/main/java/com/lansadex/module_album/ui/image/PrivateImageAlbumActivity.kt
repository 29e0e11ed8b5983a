/*
 * Shows the user's private images in a three-column grid and lets them add new ones or delete a
 * selection. Images come from the view model's flow filtered with simi = true. Each emission is
 * pushed into two adapters over the same list: a plain browsing adapter and a multi-select editing
 * adapter. The manage button swaps which adapter the RecyclerView shows. Adding goes through the
 * picture picker and inserts entities on an IO coroutine, while deleting goes through a
 * confirmation dialog that calls the view model.
 */
package com.lansadex.module_album.ui.image

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.data.ImageAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.lansadex.module_album.databinding.XcActivityPrivateBinding
import com.lansadex.module_album.databinding.XcItemXiangceImgBinding
import com.lansadex.module_album.databinding.XcItemXiangceImgEditingBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivateImageAlbumActivity : BaseActivity<AlbumViewModel, XcActivityPrivateBinding>(
    XcActivityPrivateBinding::inflate, AlbumViewModel::class.java){


    /**
     * Browsing adapter; it is assigned in initAdapter, which initView runs first so the listeners
     * below always find both adapters set.
     */
    private lateinit var adapter: BindingRvAdapter<ImageAlbumEntity, XcItemXiangceImgBinding>
    /**
     * Editing adapter that holds the selection state; the select, delete and manage buttons all
     * act on it.
     */
    private lateinit var editAdapter: BindingRvMultiSelectAdapter<ImageAlbumEntity, XcItemXiangceImgEditingBinding>
    override fun initView() {
        initAdapter()
        // Toggles between browsing mode and edit (multi-select) mode
        binding.tvManage.setOnClickListener {
            // The button's own isSelected flag is the mode flag: true means edit mode is showing,
            // so this branch goes back to browsing. The flag is flipped only after the branch has
            // run.
            if (it.isSelected) {
                binding.tvManage.text = "管理"
                binding.tvManage.setTextColor(Color.parseColor("#333333"))
                binding.layoutEdit.hide()
                binding.rv.setAdapter(adapter)
            } else {
                binding.tvManage.text = "完成"
                binding.tvManage.setTextColor(Color.parseColor("#7389FF"))
                binding.layoutEdit.show()
                binding.rv.setAdapter(editAdapter)
            }

            it.isSelected = !it.isSelected
        }

        binding.tvAdd.setOnClickListener {
            add()

        }


        // This flag records only this button's last action, selecting all or clearing, and not the
        // per-item selections made by tapping.
        binding.tvSelect.setOnClickListener {
            if (it.isSelected) {
                editAdapter.clearSelections()
            } else {
                editAdapter.selectAll()
            }

            it.isSelected = !it.isSelected
        }


        binding.tvDelete.setOnClickListener {
            // Selected items are passed on as a list; with nothing selected the list is
            // empty and the dialog still opens.
            showDeleteBinding(editAdapter.getSelectedItems().values.toList())
        }

    }

    /**
     * Opens the picker limited to images; the result listener receives the picked media list as
     * it.
     */
    private fun add() {
        PicSelector.Build(this)
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultsListener {
                showLoading("转换中...")
                // The entity list is built off the main thread; only private (simi) entries are
                // created here, matching the simi filter used when reading the flow, so new images
                // show up in this album.
                lifecycleScope.launch(Dispatchers.IO) {
                    val entityList = ArrayList<ImageAlbumEntity>()
                    // One entity is made per picked item, each stamped with its own
                    // currentTimeMillis call. A batch can therefore carry slightly different
                    // dates.
                    for (localMedia in it) {
                        entityList.add(
                            ImageAlbumEntity(
                                simi = true,
                                date = System.currentTimeMillis(),
                                realPath = localMedia.realPath,
                                uriPath = localMedia.uriPath
                            )
                        )
                    }
                    // The whole batch is handed to the view model in one call; the grid updates
                    // through the flow collected in initAdapter, not from here.
                    model.addImage(entityList)
                    stopLoading()
                }
            }
            .build()
    }

    /**
     * The feed ad is torn down after the base class has run its own destroy logic.
     */
    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    /**
     * The ad is loaded again on every resume into the adFlow container, including the first one
     * after creation.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.adFlow)
    }

    /**
     * Builds both adapters and their empty views and sets a three-column grid with the browsing
     * adapter shown by default. It then starts collecting the private-image flow, which is why
     * initView must call this before anything touches the adapters.
     */
    private fun initAdapter() {
        editAdapter = object :
            BindingRvMultiSelectAdapter<ImageAlbumEntity, XcItemXiangceImgEditingBinding>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return XcItemXiangceImgEditingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun onBind(
                holder: BaseBindingHolder,
                item: ImageAlbumEntity
            ) {
                // Selection is read from the bound item itself because the adapter tracks items by
                // the raw bound object.
                val isSelected = isSelected(item)

                // The holder's binding is cast to the editing item type, then asserted non-null
                // with !! before use.
                val binding = holder.binding as XcItemXiangceImgEditingBinding?

                Glide.with(binding!!.itemImg)
                    .load(item.realPath)
                    .into(binding.itemImg)

                // The selected marker is visible only for selected items, so a refresh after
                // selecting or clearing redraws the marks.
                binding.itemSelect.showOrHide(isSelected)

            }
        }
        // This is the same module R used for the browsing adapter's empty view, only written out
        // in full.
        editAdapter.setEmptyView(com.lansadex.module_album.R.layout.xc_item_empty)
        adapter = object :
            BindingRvAdapter<ImageAlbumEntity, XcItemXiangceImgBinding>() {
            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return XcItemXiangceImgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun onBind(
                holder: BaseBindingHolder,
                item: ImageAlbumEntity
            ) {
                val binding = holder.binding as XcItemXiangceImgBinding?
                Glide.with(binding!!.itemImg)
                    .load(item.realPath)
                    .into(binding.itemImg)
            }
        }
        adapter.setEmptyView(R.layout.xc_item_empty)
        // Tapping an image while browsing opens ImageInfoActivity with that image's realPath; no
        // click listener is set on the editing adapter here.
        adapter.setOnClickListener {
            ImageInfoActivity.start(this, it.realPath)
        }

        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = adapter


        // Every emission goes to both adapters through diffData, so whichever adapter is shown
        // after a mode switch already has the current list.
        model.getImageDataFlow(simi = true) {
            adapter.diffData(it)
            editAdapter.diffData(it)
        }


    }

    /**
     * Confirmation dialog for a single entity: OK closes the dialog, then asks the view model to
     * delete that one image.
     */
    private fun showDeleteBinding(entity: ImageAlbumEntity) {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(com.lansadex.module_album.R.layout.dialog_xiang_ce_delete) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val binding = DialogXiangCeDeleteBinding.bind(v)
                // The holder wraps the dialog's dismiss call, so both buttons close the dialog
                // through the same callback.
                val holder = DialogUtils.DialogHolder {
                    dialog.dismiss()
                }
                binding.apply {
                    tvCancel.setOnClickListener {
                        holder.dismiss()

                    }
                    tvOk.setOnClickListener {
                        holder.dismiss()
                        model.deleteImage(entity)
                    }

                }


            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
            }

            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
            }
        })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))

    }


    /**
     * List version used by the delete button. It works the same as the single-entity dialog but
     * passes the whole selection to the view model in one call.
     */
    private fun showDeleteBinding(entities: List<ImageAlbumEntity>) {
        CustomDialog.show(object :
            OnBindView<CustomDialog>(com.lansadex.module_album.R.layout.dialog_xiang_ce_delete) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val binding = DialogXiangCeDeleteBinding.bind(v)
                val holder = DialogUtils.DialogHolder {
                    dialog.dismiss()
                }
                binding.apply {
                    tvCancel.setOnClickListener {
                        holder.dismiss()
                    }
                    tvOk.setOnClickListener {
                        // The loading indicator is shown before the dialog is dismissed and
                        // stopped right after deleteImage returns, so it covers only the call
                        // itself.
                        showLoading()
                        holder.dismiss()
                        model.deleteImage(entities)
                        stopLoading()
                    }
                }
            }
        }).setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
            }

            override fun onShow(dialog: CustomDialog?) {
                super.onShow(dialog)
            }
        })
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))

    }

}

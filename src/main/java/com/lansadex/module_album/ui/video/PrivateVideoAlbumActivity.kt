/*
 * Runs the private video album screen: one RecyclerView switches between a plain card adapter and
 * a multi-select editing adapter, and both get the same list from the view model's video data
 * flow. Adding videos first checks storage permission, then opens a video picker whose result goes
 * to onVideosPicked. The show helpers each wrap DialogUtils.createCustomDialog with a layout, a
 * binder maker and a lifecycle callback maker, and differ only in whether the dialog can be
 * cancelled and how it is aligned. An information-flow ad is loaded on each resume and destroyed
 * with the activity.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.adapter.binding.BindingRvMultiSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.XcActivityPrivateBinding
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.databinding.XcItemCardEditingBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity

import java.io.File

class PrivateVideoAlbumActivity :
    BaseActivity<AlbumViewModel, XcActivityPrivateBinding>(
        XcActivityPrivateBinding::inflate, AlbumViewModel::class.java
    ) {

    /**
     * Plain card adapter for browsing; editAdapter replaces it in the same RecyclerView while
     * managing, so both must hold the same data.
     */
    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>
    private lateinit var editAdapter: BindingRvMultiSelectAdapter<VideoAlbumEntity, XcItemCardEditingBinding>
    /**
     * Lazily built paths under the app's private files directory, such as filesDir plus "/video";
     * they are internal so helpers in this package can use them.
     */
    internal val videoPath: String by lazy { "$filesDir${File.separator}video" }
    internal val thumbnailPath: String by lazy { "$filesDir${File.separator}thumbnail" }

    override fun initView() {
        initAdapter()
        // The view's selected flag records the mode: when it is unselected, a click enters editing
        // by showing the edit bar and the multi-select adapter; when it is selected, a click
        // returns to browsing.
        binding.tvManage.setOnClickListener { v ->
            if (v.isSelected) {
                binding.tvManage.text = "管理"
                binding.tvManage.setTextColor(Color.parseColor("#333333"))
                binding.layoutEdit.hide()
                binding.rv.adapter = adapter
            } else {
                binding.tvManage.text = "完成"
                binding.tvManage.setTextColor(Color.parseColor("#7389FF"))
                binding.layoutEdit.show()
                binding.rv.adapter = editAdapter
            }
            // The flag is flipped after the branch because the branch reads the old state.
            v.isSelected = !v.isSelected
        }
        binding.tvAdd.setOnClickListener {
            add()
        }
        // This uses the same selected-flag toggle: the first click selects every item and the next
        // click clears the selection.
        binding.tvSelect.setOnClickListener { v ->
            if (v.isSelected) {
                editAdapter.clearSelections()
                //取消勾选
            } else {
                editAdapter.selectAll()
                //全选
            }
            v.isSelected = !v.isSelected
        }
        // Opens the list delete dialog with the values of the selected items; an empty selection
        // still opens it, with an empty list.
        binding.tvDelete.setOnClickListener {
            // 删除
            showDeleteBinding(editAdapter.getSelectedItems().map { it.value })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }


    override fun onResume() {
        super.onResume()
        // The ad is reloaded into adFlow on every resume, including returns from the picker or the
        // player.
        loadInformationFlowAd(this, binding.adFlow)
    }


    /**
     * The picker opens only once storage permission is held; it allows at most 9 videos and no
     * camera.
     */
    private fun add() {
        PermissionUtils.doOnHasStoragePermission(this) {
            PictureSelectorUtils.pickerPic(
                context = this,
                usingCamera = false,
                selectType = PictureSelectorUtils.SelectType.Video,
                maxSelectNum = 9,
                onResult = onVideosPicked(this),
            )
        }
    }

    /**
     * Both adapters are lateinit, so this must run before any listener uses them; initView calls
     * it first.
     */
    private fun initAdapter() {
        editAdapter = VideoAlbumAdapter()
        editAdapter.setEmptyView(R.layout.xc_item_empty)
        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>() {
            override fun onBind(
                holder: BaseBindingHolder,
                item: VideoAlbumEntity,
            ) {
                holder.getBinding<XcItemCardBinding>().apply {
                    // Shows the saved thumbnail file, not a frame decoded from the video.
                    Glide.with(iv).load(item.imagePath).into(iv)
                    tvName.text = item.fileName
                    tvDuration.text = item.duration
                    tvSize.text = item.size
                    // The edit icon has its own listener, separate from the row click set below.
                    ivEdit.setOnClickListener(editClickListener(this@PrivateVideoAlbumActivity, item))
                }
            }

            // Item binding is created through the generated static inflate(LayoutInflater, ViewGroup, boolean)
            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                XcItemCardBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                        as XcItemCardBinding
        }
        adapter.setEmptyView(R.layout.xc_item_empty)
        // Tapping a row plays that item's videoPath full screen.
        adapter.setOnClickListener {
            BaseFullVideoActivity.start(this, it.videoPath, null)
        }
        binding.rv.adapter = adapter
        // Each emission replaces the data in both adapters, which keeps browse mode and edit mode
        // in sync.
        model.getVideoDataFlow(true) {
            adapter.setNewData(it)
            editAdapter.setNewData(it)
        }
    }


    /**
     * The password check dialog cannot be cancelled; callback is handed to checkPasswordBinder.
     */
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_password_check,
            binderMaker = { root, id ->
                checkPasswordBinder(root, id, callback)
            },
            lifecycleCallbackMaker = {
                checkPasswordLifecycleCallback()
            },
            cancelable = false,
            maskColorColor = "#77000000")
    }


    /**
     * Only this edit sheet is cancelable and bottom-aligned; the other dialogs keep the default
     * alignment and cannot be cancelled.
     */
    internal fun showEditEventBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_edit_event,
            binderMaker = { root, id ->
                editEventBinder(root, id, entity)
            },
            lifecycleCallbackMaker = {
                editEventLifecycleCallback()
            },
            cancelable = true,
            align = CustomDialog.ALIGN.BOTTOM,
            maskColorColor = "#77000000")
    }


    internal fun showResetNameBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_reset_name,
            binderMaker = { root, id ->
                resetNameBinder(root, entity, id)
            },
            lifecycleCallbackMaker = {
                resetNameLifecycleCallback()
            },
            cancelable = false,
            maskColorColor = "#77000000")
    }


    /**
     * Deletes a single item; the list overload below uses the same layout but binds through
     * deleteListBinder.
     */
    internal fun showDeleteBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_delete,
            binderMaker = { root, id ->
                deleteBinder(root, entity, id)
            },
            lifecycleCallbackMaker = {
                deleteLifecycleCallback()
            },
            cancelable = false,
            maskColorColor = "#77000000")
    }

    private fun showDeleteBinding(entities: List<VideoAlbumEntity>) {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_delete,
            binderMaker = { root, id ->
                deleteListBinder(root, id, entities)
            },
            lifecycleCallbackMaker = {
                deleteListLifecycleCallback()
            },
            cancelable = false,
            maskColorColor = "#77000000")
    }


    /**
     * The password reset dialog cannot be cancelled, like the check dialog.
     */
    internal fun showResetPasswordBinding() {
        DialogUtils.createCustomDialog(selectorLayout = R.layout.dialog_xiang_ce_password_reset,
            binderMaker = { root, id ->
                resetPasswordBinder(root, id)
            },
            lifecycleCallbackMaker = {
                resetPasswordLifecycleCallback()
            },
            cancelable = false,
            maskColorColor = "#77000000")
    }
}

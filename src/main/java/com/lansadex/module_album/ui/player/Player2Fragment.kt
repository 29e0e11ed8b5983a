/*
 * Imports videos the user picks into app-private storage, makes a thumbnail for each, and lists
 * the stored videos, opening a full-screen player on tap and offering rename and delete through
 * dialogs. import() asks for permission, opens the picker, builds one entity per picked file keyed
 * by its target path, and passes the copy job to FileUtils.copyFiles. SaveFilesProgressListener1
 * then writes each thumbnail and records the entity through model.addVideo. The list is kept
 * current by getVideoDataFlow, which feeds adapter.diffData. The adapter field must be set by
 * initAdapter, called from initView, before anything else uses it.
 */
package com.lansadex.module_album.ui.player

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.listener.SaveFilesProgressListener
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.FileUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.SizeFormatUtils
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_album.R
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.DialogXiangCeDeleteBinding
import com.lansadex.module_album.databinding.DialogXiangCeEditEventBinding
import com.lansadex.module_album.databinding.DialogXiangCeResetNameBinding
import com.lansadex.module_album.databinding.XcFragmentPlayer2Binding
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity
import java.io.File
import java.io.FileOutputStream
import java.util.LinkedHashMap
import java.util.UUID

/**
第二个页面：导入视频（复制到私有目录），点选进入播放
 */
class Player2Fragment : BaseFragment<AlbumViewModel, XcFragmentPlayer2Binding>(
    XcFragmentPlayer2Binding::inflate,
    AlbumViewModel::class.java
) {
    /**
     * Lazy because requireContext() only works once the fragment is attached. The result is
     * "<filesDir>/video", which holds every imported copy.
     */
    private val videoPath: String by lazy {
        requireContext().filesDir.path + File.separator + "video"
    }

    /**
     * Built the same way as videoPath, giving "<filesDir>/thumbnail". Each imported video gets one
     * thumbnail file here, named by the same UUID.
     */
    private val thumbnailPath: String by lazy {
        requireContext().filesDir.path + File.separator + "thumbnail"
    }

    override fun initView() {
        // initAdapter runs first because it assigns the lateinit adapter and starts the data
        // subscription.
        initAdapter()
        binding.tvImport.setOnClickListener { import() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the ad that onResume loads into binding.ad.
        destroyInformationFlowAd(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad loads again each time the page comes back to the
        // foreground.
        loadInformationFlowAd(this, binding.ad)
    }

    /**
     * Permission, then picker, then copy: the picker opens only inside onGranted, and the copy
     * starts only inside the picker's results listener.
     */
    private fun import() {
        PermissionBuilder(Manifest.permission.READ_MEDIA_VIDEO)
            .isNeverAsk(true)
            .onGranted {
                PicSelector.Build(requireContext())
                    .selectType(PictureSelectorUtils.SelectType.Video)
                    .setResultsListener { fileEntities ->
                        showLoading("转换中...")
                        launchIO {
                            val realPaths = ArrayList<String>()
                            val targetPaths = ArrayList<String>()
                            // Keyed by target path so onCopySuccess can find the matching entity
                            // from the outputPath it receives. A LinkedHashMap keeps the picker's
                            // order.
                            val entityMap = LinkedHashMap<String, VideoAlbumEntity>()
                            fileEntities.forEach { file ->
                                val uuid = UUID.randomUUID().toString()
                                // One UUID names the copy, the thumbnail and the entity, keeping
                                // the three linked. For example, uuid "abc" gives
                                // "<filesDir>/video/abc.mp4" and "<filesDir>/thumbnail/abc.png".
                                val targetPath = videoPath + File.separator + uuid + ".mp4"
                                val imagePath = thumbnailPath + File.separator + uuid + ".png"
                                // realPaths and targetPaths are filled in step, so the i-th source
                                // is copied to the i-th target.
                                realPaths.add(file.realPath)
                                targetPaths.add(targetPath)
                                // The duration and size are formatted to display strings here, so
                                // the list shows them as stored without reformatting. vid, width,
                                // height and uriPath are kept for making the thumbnail later.
                                val entity = VideoAlbumEntity(
                                    null,
                                    false,
                                    uuid,
                                    imagePath,
                                    targetPath,
                                    System.currentTimeMillis(),
                                    with(DateTimeUtils) { file.duration.toTime() },
                                    SizeFormatUtils.formatByte(file.size),
                                    file.vid,
                                    file.width,
                                    file.height,
                                    file.uriPath
                                )
                                entityMap[targetPath] = entity
                            }
                            // One batch copy for all picked files. Per-file results come back
                            // through the listener built over entityMap.
                            FileUtils.copyFiles(realPaths, targetPaths, SaveFilesProgressListener1(entityMap))
                        }
                    }
                    .build()
            }
            .build(requireContext())
    }

    /**
     * Inner class so it can reach the fragment's loading UI, model and context while files are
     * copied.
     */
    inner class SaveFilesProgressListener1(private val entities: Map<String, VideoAlbumEntity>) : SaveFilesProgressListener() {
        override fun onStart(totalFiles: Int, totalBytes: Long) {
            super.onStart(totalFiles, totalBytes)
            // Replaces the loading text shown while entities were being built, once copying
            // actually begins.
            showLoading("导入中...")
        }

        override fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {
            super.onCopySuccess(index, inputPath, outputPath)
            // An outputPath missing from the map is skipped, and no entity is stored for it.
            launchIO { entities[outputPath]?.let { entity ->
                File(entity.imagePath).parentFile?.takeIf { !it.exists() }?.mkdirs()
                val uri = Uri.parse(entity.originUri)
                // On Android Q and above the thumbnail is loaded from the content URI at the
                // video's own width and height. On older versions it is looked up by the media id
                // vid.
                val thumbnail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaUtils.getThumbnail(
                    requireContext(), uri, Size(
                        entity.width, entity.height
                    )
                ) else MediaUtils.getThumbnail(requireContext(), entity.vid)
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 80, FileOutputStream(entity.imagePath))

                // The entity is added only after its thumbnail is written, so the list item's
                // Glide load finds the file.
                model.addVideo(entity)
            } }
        }

        override fun onSuccess() {
            super.onSuccess()
            // Closes the loading dialog once the whole batch reports success.
            stopLoading()
        }
    }

    private fun initAdapter() {
        // Each row shows the thumbnail, name, duration and size strings stored on the entity. The
        // edit icon opens the edit menu for that row's item.
        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: VideoAlbumEntity) {
                (holder.binding as XcItemCardBinding).apply {
                    Glide.with(iv).load(item.imagePath).into(iv)
                    tvName.text = item.fileName
                    tvDuration.text = item.duration
                    tvSize.text = item.size

                    ivEdit.setOnClickListener {
                        showEditEventBinding(item)
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): ViewBinding {
                return XcItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }.apply {
            // Shown when the list is empty, for example before the first import.
            setEmptyView(R.layout.xc_item_empty)
            setOnClickListener { item ->
                BaseFullVideoActivity.start(requireActivity(), item.videoPath, null)
            }
        }

        binding.rv.adapter = adapter

        // Every list the flow delivers goes to diffData, so add, rename and delete made through
        // the model show up without a manual refresh.
        model.getVideoDataFlow(false) {
            adapter.diffData(it)
        }
    }


    /**
     * Bottom sheet with rename and delete actions; the move action is hidden on this page. Each
     * action closes this dialog before opening the next, so only one dialog is on screen at a
     * time.
     */
    private fun showEditEventBinding(item: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_edit_event) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                val binding = DialogXiangCeEditEventBinding.bind(v).apply {
                    hide(tvMove)
                }
                binding.tvReset.setOnClickListener {
                    holder.dismiss()
                    showResetNameBinding(item)
                }
                binding.tvDelete.setOnClickListener {
                    holder.dismiss()
                    showDeleteBinding(item)
                }
            }
        }).apply {
            setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)

                }

                override fun onShow(dialog: CustomDialog?) {
                    super.onShow(dialog)

                }
            })
            // Tapping outside or pressing back closes this menu, unlike the rename and delete
            // dialogs.
            setCancelable(true)
            setMaskColor(Color.parseColor("#77000000"))
            setAlign(CustomDialog.ALIGN.BOTTOM)
        }

    }

    /**
     * Pre-fills the current name. OK writes through the model only when the text changed; copy()
     * keeps every other field, including the id.
     */
    private fun showResetNameBinding(item: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_reset_name) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                val binding = DialogXiangCeResetNameBinding.bind(v).apply {
                    etvName.setText(item.fileName)
                }
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }

                binding.tvOk.setOnClickListener {
                    val name = binding.etvName.text.toString()
                    if (name != item.fileName) {
                        model.updateVideo(item.copy(fileName = name))
                    }
                    holder.dismiss()
                }
            }
        }).apply {
            setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)
                }

                override fun onShow(dialog: CustomDialog?) {
                    super.onShow(dialog)
                }
            })
            // Not cancelable, so only Cancel or OK closes it.
            setCancelable(false)
            setMaskColor(Color.parseColor("#77000000"))
        }

    }

    /**
     * On confirm, the copied video and its thumbnail are removed from disk before the record is
     * deleted. File.delete() returns false instead of throwing when a file is already gone, so
     * deleting the record still goes ahead.
     */
    private fun showDeleteBinding(item: VideoAlbumEntity) {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_xiang_ce_delete) {
            override fun onBind(
                dialog: CustomDialog,
                v: View
            ) {
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }
                val binding = DialogXiangCeDeleteBinding.bind(v)
                binding.tvCancel.setOnClickListener {
                    holder.dismiss()
                }

                binding.tvOk.setOnClickListener {
                    holder.dismiss()
                    File(item.videoPath).delete()
                    File(item.imagePath).delete()
                    model.deleteVideo(item)
                }
            }
        }).apply {
            setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                override fun onDismiss(dialog: CustomDialog?) {
                    super.onDismiss(dialog)
                }

                override fun onShow(dialog: CustomDialog?) {
                    super.onShow(dialog)
                }
            })
            setCancelable(false)
            setMaskColor(Color.parseColor("#77000000"))
        }

    }

    /**
     * Assigned in initAdapter. Any use before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>
}

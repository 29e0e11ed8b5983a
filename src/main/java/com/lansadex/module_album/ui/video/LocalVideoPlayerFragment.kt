/*
 * Shows the local video album: a list of imported videos fed by AlbumViewModel, an import button,
 * and an entry to a password-protected album. Import asks for storage permission and lets the user
 * pick videos. It then copies them into the app's private video folder, while
 * ImportProgressListener adds each finished entry through the model. Tapping a card plays its copy
 * full screen, and its edit icon opens a sheet leading to rename, delete or the password reset
 * dialog. The album password is kept in MMKV under "psd"; a blank value means none has been set,
 * and the dialogs here check, create or replace it.
 */
package com.lansadex.module_album.ui.video

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.ext.launchSafe
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_album.R
import com.lansadex.module_album.data.VideoAlbumEntity
import com.lansadex.module_album.databinding.XcFragmentAlbumBinding
import com.lansadex.module_album.databinding.XcItemCardBinding
import com.lansadex.module_album.ui.AlbumViewModel
import com.lansadex.module_album.widget.XCEditText
import com.kongzue.dialogx.dialogs.CustomDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import com.dalroto.module_video.ui.BaseFullVideoActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class LocalVideoPlayerFragment
    :
    BaseFragment<AlbumViewModel, XcFragmentAlbumBinding>(
        XcFragmentAlbumBinding::inflate,
        AlbumViewModel::class.java
    ) {

    private lateinit var adapter: BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>
    // Target folder for imported copies under the app's private files dir. It is lazy because
    // requireContext only works once the fragment is attached.
    internal val videoPath by lazy {
        requireContext().filesDir.path + File.separator + "video"
    }
    // Passed to selectVideos alongside videoPath when the picked videos are turned into entities.
    internal val thumbnailPath by lazy {
        requireContext().filesDir.path + File.separator + "thumbnail"
    }

    override fun initView() {
        setTopView(binding.tvTitle)
        initAdapter()

        binding.layoutJiamixiangce.setOnClickListener {
            // A blank stored value means no password exists yet, so the creation dialog appears.
            // Otherwise the password must be entered before the private album opens.
            if (MMKVUtils.get("psd", "").isBlank()) {
                CustomDialog.show(CreatePasswordBindView(R.layout.dialog_xiang_ce_password_setting, this))
                    .setCancelable(false).setMaskColor(Color.parseColor("#77000000"))
            } else {
                showCheckPasswordBinding {
                    //保密相册
                    OpenPrivateAlbumAction(this)()
                }
            }
        }
        binding.layoutImport.setOnClickListener {
            import()
        }
    }

    // Both lists given to saveFiles come from one map: values supply source URIs and keys supply
    // target paths. A map's keys and values iterate in the same entry order, so the i-th source is
    // copied to the i-th target. For example, entries {kA -> A, kB -> B} give sources
    // [A.originUri, B.originUri] and targets [kA, kB].
    private fun import() {
        val activity = requireActivity()
        PermissionUtils.doOnHasStoragePermission(this) {
            // entities are keyed by their target path inside videoPath
            MediaUtils.selectVideos(activity, videoPath, thumbnailPath) { entities ->
                MediaUtils.saveFiles(
                    activity,
                    entities.values.map { it.originUri },
                    entities.keys.toList(),
                    ImportProgressListener(this@LocalVideoPlayerFragment, entities)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        destroyInformationFlowAd()
    }

    // The information-flow ad is loaded into binding.ad on every resume and torn down only in
    // onDestroy.
    override fun onResume() {
        super.onResume()

        loadInformationFlowAd(binding.ad)
    }

    // Builds the card adapter and subscribes it to the model's video list. Each list the flow
    // delivers is diffed into the adapter, so changes made through addVideo or deleteVideo reach
    // the screen through that flow rather than by direct adapter edits.
    private fun initAdapter() {
        adapter = object : BindingRvAdapter<VideoAlbumEntity, XcItemCardBinding>() {

            override fun onBind(holder: BaseBindingHolder, item: VideoAlbumEntity) =
                (holder.binding as XcItemCardBinding).run {

                    // The image is the thumbnail file at imagePath, not a frame from the video
                    // itself.
                    Glide.with(iv)
                        .load(item.imagePath)
                        .into(iv)
                    tvName.text = item.fileName
                    tvDuration.text = item.duration
                    tvSize.text = item.size
                    // The edit icon acts on this one item only. A tap elsewhere on the card
                    // reaches the adapter click listener set below.
                    ivEdit.setOnClickListener {
                        //编辑
                        showEditEventBinding(item)
                    }
                }

            override fun getItemBinding(parent: ViewGroup): XcItemCardBinding =
                XcItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            // Shown while the adapter has no items.
            setEmptyView(R.layout.xc_item_empty)
        }

        // Plays the private copy at videoPath rather than the source picked at import.
        this.adapter.setOnClickListener {
            BaseFullVideoActivity.start(requireActivity(), it.videoPath, null)
        }
        binding.rv.adapter = this.adapter

        model.getVideoDataFlow(false) {
            adapter.diffData(it)
        }
    }

    // Shows the password check dialog and runs callback only when the trimmed input equals the
    // stored value. The dialog cannot be closed by tapping outside it.
    private fun showCheckPasswordBinding(callback: () -> Unit) {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_password_check) {
            initialization { }

            lifecycleLoad { dialog, v ->
                val content = v[R.id.etv_password0] as XCEditText
                val cancel = v[R.id.tv_cancel] as TextView
                val confirm = v[R.id.tv_ok] as TextView
                // Forgot password closes this dialog and opens the reset dialog. callback is not
                // passed on, so a reset does not open the album by itself.
                v[R.id.tv_forget].setOnClickListener {
                    dialog.doDismiss()
                    CustomDialog.show(ResetPasswordDialogBinder(R.layout.dialog_xiang_ce_password_reset, this@LocalVideoPlayerFragment))
                        .setCancelable(false).setMaskColor(Color.parseColor("#77000000"))
                }

                confirm.setOnClickListener {
                    // Only the read of the stored password runs on IO. The UI updates after
                    // withContext run back on the lifecycle scope.
                    lifecycleScope.launch io@{
                        // The field text is read before the switch to IO, while still on the
                        // scope's own thread.
                        val callbackContent = content.text.toString().trim()
                        val password = withContext(Dispatchers.IO) {
                            MMKVUtils.get("psd", "")
                        }
                        // The comparison is against the stored plain text of the trimmed input,
                        // the one format of "psd". Leading and trailing spaces are ignored here.

                        // Empty input is rejected before the password is compared, so an empty
                        // password can never match.
                        if (callbackContent.isEmpty()) {
                            content.error = "请输入密码"
                            return@io
                        }

                        if (callbackContent == password) {
                            dialog.doDismiss()
                            callback()
                        } else {
                            // On a mismatch the dialog stays open, so the user can retry as often
                            // as they like.
                            content.error = "密码错误"
                        }
                    }
                }

                cancel.setOnClickListener { dialog.doDismiss() }
            }
        }.setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))

    }

    // Opens a bottom sheet with three actions for one entry. Each action first dismisses the sheet
    // and then opens its own dialog. Unlike the other dialogs here, this one can be cancelled from
    // outside.
    internal fun showEditEventBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_edit_event) {
            initialization {
            }
            lifecycleLoad { dialog, v ->
                val reset = v[R.id.tv_reset] as TextView
                val more = v[R.id.tv_move] as TextView
                val delete = v[R.id.tv_delete] as TextView

                reset.setOnClickListener {
                    dialog.doDismiss()
                    showResetNameBinding(entity)
                }

                // The view bound to tv_move opens the password reset dialog, the same one reached
                // from forgot password.
                more.setOnClickListener {
                    dialog.doDismiss()
                    CustomDialog.show(ResetPasswordDialogBinder(R.layout.dialog_xiang_ce_password_reset, this@LocalVideoPlayerFragment))
                        .setCancelable(false).setMaskColor(Color.parseColor("#77000000"))
                }

                delete.setOnClickListener {
                    dialog.doDismiss()
                    showDeleteBinding(entity)
                }
            }
        }.setCancelable(true)
            .setMaskColor(Color.parseColor("#77000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM)
    }

    // Renames the entry on the card. The dialog stays open until a non-blank name is confirmed or
    // cancel is tapped.
    internal fun showResetNameBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_reset_name) {
            initialization { }
            lifecycleLoad { dialog, v ->
                val cancel = v[R.id.tv_cancel] as TextView
                val content = v[R.id.etv_name] as XCEditText
                val confirm = v[R.id.tv_ok] as TextView

                confirm.setOnClickListener {

                    val callbackContent = content.text.toString().trim()
                    // Blank input, including spaces only since the text is trimmed, is refused
                    // with an error on the field.
                    if (callbackContent.isEmpty()) {
                        content.error = "请输入名字"
                        return@setOnClickListener
                    }

                    // A copy with the new name is re-saved through addVideo, which acts here as an
                    // update of the existing record (same id). Only fileName changes, and the file
                    // on disk keeps its name.
                    model.addVideo(entity.copy(fileName = callbackContent))
                    dialog.doDismiss()
                }

                cancel.setOnClickListener { dialog.doDismiss() }
            }
        }.setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    // Asks for confirmation before removing an entry. The dialog cannot be closed by tapping
    // outside it.
    internal fun showDeleteBinding(entity: VideoAlbumEntity) {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_delete) {
            initialization { }
            lifecycleLoad { dialog, v ->
                val cancel = v[R.id.tv_cancel] as TextView
                val confirm = v[R.id.tv_ok] as TextView

                // Removes the model record, then the copied video and its thumbnail file. The
                // source picked at import is not touched, since only videoPath and imagePath are
                // deleted.
                confirm.setOnClickListener {
                    dialog.doDismiss()
                    model.deleteVideo(entity)
                    FileUtils.delete(entity.videoPath)
                    FileUtils.delete(entity.imagePath)
                }

                cancel.setOnClickListener { dialog.doDismiss() }
            }
        }.setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    // Creates the first password. Both fields must be non-blank and equal. On success it chains
    // straight into the check dialog, so the user types the new password once more before the
    // private album opens.
    private fun showCreatePasswordBinding() {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_password_setting) {
            initialization { }

            lifecycleLoad { dialog, v ->
                val cancel = v[R.id.tv_cancel] as TextView
                val content1 = v[R.id.etv_password0] as XCEditText
                val content2 = v[R.id.etv_password1] as XCEditText
                val confirm = v[R.id.tv_ok] as TextView

                confirm.setOnClickListener {
                    val callbackContent1 = content1.text.toString().trim()
                    val callbackContent2 = content2.text.toString().trim()

                    // The first field is checked before the second, so only one error shows at a
                    // time.
                    if (callbackContent1.isEmpty()) {
                        content1.error = "请输入密码"
                        return@setOnClickListener
                    }

                    if (callbackContent2.isEmpty()) {
                        content2.error = "请输入密码"
                        return@setOnClickListener
                    }

                    // Equality of the two entries is checked on IO, and the password is written only
                    // when they match. The result 1 or 0 tells the main-thread block which path to
                    // take.
                    lifecycleScope.launchSafe(
                        {
                            withContext(Dispatchers.IO) {
                                (if (callbackContent1 == callbackContent2) {
                                    MMKVUtils.put("psd", callbackContent1)
                                    1
                                } else {
                                    0
                                })
                            }
                        }, {
                            // 0 keeps the dialog open with the mismatch error on the second field.
                            // Any other value means the password was saved.
                            when (it) {
                                0 -> {
                                    content2.error = "两次密码不一致"
                                }

                                else -> {
                                    ToastUtils.showLong("创建成功")
                                    dialog.doDismiss()
                                    showCheckPasswordBinding {
                                        //保密相册
                                        OpenPrivateAlbumAction(this@LocalVideoPlayerFragment)()
                                    }
                                }
                            }


                        }, {

                        }
                    )
                }

                cancel.setOnClickListener { dialog.doDismiss() }
            }

        }.setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

    // Uses the same two-field flow as creation, but replaces the stored value without asking for
    // the old one. On success it only closes the dialog and does not open the album.
    internal fun showResetPasswordBinding() {
        DialogUtils.createCustomDialog(R.layout.dialog_xiang_ce_password_reset) {
            initialization { }

            lifecycleLoad { dialog, v ->
                val cancel = v[R.id.tv_cancel] as TextView
                val content1 = v[R.id.etv_password0] as XCEditText
                val content2 = v[R.id.etv_password1] as XCEditText
                val confirm = v[R.id.tv_ok] as TextView


                confirm.setOnClickListener {
                    val callbackContent1 = content1.text.toString().trim()
                    val callbackContent2 = content2.text.toString().trim()

                    if (callbackContent1.isEmpty()) {
                        content1.error = "请输入密码"
                        return@setOnClickListener
                    }

                    if (callbackContent2.isEmpty()) {
                        content2.error = "请输入密码"
                        return@setOnClickListener
                    }

                    // It overwrites the stored password when both fields match.
                    lifecycleScope.launchSafe(
                        {
                            withContext(Dispatchers.IO) {
                                (if (callbackContent1 == callbackContent2) {
                                    MMKVUtils.put("psd", callbackContent1)
                                    1
                                } else {
                                    0
                                })
                            }
                        }, {
                            // A mismatch leaves the earlier password unchanged, because put runs
                            // only in the matching branch.
                            when (it) {
                                0 -> {
                                    content2.error = "两次密码不一致"
                                }

                                else -> {
                                    ToastUtils.showLong("设置成功")
                                    dialog.doDismiss()

                                }
                            }
                        }, {

                        }
                    )
                }


                // Cancelling writes nothing, so the stored password stays as it was.
                cancel.setOnClickListener {
                    dialog.doDismiss()
                }
            }
        }.setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }

}

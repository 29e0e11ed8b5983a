/*
 * Takes the first clip from SelectMediaDataUtils and plays it through ClipPreviewPlayer on a
 * TextureView added at runtime. Tapping a filter only records its FilterType, and the preview
 * changes only after an export. The export runs EpEditor on the source clip with that type's
 * ffmpeg filter. On success, the new file becomes both outVideoPath and the previewed clip. Saving
 * hands outVideoPath to VideoEnterActivity with FLAG_ACTIVITY_CLEAR_TOP and closes this screen.
 */
package com.zenvatro.modulefreevideoedit.activity

import android.content.Intent
import android.view.TextureView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.zenvatro.modulefreevideoedit.adapter.CustomFilterAdapter
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditActivityVideoFilterBinding
import com.zenvatro.modulefreevideoedit.filter.FilterType
import com.zenvatro.modulefreevideoedit.utils.ConfigDataUtils
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import java.io.File

/**
 * 视频滤镜: the chosen clip with the filter list; "确定" applies the chosen filter to the clip
 * (export with progress) and previews the result, "导出" takes the result back to the hub.
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_FILTER")
class VideoFilterActivity : BaseActivity<BaseViewModel, ModuleFreevideoeditActivityVideoFilterBinding>(
    ModuleFreevideoeditActivityVideoFilterBinding::inflate
) {
    private lateinit var selectMediaEntity: MediaUtils.MediaFile
    private lateinit var filterAdapter: CustomFilterAdapter
    /**
     * Lazy, so the player and its listeners on the binding's views are created on first use in
     * initView.
     */
    private val player by lazy { ClipPreviewPlayer(binding.ivPlayVideo, binding.tvVideoTime) }
    private var filterType = FilterType.DEFAULT
    /**
     * Starts as the source clip's path, so saving without an export returns the untouched clip.
     */
    var outVideoPath = ""

    override fun initView() {
        binding.tvActionName.text = "视频滤镜"
        val clip = SelectMediaDataUtils.getClipMediaList().firstOrNull()
        if (clip == null) {
            finish()
            showToast("未选择视频！")
            // The return keeps the rest of setup from running with selectMediaEntity unassigned.
            return
        }
        selectMediaEntity = clip
        outVideoPath = clip.realPath

        val textureView = TextureView(this)
        binding.movieWrapperView.addView(textureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        player.showOn(textureView)
        player.load(outVideoPath)

        filterAdapter = CustomFilterAdapter(this, ConfigDataUtils.getCustomFilterEntityList())
        filterAdapter.setOnListClickListener { _, entity -> filterType = entity.filterType }
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.filterRecyclerView.adapter = filterAdapter
        binding.rlYuantu.setOnClickListener {
            filterType = FilterType.DEFAULT
            // Clears the adapter's highlight and sets DEFAULT, whose filter the next export then
            // uses.
            filterAdapter.selectPosition = -1
        }

        binding.ivCloseEdit.setOnClickListener { finish() }
        binding.btnquxiao.setOnClickListener { finish() }
        binding.btnVideoCrop.setOnClickListener { exportFilter() }
        binding.btnSaveVideo.setOnClickListener {
            goActivity(VideoEnterActivity::class.java) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("videopaths", outVideoPath)
                putExtra("isHandleSuccess", true)
            }
            finish()
        }
    }

    /** The clip with the chosen filter's ffmpeg equivalent, at the clip's frame size. */
    private fun exportFilter() {
        player.pause()
        // The millisecond stamp gives each export its own file, so outVideoPath changes after
        // every successful export.
        val out = File(StoragePathUtil.getVideoMakeCachePath(this), "filter_${System.currentTimeMillis()}.mp4").path
        val option = EpEditor.OutputOption(out)
        // Keeps the output at the clip's stored frame size.
        option.setWidth(selectMediaEntity.width)
        option.setHeight(selectMediaEntity.height)
        showLoading("视频导出中...", 0f)
        // The input is always the source clip, not the last result, so a second export replaces
        // the first filter instead of stacking on it.
        EpEditor.exec(EpVideo(selectMediaEntity.realPath).addFilter(filterType.ffmpegFilter), option, object : OnEditorListener {
            override fun onSuccess() {
                // Views and the player are touched only from inside launchMain.
                launchMain {
                    stopLoading()
                    showToast("滤镜添加成功")
                    outVideoPath = out
                    player.load(out)
                }
            }

            override fun onFailure() {
                launchMain {
                    stopLoading()
                    showToast("视频导出失败！")
                }
            }

            override fun onProgress(progress: Float) {
                launchMain(ShowProgressLoading(this@VideoFilterActivity, progress.toDouble()))
            }
        })
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the MediaPlayer; the player cannot be used after this.
        player.release()
    }
}

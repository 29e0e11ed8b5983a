/*
 * Lets the user stitch several picked clips into one video and preview it. The clip list arrives
 * as a JSON array of MediaFile, either in the "jsonString" intent extra or from a reselection. It
 * is shown in a RecyclerView, and the whole list is merged with EpEditor into outputPath. Any
 * change to the list, whether from the intent, a reselection or a removal, reruns pinjie over the
 * full list. When the merge succeeds, the result is loaded into the player bound in initView.
 */
package com.example.module_video_edit.ui

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.example.module_video_edit.databinding.ActivityVideoStitchingBinding
import com.example.module_video_edit.databinding.ItemVideoEditBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoStitchingActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoStitchingBinding>(ActivityVideoStitchingBinding::inflate) {
    lateinit var adapter: BindingRvAdapter<MediaFile, ItemVideoEditBinding>
    lateinit var dataSource: MutableList<MediaFile>


    companion object {
        // The caller must already hold the clip list as JSON. It is passed under the "jsonString"
        // key, which initView reads back.
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(VideoStitchingActivity::class.java) {
                putExtra(
                    "jsonString",
                    jsonString
                )
            }
        }
    }

    override fun initView() {
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)

        // The adapter must exist before the intent list or a reselection is applied, because both
        // call setNewData on this lateinit property.
        initAdapter()

        binding.tvReselect.setOnClickListener {
            // A reselection replaces the whole clip list rather than adding to it, then remerges
            // from scratch.
            rePicker(false) { jsonString ->
                val files =
                    Gson().fromJson<List<MediaFile>>(
                        jsonString,
                        object : TypeToken<List<MediaFile>>() {}.type
                    )
                dataSource = files.toMutableList()
                adapter.setNewData(dataSource)
                pinjie(outputPath, dataSource)
            }
        }

        binding.titleBar.setRightTextClick {
            save()
        }

        // If the extra is missing, the list stays empty and no merge runs until the user
        // reselects.
        val json =  intent.getStringExtra("jsonString")

        json?.let {
            val files =
                Gson().fromJson<List<MediaFile>>(
                    it,
                    object : TypeToken<List<MediaFile>>() {}.type
                )
            dataSource = files.toMutableList()
            adapter.setNewData(dataSource)
            pinjie(outputPath, dataSource)
        }
    }



    private fun initAdapter() {
        adapter =
            AdapterUtils.createBindingAdapter<MediaFile, ItemVideoEditBinding> { holder, item ->
                val binding = holder.getBinding<ItemVideoEditBinding>()
                binding.itemImg.setImageBitmap(MediaUtils.getThumbnail(holder.context, item))
                binding.itemDuration.text = with(DateTimeUtils) { item.duration.toTime() }
            }
        // Tapping a clip removes it, as long as at least two clips remain
        adapter.setOnClickListener2 { _, pos ->
            if (dataSource.size > 2) {
                // With three clips, a tap drops the tapped one and remerges the remaining two.
                // With exactly two clips, only the toast is shown and nothing is merged.
                dataSource.removeAt(pos)
                adapter.setNewData(dataSource)
                pinjie(outputPath, dataSource)
            }else {
                showToast("您不能拼接少于两个视频")
            }
        }
        binding.rv.adapter = adapter
    }

    // Merges the given clips into a single video written to outputPath
    fun pinjie(outputPath: String, data: List<MediaFile>) {
        // The loading state opened here is updated by onProgress and closed by jobSuccess or
        // jobFail.
        showLoading("处理中...")
        val videoList = arrayListOf<EpVideo>()
        for (item in data) {
            videoList.add(EpVideo(item.realPath))
        }

        // Clips are joined in list order into a fixed 720x1280, 30 fps output. Every call targets
        // the same outputPath.
        EpEditor.merge(videoList, EpEditor.OutputOption(outputPath).apply {
            width = 720
            height = 1280
            frameRate = 30
            bitRate = 10
        }, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }

            override fun onFailure() {
                jobFail()
            }

            override fun onProgress(progress: Float) {
                showLoading("处理中...", progress)
            }
        })
    }

    private fun jobSuccess(outputPath: String) {
        // The UI updates run inside launchMain rather than directly in the editor callback.
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // This points the player bound in initView at the merged file, so the preview shows
            // the stitched result.
            setMediaPath(outputPath)
        }
    }

    private fun jobFail() {
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }


    override fun onResume() {
        super.onResume()
        // The information-flow ad is loaded again on every resume into binding.ad.
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is released only when the activity is destroyed.
        destroyInformationFlowAd()
    }
}

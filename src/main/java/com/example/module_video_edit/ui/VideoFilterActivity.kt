/*
 * Lets the user pick a video filter, renders the chosen video through EpEditor with that filter,
 * and plays the result. initView wires playback controls through the base activity and builds the
 * filter list with item 0 selected. It then parses the MediaFile JSON from the intent and calls
 * lvJing. Clicking a filter or reselecting a video calls lvJing again. lvJing either plays the
 * source file directly or encodes it into outputPath, and the encoder callbacks stop the loading
 * dialog and show the output or an error. The adapter must exist and data must be set before
 * lvJing runs, because it reads both.
 */
package com.example.module_video_edit.ui

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.example.module_video_edit.R
import com.example.module_video_edit.databinding.ActivityVideoFilterBinding
import com.example.module_video_edit.databinding.ItemVideoFilterBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoFilterActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoFilterBinding>(ActivityVideoFilterBinding::inflate) {

    companion object {
        /**
         * With a null context the safe call does nothing. The extra key must match the one
         * initView reads.
         */
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(VideoFilterActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    /**
     * lvJing reads its selected item, so initAdapter has to run before any lvJing call.
     */
    private lateinit var adapter: BindingRvSelectAdapter<VideoFilterData, ItemVideoFilterBinding>

    /**
     * Assigned from JSON before every lvJing call. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: MediaUtils.MediaFile

    override fun initView() {
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)
        initAdapter()

        binding.titleBar.setRightTextClick {
            save()
        }

        binding.tvReselect.setOnClickListener {
            // The callback receives the newly picked file as JSON. It replaces data and
            // reprocesses it with the filter that is currently selected.
            rePicker(true) {
                data = Gson().fromJson(
                    it,
                    object : TypeToken<MediaUtils.MediaFile?>() {}.type
                )
                lvJing(outputPath)
            }
        }

        // If the extra is absent, nothing is loaded until the user reselects a video.
        val jsonString = intent.getStringExtra("jsonString")
        if (jsonString != null) {
            data = Gson().fromJson(jsonString, object : TypeToken<MediaUtils.MediaFile?>() {}.type)
            lvJing(outputPath)
        }
    }

    private fun initAdapter() {
        // Each entry holds a thumbnail, a label and a filter string for EpVideo.addFilter. The
        // first entry's empty filter makes lvJing play the source without encoding.
        val list = listOf(
            VideoFilterData(R.mipmap.pic_yuantu, "原始", ""),
            VideoFilterData(R.mipmap.pic_texiao1, "AO1", "lutyuv=y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val"),
            VideoFilterData(R.mipmap.pic_texiao2, "AO2", "boxblur=2:1:cr=0:ar=0"),
            VideoFilterData(R.mipmap.pic_texiao4, "BO1", "drawgrid=width=100:height=100:thickness=2:color=black@0.9"),
            VideoFilterData(R.mipmap.pic_texiao5, "BO2", "edgedetect=low=0.1:high=0.4"),
            VideoFilterData(R.mipmap.pic_texiao6, "CO1", "fade=in:0:30"),
            VideoFilterData(R.mipmap.pic_texiao7, "CO2", "shuffleplanes=0:2:1:3"),
            VideoFilterData(R.mipmap.pic_texiao8, "CO3", "vignette=PI/4"),
        )

        adapter = object :
            BindingRvSelectAdapter<VideoFilterData, ItemVideoFilterBinding>(
            ) {
            override fun onBind(holder: BaseBindingHolder, item: VideoFilterData) {
                // The selected item gets dark label text and the others get grey.
                val sel = isSelected(holder.bindingAdapterPosition)
                (holder.binding as ItemVideoFilterBinding).apply {
                    iv.setImageResource(item.image)
                    tv.text = item.text
                    tv.setTextColor(Color.parseColor(if (sel) "#252528" else "#999999"))
                }
            }

            // Inflates the item binding through its generated static inflate method
            override fun getItemBinding(parent: ViewGroup): ViewBinding =
                ItemVideoFilterBinding::class.java
                    .getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.java
                    ).invoke(null, LayoutInflater.from(parent.context), parent, false)
                        as ItemVideoFilterBinding
        }

        // Every click reruns lvJing, which takes the filter from the adapter's selected item.
        adapter.setOnClickListener {
            lvJing(outputPath)
        }

        adapter.setNewData(list)
        // Selecting index 0 makes the first lvJing call play the unfiltered source.
        adapter.setSelectItem(0)

        binding.rvFilter.adapter = adapter
    }


    fun lvJing(outputPath: String) {
        // A null selection also falls back to "", so the original file is played.
        val cmd = adapter.selectedItem?.second?.filter ?: ""

        if (cmd.isEmpty()) {
            setMediaPath(data.realPath)
            return
        }

        showLoading("处理中...")
        // For example, selecting "BO2" adds its edgedetect string as the filter on the source
        // path.
        val epVideo = EpVideo(data.realPath).addFilter(cmd)
        val outputOption = EpEditor.OutputOption(outputPath)
        // The output keeps the source's width and height.
        outputOption.setWidth(data.width)
        outputOption.setHeight(data.height)
        outputOption.frameRate = 30
        outputOption.bitRate = 10
        // Results are passed to jobSuccess or jobFail, which run the UI work inside launchMain.
        // Progress updates refresh the loading dialog.
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                jobSuccess(outputPath)
            }

            override fun onFailure() {
                jobFail()
            }

            override fun onProgress(v: Float) {
                showLoading("处理中...", v)
            }
        })
    }

    private fun jobSuccess(outputPath: String) {
        // Switches the player to the encoded file only after it has been written.
        launchMain {
            stopLoading()
            setMediaPath(outputPath)
        }
    }

    private fun jobFail() {
        launchMain {
            // The player keeps whatever media it was already showing.
            stopLoading()
            showError("处理失败")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the information-flow ad into binding.ad on every resume. onDestroy releases it.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

}

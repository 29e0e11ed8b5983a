/*
 * Lets the user trim one video to a time range and export the trimmed part with EpEditor. A media
 * file arrives as Gson JSON, either from the start intent's "jsonString" extra or from the
 * reselect picker. updateTrackVideoViewInfo then loads that file into the player and the track
 * view, with the whole duration selected. The track view's left and right clip sliders feed their
 * start and end times into updateClip. Pressing the title bar's right text passes clipStart and
 * the clip length to caiJian, which runs the export and reports success or failure through
 * launchMain.
 */
package com.example.module_video_edit.ui

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.content.Context

import com.banshengyanyu.bottomtrackviewlib.TrackModel
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.example.module_video_edit.databinding.ActivityVideoClipDurationBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoClipDurationActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoClipDurationBinding>(ActivityVideoClipDurationBinding::inflate) {

    companion object {
        /**
         * Opens this screen with a media file serialized as JSON in the "jsonString" extra;
         * nothing is started when context is null.
         */
        fun start(context: Context?, jsonString:String) {
            context?.goActivity(VideoClipDurationActivity::class.java) {
               putExtra("jsonString",jsonString)
            }
        }
    }


    override fun initView() {
        binding.apply {
            bindVideoAndSeekbar(video, seekBar)
            setTotalDurationTextView(tvDuration)
            setPlayAndPauseView(ivPlayAndPause)
        }

        // Runs before any file is loaded, so the clip mode and the slider listener are already set
        // when updateTrackVideoViewInfo calls initInfo.
        initTrackVideo()

        binding.tvReselect.setOnClickListener {
            // Reselect parses the picker's JSON into the same MediaFile type and reloads the track
            // view, which replaces the video being trimmed.
            rePicker(true) { jsonString ->
                val data = Gson().fromJson<MediaUtils.MediaFile>(
                    jsonString,
                    object : TypeToken<MediaUtils.MediaFile>() {}.type
                )
                updateTrackVideoViewInfo(data)
            }
        }

        // If the extra is missing, no video is loaded until the user picks one with reselect.
        intent.getStringExtra("jsonString")?.let { jsonString ->
            val data = Gson().fromJson<MediaUtils.MediaFile>(jsonString,
                object : TypeToken<MediaUtils.MediaFile>() {}.type)
            updateTrackVideoViewInfo(data)
        }
    }


    fun updateTrackVideoViewInfo(data: MediaUtils.MediaFile) {
        // Resets the selection so it spans 0 to the file's full duration in milliseconds.
        updateClip(0, data.duration)
        setMediaPath(data.realPath)

        binding.videoTrackView.initInfo(
            data.realPath, data.duration,
            isFirstInitLoadThumbnail = true,
            minDuration = 0,
            targetDuration = data.duration,
            displayScale = 1f
        )


        // The clip is passed as (start, length) in milliseconds
        binding.titleBar.setRightTextClick {
            // Each load registers this handler again with the current data, so the export uses the
            // path and size of the file loaded most recently. Example: clipStart 1500 and clipEnd
            // 4000 give Pair(1500, 2500).
            caiJian(outputPath, data, Pair(clipStart, clipEnd - clipStart))
        }
    }


    private fun initTrackVideo() {
        mode = VideoEditMode.clip
        binding.videoTrackView.setMode(TrackModel.ClipMode.CLIP)

        binding.videoTrackView.setClipVideoListener(object : ClipVideoListener {

            override fun clipLeftSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
                // Both clip sliders report the full current range, so moving either one updates
                // the start and the end together.
                updateClip(cutStartTime, cutEndTime)
            }

            override fun clipRightSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
                updateClip(cutStartTime, cutEndTime)
            }

            // The crop and split callbacks do nothing because the track view is set to CLIP mode
            // above.
            override fun cropFirstLeftSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }

            override fun cropFirstRightSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }

            override fun cropSecondLeftSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }

            override fun cropSecondRightSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }

            override fun splitFirstSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }

            override fun splitSecondSliderChange(
                duration: Long,
                cutStartTime: Long,
                cutEndTime: Long,
                originTrimIn: Long,
                originTrimOut: Long
            ) {
            }
        })
    }

    private fun caiJian(outputPath: String, data: MediaUtils.MediaFile, clip: Pair<Long, Long>) {
        showLoading("处理中...")
        // Milliseconds to seconds for EpVideo.clip
        val start = clip.first / 1000f
        val duration = clip.second / 1000f
        LoggerUtils.d("${clip.first},${clip.second},${start},${duration}")
        val epVideo = EpVideo(data.realPath)
            .clip(start, duration)

        val outputOption = EpEditor.OutputOption(outputPath)
        // The output keeps the source video's width and height, while the frame rate and bit rate
        // are fixed values.
        outputOption.width = data.width
        outputOption.height = data.height
        outputOption.frameRate = 30
        outputOption.bitRate = 10
        // Success and failure are routed to jobSuccess and jobFail, and each progress value v is
        // passed to the loading view.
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
        // Hides the loading view and then calls save, both inside the launchMain block.
        launchMain {
            stopLoading()
            save()
        }
    }

    private fun jobFail() {
        // On failure the loading view is hidden before the error text is shown.
        launchMain {
            stopLoading()
            showError("处理失败")
        }
    }

    override fun onResume() {
        super.onResume()
        // The information-flow ad is loaded into binding.ad on every resume and released in
        // onDestroy.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

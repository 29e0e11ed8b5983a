/*
 * Lets the user rotate and mirror one chosen video, previewing each change by re-encoding the
 * source with the accumulated angle and flip state. The source arrives as a JSON-encoded
 * MediaFile, either from the launch intent or from re-picking. setupMediaPath resets that state
 * and rebinds the three transform buttons to the file. Each press updates angle or isFlip, then
 * xuanZhuan encodes from the original path into outputPath. Its callbacks return to the main
 * thread to stop loading and show the result or an error.
 */
package com.example.module_video_edit.ui

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.example.module_video_edit.databinding.ActivityVideoRotationBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoRotationActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoRotationBinding>(ActivityVideoRotationBinding::inflate) {
    companion object {
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(
                VideoRotationActivity::class.java
            ) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    /**
     * Accumulated rotation in degrees; it stays in 0, 90, 180 or 270 because every update adds 90
     * or 270 modulo 360.
     */
    private var angle = 0

    private var isFlip = false


    override fun initView() {
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)
        // Saving is refused while angle is 0 and isFlip is false, since the preview then shows the
        // untouched source.
        binding.titleBar.setRightTextClick {
            if (angle == 0 && !isFlip) {
                showToast("您还没有对视频进行操作呢")
            } else {
                save()
            }

        }

        binding.tvReselect.setOnClickListener {
            rePicker(true) {
                val data = Gson().fromJson<MediaFile>(it, object : TypeToken<MediaFile>() {}.type)
                setupMediaPath(data)
            }
        }

        // If the extra is missing, no media path is set and the transform buttons stay unbound
        // until the user re-picks a file.
        intent.getStringExtra("jsonString")?.let {
            val data = Gson().fromJson<MediaFile>(it, object : TypeToken<MediaFile>() {}.type)
            setupMediaPath(data)
        }
    }

    fun setupMediaPath(data: MediaFile) {
        setMediaPath(data.realPath)
        // Resetting is needed because the buttons now transform the new file from scratch; a stale
        // angle or flip would carry over.
        angle = 0
        isFlip = false
        binding.tvShunShiZhen.setOnClickListener {
            // Adding 270 modulo 360 steps the opposite way from tvNiShiZhen: from 0 it gives 270,
            // pressed again 540 % 360 = 180.
            angle = (angle + 270) % 360
            xuanZhuan(outputPath, data)
        }

        binding.tvNiShiZhen.setOnClickListener {
            angle = (angle + 90) % 360
            xuanZhuan(outputPath, data)
        }

        binding.tvJingXiang.setOnClickListener {
            isFlip = !isFlip
            xuanZhuan(outputPath, data)
        }
    }


    /** Re-encodes the source video with the current rotation and mirroring; without either, shows the original. */
    private fun xuanZhuan(outputPath: String, data: MediaFile) {
        if (angle == 0 && !isFlip) {
            setMediaPath(data.realPath)
            return
        }
        showLoading("处理中...")
        val video = EpVideo(data.realPath).rotation(angle, isFlip)

        val option = EpEditor.OutputOption(outputPath)
        // A quarter turn swaps the output width and height
        if (angle == 90 || angle == 270) {
            option.setWidth(data.height)
            option.setHeight(data.width)
        } else {
            option.setWidth(data.width)
            option.setHeight(data.height)
        }
        option.frameRate = 30
        option.bitRate = 10

        // jobSuccess and jobFail switch to the main thread through launchMain before touching
        // views.
        EpEditor.exec(video, option, object : OnEditorListener {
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

    /**
     * Only the preview moves to the encoded file; data.realPath is unchanged, so the next press
     * still encodes from the original rather than stacking on this output.
     */
    private fun jobSuccess(outputPath: String) = launchMain {
        stopLoading()
        setMediaPath(outputPath)
    }


    private fun jobFail() = launchMain {
        stopLoading()
        showError("处理失败")
    }

    /**
     * The ad is reloaded on every resume and released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}

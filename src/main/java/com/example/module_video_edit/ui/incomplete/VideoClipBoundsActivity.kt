/*
 * Plays a video passed in as a JSON-serialized MediaUtils.MediaFile through the player controls of
 * VideoEditActivity. Right after the source is set, daofang runs EpEditor.reverse into outputPath.
 * Picking another file repeats the same set-then-reverse sequence, and the title bar's right text
 * calls save().
 */
package com.example.module_video_edit.ui.incomplete

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener

import android.content.Context

import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.example.module_video_edit.databinding.ActivityVideoClipBoundsBinding
import com.example.module_video_edit.ui.VideoEditActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// TODO 未完成
class VideoClipBoundsActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoClipBoundsBinding>(ActivityVideoClipBoundsBinding::inflate) {

    companion object {
        /**
         * initView reads the JSON string back from the "jsonString" key and parses it as a
         * MediaUtils.MediaFile.
         */
        fun start(context: Context, jsonString: String) {
            goActivity(context, VideoClipBoundsActivity::class.java) {
                putExtra("jsonString", jsonString)
            }
        }
    }

    override fun initView() {
        // With no extra, nothing below runs: no views are bound and no listeners are attached.
        intent.getStringExtra("jsonString")?.let {
            var data: MediaUtils.MediaFile = Gson().fromJson(it, object :
                TypeToken<MediaUtils.MediaFile>() {}.type)

            // The player, seek bar, duration and play/pause views are registered with the base
            // class before any media path is set.
            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)

            setMediaPath(data.realPath)

            // The source video stays loaded while the reversal runs, and playback moves to
            // outputPath only once onSuccess fires.
            daofang(outputPath, data)

            binding.tvReselect.setOnClickListener {
                // Here it is the new file's JSON, shadowing the outer extra, and data is
                // reassigned to the parsed file.
                rePicker(true) {
                    data = Gson().fromJson(it, object : TypeToken<MediaUtils.MediaFile>() {}.type)
                    setMediaPath(data.realPath)
                    daofang(outputPath, data)
                }
            }

            binding.titleBar.setRightTextClick {
                save()
            }

        }
    }

    // Reverses the video into outputPath, then loads the reversed file for playback
    fun daofang(outputPath: String, data: MediaUtils.MediaFile) {
        showLoading("处理中...")
        EpEditor.reverse(
            data.realPath,
            outputPath,
            true,
            true,
            object : OnEditorListener {
                override fun onSuccess() {
                    stopLoading()
                    showSuccess("处理完成")
                    // The path change runs inside launchMain, so the player update happens in that
                    // coroutine rather than directly in the listener callback.
                    launchMain {
                        setMediaPath(outputPath)
                    }
                }

                override fun onFailure() {
                    stopLoading()
                    showError("处理失败")
                }

                override fun onProgress(progress: Float) {
                    // Each progress report shows the loading dialog again with the same text and
                    // the latest progress value.
                    showLoading("处理中...", progress)
                }
            }
        )
    }
}

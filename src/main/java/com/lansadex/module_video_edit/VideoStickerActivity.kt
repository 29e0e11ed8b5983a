/*
 * Screen that reverses a video passed in as a JSON MediaFile and plays the result. initView
 * decodes the extra, binds the player, seekbar, duration and play/pause views from the
 * VideoEditActivity base, sets the source path, and starts the reverse into outputPath. Picking
 * another file runs the same decode, path and reverse steps. EpEditor callbacks go through
 * jobSuccess or jobFail, which stop the loading view inside launchMain. An information-flow ad is
 * loaded on every resume and destroyed with the activity.
 */
package com.lansadex.module_video_edit

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils.MediaFile
import com.example.module_video_edit.databinding.ActivityVideoStickerBinding
import com.example.module_video_edit.ui.VideoEditActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoStickerActivity :
    VideoEditActivity<BaseViewModel, ActivityVideoStickerBinding>(ActivityVideoStickerBinding::inflate) {
    companion object {
        /**
         * jsonString must be a serialized MediaFile, because initView parses it back under the
         * same jsonString key.
         */
        fun start(context: Context, jsonString: String) {
            context.goActivity(VideoStickerActivity::class.java) {
                putExtra(
                    "jsonString",
                    jsonString
                )
            }
        }
    }


    override fun initView() {

        // Without the extra, none of the views, listeners or the save handler are set up.
        intent.getStringExtra("jsonString")?.let { jsonString ->
            var data: MediaFile = Gson().fromJson(jsonString, object : TypeToken<MediaFile>() {}.type)
            bindVideoAndSeekbar(binding.video, binding.seekBar)
            setTotalDurationTextView(binding.tvDuration)
            setPlayAndPauseView(binding.ivPlayAndPause)
            setMediaPath(data.realPath)
            daofang(outputPath, data)

            binding.tvReselect.setOnClickListener {
                // data is reassigned here, so later reverses use the newly picked file.
                rePicker(true) { newJsonString ->
                    data = Gson().fromJson(newJsonString, object : TypeToken<MediaFile>() {}.type)
                    setMediaPath(data.realPath)
                    daofang(outputPath, data)
                }
            }

            binding.titleBar.setRightTextClick {
                save()
            }


        }


    }


    /**
     * Shows loading first, then passes data.realPath and outputPath to EpEditor.reverse. The two
     * true flags go to the library unchanged.
     */
    fun daofang(outputPath: String, data: MediaFile) {
        showLoading("处理中...")
        // 逆转
        EpEditor.reverse(data.realPath, outputPath,
            true, true, object : OnEditorListener {
                override fun onSuccess() {
                    jobSuccess(outputPath)
                }

                override fun onFailure() {
                    jobFail()
                }

                override fun onProgress(progress: Float) {
                    // Each progress callback refreshes the loading view with the latest value.
                    showLoading("处理中...", progress)
                }
            })
    }


    private fun jobSuccess(outputPath: String) {
        launchMain {
            stopLoading()
            showSuccess("处理完成")
            // The player switches to the reversed file only on success; on failure it keeps the
            // source path.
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
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

}

/*
 * Shows a chosen video with a seek bar, a play/pause control and its total duration, and under it
 * a strip of thumbnail frames taken from that video. The media arrives as a JSON-encoded
 * MediaUtils.MediaFile, either from the launch intent or from re-picking, and both routes call
 * getImages. getImages extracts frames with EpEditor into a cache folder named after the video
 * file, or reuses that folder if it already exists. updateAdapter then trims the frames on disk
 * and hands their paths to the list adapter.
 */
package com.example.module_video_edit.ui.incomplete

import VideoHandle.EpEditor
import VideoHandle.OnEditorListener
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.dp2px
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.example.module_video_edit.databinding.ActivityVideoClipDurationBinding
import com.example.module_video_edit.databinding.ItemVideoClipDurationBinding
import com.example.module_video_edit.ui.VideoEditActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

class VideoClipDurationActivity2 :
    VideoEditActivity<BaseViewModel, ActivityVideoClipDurationBinding>({ layoutInflater ->
        ActivityVideoClipDurationBinding.inflate(layoutInflater)
    }) {

    companion object {
        /**
         * Puts the JSON under the "jsonString" key, which initView reads back and parses.
         */
        fun start(context: Context?, jsonString: String) {
            context?.goActivity(VideoClipDurationActivity2::class.java) {
                putExtra("jsonString",jsonString)
            }
        }
    }

    override fun initView() {
        bindVideoAndSeekbar(binding.video, binding.seekBar)
        setTotalDurationTextView(binding.tvDuration)
        setPlayAndPauseView(binding.ivPlayAndPause)
        // Must run before the intent is read below, since getImages can reach updateAdapter, which
        // uses the lateinit adapter.
        initAdapter()
        binding.tvReselect.setOnClickListener {
            rePicker(true) { jsonString ->
                getImages(Gson().fromJson(jsonString, object : TypeToken<MediaUtils.MediaFile>() {}.type))
            }
        }
        binding.titleBar.setRightTextClick {
            save()
        }
        val jsonString = intent.getStringExtra("jsonString")
        jsonString?.run {
            getImages(Gson().fromJson(this, object : TypeToken<MediaUtils.MediaFile>() {}.type))
        }
    }

    // Each item is a frame image path, and onBind decodes the full file into a bitmap on every
    // bind.
    private lateinit var adapter: BindingRvAdapter<String, ItemVideoClipDurationBinding>

    private fun initAdapter() {
        adapter = object : BindingRvAdapter<String, ItemVideoClipDurationBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: String) {
                holder.getBinding<ItemVideoClipDurationBinding>().iv.setImageBitmap(BitmapFactory.decodeFile(item))
            }

            override fun getItemBinding(parent: ViewGroup): ItemVideoClipDurationBinding {
                return ItemVideoClipDurationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        binding.rvTimeLine.adapter = adapter
    }

    // Lazy, so the folder is created once, on first access by getImages.
    private val outputCachePath: String by lazy {
        val path = cacheDir.path + File.separator + "VideoClipDuration"
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        path
    }

    internal fun getImages(
        data: MediaUtils.MediaFile
    ) {
        setMediaPath(data.realPath)

        // Videos whose file names match without the extension share one frame folder, and an
        // existing folder is taken to hold finished frames.
        val dir = File(data.realPath).nameWithoutExtension

        val outputPath = outputCachePath + File.separator + dir
        val file = File(outputPath)
        if (file.exists()) {
            updateAdapter(file)
        } else {
            file.mkdirs()
            val picFormat = outputPath + File.separator + "pic%02d.jpg"
            showLoading("处理中...")
            // The rate argument is 20000 divided by the duration; for example, a duration of 40000
            // gives 0.5.
            EpEditor.video2pic(
                data.realPath, picFormat, 100, 100, 20000f / data.duration,
                object : OnEditorListener {
                    override fun onSuccess() {
                        stopLoading()
                        // The editor reports from its own thread; the list is views, so it is
                        // filled on the main thread.
                        launchMain { updateAdapter(file) }
                    }

                    override fun onFailure() {
                        // Removes the partial folder so that the next call does not mistake it for
                        // cached frames.
                        file.deleteRecursively()
                        stopLoading()
                        showToast("解析视频失败，无法裁剪")
                    }

                    override fun onProgress(progress: Float) {
                        showLoading("处理中...", progress)
                    }
                })
        }
    }

    private fun updateAdapter(file: File) {
        // listFiles returns null when the folder cannot be read, which leads to the empty list and
        // the toast below. listFiles has no order; the names (pic01, pic02...) put the frames in
        // time order, which the first-frame cut below relies on.
        file.listFiles()?.map { it.path }?.sorted()?.let {
            var list = it
            //注意要截掉首个帧，最多保留20帧
            if (list.size > 20) {
                // For example, with 25 frames, index 0 is deleted, takeLast(4) deletes indices 21
                // to 24, and subList keeps indices 1 to 20, leaving 20 frames. With 21 frames,
                // takeLast(0) deletes nothing. Because the extra files are removed from disk, a
                // later reuse of the folder finds at most 20 frames and skips this branch.
                File(list[0]).delete()
                list.takeLast(list.size - 21).forEach { s ->
                    File(s).delete()
                }
                list = list.subList(1, 21)
            }
            // Sizes the strip at 45dp per frame plus 17dp; for example, 20 frames give 917dp.
            binding.rvTimeLine.layoutParams.width = dp2px(list.size * 45 + 17)
            (binding.ivClipStart.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 100
            adapter.setNewData(list)
        } ?: run {
            adapter.setNewData(emptyList())
            showToast("解析视频失败，无法裁剪")
        }
    }
}

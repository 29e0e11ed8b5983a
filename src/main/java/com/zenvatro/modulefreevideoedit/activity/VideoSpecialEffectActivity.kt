/*
 * Plays the first chosen clip in playerViewMp, a TextureView that takes a GL filter. Picking an
 * effect applies its GlFilter to the live preview at once. The export instead maps that filter to
 * an ffmpeg filter string through ffmpegEffect and limits it to startMs..endMs with ffmpeg's
 * enable option. The range bar rewrites both bounds and their labels. Each export reads the source
 * clip and writes a time-stamped file in the cache folder; on success that file becomes
 * outVideoPath and the preview, and save passes outVideoPath to VideoEnterActivity.
 */
package com.zenvatro.modulefreevideoedit.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils
import com.daasuu.epf.custfilter.Gl4SplitFilter
import com.daasuu.epf.custfilter.GlFlashFliter
import com.daasuu.epf.custfilter.GlHuanJueFliter
import com.daasuu.epf.custfilter.GlItchFilter
import com.daasuu.epf.custfilter.GlScaleFilter
import com.daasuu.epf.custfilter.GlShakeFilter
import com.daasuu.epf.custfilter.GlSoulOutFilter
import com.daasuu.epf.filter.GlFilter
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.zenvatro.modulefreevideoedit.adapter.CustomSpecialEffectAdapter
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditActivityVideoSpecialEffectBinding
import com.zenvatro.modulefreevideoedit.utils.ConfigDataUtils
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity
import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import java.io.File

/**
 * 视频特效: the chosen clip in the GL player with the effect list and the effect's time range (the
 * bar runs over the clip's length); "添加特效" burns the chosen effect into that range and previews
 * the result, "导出" takes the result back to the hub.
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_SPECIAL_EFFECT")
class VideoSpecialEffectActivity : BaseActivity<BaseViewModel, ModuleFreevideoeditActivityVideoSpecialEffectBinding>(
    ModuleFreevideoeditActivityVideoSpecialEffectBinding::inflate
) {
    private lateinit var selectMediaEntity: MediaUtils.MediaFile
    private lateinit var effectAdapter: CustomSpecialEffectAdapter
    private val player by lazy { ClipPreviewPlayer(binding.ivPlayVideo, binding.tvVideoTime) }
    /** the chosen effect's filter, null for the original */
    private var effectFilter: GlFilter? = null
    /**
     * Effect range in milliseconds. initView sets endMs to the clip's duration, so if the bar is
     * never touched the effect covers the whole clip.
     */
    private var startMs = 0L
    private var endMs = 0L
    var outVideoPath = ""

    override fun initView() {
        binding.tvActionName.text = "视频特效"
        val clip = SelectMediaDataUtils.getClipMediaList().firstOrNull()
        if (clip == null) {
            finish()
            showToast("未选择视频！")
            return
        }
        selectMediaEntity = clip
        outVideoPath = clip.realPath
        endMs = clip.duration
        binding.tvCurrent.text = TimeUtils.msecToTime(startMs)
        binding.tvMax.text = TimeUtils.msecToTime(endMs)

        // playerViewMp is both the view the preview draws into and the one whose GL filter the
        // effect list changes.
        player.showOn(binding.playerViewMp)
        player.load(outVideoPath)

        effectAdapter = CustomSpecialEffectAdapter(this, ConfigDataUtils.getSpecialEffectEntities())
        effectAdapter.setOnListClickListener { _, entity ->
            effectFilter = ConfigDataUtils.getFilterWithName(entity.effectName)
            // Only the preview changes here; the stored effectFilter is what addEffect later turns
            // into an ffmpeg string.
            binding.playerViewMp.setGlFilter(effectFilter)
        }
        binding.filterRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.filterRecyclerView.adapter = effectAdapter
        binding.rlYuantu.setOnClickListener {
            // null makes addEffect refuse to run, while a plain GlFilter returns the preview to
            // the unfiltered picture.
            effectFilter = null
            binding.playerViewMp.setGlFilter(GlFilter())
            effectAdapter.selectPosition = -1
        }
        binding.rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // the bar runs from 0 to 100 percent of the clip
                startMs = (selectMediaEntity.duration * leftValue / 100).toLong()
                // For a clip of 8000 ms with the bar at 25 to 75, startMs is 8000 * 25 / 100 =
                // 2000 and endMs is 6000. The product is a Float, truncated by toLong.
                endMs = (selectMediaEntity.duration * rightValue / 100).toLong()
                binding.tvCurrent.text = TimeUtils.msecToTime(startMs)
                binding.tvMax.text = TimeUtils.msecToTime(endMs)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })

        binding.ivCloseEdit.setOnClickListener { finish() }
        binding.btnquxiao.setOnClickListener { finish() }
        binding.btnAddEffect.setOnClickListener { addEffect() }
        binding.btnSaveVideo.setOnClickListener {
            goActivity(VideoEnterActivity::class.java) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("videopaths", outVideoPath)
                putExtra("isHandleSuccess", true)
            }
            finish()
        }
    }

    private fun addEffect() {
        // Copied into a local so the null check smart-casts it; effectFilter is a var, so it
        // cannot be smart-cast.
        val filter = effectFilter
        if (filter == null) {
            showToast("请先选择特效")
            return
        }
        player.pause()
        val out = File(StoragePathUtil.getVideoMakeCachePath(this), "effect_${System.currentTimeMillis()}.mp4").path
        // With startMs 2000 and endMs 6000 the suffix is ":enable='between(t,2.0,6.0)'", in
        // seconds as Float, so the effect shows only from 2 s to 6 s of the output.
        val effect = ffmpegEffect(filter) + ":enable='between(t,${startMs / 1000f},${endMs / 1000f})'"
        showLoading("视频导出中...", 0f)
        // Unlike the filter screen, no output size is set. The input is always the source clip, so
        // a new effect replaces the previous one.
        EpEditor.exec(EpVideo(selectMediaEntity.realPath).addFilter(effect), EpEditor.OutputOption(out), object : OnEditorListener {
            override fun onSuccess() {
                launchMain {
                    stopLoading()
                    showToast("特效添加成功")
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
                // Re-shows the loading dialog with the listener's progress value.
                launchMain { showLoading("视频导出中...", progress) }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * Any GlFilter without an entry, including a plain GlFilter, maps to bare "eq", whose default
     * settings leave the picture unchanged. For Gl4SplitFilter, geq samples each pixel at twice
     * its coordinates wrapped by the frame size. With W = 400, the pixel at X = 300 reads X = 200,
     * so the picture repeats twice across and twice down.
     */
    companion object {
        /**
         * The ffmpeg filter closest to each GL effect (the GL renderer is a stand-in; the export
         * computes the effect with ffmpeg, where each can be limited to a time range).
         */
        fun ffmpegEffect(filter: GlFilter): String = when (filter) {
            is GlSoulOutFilter -> "tmix=frames=8"
            is GlHuanJueFliter -> "hue=H=2*PI*t:s=2"
            is GlFlashFliter -> "eq=brightness=0.6"
            is GlItchFilter -> "rgbashift=rh=-10:bh=10"
            is GlScaleFilter -> "lenscorrection=k1=0.6:k2=0.6"
            is GlShakeFilter -> "scroll=h=0.02:v=0.02"
            is Gl4SplitFilter -> "geq=lum='lum(mod(2*X,W),mod(2*Y,H))':cb='cb(mod(2*X,W),mod(2*Y,H))':cr='cr(mod(2*X,W),mod(2*Y,H))'"
            else -> "eq"
        }
    }
}

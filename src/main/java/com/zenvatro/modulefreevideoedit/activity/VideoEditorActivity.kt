/*
 * Hosts one video-editing tool around a VideoView preview of the first clip in
 * SelectMediaDataUtils. initView loads that clip, and when the player is prepared it records the
 * clip's duration and size and starts playback. handlerActionFragment maps actionName to an
 * ARouter fragment path, gives that fragment a back-reference to this activity and places it in
 * frameLayout. play and pause switch the icon and start or stop a coroutine ticker that refreshes
 * the time label. The save button either has the subtitle fragment export its subtitle or forwards
 * outVideoPath.
 */
package com.zenvatro.modulefreevideoedit.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_route.VideoEditRoute
import com.zenvatro.modulefreevideoedit.R
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditActivityVideoEditorBinding
import com.zenvatro.modulefreevideoedit.fragment.BaseVideoEditorFragment
import com.zenvatro.modulefreevideoedit.fragment.BaseVideoEditorFragment2
import com.zenvatro.modulefreevideoedit.fragment.VideoSubtitleFragment
import com.zenvatro.modulefreevideoedit.subtitle.SubtitleInfo
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

@Route(path = "/videoedit/VideoEditActivity")
class VideoEditorActivity : BaseActivity<BaseViewModel, ModuleFreevideoeditActivityVideoEditorBinding>(
    ModuleFreevideoeditActivityVideoEditorBinding::inflate
), ColorPickerDialogListener {
    // Filled from the intent extras "ACTION_NAME" and "TITLE_NAME"
    @JvmField
    var actionName = ""

    @JvmField
    var titleName = ""


    /**
     * The first selected clip; it stays null when initView finds an empty list.
     */
    private var selectMediaEntity: MediaUtils.MediaFile? = null
    /**
     * In milliseconds, taken from the prepared MediaPlayer; until then it is 0, so setTime shows a
     * zero total.
     */
    private var videoDuration = 0L
    /**
     * Pixel size of the clip, set in the prepared listener; centerX and centerY read 0 before
     * preparation.
     */
    var videoWidth = 0
    var videoHeight = 0
    /**
     * handlerActionFragment sets at most one of these: the splicing tool uses the second base type
     * and every other handled tool uses the first.
     */
    private var currentFragment : BaseVideoEditorFragment? = null
    private var currentFragment2 : BaseVideoEditorFragment2? = null
    /**
     * Empty until something assigns it; saveVideo treats an empty path as no processed video and
     * only shows a toast.
     */
    var outVideoPath :String = ""

    override fun initView() {

        binding.tvActionName.text = titleName
        // Only the first selected clip is previewed; with no selection the activity finishes at
        // once.
        if (SelectMediaDataUtils.getClipMediaList().isNotEmpty()) {
            selectMediaEntity =  SelectMediaDataUtils.getClipMediaList()[0]
            binding.videoView.setVideoPath(selectMediaEntity?.realPath)
            // Duration and size are only known after preparation, so they are read here and
            // playback starts from this listener.
            binding.videoView.setOnPreparedListener {
                this.videoDuration = it.duration.toLong()
                videoWidth = it.videoWidth
                videoHeight = it.videoHeight
                //加载完成
                play()
            }
            // On completion the player rewinds to 0 and the label is reset, so the next play
            // starts from the beginning.
            binding.videoView.setOnCompletionListener {
                //播放完成
                pause()
                binding.videoView.seekTo(0)
                setTime(0L)
            }
            // Runs after the player listeners are set; an action that cannot be resolved finishes
            // the activity.
            handlerActionFragment()

            // The sticker starts with fixed text and a yellow colour; addSubtitle overwrites both.
            binding.textStickerView.setText("大家好啊大概是广东省")
            binding.textStickerView.setTextColor(Color.parseColor("#ffff00"))
        } else {
            finish()
            showToast("未选择视频！")
        }

        // Decides from the player's own isPlaying state, so the icon and ticker follow whichever
        // of play or pause ran last.
        binding.ivPlayVideo.setOnClickListener {
            if (binding.videoView.isPlaying) {
                pause()
            } else {
                play()
            }
        }

        binding.ivCloseEdit.setOnClickListener {
            finish()
        }

        // The save button hands outVideoPath to VideoEnterActivity even when it is still empty,
        // and CLEAR_TOP drops activities stacked above an existing instance of it; with the
        // subtitle tool it exports the subtitle instead.
        binding.btnSaveVideo.setOnClickListener {
            // The subtitle is burnt in and saved by its own export.
            if (currentFragment is VideoSubtitleFragment) return@setOnClickListener saveVideo()
            goActivity(VideoEnterActivity::class.java) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("videopaths", outVideoPath)
                putExtra("isHandleSuccess", true)
            }
            finish()
        }

    }

    /**
     * With the subtitle tool, the sticker's current text, size, colour, position, scale and
     * rotation are packed into a SubtitleInfo and passed to the fragment's exportSubtitle.
     * Otherwise outVideoPath goes to StoragePathUtil.saveVideoToCamera, with the loading indicator
     * shown around that call.
     */
    private fun saveVideo() {
        if (currentFragment is VideoSubtitleFragment) {
            val subtitleInfos = SubtitleInfo(binding.textStickerView.text,binding.textStickerView.width,
                binding.textStickerView.height,
                binding.textStickerView.color,
                binding.textStickerView.layout_x,
                binding.textStickerView.layout_y,
                binding.textStickerView.mScale,binding.textStickerView.mRotateAngle
            )
            (currentFragment as? VideoSubtitleFragment)?.exportSubtitle(subtitleInfos)
        } else {
            // An empty path stops here with a toast, and the screen stays open.
            if (TextUtils.isEmpty(outVideoPath)) {
                showToast("你还未对视频进行处理！")
            } else {
                showLoading()
                StoragePathUtil.saveVideoToCamera(outVideoPath)
                showToast("视频导出成功，已保存到相册")
                stopLoading()
                finish()
            }
        }

    }

    /**
     * Both values go through TimeUtils.msecToTime and are joined by a slash; the total comes from
     * videoDuration.
     */
    private fun setTime(currentTime: Long) {
        binding.tvVideoTime.text = TimeUtils.msecToTime(currentTime) +"/"+TimeUtils.msecToTime(videoDuration)
    }

    /**
     * Integer division, so an odd width such as 1081 gives 540.
     */
    val centerX :Int
        get() = videoWidth/2
    val centerY :Int
        get() = videoHeight/2

    private var job: Job? = null
    /**
     * Any earlier ticker is cancelled first, so repeated play calls never leave two loops updating
     * the label.
     */
    private fun startTimeTicker() {
        job?.cancel()
        // The loop has no exit of its own and ends only when this job is cancelled.
        job = launchMain {
            // Refresh the time label every 100 ms until the job is cancelled
            while (true) {
                setTime(binding.videoView.currentPosition.toLong())
                delay(100)
            }
        }
    }

    private fun cancelTimeTicker() {
        job?.cancel()
    }

    private fun handlerActionFragment() {
        try {
            // valueOf throws for any name that is not an Action constant. A failed cast of a
            // navigation result, including a null result, also throws. The catch below turns
            // either case into finishing with a toast.
            when(VideoEditRoute.Action.valueOf(actionName)) {
                VideoEditRoute.Action.TOOL_VIDEO_COMPRESS ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_COMPRESS").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_STICKER ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_STICKER").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_DAOFANG ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_REVERSE").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_SPEED ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_SPEED").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_COVER ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_COVER").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_CROP ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_CROP").navigation() as BaseVideoEditorFragment
                }
                // Splicing is the only tool built on BaseVideoEditorFragment2, so its fragment
                // goes into the second field.
                VideoEditRoute.Action.TOOL_VIDEO_PINJIE ->{
                    currentFragment2 = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_PINJIE").navigation() as BaseVideoEditorFragment2
                }
                VideoEditRoute.Action.TOOL_VIDEO_DUBBING ->{
                    // This route sits under a different group prefix than the other tools.
                    currentFragment = ARouter.getInstance().build("/createpage/VIDEO_TOOL_DUBBING").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_SUBTITLE ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_SUBTITLE").navigation() as BaseVideoEditorFragment
                }
                VideoEditRoute.Action.TOOL_VIDEO_MUSIC ->{
                    currentFragment = ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_MUSIC").navigation() as BaseVideoEditorFragment
                }
                else ->{

                }
            }
            // Each block sets the back-reference before the transaction and then replaces whatever
            // frameLayout holds; at most one block has a fragment to add.
            currentFragment?.let{
                it.videoEditorActivity = this
                supportFragmentManager.run {
                    beginTransaction().run {
                        replace(R.id.frameLayout, it)
                        commit()
                    }
                }
            }
            currentFragment2?.let{
                it.videoEditorActivity = this
                supportFragmentManager.run {
                    beginTransaction().run {
                        replace(R.id.frameLayout, it)
                        commit()
                    }
                }
            }
        }catch (e:Exception) {
            finish()
            showToast("没有指定跳转的功能！")
        }
    }

    /**
     * Switches the preview to a new file and rewinds it. The prepared listener from initView fires
     * again, which updates the duration and size and restarts playback.
     */
    fun resetPlayData(path:String?) {
        binding.videoView.stopPlayback()
        binding.videoView.resume()
        binding.videoView.setVideoPath(path)
        binding.videoView.seekTo(0)
    }

    /**
     * Playback is paused both on returning and on leaving, so after coming back the user has to
     * press play.
     */
    override fun onResume() {
        super.onResume()
        pause()
    }

    override fun onPause() {
        super.onPause()
        pause()
    }
    /**
     * The label is set before the ticker starts, so it is correct even before the ticker's first
     * run.
     */
    private fun play() {
        binding.ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause)
        setTime(binding.videoView.currentPosition.toLong())
        startTimeTicker()
        binding.videoView.start()
    }

    /**
     * Public so callers outside this class can stop the preview; cancelling the ticker freezes the
     * label at the paused position.
     */
    fun pause() {
        binding.ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_aa_spjj_zb_zt)
        binding.videoView.pause()
        cancelTimeTicker()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The audio service is taken from the application context
        super.attachBaseContext(object : ContextWrapper(newBase) {
            override fun getSystemService(name: String): Any? {
                if (AUDIO_SERVICE == name) {
                    return applicationContext.getSystemService(name)
                }
                // Every other service name falls through to the wrapped base context.
                return super.getSystemService(name)
            }
        })
    }

    /**
     * The ticker loop reads the VideoView's position, so the ticker is cancelled here together
     * with stopping playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.pause()
        binding.videoView.stopPlayback()

        cancelTimeTicker()
    }

    /**
     * Colour choices only take effect with the subtitle tool. The fragment is told first, and the
     * sticker is recoloured only while it is shown.
     */
    override fun onColorSelected(dialogId: Int, color: Int) {
        if (currentFragment is VideoSubtitleFragment) {
            (currentFragment as? VideoSubtitleFragment)?.setColor(color)
            if (binding.textStickerView.isVisible) {
                binding.textStickerView.setTextColor(color)
            }
        }
    }

    override fun onDialogDismissed(dialogId: Int) {

    }

    /**
     * Makes the sticker visible with the given text and colour; content is passed straight to
     * setText.
     */
    fun addSubtitle(content: String?, color: Int) {
        binding.textStickerView.setTextColor(color)
        binding.textStickerView.setText(content)
        binding.textStickerView.isVisible = true
    }

    /**
     * Hiding also calls resetView, so the next addSubtitle shows the sticker in whatever state
     * that reset leaves.
     */
    fun hideTextSticker() {
        binding.textStickerView.isVisible = false
        binding.textStickerView.resetView()
    }

    private fun changeTextStickerPosition(x : Int, y: Int) {

    }

    private fun resetTextStickerPosition() {

    }
}

/*
 * Base activity for video editing screens that ties an ExoPlayer to a PlayerView, a SeekBar,
 * optional time labels and a play/pause view. bindVideoAndSeekbar must run first, because
 * setMediaPath, updateClip, play/pause clicks, onPause and onDestroy all use the lateinit player.
 * While the player is playing, a coroutine polls the position every 500 ms into the seek bar and
 * current-time label, and user drags on the bar seek the player. In clip mode, seeks and play
 * clicks keep the position within clipStart..clipEnd, and polling pauses playback once it passes
 * clipEnd. save exports whatever file already exists at outputPath through MediaUtils.
 */
package com.example.module_video_edit.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.DateTimeUtils.toTime
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Subclasses supply the binding inflater and an optional ViewModel class, both passed unchanged to
 * BaseActivity.
 */
abstract class VideoEditActivity<VM : BaseViewModel, VB : ViewBinding>(
    inflater: (LayoutInflater) -> VB,
    clazz: Class<VM>? = null
) : BaseActivity<VM, VB>(inflater, clazz) {
    private lateinit var seekBar: SeekBar
    /**
     * Fixed file in the app cache directory, resolved on first access; save refuses to run unless
     * something has already written this file.
     */
    val outputPath: String by lazy { cacheDir.path + File.separator + "cache.mp4" }
    private lateinit var player: Player
    /**
     * Clip bounds are in milliseconds, the same unit as player positions and seek bar progress.
     */
    protected var clipStart =
        0L
    protected var clipEnd = 0L
    /**
     * The mode decides how seeking, end of playback and play clicks behave; modes other than
     * defalut and clip fall through the else branches and get no special handling.
     */
    protected var mode = VideoEditMode.defalut
    private var currentDurationTextView: TextView? = null
    private var totalDurationTextView: TextView? = null
    private var playAndPauseView: View? = null
    protected fun save() {
        val file = File(outputPath)
        if (!file.exists()) {
            showToast("保存失败")
            return
        }
        showLoading("保存中...")
        // The result is handled inside launchMain, the same helper that runs the seek-bar polling
        // loop, and loading is stopped before either toast.
        MediaUtils.saveVideoFromPath(this, outputPath) { isSuccess, _ ->
            launchMain {
                stopLoading()
                if (isSuccess) {
                    showToast("保存成功,可前往相册查看")
                } else {
                    showToast("保存失败")
                }
            }
        }
    }

    protected fun bindVideoAndSeekbar(
        playerView: PlayerView,
        seekBar: SeekBar
    ) {
        player = ExoPlayer.Builder(this).build()
        playerView.player = player
        this.seekBar = seekBar
        val listener = object : Player.Listener {
            // Starting playback starts polling and stopping cancels it, so at most one polling job
            // runs; the play view's selected state mirrors isPlaying.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                if (isPlaying) {
                    updateSeekBar()
                } else {
                    timeJob?.cancel()
                }
                playAndPauseView?.isSelected = isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    // The duration in ms becomes the bar maximum, so a 90 s video gives max 90000.
                    seekBar.max = player.duration.toInt()
                    totalDurationTextView?.text = player.duration.toTime()
                } else if (playbackState == Player.STATE_ENDED) {
                    // Polling only samples every 500 ms, so on end the bar and label are snapped
                    // to the true end, or to clipEnd in clip mode.
                    when (mode) {
                        VideoEditMode.defalut -> {
                            seekBar.progress = seekBar.max
                            currentDurationTextView?.text = player.duration.toTime()
                        }

                        VideoEditMode.clip -> {
                            seekBar.progress = clipEnd.toInt()
                            currentDurationTextView?.text = clipEnd.toTime()
                        }

                        else -> {}
                    }
                }
            }
        }
        player.addListener(listener)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags seek; the polling loop's own progress writes have fromUser false
                // and would otherwise re-seek on every tick.
                if (fromUser) {
                    playerSeekToSuitableTime()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Polling is stopped during a drag so it cannot overwrite the thumb position.
                timeJob?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playerSeekToSuitableTime()
                // Polling resumes only if playback is still running after the drag.
                if (player.isPlaying) {
                    updateSeekBar()
                }
            }
        })
    }

    /**
     * Single selection goes through setResultListener; multi-selection needs at least two videos.
     * Either way the results reach the callback as a Gson JSON string.
     */
    protected fun rePicker(isSingleMode: Boolean, callback: (String) -> Unit) {
        PicSelector.Build(this).isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener { results ->
                callback(Gson().toJson(results))
            }
            .setResultsListener { results ->
                if (results.size < 2) {
                    showToast("请选择至少两个视频")
                } else {
                    callback(Gson().toJson(results))
                }
            }.build()
    }

    /**
     * After the bounds change, the player is re-seeked so its position respects the new range.
     */
    protected fun updateClip(start: Long, end: Long) {
        clipStart = start
        clipEnd = end
        playerSeekToSuitableTime()
    }

    protected fun setCurrentDurationTextView(textView: TextView) {
        currentDurationTextView = textView
    }

    protected fun setTotalDurationTextView(textView: TextView) {
        totalDurationTextView = textView
    }

    protected fun setPlayAndPauseView(view: View) {
        playAndPauseView = view
        view.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
            } else {
                when (mode) {
                    VideoEditMode.defalut -> {
                        if (player.playbackState == Player.STATE_ENDED) {
                            player.seekTo(0)
                        }
                    }

                    VideoEditMode.clip -> {
                        // Example: with a clip of 2000..5000 and the position at 6000, playback
                        // restarts from 2000.
                        if (player.playbackState == Player.STATE_ENDED || player.currentPosition < clipStart || player.currentPosition > clipEnd) {
                            player.seekTo(clipStart)
                        }
                    }
                }
                // In any other mode playback simply resumes from the current position.
                player.play()
            }
        }
    }

    // In clip mode the position is kept within [clipStart, clipEnd]
    private fun playerSeekToSuitableTime() {
        when (mode) {
            VideoEditMode.defalut -> {
                player.seekTo(seekBar.progress.toLong())
            }

            VideoEditMode.clip -> {
                // The range check uses the player's current position; only when that lies inside
                // the clip does it jump to the bar's progress. Example: clip 1000..4000 with
                // position 500 seeks to 1000.
                if (player.currentPosition < clipStart) {
                    player.seekTo(clipStart)
                } else if (player.currentPosition > clipEnd) {
                    player.seekTo(clipEnd)
                } else {
                    player.seekTo(seekBar.progress.toLong())
                }
            }

            else -> {}
        }
    }

    protected fun setMediaPath(path: String, loop: Boolean = false) {
        val media = MediaItem.fromUri(Uri.parse(path))
        // When loop is false, the repeat mode left by an earlier call is not reset.
        if (loop) {
            player.repeatMode = Player.REPEAT_MODE_ALL
        }
        player.setMediaItem(media)
        player.prepare()
        // Playback starts once the player is ready, which fires onIsPlayingChanged and starts
        // polling.
        player.playWhenReady = true
    }

    private var timeJob: Job? = null
    private fun updateSeekBar() {
        // Any earlier job is cancelled first so two loops never write the bar at once.
        timeJob?.cancel()
        timeJob = launchMain {
            while (player.isPlaying) {
                val time = player.currentPosition
                seekBar.progress = time.toInt()
                currentDurationTextView?.text = time.toTime()
                // Because checks are 500 ms apart, clip playback can run up to about one interval
                // past clipEnd before it pauses.
                if (mode == VideoEditMode.clip && time > clipEnd) {
                    player.pause()
                }
                delay(500)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing fires onIsPlayingChanged(false), which cancels the polling job.
        player.pause()
    }
    override fun onDestroy() {
        super.onDestroy()
        timeJob?.cancel()
        // The player is released after polling is cancelled, and the views are cleared so the
        // activity holds no references to them.
        player.release()
        timeJob = null
        currentDurationTextView = null
        totalDurationTextView = null
        playAndPauseView = null
    }
}

/*
 * Wraps one MediaPlayer for a clip preview. load resets it and prepares the file in the
 * background, and the prepared listener then calls play, so every load starts playing by itself.
 * While playing, a PlayerTimer keeps rewriting the time label; pause and release stop it. showOn
 * must be called for the picture to appear, and release ends all use of the player.
 */
package com.zenvatro.modulefreevideoedit.activity

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import android.widget.ImageView
import android.widget.TextView
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils
import com.zenvatro.modulefreevideoedit.R
import com.zenvatro.modulefreevideoedit.filter.PlayerTimer

/**
 * The clip preview of the filter and effect screens: [mediaPlayer] loops the clip it loads and
 * starts once prepared; [playButton] toggles it and shows its state, [timeText] shows
 * "position/length" while it plays.
 */
class ClipPreviewPlayer(private val playButton: ImageView, private val timeText: TextView) {
    private val mediaPlayer = MediaPlayer()
    private val playerTimer = PlayerTimer()
    /**
     * Guards start and pause, which MediaPlayer rejects before preparation. It is false from each
     * load until the prepared callback.
     */
    private var prepared = false

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            play()
        }
        mediaPlayer.isLooping = true
        playerTimer.setCallback { setTime(mediaPlayer.currentPosition.toLong()) }
        playButton.setOnClickListener { if (mediaPlayer.isPlaying) pause() else play() }
    }

    /** Shows the clip on [view] once the display gives it a surface. */
    fun showOn(view: TextureView) {
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) =
                mediaPlayer.setSurface(Surface(surface))

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the view release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    fun load(path: String) {
        prepared = false
        // reset returns the player to its idle state, which setDataSource needs when a clip was
        // loaded before.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(path)
        mediaPlayer.prepareAsync()
    }

    private fun setTime(position: Long) {
        timeText.text = TimeUtils.msecToTime(position) + "/" + TimeUtils.msecToTime(mediaPlayer.duration.toLong())
    }

    fun play() {
        playButton.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause)
        // Before preparation only the icon changes; the prepared callback calls play again and
        // then starts.
        if (prepared) {
            mediaPlayer.start()
            playerTimer.start()
        }
    }

    fun pause() {
        playButton.setImageResource(R.mipmap.module_freevideoedit_aa_spjj_zb_zt)
        if (prepared) {
            mediaPlayer.pause()
        }
        playerTimer.stop()
    }

    fun release() {
        playerTimer.stop()
        mediaPlayer.release()
    }
}

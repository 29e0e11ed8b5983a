/*
 * Keeps the MediaPlayer handed to the prepared callback so frame size and looping can be used, and
 * drops it on stop.
 */
package com.zenvatro.modulefreevideoedit.videocaijian.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that also gives its player's frame size, loops, and stops: the player is the one
 * handed to the prepared listener.
 */
public class MyVideoView extends VideoView {
    private MediaPlayer player;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        // The player is captured only through this override, and it is stored before the given
        // listener runs, so that listener can already use it. A null listener still gets the
        // player captured.
        super.setOnPreparedListener(mp -> {
            player = mp;
            if (l != null) {
                l.onPrepared(mp);
            }
        });
    }

    /**
     * Before a listener-wrapped prepare, or after stop, this returns 0, and setLooping does
     * nothing.
     */
    public int getVideoWidth() {
        return player == null ? 0 : player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player == null ? 0 : player.getVideoHeight();
    }

    public void setLooping(boolean looping) {
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void stop() {
        stopPlayback();
        player = null;
    }
}

// Stand-in for LanSoEditor's com.lansosdk.videoeditor.AudioEditor: runs the ffmpeg program and blocks
// until it ends; returns the new file (app files folder "lansongbox") or null on failure.
package com.lansosdk.videoeditor;

import java.util.Arrays;

public class AudioEditor {

    private final VideoEditor editor = new VideoEditor();

    /**
     * The video with the audio file as its sound: videoVolume scales the video's own sound (0 drops
     * it), audioVolume the added one. The result keeps the video's length.
     */
    public String executeVideoMergeAudio(String video, String audio, float videoVolume, float audioVolume) {
        if (videoVolume <= 0) {
            return editor.execute(Arrays.asList("-i", video, "-i", audio, "-map", "0:v", "-map", "1:a",
                    "-c:v", "copy", "-af", "volume=" + audioVolume + ",apad", "-shortest"), 0);
        }
        return editor.execute(Arrays.asList("-i", video, "-i", audio, "-filter_complex",
                "[0:a]volume=" + videoVolume + "[a0];[1:a]volume=" + audioVolume + "[a1];"
                        + "[a0][a1]amix=inputs=2:duration=first:normalize=0[a]",
                "-map", "0:v", "-map", "[a]", "-c:v", "copy"), 0);
    }
}

// Stand-in for LanSoEditor's com.lansosdk.videoeditor.onVideoEditorProgressListener.
package com.lansosdk.videoeditor;

public interface onVideoEditorProgressListener {
    /** percent from 0 to 100; 100 comes once, when the job has succeeded */
    void onProgress(VideoEditor v, int percent);
}

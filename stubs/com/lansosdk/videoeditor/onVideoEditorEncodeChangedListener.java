// Stand-in for LanSoEditor's com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener.
package com.lansosdk.videoeditor;

public interface onVideoEditorEncodeChangedListener {
    /** isEncoding is true when a job starts encoding and false when it has stopped */
    void onChanged(VideoEditor v, boolean isEncoding);
}

// Stand-in for com.zlw.main.recorderlib.recorder.listener.RecordResultListener (audio recorder library).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    /** the finished recording, after RecordManager.stop() */
    void onResult(File result);
}

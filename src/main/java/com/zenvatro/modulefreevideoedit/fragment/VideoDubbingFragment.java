/*
 * Records a voice track from the microphone and mixes it into the selected video. initView sets up
 * RecordManager for MP3 at 16 kHz, 16-bit PCM, saved in the video cache directory, and registers a
 * result listener. Tapping start, after the audio permission check, begins recording and a 100 ms
 * display timer; tapping stop ends both. When the recorder delivers the finished file,
 * addAudioToVideo merges it with the source video on an IO thread and passes the output path to
 * the host activity for playback. onDestroyView stops an unfinished recording and detaches the
 * listener.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.media.AudioFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoDubbingBinding;
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil;
import com.lansosdk.videoeditor.AudioEditor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

@Route(path = "/createpage/VIDEO_TOOL_DUBBING")
public class VideoDubbingFragment extends BaseVideoEditorFragment implements View.OnClickListener {
    ImageView ivStartRecord;
    ImageView ivStopRecord;
    TextView tvCurrentTime;
    TextView tvLu;
    Button btnquxiao;
    Button btnVideoCrop;
    /**
     * Path of the latest recording; it stays empty until the first result callback sets it, and
     * addAudioToVideo reads it.
     */
    private String recordPath = "";
    private Boolean isRecord = false;
    private AudioEditor audioEditor;
    /**
     * Elapsed recording time in milliseconds shown in tvCurrentTime, advanced by 100 on each timer
     * tick.
     */
    private long currentDuration;
    /**
     * Subscription of the current display timer. It stays non-null after disposal, so its
     * isDisposed state tells whether a recording is running.
     */
    private Disposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoDubbingBinding binding = ModuleFreevideoeditFragmentVideoDubbingBinding.bind(getView());
        ivStartRecord = binding.ivStartRecord;
        ivStopRecord = binding.ivStopRecord;
        tvCurrentTime = binding.tvCurrentTime;
        tvLu = binding.tvLu;
        btnquxiao = binding.btnquxiao;
        btnVideoCrop = binding.btnVideoCrop;
        // Until a merge succeeds, the activity's output path is the unedited source video.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());
        audioEditor = new AudioEditor();
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // Each setter modifies the config from getRecordConfig, which is then applied back, so
        // these settings live on the RecordManager.getInstance() object rather than on this
        // fragment.
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setSampleRate(16000));
        RecordManager.getInstance().changeRecordConfig(RecordManager.getInstance().getRecordConfig().setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT));
        RecordManager.getInstance().changeRecordDir(StoragePathUtil.getVideoMakeCachePath(getApplicationContext()));
        // The merge starts from this callback, so it runs only once the recorder hands over the
        // finished file, not at the moment stop is tapped.
        RecordManager.getInstance().setRecordResultListener(new RecordResultListener() {
            @Override
            public void onResult(File result) {
                recordPath = result.getPath();
                LogUtils.d("录音文件："+recordPath);
                addAudioToVideo();
            }
        });
        ivStartRecord.setOnClickListener(this);
        ivStopRecord.setOnClickListener(this);
        btnquxiao.setOnClickListener(this);
        btnVideoCrop.setOnClickListener(this);
    }

    /**
     * Shows a loading dialog, then merges recordPath into the source video off the main thread. A
     * null or empty output path, or an exception from executeVideoMergeAudio, ends in onError, and
     * both outcomes hide the dialog.
     */
    private void addAudioToVideo(){
        showLoadingDialog("处理中...",true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Each merge takes the source video, not a previous result, so a second recording
                // is applied to the unedited video.
                String outPath = audioEditor.executeVideoMergeAudio(selectMediaEntity.getRealPath(), recordPath,0,2);
                if (TextUtils.isEmpty(outPath)) {
                    emitter.onError(new Throwable("视频配音失败！"));
                } else {
                    emitter.onNext(outPath);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                ToastUtils.showShort("视频配音成功");
                getVideoEditorActivity().setOutVideoPath(s);
                getVideoEditorActivity().resetPlayData(s);
                hideLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.toString());
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.module_freevideoedit_fragment_video_dubbing;
    }

    /**
     * Idle state: the start icon is shown and the stop icon hidden. setPauseStatus is its inverse,
     * used while recording.
     */
    private void setPlayStatus() {
        ivStartRecord.setVisibility(View.VISIBLE);
        ivStopRecord.setVisibility(View.GONE);
        tvLu.setText("点击开始配音");
    }

    private void setPauseStatus() {
        ivStartRecord.setVisibility(View.GONE);
        ivStopRecord.setVisibility(View.VISIBLE);
        tvLu.setText("点击结束配音");
    }

    private void startRecord() {
        // If audio is already granted, recording starts at once. Otherwise audio and camera are
        // requested together, and RxPermissions emits true only when every requested permission is
        // granted, so refusing the camera also keeps recording from starting.
        RxPermissions rxPermissions = new RxPermissions(VideoDubbingFragment.this);
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            RecordManager.getInstance().start();
            isRecord = true;
            startRecordTimer();
            setPauseStatus();
        } else {
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    isRecord = true;
                    RecordManager.getInstance().start();
                    startRecordTimer();
                    setPauseStatus();
                }
            });
        }
    }

    /**
     * Stopping does not merge directly; the merge follows from the result listener. The timer is
     * cancelled, but tvCurrentTime keeps the last elapsed value.
     */
    private void stopRecord() {
        RecordManager.getInstance().stop();
        ToastUtils.showShort("录制完成");
        setPlayStatus();
        cancelRecordTimer();
    }

    /*----------------------开始点击计时------------------------------------------*/
    private void startRecordTimer() {
        // The previous timer is disposed first so that two intervals never both add to
        // currentDuration.
        cancelRecordTimer();
        currentDuration = 0;
        // The first tick fires at once, so the label reads 100 ms immediately and n×100 ms after n
        // ticks, for example 1100 ms at the one-second mark.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())//interval()默认式computation的线程，这边改为mainThread
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept so that cancelRecordTimer can stop this timer.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        currentDuration = currentDuration + 100;
                        tvCurrentTime.setText(TimeUtils.msecToTime(currentDuration));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void cancelRecordTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // A running timer means a recording is in progress; end both with the view.
        if (disposable != null && !disposable.isDisposed()) {
            // The listener is cleared before stop so that the recording's result cannot trigger
            // addAudioToVideo on a destroyed view.
            RecordManager.getInstance().setRecordResultListener(null);
            RecordManager.getInstance().stop();
        }
        cancelRecordTimer();
        super.onDestroyView();
    }

    /**
     * Dispatches by view id; btnVideoCrop performs no merge or export and only shows a short
     * toast.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivStartRecord) {//开始录制
            startRecord();
        } else if (v.getId() == R.id.ivStopRecord) {
            stopRecord();
        } else if(v.getId() == R.id.btnquxiao){
            getActivity().finish();
        }else if(v.getId() == R.id.btnVideoCrop){
            Toast.makeText(getContext(),"导出即可",Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Screen for compressing the clip chosen for editing. A range seek bar sets a compression value
 * that is shown in a text view, and the start button pauses the host player and runs the
 * compression on an io thread. On success the new file becomes the host's output path and is
 * loaded into its player; on failure a toast shows the error. currentCompress is shared between
 * the seek bar listener and the background job.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.banshengyanyu.bottomtrackviewlib.utils.NumsUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoCompressBinding;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * desc :   视频压缩
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_COMPRESS")
public class VideoCompressFragment extends BaseVideoEditorFragment {

    TextView tvCurrent;
    RangeSeekBar rangeSeekBar;

    Button btnStartCompress;

    /**
     * Used until the seek bar reports a change; after that it holds the left thumb value as
     * returned by NumsUtils.formatTwoDecimal.
     */
    private float currentCompress = 0.1f;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoCompressBinding binding = ModuleFreevideoeditFragmentVideoCompressBinding.bind(getView());
        tvCurrent = binding.tvCurrent;
        rangeSeekBar = binding.rangeSeekBar;
        btnStartCompress = binding.btnStartCompress;

        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only leftValue is read; rightValue and isFromUser are ignored, so changes not
                // made by the user update the value too.
                float currentValue = NumsUtils.formatTwoDecimal(leftValue);
                currentCompress = currentValue;
                tvCurrent.setText(currentValue+"");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        btnStartCompress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVideoEditorActivity().pause();
                compressVideo();
            }
        });
    }

    private void compressVideo(){
        // The dialog is hidden in both onNext and onError, so it stays up until the job has an
        // outcome.
        showLoadingDialog("视频压缩中...",true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Blocks the io thread until the editor returns; currentCompress is read at this
                // point, when the job runs.
                String compressVideo =  videoEditor.executeVideoCompress(selectMediaEntity.getRealPath(), currentCompress);
                // An empty or null output path is treated as failure.
                if (TextUtils.isEmpty(compressVideo)) {
                    // At most one of onNext or onError is emitted, and onComplete never is, so the
                    // observer's onComplete does nothing here.
                    emitter.onError(new Throwable("视频压缩失败！"));
                } else emitter.onNext(compressVideo);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShort("视频压缩成功");
                        // The output path is recorded before the player is reset to that same
                        // file.
                        getVideoEditorActivity().setOutVideoPath(s);
                        getVideoEditorActivity().resetPlayData(s);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the Throwable's toString, so a failed compression reads
                        // "java.lang.Throwable: 视频压缩失败！".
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
        return R.layout.module_freevideoedit_fragment_video_compress;
    }
}

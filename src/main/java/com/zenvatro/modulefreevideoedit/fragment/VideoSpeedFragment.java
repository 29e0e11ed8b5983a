/*
 * Lets the user pick a playback speed on a range seek bar and produces a re-timed copy of the
 * selected video off the main thread. initView binds the views and points the host activity's
 * output path at the source file. It then wires the seek bar and the two buttons. The seek bar
 * listener keeps currentSpeed up to date, and changeSpeedVideo reads it on an IO thread. Results
 * come back on the main thread, where success swaps the activity's output file and preview and
 * failure shows a toast. The cancel button closes the host activity.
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
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoSpeedBinding;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/videoedit/FRAGMENT_VIDEO_SPEED")
public class VideoSpeedFragment extends BaseVideoEditorFragment {

    TextView tvCurrent;
    RangeSeekBar rangeSeekBar;
    Button btnStartChangeSpeed;
    Button btnquxiao;

    /**
     * Speed factor handed to the editor. It is 0.1 until the seek bar first reports a value, and
     * every range change overwrites it.
     */
    private float currentSpeed = 0.1f;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoSpeedBinding binding = ModuleFreevideoeditFragmentVideoSpeedBinding.bind(getView());
        tvCurrent = binding.tvCurrent;
        rangeSeekBar = binding.rangeSeekBar;
        btnStartChangeSpeed = binding.btnStartChangeSpeed;
        btnquxiao = binding.btnquxiao;

        // Until a speed change succeeds, the host activity's output path is the untouched source
        // file.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());

        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the left thumb is read. Rounding it to two decimals with NumsUtils means
                // the label and the speed sent to the editor show the same number.
                float result = NumsUtils.formatTwoDecimal(leftValue);
                currentSpeed = result;
                tvCurrent.setText(result + "");
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        btnStartChangeSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 开始处理视频
                // 暂停原视频播放
                getVideoEditorActivity().pause();
                // The preview is paused before the re-encode starts.
                changeSpeedVideo();
            }
        });

        btnquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Shows a cancellable loading dialog, runs the speed change on an IO thread and delivers the
     * output path on the main thread. Every outcome hides the dialog again. Each run reads
     * selectMediaEntity's path rather than the previous output. So while that entity is unchanged,
     * running twice at 2.0 gives a 2x file, not a 4x one.
     */
    private void changeSpeedVideo() {
        showLoadingDialog("处理中...", true);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // This is a blocking call on the IO thread, and currentSpeed is read at the moment
                // it runs.
                String outVideoPath = videoEditor.executeAdjustVideoSpeed(selectMediaEntity.getRealPath(), currentSpeed);

                // TextUtils.isEmpty treats both null and an empty path as failure.
                if (TextUtils.isEmpty(outVideoPath)) {
                    emitter.onError(new Throwable("视频变速失败！"));
                } else {
                    emitter.onNext(outVideoPath);
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String outPutFile) {
                        ToastUtils.showShort("视频变速成功");
                        // On success the output path and the preview are replaced, so later steps work on the
                        // sped-up file rather than the source.
                        getVideoEditorActivity().setOutVideoPath(outPutFile);
                        getVideoEditorActivity().resetPlayData(outPutFile);

                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the Throwable's toString, which is its class name
                        // followed by the message.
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
        // This is the layout that initView binds through getView().
        return R.layout.module_freevideoedit_fragment_video_speed;
    }


}

/*
 * Shows one selected video on a preview clip track and reverses it in the background when the logo
 * image is tapped. initView sets the clip's path as the activity's output path and fills the track
 * with the full clip range. handlerVideoReverse runs videoEditor.executeAVReverse on an io thread.
 * On success, the reversed file becomes the output path and the preview. The subscription is kept
 * so onDestroyView can dispose of it.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoReverseBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 倒放
 */

@Route(path = "/videoedit/FRAGMENT_VIDEO_REVERSE")
public class VideoReverseFragment extends BaseVideoEditorFragment {

    ImageView ivDaofangLogo;
    ScrollClipVideoTrackView videoTrackView;
    TextView tvCutStartTime;
    TextView tvCutEnnTime;
    /**
     * Cut bounds in milliseconds, set to 0 and the full duration in initView.
     */
    private long cutVStartTime;
    private long cutVEndTime;
    private Disposable reverseDisposable;

    @Override
    public int getContentViewId() {
        return R.layout.module_freevideoedit_fragment_video_reverse;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoReverseBinding binding = ModuleFreevideoeditFragmentVideoReverseBinding.bind(getView());
        videoTrackView = binding.videoTrackView;
        tvCutStartTime = binding.tvCutStartTime;
        tvCutEnnTime = binding.tvCutEnnTime;
        ivDaofangLogo = binding.ivDaofangLogo;
        // Until a reverse succeeds, the output path is the source clip itself.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());
        videoTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView.initInfo(selectMediaEntity.getRealPath(), selectMediaEntity.getDuration(), true, 0, selectMediaEntity.getDuration(), 1.0f);
        tvCutStartTime.setText("00:00");
        tvCutEnnTime.setText(TimeUtils.msecToTime(selectMediaEntity.getDuration()));
        cutVStartTime = 0;
        cutVEndTime = selectMediaEntity.getDuration();
        // None of these slider callbacks takes any action. Slider moves therefore leave the cut
        // bounds at the full-length values set above.
        videoTrackView.setClipVideoListener(new ClipVideoListener() {
            @Override
            public void cropFirstLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

            }

            @Override
            public void cropFirstRightSliderChange(long l, long l1, long l2, long l3, long l4) {

            }

            @Override
            public void cropSecondLeftSliderChange(long l, long l1, long l2, long l3, long l4) {

            }

            @Override
            public void cropSecondRightSliderChange(long l, long l1, long l2, long l3, long l4) {

            }

            @Override
            public void clipLeftSliderChange(long l, long l1, long l2, long l3, long l4) {
            }

            @Override
            public void clipRightSliderChange(long l, long l1, long l2, long l3, long l4) {
            }

            @Override
            public void splitFirstSliderChange(long l, long l1, long l2, long l3, long l4) {

            }

            @Override
            public void splitSecondSliderChange(long l, long l1, long l2, long l3, long l4) {

            }
        });

        ivDaofangLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switches the logo to its selected image before the run starts. Nothing in this
                // file sets it back.
                ivDaofangLogo.setBackgroundResource(R.mipmap.module_freevideoedit_btn_df_sel);
                handlerVideoReverse();
            }
        });
    }

    /**
     * Always reverses the original selected path, not an earlier result. A second tap therefore
     * produces the source reversed again, not the clip played forward.
     */
    private void handlerVideoReverse() {
        showLoadingDialog("处理中...", true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String filePath = videoEditor.executeAVReverse(selectMediaEntity.getRealPath());
                // A null or empty path counts as a failure. The error is sent only while the
                // observer is still subscribed.
                if (TextUtils.isEmpty(filePath)) {
                    if (!e.isDisposed()) {
                        e.onError(new Throwable("视频倒放失败！"));
                    }
                } else {
                    // The result is emitted without onComplete, which has no effect here because
                    // the observer's onComplete is empty.
                    e.onNext(filePath);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        reverseDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        // The dialog is hidden before the preview reloads with the reversed file.
                        hideLoadingDialog();
                        getVideoEditorActivity().setOutVideoPath(s);
                        getVideoEditorActivity().resetPlayData(s);
                        ToastUtils.showShort("视频倒放成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposes of a reverse run that is still active, so its callbacks never reach a destroyed
        // view.
        if (reverseDisposable != null && !reverseDisposable.isDisposed()) {
            reverseDisposable.dispose();
        }
        super.onDestroyView();
    }
}

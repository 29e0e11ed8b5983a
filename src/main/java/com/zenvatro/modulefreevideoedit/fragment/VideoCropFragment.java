/*
 * Lets the user pick a time range of the selected video on a scrollable clip track and cut the
 * video to that range. initView wires up the track view. Its clip-slider callbacks keep the start
 * and end labels and the cutVStartTime/cutVEndTime fields in step. The crop button passes those
 * fields to changeCropVideo, which runs the cut on an IO thread. Back on the main thread, it hands
 * the result path to the host activity for playback. Each cut reads the selected media's real
 * path, never an earlier result.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.banshengyanyu.bottomtrackviewlib.utils.NumsUtils;
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoCropBinding;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/videoedit/FRAGMENT_VIDEO_CROP")
public class VideoCropFragment extends BaseVideoEditorFragment {
    ScrollClipVideoTrackView videoTrackView;
    TextView tvCutStartTime;
    TextView tvCutEnnTime;
    Button btnVideoCrop;
    Button btnQuxiao;
    /**
     * Selected range in milliseconds; it starts as 0 to the full duration and every clip-slider
     * move overwrites it.
     */
    private long cutVStartTime;
    private long cutVEndTime;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoCropBinding binding = ModuleFreevideoeditFragmentVideoCropBinding.bind(getView());
        videoTrackView = binding.videoTrackView;
        tvCutStartTime = binding.tvCutStartTime;
        tvCutEnnTime = binding.tvCutEnnTime;
        btnVideoCrop = binding.btnVideoCrop;
        btnQuxiao = binding.btnquxiao;
        // Until a cut succeeds, the activity's output path is the unedited source video.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());
        videoTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        videoTrackView.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView.initInfo(
                selectMediaEntity.getRealPath(), selectMediaEntity.getDuration(),
                true, 0, selectMediaEntity.getDuration(), 1);
        tvCutStartTime.setText("00:00");
        tvCutEnnTime.setText(TimeUtils.msecToTime(selectMediaEntity.getDuration()));
        // This matches the full-length range given to the track view, so pressing crop without
        // moving a slider cuts the whole video.
        cutVStartTime = 0;
        cutVEndTime = selectMediaEntity.getDuration();
        // Only the two clip-slider callbacks act here; the crop and split callbacks are left
        // empty, matching the CLIP mode set above.
        videoTrackView.setClipVideoListener(new ClipVideoListener() {
            @Override
            public void cropFirstLeftSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {

            }

            @Override
            public void cropFirstRightSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {

            }

            @Override
            public void cropSecondLeftSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {

            }

            @Override
            public void cropSecondRightSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {

            }

            @Override
            public void splitFirstSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {

            }

            @Override
            public void splitSecondSliderChange(long selectMin, long selectMax, long screenDiffTime, long maxVideoTime, long singleClipDiffTime) {
            }

            @Override
            public void clipLeftSliderChange(long screenDiffTime, long selectMin, long selectMax, long maxVideoTime, long singleClipDiffTime) {
                // Both handlers store both ends, since each callback receives the current
                // selectMin and selectMax whichever slider moved.
                tvCutStartTime.setText(TimeUtils.msecToTime(selectMin));
                tvCutEnnTime.setText(TimeUtils.msecToTime(selectMax));
                cutVStartTime = selectMin;
                cutVEndTime = selectMax;
            }

            @Override
            public void clipRightSliderChange(long screenDiffTime, long selectMin, long selectMax, long maxVideoTime, long singleClipDiffTime) {
                tvCutStartTime.setText(TimeUtils.msecToTime(selectMin));
                tvCutEnnTime.setText(TimeUtils.msecToTime(selectMax));
                cutVStartTime = selectMin;
                cutVEndTime = selectMax;
            }
        });
        btnVideoCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCropVideo();
            }
        });
        btnQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Shows a loading dialog, then cuts the selected range off the main thread. The emitter sends
     * one onNext or one onError and never onComplete. An exception thrown by executeCutVideo also
     * reaches onError, and both outcomes hide the dialog.
     */
    private void changeCropVideo(){
        showLoadingDialog("处理中...",true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Milliseconds become seconds for the editor. For example, a 1500 to 6250 ms
                // selection gives a start of 1.5 and a duration of 4.75 before
                // NumsUtils.formatTwoDecimal is applied.
                float startTime = NumsUtils.formatTwoDecimal(cutVStartTime / 1000f);
                float duration = NumsUtils.formatTwoDecimal((cutVEndTime - cutVStartTime) / 1000f);
                String outPath = videoEditor.executeCutVideo(selectMediaEntity.getRealPath(), startTime, duration);
                // A null or empty result path counts as failure and goes to onError, whose toast
                // shows the throwable's toString.
                if (TextUtils.isEmpty(outPath)) {
                    emitter.onError(new Throwable("视频裁剪失败！"));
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
                ToastUtils.showShort("视频裁剪成功");
                // The cut file becomes the activity's output and is reloaded for playback; a later
                // crop still cuts from the source path, not from this file.
                getVideoEditorActivity().setOutVideoPath(s);
                System.out.println("aaaaaaaaaa"+s);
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
        return R.layout.module_freevideoedit_fragment_video_crop;
    }
}

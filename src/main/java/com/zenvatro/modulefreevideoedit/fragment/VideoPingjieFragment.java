/*
 * Lets the user line up one stored video and up to eight selected clips on clip tracks, then join
 * them all into one MP4 off the main thread. initView reads the first video's path and length from
 * SPUtils, makes it the activity's output path and fills track 1 with it. It then shows and fills
 * one extra row for each selected clip, by the size of selectMediaEntity. Tapping the crop button
 * runs concatVideos, which passes the stored path followed by every selected path to VideoEditor
 * on an io thread. On success the joined file becomes both the output path and the preview. The
 * concat subscription is kept so onDestroyView can dispose of it.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoPinjie2Binding;
import com.lansosdk.videoeditor.VideoEditor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 视频拼接
 */

@Route(path = "/videoedit/FRAGMENT_VIDEO_PINJIE")
public class VideoPingjieFragment extends BaseVideoEditorFragment2{
    /**
     * Track 1 shows the stored first video. Tracks 2 to 9 show selectMediaEntity entries 0 to 7,
     * so track n always pairs with list index n-2, for example track 5 with entry 3.
     */
    ScrollClipVideoTrackView videoTrackView;
    ScrollClipVideoTrackView videoTrackView2;
    ScrollClipVideoTrackView videoTrackView3;
    ScrollClipVideoTrackView videoTrackView4;
    ScrollClipVideoTrackView videoTrackView5;
    ScrollClipVideoTrackView videoTrackView6;
    ScrollClipVideoTrackView videoTrackView7;
    ScrollClipVideoTrackView videoTrackView8;
    ScrollClipVideoTrackView videoTrackView9;
    /**
     * Start and end labels, one pair per track. Each shows 00:00 and the clip's full length as
     * formatted by TimeUtils.msecToTime.
     */
    TextView tvCutStartTime;
    TextView tvCutEnnTime;
    TextView tvCutStartTime2;
    TextView tvCutEnnTime2;
    TextView tvCutStartTime3;
    TextView tvCutEnnTime3;
    TextView tvCutStartTime4;
    TextView tvCutEnnTime4;
    TextView tvCutStartTime5;
    TextView tvCutEnnTime5;
    TextView tvCutStartTime6;
    TextView tvCutEnnTime6;
    TextView tvCutStartTime7;
    TextView tvCutEnnTime7;
    TextView tvCutStartTime8;
    TextView tvCutEnnTime8;
    TextView tvCutStartTime9;
    TextView tvCutEnnTime9;
    /**
     * Row containers for tracks 2 to 9. initView makes row n visible when the selection holds at
     * least n-1 clips, so a selection of 3 shows ll_tag2 to ll_tag4.
     */
    LinearLayout ll_tag2;
    LinearLayout ll_tag3;
    LinearLayout ll_tag4;
    LinearLayout ll_tag5;
    LinearLayout ll_tag6;
    LinearLayout ll_tag7;
    LinearLayout ll_tag8;
    LinearLayout ll_tag9;
    private String onepath = "";
    private String twoPath = "";
    Button btnVideoCrop;
    Button btnquxiao;
    private String s_one = "";
    private String s_two = "";
    /**
     * Path of the first video, read from the SPUtils key VIDEOPJONE. concatVideos always puts it
     * at index 0 of the join list.
     */
    private String videopjone ;
    /**
     * Cut bounds in milliseconds for each track. The fill methods set them to 0 and the clip's
     * full duration.
     */
    private long cutVStartTime;
    private long cutVEndTime;
    private long cutVStartTime2;
    private long cutVEndTime2;

    private long cutVStartTime3;
    private long cutVEndTime3;
    private long cutVStartTime4;
    private long cutVEndTime4;
    private long cutVStartTime5;
    private long cutVEndTime5;
    private long cutVStartTime6;
    private long cutVEndTime6;
    private long cutVStartTime7;
    private long cutVEndTime7;
    private long cutVStartTime8;
    private long cutVEndTime8;
    private long cutVStartTime9;
    private long cutVEndTime9;
    /**
     * Handle of the latest join run, disposed of in onDestroyView. Each tap replaces it, so it
     * only refers to the most recent run.
     */
    private Disposable concatDisposable;
    @Override
    public int getContentViewId() {
        return R.layout.module_freevideoedit_fragment_video_pinjie2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds to getView(), so the layout from getContentViewId must already be inflated when
        // initView runs.
        ModuleFreevideoeditFragmentVideoPinjie2Binding binding = ModuleFreevideoeditFragmentVideoPinjie2Binding.bind(getView());
        videoTrackView = binding.videoTrackView;
        tvCutStartTime = binding.tvCutStartTime;
        tvCutEnnTime = binding.tvCutEnnTime;
        btnVideoCrop = binding.btnVideoCrop;

        videoTrackView2 = binding.videoTrackView2;
        tvCutStartTime2 = binding.tvCutStartTime2;
        tvCutEnnTime2 = binding.tvCutEnnTime2;

        videoTrackView3 = binding.videoTrackView3;
        tvCutStartTime3 = binding.tvCutStartTime3;
        tvCutEnnTime3 = binding.tvCutEnnTime3;

        videoTrackView4 = binding.videoTrackView4;
        tvCutStartTime4 = binding.tvCutStartTime4;
        tvCutEnnTime4 = binding.tvCutEnnTime4;

        videoTrackView5 = binding.videoTrackView5;
        tvCutStartTime5 = binding.tvCutStartTime5;
        tvCutEnnTime5 = binding.tvCutEnnTime5;

        videoTrackView6 = binding.videoTrackView6;
        tvCutStartTime6 = binding.tvCutStartTime6;
        tvCutEnnTime6 = binding.tvCutEnnTime6;

        videoTrackView7 = binding.videoTrackView7;
        tvCutStartTime7 = binding.tvCutStartTime7;
        tvCutEnnTime7 = binding.tvCutEnnTime7;

        videoTrackView8 = binding.videoTrackView8;
        tvCutStartTime8 = binding.tvCutStartTime8;
        tvCutEnnTime8 = binding.tvCutEnnTime8;

        videoTrackView9 = binding.videoTrackView9;
        tvCutStartTime9 = binding.tvCutStartTime9;
        tvCutEnnTime9 = binding.tvCutEnnTime9;

        ll_tag2 = binding.llTag2;
        ll_tag3 = binding.llTag3;
        ll_tag4 = binding.llTag4;
        ll_tag5 = binding.llTag5;
        ll_tag6 = binding.llTag6;
        ll_tag7 = binding.llTag7;
        ll_tag8 = binding.llTag8;
        ll_tag9 = binding.llTag9;
        btnquxiao = binding.btnquxiao;
         videopjone =SPUtils.getInstance().getString("VIDEOPJONE");
        Long tiem =SPUtils.getInstance().getLong("VIDEOPJONETIME");
        // Until a join succeeds, the activity's output path is the stored first video itself.
        getVideoEditorActivity().setOutVideoPath(videopjone);
        videoTrackView.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView.setMode(TrackModel.ClipMode.CLIP);
        // The stored duration is passed both as the length and as the end of the range, with 0 as
        // the start. This matches the 00:00 and full-length labels set below.
        videoTrackView.initInfo(videopjone, tiem, true, 0, tiem, 1.0f);
        tvCutStartTime.setText("00:00");
        tvCutEnnTime.setText(TimeUtils.msecToTime(tiem));
        cutVStartTime = 0;
        cutVEndTime = tiem;


         // A selection of size n shows rows 2 to n+1 and calls the fill methods for those rows,
         // for example size 3 fills tracks 2 to 4 from entries 0 to 2. Each fill method reads a
         // fixed list index, so the branches only call methods whose index exists. With any size
         // outside 1 to 8, including zero, no extra row is shown or filled.
         if (selectMediaEntity.size()==1){
             ll_tag2.setVisibility(View.VISIBLE);
             VideoTwo();

         }else if (selectMediaEntity.size()==2){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
         }else if (selectMediaEntity.size()==3){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
         }else if (selectMediaEntity.size()==4){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             ll_tag5.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
             VideoFive();
         }else if (selectMediaEntity.size()==5){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             ll_tag5.setVisibility(View.VISIBLE);
             ll_tag6.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
             VideoFive();
             VideoSix();
         }else if (selectMediaEntity.size()==6){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             ll_tag5.setVisibility(View.VISIBLE);
             ll_tag6.setVisibility(View.VISIBLE);
             ll_tag7.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
             VideoFive();
             VideoSix();
             VideoSeven();
         }else if (selectMediaEntity.size()==7){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             ll_tag5.setVisibility(View.VISIBLE);
             ll_tag6.setVisibility(View.VISIBLE);
             ll_tag7.setVisibility(View.VISIBLE);
             ll_tag8.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
             VideoFive();
             VideoSix();
             VideoSeven();
             VideoEight();

         }else if (selectMediaEntity.size()==8){
             ll_tag2.setVisibility(View.VISIBLE);
             ll_tag3.setVisibility(View.VISIBLE);
             ll_tag4.setVisibility(View.VISIBLE);
             ll_tag5.setVisibility(View.VISIBLE);
             ll_tag6.setVisibility(View.VISIBLE);
             ll_tag7.setVisibility(View.VISIBLE);
             ll_tag8.setVisibility(View.VISIBLE);
             ll_tag9.setVisibility(View.VISIBLE);
             VideoTwo();
             VideoThree();
             VideoFour();
             VideoFive();
             VideoSix();
             VideoSeven();
             VideoEight();
             VideoNine();

         }


            // Each tap starts a new join run with its own loading dialog.
            btnVideoCrop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    concatVideos();
                }
            });
        btnquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * Fills row 9 from entry 7. It is only called when the selection holds eight clips.
     */
    private void VideoNine() {
        videoTrackView9.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView9.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView9.initInfo(selectMediaEntity.get(7).getRealPath(), selectMediaEntity.get(7).getDuration(), true, 0, selectMediaEntity.get(7).getDuration(), 1.0f);
        tvCutStartTime9.setText("00:00");
        tvCutEnnTime9.setText(TimeUtils.msecToTime(selectMediaEntity.get(7).getDuration()));
        cutVStartTime9 = 0;
        cutVEndTime9 = selectMediaEntity.get(7).getDuration();
    }

    /**
     * Fills row 8 from entry 6. It is called for seven or eight clips.
     */
    private void VideoEight() {
        videoTrackView8.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView8.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView8.initInfo(selectMediaEntity.get(6).getRealPath(), selectMediaEntity.get(6).getDuration(), true, 0, selectMediaEntity.get(6).getDuration(), 1.0f);
        tvCutStartTime8.setText("00:00");
        tvCutEnnTime8.setText(TimeUtils.msecToTime(selectMediaEntity.get(6).getDuration()));
        cutVStartTime8 = 0;
        cutVEndTime8 = selectMediaEntity.get(6).getDuration();
    }

    /**
     * Fills row 7 from entry 5. It is called for six or more clips.
     */
    private void VideoSeven() {
        videoTrackView7.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView7.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView7.initInfo(selectMediaEntity.get(5).getRealPath(), selectMediaEntity.get(5).getDuration(), true, 0, selectMediaEntity.get(5).getDuration(), 1.0f);
        tvCutStartTime7.setText("00:00");
        tvCutEnnTime7.setText(TimeUtils.msecToTime(selectMediaEntity.get(5).getDuration()));
        cutVStartTime7 = 0;
        cutVEndTime7 = selectMediaEntity.get(5).getDuration();
    }

    /**
     * Fills row 6 from entry 4. It is called for five or more clips.
     */
    private void VideoSix() {
        videoTrackView6.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView6.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView6.initInfo(selectMediaEntity.get(4).getRealPath(), selectMediaEntity.get(4).getDuration(), true, 0, selectMediaEntity.get(4).getDuration(), 1.0f);
        tvCutStartTime6.setText("00:00");
        tvCutEnnTime6.setText(TimeUtils.msecToTime(selectMediaEntity.get(4).getDuration()));
        cutVStartTime6 = 0;
        cutVEndTime6 = selectMediaEntity.get(4).getDuration();
    }

    /**
     * Fills row 5 from entry 3. It is called for four or more clips.
     */
    private void VideoFive() {
        videoTrackView5.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView5.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView5.initInfo(selectMediaEntity.get(3).getRealPath(), selectMediaEntity.get(3).getDuration(), true, 0, selectMediaEntity.get(3).getDuration(), 1.0f);
        tvCutStartTime5.setText("00:00");
        tvCutEnnTime5.setText(TimeUtils.msecToTime(selectMediaEntity.get(3).getDuration()));
        cutVStartTime5 = 0;
        cutVEndTime5 = selectMediaEntity.get(3).getDuration();
    }

    /**
     * Fills row 4 from entry 2. It is called for three or more clips.
     */
    private void VideoFour() {
        videoTrackView4.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView4.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView4.initInfo(selectMediaEntity.get(2).getRealPath(), selectMediaEntity.get(2).getDuration(), true, 0, selectMediaEntity.get(2).getDuration(), 1.0f);
        tvCutStartTime4.setText("00:00");
        tvCutEnnTime4.setText(TimeUtils.msecToTime(selectMediaEntity.get(2).getDuration()));
        cutVStartTime4 = 0;
        cutVEndTime4 = selectMediaEntity.get(2).getDuration();
    }

    /**
     * Fills row 3 from entry 1. It is called for two or more clips.
     */
    private void VideoThree() {
        videoTrackView3.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView3.setMode(TrackModel.ClipMode.CLIP);
        videoTrackView3.initInfo(selectMediaEntity.get(1).getRealPath(), selectMediaEntity.get(1).getDuration(), true, 0, selectMediaEntity.get(1).getDuration(), 1.0f);
        tvCutStartTime3.setText("00:00");
        tvCutEnnTime3.setText(TimeUtils.msecToTime(selectMediaEntity.get(1).getDuration()));
        cutVStartTime3 = 0;
        cutVEndTime3 = selectMediaEntity.get(1).getDuration();
    }

    /**
     * Fills row 2 from entry 0, in the same way as track 1. It gets the clip's real path and
     * duration, sets labels of 00:00 to the full length, and sets the cut bounds 0 and duration.
     * It is called for any selection of one to eight clips.
     */
    private void VideoTwo() {
        videoTrackView2.setClipVideoMode(TrackModel.ClipVideoMode.PREVIEW);
        videoTrackView2.setMode(TrackModel.ClipMode.CLIP);
            videoTrackView2.initInfo(selectMediaEntity.get(0).getRealPath(), selectMediaEntity.get(0).getDuration(), true, 0, selectMediaEntity.get(0).getDuration(), 1.0f);
            tvCutStartTime2.setText("00:00");
            tvCutEnnTime2.setText(TimeUtils.msecToTime(selectMediaEntity.get(0).getDuration()));
            cutVStartTime2 = 0;
            cutVEndTime2 = selectMediaEntity.get(0).getDuration();
    }

    /**
     * Shows the loading dialog, then does the join in an Observable. The work runs on
     * Schedulers.io and the results arrive on the main thread. The dialog is hidden in onNext or
     * onError.
     */
    private void concatVideos() {
        showLoadingDialog("处理中...", true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // the first stored video comes first, then the selected ones in order
                String[] vidoes =new String[selectMediaEntity.size()+1];
                vidoes[0]=videopjone;
                for (int i = 0; i < selectMediaEntity.size(); i++) {
                    vidoes[i+1]=selectMediaEntity.get(i).getRealPath();

                }


                // A fresh VideoEditor is created for every run. The array holds
                // selectMediaEntity.size()+1 paths, for example 4 paths for three selected clips.
                VideoEditor editor = new VideoEditor();
                // Returns the joined file's path, which this code treats as failed when it is
                // empty.
                String dstPath = editor.executeConcatMP4(vidoes);


                // TextUtils.isEmpty is true for both null and "", so a null result also goes to
                // the error branch.
                if (TextUtils.isEmpty(dstPath)) {
                    if (!e.isDisposed()) {
                        // Emits the error only while the observer is still subscribed. The
                        // onComplete below it is then dropped, because an emitter ignores events
                        // after a terminal one.
                        e.onError(new Throwable("视频拼接失败!"));
                    }
                } else {
                    try {
                        // Waits one second before emitting the result. If the thread is
                        // interrupted during the wait, the method returns with no onNext and no
                        // onComplete, so the dialog stays up.
                        Thread.sleep(1000);
                    } catch (InterruptedException ignored) {
                        return;
                    }
                    e.onNext(dstPath);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the run can be disposed of when the view is torn down.
                        concatDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        Toast.makeText(getContext(),"视频拼接成功",Toast.LENGTH_SHORT).show();
                       // The output path and the preview change here. A later tap still starts
                       // from videopjone plus the selected clips, not from this result.
                       getVideoEditorActivity().setOutVideoPath(s);
                       // Reloads the activity's preview with the joined file.
                       getVideoEditorActivity().resetPlayData(s);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.toString puts the class name before the message, so the toast
                        // shows both.
                        ToastUtils.showShort(e.toString());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the main-thread callbacks from reaching a destroyed view. Calling
        // dispose on a run that has already finished does nothing in RxJava.
        if (concatDisposable != null) {
            concatDisposable.dispose();
        }
        super.onDestroyView();
    }
}

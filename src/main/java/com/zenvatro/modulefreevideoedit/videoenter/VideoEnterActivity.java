/*
 * Plays one chosen video in a VideoView, with a play/pause toggle and a time label that a 100 ms
 * ticker refreshes. A one-item tool list shows the feature for the edit type passed in. If no path
 * arrives, only a select button is shown; picking a video reopens this screen with that path and
 * the same edit type. Tapping the tool item stores the video as the shared clip list in
 * SelectMediaDataUtils, then opens the matching editor through ARouter or a direct activity start.
 * play() and pause() keep the icon, the player and the ticker in step.
 */
package com.zenvatro.modulefreevideoedit.videoenter;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lansadex.lib_base.dialog.CommonTipsDialog;
import com.lansadex.lib_base.utils.MediaUtils;
import com.lansadex.lib_base.utils.PicSelector;
import com.lansadex.lib_base.utils.PictureSelectorUtils;
import com.lansadex.lib_route.VideoEditRoute;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.adapter.MyVideoFunAdapter;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditActivityVideoenterBinding;
import com.zenvatro.modulefreevideoedit.entity.ImageBean;
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils;
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil;
import com.zenvatro.modulefreevideoedit.videocaijian.VideoCutActivity;
import com.zenvatro.modulefreevideoedit.videotiezhi.AddWatermarkActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoEnterActivity extends FragmentActivity {

    private ModuleFreevideoeditActivityVideoenterBinding binding;
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Filled by ARouter inject in onCreate. When non-empty it takes priority over the "videopaths"
     * extra.
     */
    @Autowired
    String moviepath = "";

    /**
     * imags and name are parallel arrays indexed by editTypeIndex, so that index must stay within
     * 0 to 9.
     */
    private int[] imags = new int[]{R.mipmap.module_free_icon_spjj, R.mipmap.module_free_icon_splj, R.mipmap.module_free_icon_spcj,
            R.mipmap.module_free_icon_sppj,
            R.mipmap.module_free_icon_spbs,
            R.mipmap.module_free_icon_sptx,
            R.mipmap.module_free_icon_sptz,
            R.mipmap.module_free_icon_spdf,
            R.mipmap.module_free_icon_sppy,
            R.mipmap.module_free_icon_spxc
    };
    private String[] name = new String[]{"视频剪辑", "视频滤镜", "视频裁剪", "视频拼接", "视频变速", "视频特效", "视频贴纸", "视频倒放", "视频配音", "音乐相册"};
    private MyVideoFunAdapter myVideoFunAdapter;
    private List<ImageBean> list;
    private Disposable timeTickerDisposable;
    private int videoWidth;
    private int videoHeight;
    private CommonTipsDialog commonTipsDialog;
    /**
     * Duration in milliseconds from the prepared player; it stays 0 until onPrepared runs.
     */
    private long videoDuration = 0;
    private String videopaths = "";

    /**
     * The tool to offer, from the "editType" extra. It keeps 0 when moviepath was injected.
     */
    private int editTypeIndex = 0;
    private boolean isHandleSuccess = false;
    private MediaUtils.MediaFile selectMediaEntity;
    private List<MediaUtils.MediaFile> selectMediaEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before moviepath is read below, or the injected value would not be seen yet.
        ARouter.getInstance().inject(this);
        binding = ModuleFreevideoeditActivityVideoenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnSelect.setOnClickListener(v -> {
            selectVideo();
        });
        // In the moviepath branch, editType and isHandleSuccess are not read and keep 0 and false.
        if (!TextUtils.isEmpty(moviepath)) {
            videopaths = moviepath;
        } else {
            // getStringExtra may return null; TextUtils.isEmpty treats null as empty, so the check
            // below covers it.
            videopaths = getIntent().getStringExtra("videopaths");
            editTypeIndex = getIntent().getIntExtra("editType", 0);
            isHandleSuccess = getIntent().getBooleanExtra("isHandleSuccess", false);
        }

        if (!TextUtils.isEmpty(videopaths)) {
            binding.btnSelect.setVisibility(View.GONE);
            binding.videoView.setVideoPath(videopaths);
            // The tool list is hidden but still takes its space, since INVISIBLE is used rather
            // than GONE.
            if (isHandleSuccess) {
                binding.rvFun.setVisibility(View.INVISIBLE);
            }
            // Records duration and frame size, which storeSelectedClip and setTime use, then
            // starts playback on its own.
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoDuration = mp.getDuration();
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    play();
                }
            });
            // Rewinds so the next play starts at the beginning, and resets the label to 0 over the
            // full duration.
            binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    pause();
                    binding.videoView.seekTo(0);
                    setTime(0);
                }
            });
        } else {
            System.out.println("未选择视频~~~~~~~~");
        }
        // Runs whether or not a video was given, so the tool list and buttons are always wired.
        initData();
    }

    /**
     * Opens a single-video picker. The result replaces this screen with a fresh instance that
     * carries the picked path and the current editTypeIndex.
     */
    private void selectVideo() {
        new PicSelector.Build(this).selectType(PictureSelectorUtils.SelectType.Video).isSingleMode(true)
                .setResultListener(new Function1<MediaUtils.MediaFile, Unit>() {
                    @Override
                    public Unit invoke(MediaUtils.MediaFile mediaFile) {
                        // Sets the shared clip list to the picked file; storeSelectedClip replaces
                        // it again when a tool is tapped.
                        SelectMediaDataUtils.INSTANCE.setClipMediaList(mediaFile);
                        Intent intent = new Intent(VideoEnterActivity.this, VideoEnterActivity.class);
                        intent.putExtra("videopaths", mediaFile.getRealPath());
                        intent.putExtra("editType", editTypeIndex);
                        startActivity(intent);
                        binding.btnSelect.setVisibility(View.GONE);
                        finish();
                        return null;
                    }
                }).build();
    }


    /**
     * Builds the one-item tool list for editTypeIndex and wires the play toggle, the tool click,
     * the close button and the save button. For example, editTypeIndex 3 gives the item imags[3]
     * and name[3] "视频拼接".
     */
    private void initData() {
        list = new ArrayList<>();

        ImageBean imageBean = new ImageBean();
        imageBean.setPic(imags[editTypeIndex]);
        imageBean.setFunName(name[editTypeIndex]);
        list.add(imageBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvFun.setLayoutManager(layoutManager);
        myVideoFunAdapter = new MyVideoFunAdapter(list);
        binding.rvFun.setAdapter(myVideoFunAdapter);
        binding.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoView.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        // Registering rl_item as a child click view is what lets taps on it reach
        // onItemChildClick.
        myVideoFunAdapter.addChildClickViewIds(R.id.rl_item);
        myVideoFunAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Without a video path no tool can open, so the tap only shows a toast.
                if (TextUtils.isEmpty(videopaths)) {
                    ToastUtils.showShort("请先选择视频");
                    return;
                }
                // Runs before every branch, so each editor finds this video as the only shared
                // clip.
                storeSelectedClip();
                // Each index goes to the tool its name says.
                if (editTypeIndex == 0) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_CROP, "视频剪辑");
                } else if (editTypeIndex == 1) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_FILTER, "视频滤镜");
                } else if (editTypeIndex == 2) {
                    // Index 2 skips the router and hands the path straight to VideoCutActivity.
                    startActivity(new Intent(getApplicationContext(), VideoCutActivity.class).putExtra("videopaths", videopaths));
                } else if (editTypeIndex == 3) {
                    // This video comes first; the clips picked now follow it.
                    SPUtils.getInstance().put("VIDEOPJONE", videopaths);
                    SPUtils.getInstance().put("VIDEOPJONETIME", videoDuration);
                    // Up to 8 more videos can be picked. The shared clip list is then replaced by
                    // those picks alone, so this video is reachable only through the two stored
                    // preference values.
                    new PicSelector.Build(VideoEnterActivity.this).selectType(PictureSelectorUtils.SelectType.Video).isSingleMode(false).maxNum(8)
                            .setResultsListener(clips -> {
                                SelectMediaDataUtils.INSTANCE.setClipMediaList(clips);
                                RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_PINJIE, "视频拼接");
                                return null;
                            }).build();
                } else if (editTypeIndex == 7) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_DAOFANG, "视频倒放");
                } else if (editTypeIndex == 8) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_DUBBING, "视频配音");
                } else if (editTypeIndex == 5) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.SHORT_TEXIAO_VIDEO, "视频特效");
                } else if (editTypeIndex == 4) {
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_SPEED, "视频变速");
                } else if (editTypeIndex == 6) {
                    // Index 6 sends the path under the "path" key rather than "videopaths".
                    Intent intent = new Intent(getApplicationContext(), AddWatermarkActivity.class);
                    intent.putExtra("path", videopaths);
                    startActivity(intent);
                } else if (editTypeIndex == 9) {  //音乐相册
                    // For SHORT_MV_VIDEO, routeDefaultVideoActivity goes to the MV fragment and
                    // drops the "MV" title; indices 1 and 5 lose their titles the same way.
                    RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.SHORT_MV_VIDEO, "MV");
                }

            }
        });
        setTitleName();
        binding.ivCloseEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoEnterActivity.this.finish();
            }
        });
        binding.btnSaveVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Export copies the current path to the gallery, then stops playback and closes
                // the screen.
                StoragePathUtil.saveVideoToCamera(videopaths);
                ToastUtils.showShort("导出成功，保存在相册中");
                VideoEnterActivity.this.pause();
                VideoEnterActivity.this.finish();
            }
        });
    }

    /**
     * Only indices 0, 4, 5, 6 and 9 get a title; every other index leaves the label empty.
     */
    private void setTitleName() {
        String titleName = "";
        if (editTypeIndex == 0) {
            titleName = "视频剪辑";
        } else if (editTypeIndex == 5) {
            titleName = "特效滤镜";
        } else if (editTypeIndex == 4) {
            titleName = "曲线变速";
        } else if (editTypeIndex == 6) {
            titleName = "趣味贴纸";
        } else if (editTypeIndex == 9) {
            titleName = "音乐相册";
        }

        binding.tvActionName.setText(titleName);
    }

    /**
     * Builds the clip from the values onPrepared recorded, clearing the list first so it always
     * holds exactly one entry.
     */
    private void storeSelectedClip() {
        // Unlike CommonFun, this entry carries the duration and frame size taken from the prepared
        // player; they are 0 if the player never prepared.
        selectMediaEntity = new MediaUtils.MediaFile("", videopaths, 0L, "", videoDuration, 0, videoWidth, videoHeight);
        selectMediaEntities.clear();
        selectMediaEntities.add(selectMediaEntity);
        SelectMediaDataUtils.INSTANCE.setClipMediaList(selectMediaEntities);
    }

    /**
     * Pauses on each resume, so coming back from an editor does not continue playback. On first
     * launch this runs before preparation, and onPrepared still calls play() afterwards.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (binding.videoView != null) {
            pause();
        }
    }

    @Override
    protected void onPause() {
        // Stops the player and the ticker whenever the screen leaves the foreground.
        super.onPause();
        pause();
    }

    /**
     * Shows the current position at once instead of waiting for the first tick, then starts the
     * ticker before the video.
     */
    public void play() {
        binding.ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
        setTime(binding.videoView.getCurrentPosition());
        startTimeTicker();
        binding.videoView.start();
    }

    /**
     * Cancelling the ticker here keeps the label from updating while playback is stopped.
     */
    public void pause() {
        binding.ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_aa_spjj_zb_zt);
        binding.videoView.pause();
        cancelTimeTicker();
    }

    /**
     * The label reads "position/duration", each formatted by TimeUtils.msecToTime from
     * milliseconds.
     */
    private void setTime(long position) {
        binding.tvVideoTime.setText(TimeUtils.msecToTime(position) + "/" + TimeUtils.msecToTime(videoDuration));
    }

    /**
     * Disposes any earlier ticker first, so repeated play() calls never leave two tickers updating
     * the label.
     */
    private void startTimeTicker() {
        if (timeTickerDisposable != null) {
            timeTickerDisposable.dispose();
        }
        // Emits at once and then every 100 ms. It is observed on the main thread because onNext
        // reads the VideoView and sets view text.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//执行在io线程
                .observeOn(AndroidSchedulers.mainThread())//回调在主线程
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so cancelTimeTicker and the next startTimeTicker
                        // can dispose it.
                        timeTickerDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        setTime(binding.videoView.getCurrentPosition());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The reference is not cleared. A later call disposes the same subscription again, which
     * RxJava Disposables allow.
     */
    private void cancelTimeTicker() {
        if (timeTickerDisposable != null) {
            timeTickerDisposable.dispose();
        }
    }
}

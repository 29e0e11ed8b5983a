/*
 * Lets the user place image or text stickers over a looping video preview and burn them into a
 * copy of the video. Intent extras give the source path and the sticker kind. Playback starts once
 * the TextureView surface exists, and onPrepared records the video's pixel size, which later sizes
 * the preview, the overlay image and the output. Stickers are TouchView children of rl_touch_view.
 * addWaterMark snapshots the rl_tuya layout into a PNG scaled to the video size and hands it to
 * EpEditor. mHandler turns the editor's callbacks into progress text, a dialog and a save to the
 * gallery. flag, changeMode and showResource share the job of hiding and showing the bottom
 * panels.
 */
package com.example.module_video_edit.ui;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.shape.ShapeTextView;
import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter;
import com.lansadex.lib_base.utils.KeyboardUtils;
import com.lansadex.lib_base.utils.MediaUtils;
import com.lansadex.lib_base.utils.StatusBarUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditItemAddwatermaekColorBinding;
import com.zenvatro.modulefreevideoedit.filter.PlayerTimer;
import com.zenvatro.modulefreevideoedit.videotiezhi.BaseVideoEditActivity;
import com.zenvatro.modulefreevideoedit.videotiezhi.activity.VideoPlayerActivity;
import com.zenvatro.modulefreevideoedit.videotiezhi.fragment.FragmentFactory;
import com.zenvatro.modulefreevideoedit.videotiezhi.utils.CommonUtils;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TabPageIndicator;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TouchView;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TuyaView;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;
import com.sc.lib_ad.ExtensionKt;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the player, the sticker layers and the export state for one editing session. It also acts
 * as the click handler for the header buttons.
 */
public class AddWatermarkActivity2 extends BaseVideoEditActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and returned by getContext. It always refers to the most
     * recently created instance and is null before any onCreate.
     */
    public static Context context = null;
    /**
     * Message codes sent to mHandler by addWaterMark and by the EpEditor listener.
     */
    public static final int VIDEO_CUT_SUCESS = 10010;
    public static final int VIDEO_CUT_FAILED = 10011;
    public static final int VIDEO_CUT_ING = 10012;
    public static final int VIDEO_CUT_START = 10013;
    private TextureView textureView;
    private int videoWidth;
    private int videoHeight;
    private int windowWidth;
    private int windowHeight;
    private MediaPlayer mMediaPlayer;
    private ImageView ivPlayVideo;
    private TextView textView;
    private int dp100;
    private String path;
    private boolean isImageSticker = true;
    private String videoPath;
    private TextView title;
    private Button btnquxiao;
    private Button btnVideoCrop;
    private LinearLayout tv_finish_video;
    private LinearLayout back;
    /**
     * videoDuration is in milliseconds from MediaPlayer.getDuration. stopTime is the same value in
     * whole seconds.
     */
    private int videoDuration;
    private int stopTime;
    private VideoEditor videoEditor;
    /**
     * Last export progress in percent. Both progress listeners write it, and the VIDEO_CUT_ING
     * case reads it.
     */
    private int mypercnet;
    private boolean nothing;
    /**
     * 底部时间
     */
    private TextView tvVideoTime;
    private LinearLayout ll_bottom;
    private LinearLayout layout_bottom;
    private ConstraintLayout layout_bottom2;
    /**
     * 1 while the bottom panels are hidden and 0 while the panel for the current sticker kind is
     * shown. showResource toggles it and changeMode sets it.
     */
    private int flag = 0;
    private float volume1 = 0.0F;
    private float volume2 = 1.0F;
    private boolean isCheckBF = true;

    private TabPageIndicator indicator;
    private ViewPager viewPager;
    private RelativeLayout rl_tuya;
    private RelativeLayout rl_touch_view;
    private RelativeLayout rl_video;
    private TextView tv_snapshot;
    private ShapeTextView tv_ok;
    private AppCompatEditText etv_text;
    private RecyclerView rv_color;
    private TuyaView tv_video;
    private ImageView imageView;
    private LinearLayout imageLayout;

    private PlayerTimer playerTimer;
    private BindingRvSelectAdapter<String, ModuleFreevideoeditItemAddwatermaekColorBinding> colorAdapter;

    /**
     * Runs the UI side of an export. The editor listener posts only message codes, and this
     * handler shows or dismisses progressDialog and updates tv_msg from the shared fields.
     */
    Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case VIDEO_CUT_SUCESS:
                    progressDialog.dismiss();
                    // Copies the exported cache file at videoPath into the gallery. The callback's
                    // Boolean picks the success or failure toast.
                    MediaUtils.INSTANCE.saveVideoFromPath(AddWatermarkActivity2.this, videoPath, null, new Function2<Boolean, Uri, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean, Uri uri) {
                            if (aBoolean) {
                                ToastUtils.showShort("保存成功,可前往相册查看！");
                            } else {
                                ToastUtils.showShort("保存失败！");
                            }
                            return null;
                        }
                    });
                    break;
                case VIDEO_CUT_FAILED:
                    progressDialog.dismiss();
                    ToastUtils.showShort("处理失败！");
                    break;
                case VIDEO_CUT_ING:
                    // Shows whatever mypercnet holds when the message is handled, which may
                    // already be newer than the value that triggered the message.
                    tv_msg.setText("处理中..." + mypercnet + "%");
                    break;

                case VIDEO_CUT_START:
                    // Shows the dialog and then falls into default, which does nothing more.
                    progressDialog.show();
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Cancels the VideoEditor built in initData, if there is one.
     */
    @Override
    protected void onTaskCancel() {
        if (videoEditor != null)
            videoEditor.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.INSTANCE.initBar(this, new StatusBarUtils.BarState());
        setContentView(R.layout.module_freevideoedit_activity_addwatermaek);
        // initData runs before initView because initView branches on isImageSticker, and stickers
        // added later use dp100 and the window size.
        initData();
        initView();

        context = this;
    }

    private void initData() {
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        isImageSticker = intent.getBooleanExtra("isImageSticker", true);
        // Fixed output path in the cache directory, so each export overwrites the previous
        // cache.mp4.
        videoPath = getCacheDir().getPath() + File.separator + "cache.mp4";
        videoEditor = new VideoEditor();
        videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {

            @Override
            public void onProgress(VideoEditor v, int percent) {
                System.out.println("percent==========" + percent);
                mypercnet = percent;

            }
        });

        videoEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {

            @Override
            public void onChanged(VideoEditor edtior, boolean isEncoding) {
            }
        });

        // dp100 is the edge length of resource stickers and the bottom margin kept free when
        // stickers are dragged.
        dp100 = (int) getResources().getDimension(R.dimen.dp100);
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        // The screen size in pixels sets the preview size in initVideoSize and the drag limits of
        // every sticker.
        windowWidth = display.widthPixels;
        windowHeight = display.heightPixels;
    }

    private void initView() {

        rl_tuya = findViewById(R.id.rl_tuya);
        rl_touch_view = findViewById(R.id.rl_touch_view);

        textureView = findViewById(R.id.textureView);
        rl_video = findViewById(R.id.rl_video);
        textView = findViewById(R.id.text);
        ll_bottom = findViewById(R.id.ll_bottom);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_bottom2 = findViewById(R.id.layout_bottom2);
        tv_snapshot = findViewById(R.id.tv_snapshot);
        tv_ok = findViewById(R.id.tv_ok);
        etv_text = findViewById(R.id.etv_text);
        rv_color = findViewById(R.id.rv_color);

        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);

        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();


        back = findViewById(R.id.activity_head_left);
        tv_finish_video = findViewById(R.id.activity_head_right);
        back.setOnClickListener(this);
        tv_finish_video.setOnClickListener(this);
        title = findViewById(R.id.activity_head_title);
        btnquxiao = findViewById(R.id.btnquxiao);
        btnVideoCrop = findViewById(R.id.btnVideoCrop);
        textView.setVisibility(View.GONE);
        // In image mode the tabbed sticker pages in layout_bottom are shown at 200dp. In text mode
        // layout_bottom2, with the text field and the color list, is shown at 103dp.
        if (isImageSticker) {
            layout_bottom.setVisibility(View.VISIBLE);
            layout_bottom2.setVisibility(View.GONE);
            ll_bottom.getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp200);
        } else {
            layout_bottom.setVisibility(View.GONE);
            layout_bottom2.setVisibility(View.VISIBLE);
            ll_bottom.getLayoutParams().height = (int) getResources().getDimension(R.dimen.dp103);

            colorAdapter = AddWatermarkColorAdapterKt.getAddWatermarkColorAdapter();
            rv_color.setAdapter(colorAdapter);
            // Preselects the first color so getSelectedItem normally returns a value. The white
            // fallback at tv_ok covers the case where nothing is selected.
            colorAdapter.setSelectItem(0);
            // Recolors the preview text as soon as a color is tapped. tv_ok applies the selected
            // color again before taking the snapshot.
            colorAdapter.setOnClickListener(color -> {
                tv_snapshot.setTextColor(Color.parseColor(color));
            });
            tv_ok.setOnClickListener(view -> {
                etv_text.clearFocus();
                // Null text counts as empty, and empty text is rejected with a toast before any
                // sticker is made.
                String text = etv_text.getText() != null ? etv_text.getText().toString() : "";
                if (text.isEmpty()) {
                    ToastUtils.showShort("请输入文本");
                    return;
                }
                // The selected item is a pair whose second value is the color string.
                // Color.parseColor throws IllegalArgumentException on a malformed string.
                String color = colorAdapter.getSelectedItem() != null ?
                        colorAdapter.getSelectedItem().getSecond() : "#FFFFFF";
                tv_snapshot.setTextColor(Color.parseColor(color));
                tv_snapshot.setText(text);
                FragmentActivity context = (FragmentActivity) view.getContext();
                KeyboardUtils.INSTANCE.hideKeyboard(context);
                // A zero-delay post runs the snapshot on a later pass of the main loop, after the
                // new text and color have been set on tv_snapshot. Each tap adds one more sticker
                // built from that bitmap.
                new Handler(Looper.getMainLooper()).postDelayed(() ->{
                    Bitmap viewBitmap = AddWatermarkColorAdapterKt.getViewBitmap(tv_snapshot);
                    addExpressionToWindow(new BitmapDrawable(getResources(), viewBitmap));
                }, 0);
            });
        }

        ivPlayVideo = findViewById(R.id.ivPlayVideo);
        ivPlayVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles on the player's current state. play and pause also drive the icon and
                // the timer.
                if (mMediaPlayer.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        tvVideoTime = findViewById(R.id.tvVideoTime);

        // Starts with the pause icon because playback begins by itself in onPrepared.
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
        btnquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnVideoCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        title.setText("视频贴纸");

        // The player is created only when the surface is available, since MediaPlayer needs a
        // Surface built from this SurfaceTexture. Returning false from onSurfaceTextureDestroyed
        // tells TextureView not to release the texture itself.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                initMediaPlay(surface);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                return false;
            }

        });

        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Refreshes the time label first. The player and the timer start only once setUpTimer has run,
     * so before onPrepared just the icon changes.
     */
    public void play() {
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
        setTime(mMediaPlayer.getCurrentPosition());
        if (playerTimer != null) {
            playerTimer.start();
            mMediaPlayer.start();
        }
    }

    /**
     * The icon switches at once, but the player and the timer are paused only after playerTimer
     * exists.
     */
    public void pause() {
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_aa_spjj_zb_zt);
        if (playerTimer != null) {
            mMediaPlayer.pause();
            playerTimer.stop();
            playerTimer.removeMessages(0);

        }
    }

    /**
     * Looping keeps the preview repeating. prepareAsync returns right away and onPrepared finishes
     * the setup. Any exception, such as a bad path, is only printed, and the preview then stays
     * blank.
     */
    private void initMediaPlay(final SurfaceTexture surface) {
        try {

            mMediaPlayer = new MediaPlayer();

            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setSurface(new Surface(surface));
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                    setUpTimer();


                    videoDuration = mMediaPlayer.getDuration();

                    System.out.println("videoDuration=========" + videoDuration);

                    // Integer division drops the remainder, so a 12500 ms video gives stopTime 12.
                    stopTime = videoDuration / 1000;
                    System.out.println("stopTime=========" + stopTime);


                    // These pixel sizes become the overlay size in mergeImage and the output size
                    // in addWaterMark, so an export before onPrepared would use zeros.
                    videoWidth = mMediaPlayer.getVideoWidth();
                    videoHeight = mMediaPlayer.getVideoHeight();
                    // Runs after the MediaPlayer dimensions are read and sizes the view from them.
                    initVideoSize();
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick reads the player's position and total length. A total of zero or less, which is
     * what getDuration reports when the length is unknown, skips the label update.
     */
    private void setUpTimer() {
        //时间戳
        playerTimer = new PlayerTimer();
        playerTimer.setCallback(new PlayerTimer.Callback() {
            @Override
            public void onTick(long duration) {
                long position = mMediaPlayer.getCurrentPosition();
                long curPlayerDuration = mMediaPlayer.getDuration();
                if (curPlayerDuration <= 0) {
                    return;
                }
                setTime(position);
            }
        });
        playerTimer.start();
    }

    private void setTime(long time) {
        // The label reads as current position / total length, with both values formatted from
        // milliseconds by TimeUtils.msecToTime.
        tvVideoTime.setText(TimeUtils.msecToTime(time) + "/" + TimeUtils.msecToTime(mMediaPlayer.getDuration()));
    }


    /**
     * Sizes the TextureView from the values read from MediaPlayer in onPrepared, so videoWidth and
     * videoHeight keep the video's pixel size. mergeImage and addWaterMark use those values as the
     * overlay and output size. Landscape videos get full window width and a height scaled by
     * videoHeight / videoWidth. For example, a 1080 px window with a 1920x1080 video gives
     * 1080 * 1080 / 1920 = 607. Any other shape fills the whole window.
     */
    private void initVideoSize() {
        ViewGroup.LayoutParams params = textureView.getLayoutParams();
        if (videoWidth > videoHeight) {
            params.width = windowWidth;
            // Multiplying before dividing keeps the result exact in integers. Dividing videoHeight
            // by videoWidth first would give 0 for any landscape video.
            params.height = windowWidth * videoHeight / videoWidth;
        } else {
            params.width = windowWidth;
            params.height = windowHeight;
        }
        ;
        textureView.setLayoutParams(params);
    }


    /**
     * Styles the tab strip: same-width tabs, a transparent underline, blue selected text and grey
     * normal text at 16sp converted to pixels.
     */
    private void setTabPagerIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);//设置模式
        indicator.setDividerPadding(CommonUtils.dip2px(this, 10));//分割线上下间距 高度间距
        indicator.setIndicatorColor(Color.parseColor("#00000000"));//底部线的颜色
        indicator.setTextColorSelected(Color.parseColor("#11ACFF"));//字体选中颜色
        indicator.setTextColor(Color.parseColor("#999999"));//字体默认颜色
        indicator.setTextSize(CommonUtils.sp2px(this, 16));//字体大小
    }

    /**
     * The page count and the titles come from the no_expand_titles string array, and
     * FragmentFactory builds the fragment for each position from 0 to titles.length - 1.
     */
    class BasePagerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
            titles = getResources().getStringArray(R.array.no_expand_titles);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createForNoExpand(AddWatermarkActivity2.this, position);
        }

        // 标签页标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }


    /**
     * Stops the timer and clears its pending tick messages, then pause() pauses the player if
     * setup has finished.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (playerTimer != null) {
            playerTimer.stop();
            playerTimer.removeMessages(0);
        }
        pause();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_head_left) {
            finish();
        } else if (id == R.id.activity_head_right) {
            addWaterMark();
        } else if (id == R.id.preview) {
            // Toggles the bottom panels through showResource.
            showResource();
        }

    }

    /**
     * 显示资源
     */
    private void showResource() {
        // With flag 0 both panels are hidden and flag becomes 1. With flag 1 only the panel
        // matching isImageSticker comes back, for example layout_bottom2 in text mode.
        if (flag == 0) {
            flag = 1;
            layout_bottom.setVisibility(View.GONE);
            layout_bottom2.setVisibility(View.GONE);
        } else {
            flag = 0;
            if (isImageSticker) {
                layout_bottom.setVisibility(View.VISIBLE);
            } else {
                layout_bottom2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts playback after a pause. On the first resume the player is still null because it
        // is built only when the surface arrives.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
        // Loads a feed ad into the ad_flow container on every resume. onDestroy tears it down.
        ExtensionKt.loadInformationFlowAd(this, (FrameLayout) findViewById(R.id.ad_flow));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop and then release frees the decoder. The null lets the later null checks see that
        // the player is gone.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        ExtensionKt.destroyInformationFlowAd(this);
    }


    /**
     * Opens the exported file in VideoPlayerActivity and closes this screen.
     */
    private void enterPlayerActivity() {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("path", videoPath);
        startActivity(intent);
        finish();
    }

    /**
     * Adds a resource sticker as a dp100 square centred in rl_touch_view. Dragging it outside the
     * limits turns the hint red, and releasing it there removes the sticker.
     */
    @Override
    public void addExpressionToWindow(final int resId) {
        TouchView mTouchView = new TouchView(this);
        mTouchView.setBackgroundResource(resId);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(dp100, dp100);
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTouchView.setLayoutParams(layoutparams);
        mTouchView.setLimitsX(0, windowWidth);
        // The vertical limit stops dp100 short of the screen bottom. Crossing it counts as out of
        // limits, which is the delete gesture.
        mTouchView.setLimitsY(0, windowHeight - dp100);

        mTouchView.setOnLimitsListener(new TouchView.OnLimitsListener() {

            @Override
            public void OnOutLimits(float x, float y) {
                textView.setTextColor(Color.RED);
                textView.setText("松手即可删除");
            }


            @Override
            public void OnInnerLimits(float x, float y) {
                textView.setTextColor(Color.WHITE);
                textView.setText("拖到此处删除");
            }
        });

        mTouchView.setOnTouchListener(new TouchView.OnTouchListener() {

            @Override
            public void onUp(TouchView v, MotionEvent event) {
                changeMode(false);
                if (v.isOutLimits()) {
                    rl_touch_view.removeView(v);
                }
            }

            @Override
            public void onMove(TouchView v, MotionEvent event) {

            }

            @Override
            public void onDown(TouchView v, MotionEvent event) {
                changeMode(true);
            }
        });
        rl_touch_view.addView(mTouchView);
    }


    /**
     * Same sticker behavior as the resource version, but the view takes the drawable's intrinsic
     * size, so a text snapshot keeps the pixel size of tv_snapshot.
     */
    public void addExpressionToWindow(Drawable drawable) {
        final TouchView mTouchView = new TouchView(this);
        mTouchView.setBackgroundDrawable(drawable);
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTouchView.setLayoutParams(layoutparams);
        mTouchView.setLimitsX(0, windowWidth);
        mTouchView.setLimitsY(0, windowHeight - dp100);

        mTouchView.setOnLimitsListener(new TouchView.OnLimitsListener() {

            @Override
            public void OnOutLimits(float x, float y) {
                textView.setTextColor(Color.RED);
                textView.setText("松手即可删除");
            }

            @Override
            public void OnInnerLimits(float x, float y) {
                textView.setTextColor(Color.WHITE);
                textView.setText("拖到此处删除");
            }
        });

        mTouchView.setOnTouchListener(new TouchView.OnTouchListener() {

            @Override
            public void onUp(TouchView v, MotionEvent event) {
                changeMode(false);

                if (v.isOutLimits()) {
                    rl_touch_view.removeView(v);
                }
            }

            @Override
            public void onMove(TouchView v, MotionEvent event) {

            }

            @Override
            public void onDown(TouchView v, MotionEvent event) {
                changeMode(true);
            }
        });
        rl_touch_view.addView(mTouchView);
    }

    /**
     * While dragging, both panels are hidden and the delete hint is shown. On release the hint is
     * hidden and only the panel for the current sticker kind returns, with flag matching the
     * visible state.
     */
    private void changeMode(boolean isDrag) {
        if (isDrag) {
            layout_bottom.setVisibility(View.GONE);
            layout_bottom2.setVisibility(View.GONE);
            flag = 1;
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            if (isImageSticker) {
                layout_bottom.setVisibility(View.VISIBLE);
            } else {
                layout_bottom2.setVisibility(View.VISIBLE);
            }
            flag = 0;
        }
    }

    /**
     * Returns the last activity set in onCreate, or null if none has been created.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * 图片合成
     */
    private String mergeImage() {
        // Draws the whole rl_tuya layout into an ARGB bitmap, so the stickers keep transparency.
        // Bitmap.createBitmap throws if the layout has not been laid out and its size is zero.
        Bitmap bitmap = Bitmap.createBitmap(rl_tuya.getWidth(), rl_tuya.getHeight(), Bitmap.Config.ARGB_8888);
        rl_tuya.draw(new Canvas(bitmap));

        // 预设矩阵大小得到图片
        Matrix matrix = new Matrix();
        // Scales the snapshot to the video's pixel size. A 1080x607 layout over a 1920x1080 video
        // gives scales of about 1.778 and 1.779.
        float scaleW = videoWidth * 1.0f / bitmap.getWidth();
        float scaleH = videoHeight * 1.0f / bitmap.getHeight();
        matrix.postScale(scaleW, scaleH);
        Bitmap widthBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        // Fixed cache path that each export overwrites.
        String imgPath = getCacheDir().getPath() + File.separator + "cache.png";

        File imgFile = new File(imgPath);
        try {
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(imgFile));

            // PNG keeps the alpha channel, so areas without stickers stay see-through in the
            // overlay. PNG is lossless, so the quality value of 100 has no effect.
            widthBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgPath;
    }


    public void addWaterMark() {
        // An export needs at least one sticker in rl_touch_view.
        if (rl_touch_view.getChildCount() == 0){
            ToastUtils.showShort("您没有添加贴纸！");
            return;
        }
        nothing = false;
        // The dialog is shown through the handler, which acts on the message later on the main
        // loop.
        mHandler.sendEmptyMessage(VIDEO_CUT_START);
        String result = mergeImage();
        EpVideo epVideo = new EpVideo(path);
        // The overlay is drawn at 0,0 at full video size. Since mergeImage scaled it to exactly
        // videoWidth by videoHeight, each sticker lands where it sat over the preview.
        EpDraw epDraw = new EpDraw(result, 0, 0, videoWidth, videoHeight, false);
        epVideo.addDraw(epDraw);
        EpEditor.OutputOption outputOption = new EpEditor.OutputOption(videoPath);
        // Output keeps the source pixel size read in onPrepared.
        outputOption.setWidth(videoWidth);
        outputOption.setHeight(videoHeight);
        EpEditor.exec(epVideo, outputOption, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(VIDEO_CUT_SUCESS);
            }

            @Override
            public void onFailure() {
                mHandler.sendEmptyMessage(VIDEO_CUT_FAILED);
            }

            @Override
            public void onProgress(float progress) {
                // Converts the fraction into a percent clamped to 0..100. For example 0.456 gives
                // 45, and 1.02 gives 102, which is clamped to 100.
                mypercnet = (int) (progress * 100);
                mypercnet = Math.max(0, Math.min(mypercnet, 100));
                mHandler.sendEmptyMessage(VIDEO_CUT_ING);
            }
        });
    }

}

/*
 * Rotates and crops a single local video. It opens the path from the intent, plays it on a loop in
 * a player sized to the window, and lays a crop box over it whose aspect comes from a set of radio
 * presets. The crop button converts the box into video pixels, then on a background thread rotates
 * the file by the angle picked in a scroll selector, crops it, and plays the result. The finish
 * control sends either that output or the original path to the next screen. A timer created only
 * once the player is prepared refreshes a position/duration label.
 */
package com.zenvatro.modulefreevideoedit.videocaijian;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lansadex.lib_base.utils.SystemUiUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity;
import com.zenvatro.modulefreevideoedit.filter.PlayerTimer;
import com.zenvatro.modulefreevideoedit.utils.SelectView;
import com.zenvatro.modulefreevideoedit.videocaijian.bean.VideoBean;
import com.zenvatro.modulefreevideoedit.videocaijian.util.VideoCutHelper;
import com.zenvatro.modulefreevideoedit.videocaijian.view.CutView;
import com.zenvatro.modulefreevideoedit.videocaijian.view.DurView;
import com.zenvatro.modulefreevideoedit.videocaijian.view.MyVideoView;
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lansosdk.videoeditor.VideoEditor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoCutActivity extends Activity implements View.OnClickListener, DurView.IOnRangeChangeListener {

    private static final String TAG = "VideoCutActivity";
    /**
     * Metadata of the opened file, read by getLocalVideoInfo in openVideo; cutVideo takes its
     * source path from here.
     */
    private VideoBean videoBean;
    private TextView tvVideoTime;
    /**
     * Trim range in milliseconds. openVideo sets it to the whole clip (0 to duration), and
     * onCutViewUp overwrites it.
     */
    private int startT, endT;
    private ImageView ivPlayVideo;
    private String path, videopaths;
    private CutView mSizeCutView;
    private MyVideoView vv_play;
    private int windowWidth, windowHeight;
    private PlayerTimer playerTimer;
    private RadioGroup rg_group;
    private RadioButton rb_quanping, rb_9t16, rb_16t9, rb_1t1, rb_4t3;
    private Button btnquxiao;
    private Button btnVideoCrop;
    private ImageView ivCloseEdit;
    private TextView rl_finish;
    private SelectView svYear;
    /**
     * Rotation in degrees for rotateAndCrop. It starts at 90 and then takes whatever value is
     * chosen in the 1 to 180 selector.
     */
    private float angles;
    public VideoEditorActivity videoEditorActivity;
    private String currentPath = "";
    /**
     * Path of the last rotated and cropped output. The finish button sends it forward while it
     * differs from the initial empty literal.
     */
    private String daochupath = "";
    /**
     * Pixel size reported by the prepared player. It stays 0 until onPrepared runs, so both the
     * ratio presets and editVideo depend on preparation having finished.
     */
    private int videoHeight;
    private int videoWidth;
    /**
     * Pixel sizes read from dimension resources. getDimension returns a float in pixels, and the
     * cast drops the fraction.
     */
    private int dp30, dp40, dp50, dp80, dp100, dp120, dp200, dp250, dp330;

    /**
     * Reads duration, bitrate, width and height through MediaMetadataRetriever. src_path is set
     * before the try block, so the returned bean always has its path even when extraction fails.
     */
    public static VideoBean getLocalVideoInfo(String filePath) {
        VideoBean videoInfo = new VideoBean();
        videoInfo.src_path = filePath;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(filePath);
            videoInfo.src_path = filePath;
            // If the retriever gives back null for a key, Integer.valueOf throws. The catch below
            // then leaves this field and every later one at its default.
            videoInfo.duration = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoInfo.rate = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            videoInfo.width = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoInfo.height = Integer.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Release always runs. An IOException from it is rethrown unchecked instead of
                // being swallowed.
                mmr.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        return videoInfo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUiUtils.INSTANCE.hideSystemUI(this);
        setContentView(R.layout.module_freevideoedit_activity_cut_size);
        VideoCutHelper.getInstance().init(this);
        // Window size in pixels. The crop overlay margins are computed as distances from these
        // edges.
        windowWidth = getWindowManager().getDefaultDisplay().getWidth();
        windowHeight = getWindowManager().getDefaultDisplay().getHeight();

        dp30 = (int) getResources().getDimension(R.dimen.dp30);
        dp40 = (int) getResources().getDimension(R.dimen.dp40);
        dp50 = (int) getResources().getDimension(R.dimen.dp50);
        dp80 = (int) getResources().getDimension(R.dimen.dp80);
        dp100 = (int) getResources().getDimension(R.dimen.dp100);
        dp120 = (int) getResources().getDimension(R.dimen.dp100);
        dp200 = (int) getResources().getDimension(R.dimen.dp200);
        dp250 = (int) getResources().getDimension(R.dimen.dp250);
        dp330 = (int) getResources().getDimension(R.dimen.dp330);

        videoEditorActivity = new VideoEditorActivity();
        initUI();
        // The whole screen depends on this extra. If it is null or empty, no video is opened, the
        // timer is never created, and play and pause only swap the icon.
        videopaths = getIntent().getStringExtra("videopaths");
        if (null != videopaths && !videopaths.equals("")) {
            openVideo(videopaths);
        }
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_quanping) {//全屏
                    // Margins are left, top, right, bottom distances from the window edges to the
                    // player. The other presets keep this area and put a box of their ratio in it.
                    mSizeCutView.setMargin(vv_play.getLeft(), vv_play.getTop(), windowWidth - vv_play.getRight(), windowHeight - vv_play.getBottom() - dp330);
                    // Returning false lets the overlay process touches, so the box can be dragged.
                    mSizeCutView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (checkedId == R.id.rb_9t16) {//9:16
                    // Each preset passes the player-reported video size. Before preparation
                    // finishes these are 0, so choosing a preset that early hands zeros to the
                    // overlay.
                    mSizeCutView.setRatio(9f / 16, videoWidth, videoHeight);
                    mSizeCutView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (checkedId == R.id.rb_16t9) {//16:9
                    mSizeCutView.setRatio(16f / 9, videoWidth, videoHeight);
                    mSizeCutView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (checkedId == R.id.rb_1t1) {//1:1
                    mSizeCutView.setRatio(1f, videoWidth, videoHeight);
                    mSizeCutView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                } else if (checkedId == R.id.rb_4t3) {//4:3
                    mSizeCutView.setRatio(4f / 3, videoWidth, videoHeight);
                    mSizeCutView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds the views and wires the cancel, crop and play toggle buttons. It also fills the angle
     * selector with the strings "1" through "180".
     */
    private void initUI() {
        vv_play = findViewById(R.id.vv_play);
        mSizeCutView = findViewById(R.id.cv_video);
        rl_finish = findViewById(R.id.rl_finish);
        btnquxiao = findViewById(R.id.btnquxiao);
        btnVideoCrop = findViewById(R.id.btnVideoCrop);
        tvVideoTime = findViewById(R.id.tvVideoTime);
        ivPlayVideo = findViewById(R.id.ivPlayVideo);
        ivCloseEdit = findViewById(R.id.ivCloseEdit);
        svYear = findViewById(R.id.sv_year);
        rg_group = findViewById(R.id.rg_group);
        rb_quanping = findViewById(R.id.rb_quanping);
        rb_9t16 = findViewById(R.id.rb_9t16);
        rb_16t9 = findViewById(R.id.rb_16t9);
        rb_1t1 = findViewById(R.id.rb_1t1);
        rb_4t3 = findViewById(R.id.rb_4t3);
        btnquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnVideoCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editVideo();
            }
        });
        // The icon starts as the pause image to match the autoplay that begins in onPrepared.
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
        ivPlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle follows the player's real state, not the icon, so both stay
                // consistent even after the lifecycle pauses playback.
                if (vv_play.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });

        angles = 90f;
        List<String> angleList = new ArrayList<>();
        for (int i = 1; i <= 180; i++) {
            angleList.add(i + "");
        }
        svYear.showValue(angleList, new SelectView.onSelect() {
            @Override
            public void onSelectItem(String item) {
                // Selector items are the integer strings built above, so the parse always produces
                // a whole number of degrees from 1 to 180.
                angles = Float.parseFloat(item);
            }
        });

        ivCloseEdit.setOnClickListener(this);
        rl_finish.setOnClickListener(this);

    }


    /**
     * Refreshes the label straight away. The player and timer only resume once setUpTimer has
     * created the timer, so a call from onResume before preparation changes nothing but the icon
     * and label.
     */
    public void play() {
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
        setTime(vv_play.getCurrentPosition());

        if (null != playerTimer) {
            playerTimer.start();
            vv_play.start();
        }
    }

    /**
     * Stops the player and the timer together and clears the timer's pending messages with what 0.
     * Without a timer, only the icon changes.
     */
    public void pause() {
        ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_aa_spjj_zb_zt);
        if (null != playerTimer) {
            vv_play.pause();
            playerTimer.stop();
            playerTimer.removeMessages(0);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and the label updates, and onResume restarts both.
        pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        play();
    }

    /**
     * Called from onPrepared. It builds the timer that drives the label, and its existence is what
     * lets play and pause control the player.
     */
    private void setUpTimer() {
        playerTimer = new PlayerTimer();
        playerTimer.setCallback(new PlayerTimer.Callback() {
            @Override
            public void onTick(long elapsedMs) {
                long pos = vv_play.getCurrentPosition();
                long duration = vv_play.getDuration();
                // Skips ticks while the player reports no positive duration, so the label is never
                // formatted against an unknown length.
                if (duration <= 0) {
                    return;
                }
                setTime(pos);
            }
        });
        playerTimer.start();
    }


    /**
     * Shows "position/duration", with both values in milliseconds turned to text by
     * TimeUtils.msecToTime.
     */
    private void setTime(long pos) {
        tvVideoTime.setText(TimeUtils.msecToTime(pos) + "/" + TimeUtils.msecToTime(vv_play.getDuration()));
    }

    /**
     * Converts the millisecond trim range into whole seconds by integer division. For example,
     * startT 1500 and endT 6800 give startTime 1 and duration (5300 / 1000) = 5, so parts of a
     * second are dropped at both ends. Progress, finish and failure are only logged.
     */
    private void cutVideo(String path, int width, int height, int x, int y) {
        String destPath = getDestPath(videoBean.src_path);
        int duration = (endT - startT) / 1000;
        int startTime = startT / 1000;
        Log.d(TAG, "startTime:" + startTime + " duration " + duration);
        VideoCutHelper.getInstance().cropVideo(VideoCutActivity.this, path, destPath, startTime, duration, width, height, x, y, new VideoCutHelper.FFListener() {
            @Override
            public void onProgress(Integer progress) {
                Log.d(TAG, "progress " + progress);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "onFinish ");
            }

            @Override
            public void onFail(String message) {
                Log.d(TAG, "onFail " + message);
            }
        });
    }

    /**
     * Swaps the text after the last dot for "_p.mp4", or appends it when there is no dot. For
     * example, "/v/clip.mov" becomes "/v/clip_p.mp4".
     */
    private String getDestPath(String path) {
        int index = path.lastIndexOf(".");
        index = index == -1 ? path.length() : index;
        return path.substring(0, index) + "_p.mp4";
    }


    /**
     * Converts the overlay box from view coordinates into video pixels by dividing each corner by
     * the overlay area size and scaling by the video size. Example: area 500x400, corners (50,40)
     * and (300,240), video 1000x800 give ratios 0.1, 0.1, 0.6, 0.6, so x=100, y=80, width=500,
     * height=400. The results are truncated to int.
     */
    private void editVideo() {
        float[] arr = mSizeCutView.getCutArr();
        float leftX = arr[0];
        float leftY = arr[1];
        float rightX = arr[2];
        float rightY = arr[3];
        int areaWidth = mSizeCutView.getRectWidth();
        int areaHeight = mSizeCutView.getRectHeight();
        float ratioX = leftX / areaWidth;
        float ratioY = leftY / areaHeight;
        float ratioWidth = rightX / areaWidth;
        float ratioHeight = rightY / areaHeight;
        float x = videoWidth * ratioX;
        float y = videoHeight * ratioY;
        float width = videoWidth * (ratioWidth - ratioX);
        float height = videoHeight * (ratioHeight - ratioY);
        rotateAndCrop(path, (int) width, (int) height, (int) x, (int) y);
    }


    /**
     * Runs the rotation and then the crop on an IO thread and handles the outcome on the main
     * thread. The wait dialog shown here is dismissed in onNext or onError.
     */
    private void rotateAndCrop(final String file, final int cropWidth, final int cropHeight, final int cropX, final int cropY) {
        WaitDialog.show("处理中...");
        final Observable<String> videoRotateObservable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                VideoEditor editor = new VideoEditor();
                String outputVideoPath = editor.executeRotateAngle(file, angles);
                // An empty result signals failure here; onError is emitted and the method stops.
                if (TextUtils.isEmpty(outputVideoPath)) {
                    emitter.onError(new Throwable("旋转失败"));
                    return;
                }

                //裁剪旋转后的视频画面
                String croppedPath = editor.executeCropVideoFrame(outputVideoPath, cropWidth, cropHeight, cropX, cropY);


                if (TextUtils.isEmpty(croppedPath)) {
                    emitter.onError(new Throwable("裁剪失败"));
                } else {
                    // Success emits exactly one value and never calls onComplete, so onNext is the
                    // only success path the observer sees.
                    emitter.onNext(croppedPath);
                }
            }
        });

        videoRotateObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String outputVideoPath) {

                        // Only the final processed path is emitted; currentPath is set here on the
                        // main thread from the emitted value. The != test compares references; it
                        // only ever sees the initial "" literal or a path returned by the editor.
                        currentPath = outputVideoPath;
                        if (currentPath != "") {
                            ToastUtils.showShort("裁剪成功");
                            vv_play.stop();
                            // Swapping the player's source and prepared listener means this
                            // onPrepared only loops and starts playback. It does not create a
                            // second timer; the existing one keeps running.
                            vv_play.setVideoPath(outputVideoPath);
                            vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    vv_play.setLooping(true);
                                    vv_play.start();
                                }
                            });
                            // Storing the output here is what makes the finish button forward the
                            // processed file instead of the original.
                            daochupath = outputVideoPath;
                            WaitDialog.dismiss();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // On a rotation or crop failure only the dialog is closed. The player
                        // keeps its current video, and daochupath keeps its previous value.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        //do nothing
                    }
                });

    }

    /**
     * Resets the trim range to the full duration, then starts loading the file. Sizing and the
     * timer wait for onPrepared, because the video dimensions are only known once the player is
     * ready.
     */
    public void openVideo(String videoPath) {
        path = videoPath;
        videoBean = getLocalVideoInfo(path);
        startT = 0;
        endT = (int) videoBean.duration;
        vv_play.setVideoPath(path);
        vv_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                vv_play.setLooping(true);
                vv_play.start();
                setUpTimer();
                videoWidth = vv_play.getVideoWidth();
                videoHeight = vv_play.getVideoHeight();

                // Landscape or square video fills 90% of the window width, portrait fills 70%, and
                // the height follows the aspect. Example: window width 1080 with 1920x1080 video
                // gives 972x546; with 1080x1920 video it gives 756x1344.
                float aspectRatio = (float) videoWidth / videoHeight;
                float widthF = 0.7f;
                if (aspectRatio >= 1.0f) {
                    widthF = 0.9f;
                }
                Log.d(TAG, "ghc videoWidth:" + videoWidth);
                ViewGroup.LayoutParams params = vv_play.getLayoutParams();
                Log.d(TAG, "ghc widthF:" + widthF);
                params.width = (int) (windowWidth * widthF);
                params.height = (int) (params.width / aspectRatio);
                vv_play.setLayoutParams(params);
            }
        });
        vv_play.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // Counts layout passes. Only the first two (counts 0 and 1) push margins to the
            // overlay, so later layouts do not reset a box that a preset has already placed.
            int isFirstMeasure = 0;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isFirstMeasure <= 1) {
                    mSizeCutView.setMargin(vv_play.getLeft(), vv_play.getTop(), windowWidth - vv_play.getRight(), windowHeight - vv_play.getBottom() - dp330);
                }
                isFirstMeasure++;
            }
        });

        rl_finish.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the file path in the MediaStore DATA column for a content URI and returns the first
     * row. It expects the query to return a cursor with at least one row, and always closes the
     * cursor.
     */
    public String getPathFromURI(Uri uri) {
        Cursor cursor = null;
        try {
            String columnPath = MediaStore.Video.Media.DATA;
            String[] projection = {columnPath};
            cursor = getApplicationContext().getContentResolver().query(uri,
                    projection, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(columnPath);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();

        if (vId == R.id.rl_finish) {

            // The != test compares references. It is true only once onNext has stored an editor
            // path, so before any successful crop the original intent path is forwarded.
            if (daochupath != "") {
                Intent intent = new Intent(getApplicationContext(), VideoEnterActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing VideoEnterActivity in the task,
                // if there is one, instead of stacking another copy. Both branches report
                // isHandleSuccess as true.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("videopaths", daochupath);
                intent.putExtra("isHandleSuccess", true);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getApplicationContext(), VideoEnterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("videopaths", videopaths);
                intent.putExtra("isHandleSuccess", true);
                startActivity(intent);
            }

        } else if (vId == R.id.ivCloseEdit) {
            finish();
        }

    }

    @Override
    public void onCutViewDown() {

    }

    /**
     * Takes the trim range from the duration view. cutVideo divides these values by 1000, so they
     * are treated as milliseconds.
     */
    @Override
    public void onCutViewUp(int start, int end) {
        startT = start;
        endT = end;
    }
}

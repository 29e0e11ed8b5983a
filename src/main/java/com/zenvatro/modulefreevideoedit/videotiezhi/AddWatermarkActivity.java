/*
 * Plays the source video in a looping TextureView, lets the user drop draggable stickers on an
 * overlay, and burns them into the video on a worker thread. The intent's "path" extra is read in
 * initData, and initView wires up the sticker pager. Once the surface exists, initMediaPlay
 * prepares the player, and onPrepared starts the PlayerTimer and resizes the view. The head-right
 * button runs addWaterMark, which renders rl_tuya to a PNG scaled to the video's pixel size and
 * passes it to DemoFunctions.demoAddPicture. Results come back through mHandler on the main
 * thread. The busy flag, dialog and message TextView are shared with BaseVideoEditActivity.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.banshengyanyu.bottomtrackviewlib.utils.TimeUtils;
import com.common.android.utils.util.ToastUtil;
import com.lansadex.lib_base.utils.LoggerUtils;
import com.lansadex.lib_base.utils.StatusBarUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.filter.PlayerTimer;
import com.zenvatro.modulefreevideoedit.videoenter.VideoEnterActivity;
import com.zenvatro.modulefreevideoedit.videotiezhi.activity.VideoPlayerActivity;
import com.zenvatro.modulefreevideoedit.videotiezhi.fragment.FragmentFactory;
import com.zenvatro.modulefreevideoedit.videotiezhi.utils.CommonUtils;
import com.zenvatro.modulefreevideoedit.videotiezhi.utils.DemoFunctions;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.FileHelper;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TabPageIndicator;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TouchView;
import com.zenvatro.modulefreevideoedit.videotiezhi.view.TuyaView;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.lansosdk.videoeditor.onVideoEditorEncodeChangedListener;
import com.lansosdk.videoeditor.onVideoEditorProgressListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 加水印
 */
public class AddWatermarkActivity extends BaseVideoEditActivity implements View.OnClickListener {
	/**
	 * Source video path: the player plays it and the editor reads it as input.
	 */
	private String path;
	private TextureView textureView;
	private LinearLayout back;
	private TextView title;
	private LinearLayout tv_finish_video;
	/**
	 * Assigned at the end of onCreate and returned by getContext, so it refers to the most
	 * recently created instance.
	 */
	public static Context context;

	private TextView textView;
	private RelativeLayout rl_touch_view, rl_tuya;
	private RelativeLayout rl_video;
	/**
	 * Updated by showResource, changeMode and the texture view's click handler.
	 */
	private int flag = 0;//0资源显示中，1资源已隐藏
	private LinearLayout layout_bottom;
	private boolean isCheckBF = true;
	/**
	 * Set by mergeImage on the worker thread: true when the overlay held no sticker. The handler
	 * reads it to decide between the progress text and an early return.
	 */
	private boolean nothing;
	private TuyaView tv_video;

	private TabPageIndicator indicator;
	private ViewPager viewPager;

	private Button btnquxiao, btnVideoCrop;

	private ImageView ivPlayVideo;
	private TextView tvVideoTime;

	/**
	 * Starts as "cache.mp4" in the cache directory, then is replaced by the path that
	 * demoAddPicture returns. A null return leads to the failure message.
	 */
	private String videoPath;

	/**
	 * Whole seconds from integer division in onPrepared, e.g. 65400 ms gives 65.
	 */
	private int stopTime;
	private int videoDuration;

	/**
	 * Last percent from the editor's progress callback, written on the editor's thread and shown
	 * by the VIDEO_CUT_ING case.
	 */
	private int mypercnet;

	private VideoEditor videoEditor;
	/**
	 * Pixel size reported by the player, zero until onPrepared runs. mergeImage scales the overlay
	 * bitmap to this size.
	 */
	private int videoWidth, videoHeight;

	private MediaPlayer mMediaPlayer;
	private ImageView imageView;
	private LinearLayout imageLayout;

	/**
	 * Pixel value of the dp100 dimension, used as each sticker's width and height.
	 */
	private int dp100;
	/**
	 * Display size in pixels; it sizes the TextureView and bounds each sticker's drag limits.
	 */
	private int windowWidth,windowHeight;


	private float volume1 = 0.0f;
	private float volume2 =1.0f;
	/**
	 * Message codes for mHandler; background threads post them so dialog and activity changes run
	 * on the main thread.
	 */
	public static final int VIDEO_CUT_SUCESS = 10010;
	public static final int VIDEO_CUT_FAILED = 10011;
	public static final int VIDEO_CUT_ING = 10012;
	public static final int VIDEO_CUT_START = 10013;
	/**
	 * Built with no Looper argument, so it binds to the thread that constructs the activity, which
	 * is the main thread. START shows the dialog, SUCCESS and FAILED close it, and codes with no
	 * case, such as the 0 from mergeImage, do nothing.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case VIDEO_CUT_SUCESS:
					progressDialog.dismiss();
					Intent intent = new Intent(getApplicationContext(), VideoEnterActivity.class);
					// CLEAR_TOP makes an existing VideoEnterActivity in the task come forward,
					// clearing the activities above it, this one included.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("videopaths", videoPath);
					intent.putExtra("isHandleSuccess", true);
					startActivity(intent);
					break;
				case VIDEO_CUT_FAILED:
					progressDialog.dismiss();
					ToastUtil.show("添加水印失败！");
					break;
				case VIDEO_CUT_ING:
					// nothing takes priority over the percent text: this case closes the dialog,
					// pauses playback and opens the entry screen with the source path and no
					// isHandleSuccess extra.
					if (nothing) {
						progressDialog.dismiss();
						pause();
						Intent intent2 = new Intent(getApplicationContext(), VideoEnterActivity.class);
						intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent2.putExtra("videopaths", path);
						startActivity(intent2);
					}else{
						tv_msg.setText("处理中..." + mypercnet + "%");
					}
					break;
				case VIDEO_CUT_START:
					progressDialog.show();
					break;
			}

		}

		;
	};

	@Override
	protected void onTaskCancel() {
		if (videoEditor!=null)
		{
			videoEditor.cancel();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.INSTANCE.initBar(this, new StatusBarUtils.BarState());
		setContentView(R.layout.module_freevideoedit_activity_addwatermaek);
		initData();
		initView();
		context = this;
	}

	private void initData() {
		path = getIntent().getStringExtra("path");
		videoPath = getCacheDir().getPath() + File.separator + "cache.mp4";
		videoEditor = new VideoEditor();
		// The callback only stores the percent for the handler, because it is not guaranteed to
		// run on the main thread.
		videoEditor.setOnProgessListener(new onVideoEditorProgressListener() {
			@Override
			public void onProgress(VideoEditor v, int percent) {
				System.out.println("percent==========" + percent);
				mypercnet = percent;
				// Every tick is posted as a progress message; the result is posted once the edit
				// has returned its path.
				mHandler.sendEmptyMessage(VIDEO_CUT_ING);
			}
		});
		// Registered with an empty body, so changes in encoding state are not acted on.
		videoEditor.setOnEncodeChangedListener(new onVideoEditorEncodeChangedListener() {
			@Override
			public void onChanged(VideoEditor v, boolean isEncoding) {
			}
		});
		// getDimension returns a float in pixels; the cast truncates it.
		dp100 = (int) getResources().getDimension(R.dimen.dp100);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		windowWidth = dm.widthPixels;
		windowHeight = dm.heightPixels;
	}

	private void initView() {
		rl_tuya = (RelativeLayout) findViewById(R.id.rl_tuya);
		rl_touch_view = (RelativeLayout) findViewById(R.id.rl_touch_view);
		textureView = (TextureView) findViewById(R.id.textureView);
		rl_video = (RelativeLayout) findViewById(R.id.rl_video);
		textView = (TextView) findViewById(R.id.text);
		layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
		indicator = (TabPageIndicator) findViewById(R.id.indicator);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		// One page per entry in the no_expand_titles array; FragmentFactory builds each page's
		// fragment.
		BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		setTabPagerIndicator();
		back = (LinearLayout) findViewById(R.id.activity_head_left);
		tv_finish_video = (LinearLayout) findViewById(R.id.activity_head_right);
		back.setOnClickListener(this);
		tv_finish_video.setOnClickListener(this);
		title = (TextView) findViewById(R.id.activity_head_title);
		btnquxiao = findViewById(R.id.btnquxiao);
		btnVideoCrop = findViewById(R.id.btnVideoCrop);
		ivPlayVideo = findViewById(R.id.ivPlayVideo);
		// Toggles playback; play and pause also switch the icon and start or stop the timer.
		ivPlayVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mMediaPlayer.isPlaying()) {
					pause();
				} else {
					play();
				}
			}
		});
		tvVideoTime = findViewById(R.id.tvVideoTime);
		// The pause icon is shown first because onPrepared starts playback on its own.
		ivPlayVideo.setImageResource(R.mipmap.module_freevideoedit_icon_video_pause);
		// Both buttons only hide the bottom panel.
		btnquxiao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_bottom.setVisibility(View.GONE);
			}
		});
		btnVideoCrop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layout_bottom.setVisibility(View.GONE);
			}
		});
		title.setText("视频贴纸");

		// The MediaPlayer is created only here, because it needs a Surface that wraps this
		// SurfaceTexture.
		textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
			@Override
			public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
				initMediaPlay(surfaceTexture);
			}

			@Override
			public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
			}

			@Override
			public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
				return false;
			}

			@Override
			public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
			}
		});

		textureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (flag == 0) {
					flag = 1;
					layout_bottom.setVisibility(View.GONE);
				} else {
					layout_bottom.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * The icon and time label update right away; the timer and player start only once setUpTimer
	 * has created playerTimer in onPrepared.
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
	 * The icon always switches. The player and timer are touched only after onPrepared, and
	 * pending code-0 messages are cleared so no tick arrives after the stop.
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
	 * The player loops and prepares asynchronously, so the UI thread is not blocked. A failing
	 * setDataSource or setSurface is printed, and the player is left unprepared.
	 */
	private void initMediaPlay(SurfaceTexture surfaceTexture) {
		try {
			mMediaPlayer = new MediaPlayer();
			mMediaPlayer.setDataSource(path);
			Surface surface = new Surface(surfaceTexture);
			mMediaPlayer.setSurface(surface);
			mMediaPlayer.setLooping(true);
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mMediaPlayer.start();
					setUpTimer();
					videoDuration = mMediaPlayer.getDuration();
					System.out.println("videoDuration=========" + videoDuration);
					stopTime = videoDuration / 1000;
					System.out.println("stopTime=========" + stopTime);
					videoWidth = mMediaPlayer.getVideoWidth();
					videoHeight = mMediaPlayer.getVideoHeight();
					initVideoSize();
				}
			});
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private PlayerTimer playerTimer;

	/**
	 * Each tick refreshes the time label from the player's position. It skips ticks while the
	 * duration is not yet positive.
	 */
	private void setUpTimer() {
		playerTimer = new PlayerTimer();
		playerTimer.setCallback(new PlayerTimer.Callback() {
			@Override
			public void onTick(long timeMs) {
				long current = mMediaPlayer.getCurrentPosition();
				long total = mMediaPlayer.getDuration();
				if (total <= 0) {
					return;
				}
				setTime(current);
			}
		});
		playerTimer.start();
	}

	/**
	 * Shows "current/total", with both values formatted by TimeUtils.msecToTime from milliseconds.
	 */
	private void setTime(long current) {
		tvVideoTime.setText(TimeUtils.msecToTime(current) + "/" + TimeUtils.msecToTime(mMediaPlayer.getDuration()));
	}

	private void initVideoSize() {
		// The layout math below uses the view's own size; the sizes read from the player are
		// kept for the overlay.
		int viewWidth = textureView.getWidth();
		int viewHeight = textureView.getHeight();
		ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
		// A wider view takes the full width and a reduced height. Example: a 1080×608 view on a
		// 1080×2340 window gives 2340*608/1688 = 842 px. A portrait or square view fills the whole
		// window.
		if (viewWidth > viewHeight) {
			layoutParams.width = windowWidth;
			layoutParams.height = windowHeight * viewHeight / (viewWidth + viewHeight);
		} else {
			layoutParams.width = windowWidth;
			layoutParams.height = windowHeight;
		}
		textureView.setLayoutParams(layoutParams);
	}

	/**
	 * titles is read through the outer activity's resources when the adapter is constructed; page
	 * count and tab labels both come from it.
	 */
	class BasePagerAdapter extends FragmentPagerAdapter {

		String[] titles = getResources().getStringArray(R.array.no_expand_titles);

		public BasePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int i) {
			return FragmentFactory.createForNoExpand(AddWatermarkActivity.this, i);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}
	}

	/**
	 * The indicator line is fully transparent, the selected tab is blue and the others gray;
	 * padding and text size are converted from dp and sp.
	 */
	private void setTabPagerIndicator() {
		indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
		indicator.setDividerPadding(CommonUtils.dip2px(this, 10));
		indicator.setIndicatorColor(Color.parseColor("#00000000"));
		indicator.setTextColorSelected(Color.parseColor("#11ACFF"));
		indicator.setTextColor(Color.parseColor("#999999"));
		indicator.setTextSize(CommonUtils.sp2px(this, 16));
	}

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
			//处理视频
			addWaterMark();
		} else if (id == R.id.preview) {
			showResource();
		}
	}


	/**
	 * Flips flag and the panel's visibility together, so the two stay in step.
	 */
	private void showResource() {
		if (flag == 0) {
			flag = 1;
			layout_bottom.setVisibility(View.GONE);
		} else {
			flag = 0;
			layout_bottom.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
			mMediaPlayer.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	private void enterPlayerActivity() {
		Intent intent = new Intent(this, VideoPlayerActivity.class);
		intent.putExtra("path", videoPath);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void addExpressionToWindow(int res) {
		TouchView touchView = new TouchView(this);
		touchView.setBackgroundResource(res);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(dp100, dp100);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		touchView.setLayoutParams(lp);
		touchView.setLimitsX(0, windowWidth);
		touchView.setLimitsY(0, windowHeight);
		touchView.setOnLimitsListener(new TouchView.OnLimitsListener() {
			@Override
			public void OnOutLimits(float centerX, float centerY) {
				//在非法区域里面
				textView.setTextColor(Color.RED);
				textView.setText("松手即可删除");
			}

			@Override
			public void OnInnerLimits(float centerX, float centerY) {
				textView.setTextColor(Color.WHITE);
				textView.setText("拖到此处删除");
			}
		});

		touchView.setOnTouchListener(new TouchView.OnTouchListener() {
			@Override
			public void onDown(TouchView touchView, MotionEvent motionEvent) {
				changeMode(true);
			}

			@Override
			public void onUp(TouchView touchView, MotionEvent motionEvent) {
				changeMode(false);

				//删除这个贴纸
				if (touchView.isOutLimits()) {
					rl_touch_view.removeView(touchView);
				}

			}

			@Override
			public void onMove(TouchView touchView, MotionEvent motionEvent) {
			}
		});
		rl_touch_view.addView(touchView);
	}

	/**
	 * isDown true shows the hint and hides the panel with flag 1; false does the reverse with flag
	 * 0.
	 */
	private void changeMode(boolean isDown) {
		if (isDown) {
			layout_bottom.setVisibility(View.GONE);
			flag = 1;
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setVisibility(View.GONE);
			layout_bottom.setVisibility(View.VISIBLE);
			flag = 0;
		}
	}

	/**
	 * Returns whichever instance last ran onCreate.
	 */
	public static Context getContext() {
		return context;
	}

	/**
	 * With no sticker it sets nothing and returns null without drawing. Otherwise it draws rl_tuya
	 * at its on-screen size into an ARGB bitmap and scales it to the video size. It then writes a
	 * PNG to a new path and returns that path.
	 */
	private String mergeImage() {
		if (rl_touch_view.getChildCount() == 0) {
			mHandler.sendEmptyMessage(0);
			nothing = true;
			return null;
		}
		nothing = false;

		Bitmap bitmap = Bitmap.createBitmap(rl_tuya.getWidth(), rl_tuya.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		rl_tuya.draw(canvas);
		Matrix matrix = new Matrix();
		// 1.0f forces float division. Example: a 1080×608 overlay on 1920×1080 video scales by
		// about 1.778 and 1.776, where integer division would give 1.
		matrix.postScale(1.0f*videoWidth / bitmap.getWidth(), 1.0f*videoHeight / bitmap.getHeight());
		// filter=true smooths the scaled result; the PNG quality value of 100 has no effect
		// because PNG is lossless.
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		String out = FileHelper.generateOutImagePath(this);
		File file = new File(out);
		BufferedOutputStream outputStream = null;
		try {
			outputStream = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.flush();
			outputStream.close();

		} catch (IOException e) {
			e.printStackTrace();
		}
		return out;
	}


	/**
	 * isExcuteTask lets only one run proceed at a time. START is posted so the dialog appears on
	 * the main thread before the worker begins.
	 */
	public void addWaterMark()
	{


		if (isExcuteTask) {
			return;
		}

		isExcuteTask = true;
		mHandler.sendEmptyMessage(VIDEO_CUT_START);

		new Thread(new Runnable() {
			@Override
			public void run()
			{
				// Renders the overlay and sets nothing; the path here goes only to the logs.
				String imagePath = mergeImage();

				LoggerUtils.INSTANCE.d("输出1" + videoPath);
				LoggerUtils.INSTANCE.d("传入" + path);
		LoggerUtils.INSTANCE.d("图片" + imagePath);
				LoggerUtils.INSTANCE.d("check"+MediaInfo.checkFile(path));

				// The editor runs synchronously on this worker thread, and its progress callback
				// posts percent updates meanwhile.
				videoPath = DemoFunctions.demoAddPicture(AddWatermarkActivity.this, videoEditor, path, mergeImage());

				LoggerUtils.INSTANCE.d("输出2" + videoPath);
				// Without stickers the progress case goes back with the source; otherwise success
				// opens the entry screen with the output path.
				mHandler.sendEmptyMessage(nothing ? VIDEO_CUT_ING : videoPath != null ? VIDEO_CUT_SUCESS : VIDEO_CUT_FAILED);

				// Cleared after the result is posted, so the next tap on the header button can
				// start a new run.
				isExcuteTask = false;



			}

		}).start();






	}

}

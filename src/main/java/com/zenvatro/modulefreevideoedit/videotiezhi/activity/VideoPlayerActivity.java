/*
 * Shows a looping preview of the video file named by the launching intent's "path" extra. On
 * either header button or the back key, it records that file in the media store and closes.
 * onCreate stores the path in a field and calls init, which wires the header views, points the
 * VideoView at the path and starts playback. notifyExport reads the same field, builds a row with
 * getVideoContentValues, inserts it into external video media and only then calls finish.
 */
package com.zenvatro.modulefreevideoedit.videotiezhi.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenvatro.modulefreevideoedit.R;

import java.io.File;

public class VideoPlayerActivity extends Activity implements View.OnClickListener {

    private TextView title;
    private VideoView mPreview;
    /**
     * Set once in onCreate. If the extra is missing it stays null, and new File(path) in
     * notifyExport throws a NullPointerException.
     */
    private String path;
    private LinearLayout back;
    public final static String KEY_FREE = "key_free";
    private LinearLayout tv_finish_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_freevideoedit_activity_player);
        path = getIntent().getStringExtra("path");
        System.out.println("path===========" + path);
        init(path);
    }

    private void init(String path) {
        TextView head_right = (TextView) findViewById(R.id.head_right);
        head_right.setText("导出");
        mPreview = (VideoView) findViewById(R.id.preview);
        back = findViewById(R.id.activity_head_left);
        tv_finish_video = findViewById(R.id.activity_head_right);
        back.setOnClickListener(this);
        tv_finish_video.setOnClickListener(this);
        title = (TextView) findViewById(R.id.activity_head_title);
        title.setText("视频预览");
        mPreview.setVideoPath(path);
        // Calling play from the completion callback restarts the finished video, so the preview
        // repeats until the activity closes.
        mPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                play();
            }
        });
        play();
    }

    private void play() {
        if (mPreview != null) {
            mPreview.start();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The left and right header areas both run the same export-and-close path.
        if (id == R.id.activity_head_left) {
            daochu();
        } else if (id == R.id.activity_head_right) {
            daochu();
        }
    }

    private void daochu() {
        notifyExport();
    }

    private void notifyExport() {
        ContentResolver resolver = this.getContentResolver();
        File videoFile = new File(path);
        ContentValues values = getVideoContentValues(this, videoFile, System.currentTimeMillis());
        resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        finish();
    }

    /**
     * Static and independent of activity state. For example, timeMs 12345678 gives datetaken
     * 12345678 and gives date_added and date_modified 12345. The MIME type is fixed whatever the
     * file's extension.
     */
    public static ContentValues getVideoContentValues(Context context,
                                                      File file, long timeMs) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/3gp");
        // datetaken is in milliseconds; MediaStore's date_added and date_modified are in seconds.
        values.put("datetaken", Long.valueOf(timeMs));
        values.put("date_modified", Long.valueOf(timeMs / 1000));
        values.put("date_added", Long.valueOf(timeMs / 1000));
        values.put("_data", file.getAbsolutePath());
        // File.length returns 0 when the file does not exist, so a missing file is recorded with
        // size 0.
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mPreview is assigned in init during onCreate, which runs before onResume, so it is
        // non-null here.
        if (!mPreview.isPlaying()) {
            mPreview.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key exports. Returning true skips the default back
        // handling, so closing comes from finish in notifyExport.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            daochu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

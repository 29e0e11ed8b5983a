package com.zenvatro.modulefreevideoedit.videotiezhi.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.lansosdk.videoeditor.VideoEditor;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Editing steps of the sticker screen built on VideoEditor.
 */
public class DemoFunctions {

    /**
     * Lays the picture over the whole video, stretched to the video's frame, for its whole length;
     * the new video's path, or null when the picture or the video cannot be read or the edit fails.
     */
    public static String demoAddPicture(Activity activity, VideoEditor editor, String srcVideo, String picturePath) {
        if (picturePath == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(srcVideo);
            // When metadata is missing, parseInt or parseLong throws, and the catch turns that
            // into null.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            float seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
            // decodeFile gives null for an unreadable picture; scaling then throws, and the result
            // is null.
            Bitmap picture = BitmapFactory.decodeFile(picturePath);
            // This is one fixed cache file, overwritten on each call, so calls must not overlap.
            File scaled = new File(activity.getCacheDir(), "sticker_frame.png");
            try (FileOutputStream out = new FileOutputStream(scaled)) {
                Bitmap.createScaledBitmap(picture, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picture is placed at 0,0 from second 0 to the end; 12500 ms of video gives 12.5
            // s.
            return editor.executeAddPitureAtXYTime(srcVideo, scaled.getPath(), 0, 0, 0f, seconds);
        } catch (Exception e) {
            return null;
        } finally {
            // release is guarded so that a failure there cannot replace the result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Opens the video entry screen for a single video path. It first stores a one-item clip list in
 * the shared SelectMediaDataUtils holder, then starts VideoEnterActivity with the path as the
 * "videopaths" extra.
 */
package com.zenvatro.modulefreevideoedit.videoenter;

import android.content.Context;
import android.content.Intent;

import com.lansadex.lib_base.utils.MediaUtils;
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonFun {

    public static void starVideoActivity(Context context, String videoPath ) {

        // Only the path is filled in; every numeric field is 0 and every other string is empty.
        MediaUtils.MediaFile mediaFile = new MediaUtils.MediaFile("",videoPath,0L,"",0,0,0,0);
        List<MediaUtils.MediaFile> mediaList = new ArrayList<>();
        mediaList.add(mediaFile);
        SelectMediaDataUtils.INSTANCE.setClipMediaList(mediaList);

        // No "editType" extra is sent, so the opened screen uses index 0 for its tool and title.
        Intent intent = new Intent(context, VideoEnterActivity.class);
        // With CLEAR_TOP, if an instance of the target is already in the task, the activities
        // above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("videopaths", videoPath);
        context.startActivity(intent);
    }
}

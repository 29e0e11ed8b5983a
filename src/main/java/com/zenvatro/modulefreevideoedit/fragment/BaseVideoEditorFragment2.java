/*
 * Base for editor fragments that work on the whole list of clips chosen for editing, not just the
 * first one. In onCreate it creates a VideoEditor whose progress drives the wait dialog, and it
 * takes the clip list from SelectMediaDataUtils. onViewCreated then hands over to the subclass's
 * initView. setVideoEditorActivity must be called before setOutVideoPath or getAddBitmapCenterX,
 * since both call into the host activity.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.lansadex.lib_base.old.mvp.OtherBaseFragment;
import com.lansadex.lib_base.utils.MediaUtils;
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity;
import com.zenvatro.modulefreevideoedit.utils.SelectMediaDataUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lansosdk.videoeditor.VideoEditor;

import java.util.List;

public abstract class BaseVideoEditorFragment2 extends OtherBaseFragment {

    public VideoEditor videoEditor;//视频编辑核心类
    public VideoEditorActivity videoEditorActivity;//宿主编辑页面
    /**
     * Stays null when the clip list is empty at creation.
     */
    public List<MediaUtils.MediaFile> selectMediaEntity;//剪切的本地数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化必须的数据
        videoEditor = new VideoEditor();
        if (!SelectMediaDataUtils.INSTANCE.getClipMediaList().isEmpty()) {
            selectMediaEntity = SelectMediaDataUtils.INSTANCE.getClipMediaList();
        }
        // Progress i is divided by 100 as a float, so 50 is shown as 0.5f.
        videoEditor.setOnProgessListener((videoEditor, i) -> WaitDialog.show(i / 100f));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass binds the views of this fragment's own layout.
        initView(savedInstanceState);
    }

    public VideoEditorActivity getVideoEditorActivity() {
        return videoEditorActivity;
    }

    public void setVideoEditorActivity(VideoEditorActivity videoEditorActivity) {
        this.videoEditorActivity = videoEditorActivity;
    }

    //设置编辑后的视频路径
    public void setOutVideoPath(String videoPath) {
        videoEditorActivity.setOutVideoPath(videoPath);
    }

    //计算图片在视频中居中时的左上角坐标
    public Point getAddBitmapCenterX(int bitmapWidth, int bitmapHeight) {
        // Integer division rounds toward zero: a video width of 1080 and a bitmap width of 301
        // give left 389. A bitmap wider than the video gives a negative offset.
        int left = (videoEditorActivity.getVideoWidth() - bitmapWidth) / 2;
        int top = (videoEditorActivity.getVideoHeight() - bitmapHeight) / 2;
        return new Point(left, top);
    }

}

/*
 * Lists the device's music and, when a track is picked, merges it into the selected video on an IO
 * thread, then passes the new file to the host activity for playback. initView builds the list
 * from MediaUtils.getLocalMusic and routes each click to selectMusic. selectMusic pauses playback,
 * shows a loading dialog and runs AudioEditor.executeVideoMergeAudio; the result or failure comes
 * back on the main thread. The activity's output path starts as the source file and is replaced
 * only when a merge succeeds.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.lansosdk.videoeditor.AudioEditor;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.adapter.LocalMusicAdapter;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentSelectMusicBinding;
import com.zenvatro.modulefreevideoedit.interfaces.OperationListener;
import com.zenvatro.modulefreevideoedit.utils.MediaUtils;
import com.zenvatro.modulefreevideoedit.videomodel.MusicMediaInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加音乐: the device's music; using one makes it the video's sound (the video's own sound is
 * dropped).
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_MUSIC")
public class VideoSelectMusicFragment extends BaseVideoEditorFragment implements OperationListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentSelectMusicBinding binding = ModuleFreevideoeditFragmentSelectMusicBinding.bind(getView());
        // The output path starts as the unedited source and stays that way until a merge succeeds
        // in onNext.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());
        LocalMusicAdapter adapter = new LocalMusicAdapter(getContext(), MediaUtils.getLocalMusic(getContext()));
        adapter.setOnListClickListener((position, data) -> selectMusic(data));
        binding.musicListView.setAdapter(adapter);
    }

    @Override
    public void selectMusic(MusicMediaInfo musicMediaInfo) {
        getVideoEditorActivity().pause();
        showLoadingDialog("处理中...", true);
        Observable.<String>create(emitter -> {
            // Each merge reads selectMediaEntity's real path, not the last output, so picking a
            // second track starts again from the source video rather than layering onto the first
            // result. An empty or null outPath counts as failure.
            String outPath = new AudioEditor().executeVideoMergeAudio(selectMediaEntity.getRealPath(), musicMediaInfo.getPath(), 0, 1);
            if (TextUtils.isEmpty(outPath)) {
                emitter.onError(new Throwable("添加音乐失败！"));
            } else {
                emitter.onNext(outPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showShort("添加音乐成功");
                        // The merged file becomes both the output path and the playing source.
                        getVideoEditorActivity().setOutVideoPath(s);
                        getVideoEditorActivity().resetPlayData(s);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows Throwable.toString, which puts the class name before the
                        // message, as in "java.lang.Throwable: 添加音乐失败！". The dialog is hidden on
                        // this path as well; otherwise it would stay up after a failed merge.
                        ToastUtils.showShort(e.toString());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** Subtitle text goes to the editor's subtitle layer, in white. */
    @Override
    public void addSubtitle(String info) {
        getVideoEditorActivity().addSubtitle(info, Color.WHITE);
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_freevideoedit_fragment_select_music;
    }
}

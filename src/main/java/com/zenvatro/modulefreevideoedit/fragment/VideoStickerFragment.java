/*
 * Shows the emoji and text sticker sets as two six-column grids under a two-tab indicator,
 * previews the picked sticker on the activity's overlay image, and burns it into the video on an
 * IO thread when the add button is pressed. stickerResId links the grids to addSticker: each click
 * stores a drawable, and addSticker refuses to run while the field is still 0. On success the
 * overlay is hidden, and the activity switches its output path and player to the new file.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.banshengyanyu.bottomtrackviewlib.utils.NumsUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.adapter.StickerSelectAdapter;
import com.zenvatro.modulefreevideoedit.adapter.StickerTabAdapter;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentToolAddStickerBinding;
import com.zenvatro.modulefreevideoedit.utils.ConfigDataUtils;
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 贴纸: the emoji and text stickers by category; the chosen one shows in the middle of the preview,
 * and adding burns it into the video there (a third of the shorter side).
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_STICKER")
public class VideoStickerFragment extends BaseVideoEditorFragment {

    /** the chosen sticker's drawable, 0 until one is picked */
    private int stickerResId;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentToolAddStickerBinding binding = ModuleFreevideoeditFragmentToolAddStickerBinding.bind(getView());
        // The output path starts as the unedited source; only a successful addSticker replaces it.
        getVideoEditorActivity().setOutVideoPath(selectMediaEntity.getRealPath());

        List<String> titles = Arrays.asList("表情", "文字");
        StickerTabAdapter tabAdapter = new StickerTabAdapter(binding.magicIndicator, titles);
        // The listener's second argument picks the grid: 0 shows the emoji grid, 1 the text grid,
        // and any other value hides both.
        tabAdapter.setOnListClickListener((position, index) -> {
            binding.emojiStickerRecyclerView.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
            binding.loveStickerRecyclerView.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(navigator);

        // Both grids are filled up front, and switching tabs only toggles their visibility. A pick
        // in either grid overwrites the same stickerResId.
        showStickers(binding.emojiStickerRecyclerView, ConfigDataUtils.getEmojiStickerList(getContext()));
        showStickers(binding.loveStickerRecyclerView, ConfigDataUtils.getLoveStickerList(getContext()));
        binding.btnAddSticker.setOnClickListener(v -> addSticker());
    }

    private void showStickers(RecyclerView recyclerView, List<Integer> icons) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        StickerSelectAdapter adapter = new StickerSelectAdapter(getContext(), icons);
        // The adapter reports the position, so the drawable is looked up in the list.
        adapter.setOnListClickListener((position, data) -> {
            stickerResId = icons.get(position);
            ImageView preview = getVideoEditorActivity().getBinding().ivStickerView;
            // Picking only previews the sticker; nothing is written to the video until the add
            // button is pressed.
            preview.setImageResource(stickerResId);
            preview.setVisibility(View.VISIBLE);
        });
        recyclerView.setAdapter(adapter);
    }

    private void addSticker() {
        if (stickerResId == 0) {
            ToastUtils.showShort("请先选择贴纸");
            return;
        }
        getVideoEditorActivity().pause();
        showLoadingDialog("处理中...", true);
        Observable.<String>create(emitter -> {
            // The sticker is a square a third of the frame's shorter side, using integer division:
            // a 1920x1080 video gives 1080 / 3 = 360 px. These getters are called inside the
            // create lambda, so they run on the IO thread.
            int size = Math.min(getVideoEditorActivity().getVideoWidth(), getVideoEditorActivity().getVideoHeight()) / 3;
            // An empty picture path skips the editor call and falls through to the failure branch.
            String picture = StoragePathUtil.saveBitmapToLocal(stickerResId, size, size);
            Point at = getAddBitmapCenterX(size, size);
            // The picture is shown from 0 s through the whole length; the duration is in ms, so
            // 12345 ms becomes 12.345 s before formatTwoDecimal. The input is again the source
            // file, so a second sticker is applied to the original rather than on top of the first
            // sticker's output.
            String outPath = TextUtils.isEmpty(picture) ? null : videoEditor.executeAddPitureAtXYTime(selectMediaEntity.getRealPath(),
                    picture, at.x, at.y, 0f, NumsUtils.formatTwoDecimal(selectMediaEntity.getDuration() / 1000f));
            if (TextUtils.isEmpty(outPath)) {
                emitter.onError(new Throwable("添加贴纸失败！"));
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
                        ToastUtils.showShort("添加贴纸成功");
                        // The preview overlay is hidden only on success. After a failure it stays
                        // visible and stickerResId is kept, so pressing add again reuses the same
                        // sticker.
                        getVideoEditorActivity().getBinding().ivStickerView.setVisibility(View.GONE);
                        getVideoEditorActivity().setOutVideoPath(s);
                        getVideoEditorActivity().resetPlayData(s);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding the dialog here matters as much as in onNext, because a failed
                        // edit would otherwise leave it showing.
                        ToastUtils.showShort(e.toString());
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.module_freevideoedit_fragment_tool_add_sticker;
    }
}

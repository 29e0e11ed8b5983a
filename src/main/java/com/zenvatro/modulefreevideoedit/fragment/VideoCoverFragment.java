/*
 * Screen that rotates the selected clip by an angle picked from a list, then crops it to a size
 * chosen with radio buttons. initView binds the views, fills the angle picker with 1 to 180, and
 * keeps windowWidth and windowHeight matched to the checked ratio. The crop button passes that
 * size to addCover, which on an io thread rotates the source file, then crops the rotated file
 * from the top-left corner, emitting each path. The observer acts only on the cropped path, making
 * it the host's output and reloading the player. selectPhoto lets the user pick one image and
 * shows it in ivCover.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.lansadex.lib_base.utils.ImageLoadManager;
import com.lansadex.lib_base.utils.MediaUtils;
import com.lansadex.lib_base.utils.PicSelector;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoCoverBinding;
import com.zenvatro.modulefreevideoedit.utils.SelectView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :  视频封面裁剪
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_COVER")
public class VideoCoverFragment extends BaseVideoEditorFragment {

    ImageView ivCover;/** 显示 选择封面 的图片*/
    Button btnVideoCover;/** 封面 */
    RadioGroup rgGroup;/** 屏幕比例模块 */
    RadioButton rbQuanping; /** 全屏 */
    RadioButton rb9to16;  /** 9:16 */
    RadioButton rb16to9;  /** 16:9 */
    RadioButton rb1to1; /** 1:1 */
    RadioButton rb4to3; /** 4:3 */
    Button btnquxiao; /** 取消 */
    Button btnVideoCrop; /** 裁剪 */
    SelectView svYear;/** 角度旋转 */

    /**
     * Crop size in pixels for the checked ratio; the radio listener writes it and the crop button
     * reads it.
     */
    private int windowWidth;
    private int windowHeight;
    /**
     * Stays 0 until an item is selected, even though the picker's values start at 1.
     */
    private float angles;
    private List<String> angleList;
    /**
     * Written and read only inside addCover's io-thread job.
     */
    private String rotatedPath;
    private MediaUtils.MediaFile currentCoverEntity;
    /**
     * Written on the io thread and compared in onNext on the main thread to pick out the crop
     * result.
     */
    private String currentPath;
    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoCoverBinding binding = ModuleFreevideoeditFragmentVideoCoverBinding.bind(getView());
        ivCover = binding.ivCover;
        btnVideoCover = binding.btnVideoCover;
        rgGroup = binding.rgGroup;
        rbQuanping = binding.rbQuanping;
        rb9to16 = binding.rb9t16;
        rb16to9 = binding.rb16t9;
        rb1to1 = binding.rb1t1;
        rb4to3 = binding.rb4t3;
        btnquxiao = binding.btnquxiao;
        btnVideoCrop = binding.btnVideoCrop;
        svYear = binding.svYear;

        angles = 0f;
        angleList = new ArrayList<>();
        // Items are the strings "1" to "180", 180 in all, and each parses as a float.
        for (int i = 1; i <= 180; i++) {
            angleList.add(i + "");
        }
        svYear.showValue(angleList, new SelectView.onSelect() {
            @Override
            public void onSelectItem(String item) {
                angles = Float.parseFloat(item);
            }
        });

        // The crop sizes come from the clip's own frame, so each fits inside it.
        Point outSize = new Point(selectMediaEntity.getWidth(), selectMediaEntity.getHeight());

        // The default is checked before the listener is attached, so no callback fires for it.
        rgGroup.check(R.id.rb_quanping);// 默认选择

        // The whole frame (全屏) is the default, matching the radio button checked just above.
        windowWidth =outSize.x;
        windowHeight = outSize.y;

        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rb_quanping){
                    windowWidth = outSize.x;
                    windowHeight = outSize.y;
                }else if (checkedId == R.id.rb_9t16){
                    // Sizes are built from the frame's sides with integer division first, e.g.
                    // width 1080 / 25 * 9 = 387 and height 1920 / 25 * 16 = 1216; the result is a
                    // fraction of each side, not an exact aspect ratio.
                    windowWidth = outSize.x / 25 * 9;
                    windowHeight = outSize.y / 25 * 16;
                }else if (checkedId == R.id.rb_16t9){
                    // For example, 1920 / 25 * 16 = 1216 wide and 1080 / 25 * 9 = 387 high.
                    windowWidth = outSize.x / 25 * 16;
                    windowHeight = outSize.y / 25 * 9;
                }else if (checkedId == R.id.rb_1t1){
                    // 1:1 halves each side, so the crop is square only when the frame itself is
                    // square.
                    windowWidth = outSize.x / 2;
                    windowHeight = outSize.y / 2;
                }else if (checkedId == R.id.rb_4t3){
                    // Takes 4/7 of the width and 3/7 of the height, e.g. 1920 / 7 * 4 = 1096 and
                    // 1080 / 7 * 3 = 462.
                    windowWidth = outSize.x / 7 * 4;
                    windowHeight = outSize.y / 7 * 3;
                }

            }
        });
        btnquxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        btnVideoCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 参数为所选比例对应的裁剪宽高
                addCover(windowWidth,windowHeight);
            }
        });
    }

    /**
     * Single-image picker; a null result leaves currentCoverEntity and the shown image unchanged.
     * The lambda returns null as its result value.
     */
    private void selectPhoto() {
        new PicSelector.Build(getActivity())
                .isSingleMode(true)
                .setResultListener(mediaFile -> {
            if(mediaFile != null){
                currentCoverEntity= mediaFile;
                ImageLoadManager.loadForImageView(ivCover,mediaFile.getRealPath());
            }
            return null;
        }).build();
    }

    /**
     * cropWidth and cropHeight are fixed when the button is pressed, so changing the ratio
     * afterwards does not affect a job already running.
     */
    private void addCover(int cropWidth,int cropHeight) {
        showLoadingDialog("处理中...",true);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // 参数 1 视频本地路径   2 编辑的角度
                rotatedPath = videoEditor.executeRotateAngle(selectMediaEntity.getRealPath(), angles);
                // After a failed rotation onError is emitted and the crop does not run.
                if(TextUtils.isEmpty(rotatedPath)) {
                    emitter.onError(new Throwable("旋转失败"));
                    // Returning here means the crop never runs and nothing is emitted after
                    // onError.
                    return;
                }
                // The rotated path is emitted first, then used as the input of the crop.
                emitter.onNext(rotatedPath);

                // 参数 1  本地视频路径  2 3 是截取的宽高  4 5是开始点截取
                currentPath = videoEditor.executeCropVideoFrame(rotatedPath, cropWidth, cropHeight, 0, 0);
                // An empty crop path ends the job with onError; onComplete is not emitted on any
                // path.
                if (TextUtils.isEmpty(currentPath)) {
                    emitter.onError(new Throwable("裁剪失败"));
                } else emitter.onNext(currentPath);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Only the cropped file, held in currentPath, updates the player; the
                        // rotated file emitted first is skipped.
                        if (s.equals(currentPath)) {
                            ToastUtils.showShort("裁剪成功");
                            getVideoEditorActivity().setOutVideoPath(s);
                            getVideoEditorActivity().resetPlayData(s);
                            hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the dialog; unlike the compress screen, no message is
                        // shown.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getContentViewId() {
        // Layout that initView binds through the generated
        // ModuleFreevideoeditFragmentVideoCoverBinding.
        return R.layout.module_freevideoedit_fragment_video_cover;
    }
}

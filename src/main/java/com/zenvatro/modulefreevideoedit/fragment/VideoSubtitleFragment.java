/*
 * Collects subtitle text and a color, and hands them to the host activity, which places a text
 * sticker. Later, exportSubtitle turns a positioned sticker into a video overlay. It draws the
 * text into a bitmap at the sticker's position, scale and angle, then resizes that bitmap to the
 * video's pixel size. The result is written as a PNG in the cache folder. handlerVideo then burns
 * that PNG onto the video on an IO thread. On success the new video replaces the preview and is
 * saved to the camera album, and the activity finishes. currentColor links setColor to
 * addSubtitle.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.banshengyanyu.bottomtrackviewlib.utils.NumsUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lansadex.lib_base.app.BaseApplication;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.databinding.ModuleFreevideoeditFragmentVideoSubtitleBinding;
import com.zenvatro.modulefreevideoedit.subtitle.SubtitleInfo;
import com.zenvatro.modulefreevideoedit.utils.StoragePathUtil;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 视频加字幕页面
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_SUBTITLE")
public class VideoSubtitleFragment extends BaseVideoEditorFragment {



    EditText etInputSubtitle;
    View vTextColor;
    Button btnAddSubtitle;

    /**
     * Color for newly added subtitles; it stays white until setColor is called.
     */
    private  int currentColor = Color.WHITE;

    @Override
    public void initView(Bundle savedInstanceState) {
        ModuleFreevideoeditFragmentVideoSubtitleBinding binding = ModuleFreevideoeditFragmentVideoSubtitleBinding.bind(getView());
        etInputSubtitle = binding.etInputSubtitle;
        vTextColor = binding.vTextColor;
        btnAddSubtitle = binding.btnAddSubtitle;

        vTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the color picker dialog on the host activity.
                ColorPickerDialog.newBuilder()
                        .setColor(Color.RED)
                        .setColor(Color.WHITE)
                        .show(getActivity());
            }
        });

        btnAddSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSubtitle();
            }
        });
    }


    /**
     * Updates both the swatch and the color used by later addSubtitle calls. A subtitle that was
     * already added keeps its color.
     */
    public void setColor(int color) {
        vTextColor.setBackgroundColor(color);
        currentColor = color;
    }


    public void addSubtitle(){
        // The text is trimmed, so input made only of whitespace counts as empty and is rejected.
        String text = etInputSubtitle.getText().toString().trim();

        if(TextUtils.isEmpty(text)){
            ToastUtils.showShort("请输入字幕");
            return;
        }

        // This fragment draws nothing itself; the host activity receives the text and the color.
        getVideoEditorActivity().addSubtitle(text,currentColor);
    }


    /**
     * 导出字幕,确定了字幕的位置，以及角度。大小等
     */
    public void exportSubtitle(SubtitleInfo info){

        // Every step, including the file write, sits inside one try. Any exception only logs and
        // shows a toast, and handlerVideo is not reached.
        try {
            /**
             * 1. 将它画到图上。
             * 2. 根据缩放比例，算出最终生成图的大小。
             * 3. 将视频添加这个字幕。
             */
            Bitmap bitmap = Bitmap.createBitmap(info.getWidth(), info.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            TextPaint mPaint = new TextPaint();
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(40.0f);  // 先固定大小
            mPaint.setAntiAlias(true);
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setColor(info.getColor());
            Rect bounds = new Rect();
            Rect lineBounds = new Rect();
            // Line height spans from the font's top to its bottom. For example, top -38 and bottom
            // 10 give a lineHeight of 48.
            int lineHeight = Math.abs(mPaint.getFontMetricsInt().top) + Math.abs(mPaint.getFontMetricsInt().bottom);
            // Each line split on "\n" is measured in the first loop and drawn in the second.
            String[] lines = info.getText().split("\n");
            for (String str : lines) {
                mPaint.getTextBounds(str, 0, str.length(), lineBounds);
                //如果height为<=0，则该字符串为空串，新增一行lineHeight的bound
                if (lineBounds.height() <= 0) {
                    lineBounds.left = lineHeight;
                    lineBounds.top = lineHeight;
                    lineBounds.right = lineHeight;
                }
                // bounds grows downward by at least lineHeight per line, and takes the widest line
                // as its width. For example, two lines at lineHeight 48 make it at least 96 high.
                bounds.bottom += Math.max(lineBounds.bottom, lineHeight);
                bounds.right = Math.max(bounds.right, lineBounds.right);
            }
            RectF dst = new RectF(bounds);
            // Moves the measured text box to the sticker's position.
            dst.offset(info.getX(), info.getY());
            // Grows the box evenly around its center by the sticker scale. For example, width 200
            // at scale 1.5 gives deltaW (300-200)/2 = 50. Left then moves 50 left and right 50
            // right, and the center stays put.
            float deltaW = dst.width() * info.getScale() - dst.width();
            deltaW /= 2;
            float deltaH = dst.height() * info.getScale() - dst.height();
            deltaH /= 2;
            dst.left = dst.left - deltaW;
            dst.right = dst.right + deltaW;
            dst.top = dst.top - deltaH;
            dst.bottom = dst.bottom + deltaH;
            // Scaling and rotating about that center gives the text drawn next the sticker's size
            // and angle.
            canvas.scale(info.getScale(), info.getScale(), dst.centerX(), dst.centerY());
            canvas.rotate(info.getAngle(), dst.centerX(), dst.centerY());
            // The first baseline sits 20 px below the sticker's y, and each further line is
            // lineHeight lower.
            float lineY = info.getY() + 20;
            for (String str : lines) {
                canvas.drawText(str, info.getX(), lineY, mPaint);
                lineY += lineHeight;
            }

            Matrix matrix = new Matrix();
            //变换矩阵为：压缩度为 视频大小/ 实际字幕图片大小
            matrix.postScale((float) (selectMediaEntity.getWidth()) / info.getWidth(), (float) (selectMediaEntity.getHeight()) / info.getHeight());
            Bitmap newBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            // The fixed name temp.png means each export reuses the same cache file.
            File file = new File(StoragePathUtil.getVideoMakeCachePath(BaseApplication.Companion.getApplication()), "temp.png");
            file.createNewFile();
            // PNG keeps the alpha channel, so only the text pixels cover the video.
            newBmp.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));

            handlerVideo(file.getPath(),info);
        }catch (Exception e){

            LogUtils.d("生成图片失败："+e.toString());
            ToastUtils.showShort("视频导出失败！");
        }


    }


    /**
     * Overlays the image at 0,0 from 0 s to the end of the video, with the same dialog and
     * threading pattern as the other editors. On success it saves the result and closes the
     * activity.
     */
    private void handlerVideo(String imgPath,SubtitleInfo subtitleInfo){
        showLoadingDialog("处理中...", true);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The end time is the duration in ms divided by 1000 and rounded to two decimals.
                // For example, 12345 ms becomes 12.345 s before rounding.
                String outVideoPath = videoEditor.executeAddPitureAtXYTime(selectMediaEntity.getRealPath(),imgPath,0,0,0.0f,NumsUtils.formatTwoDecimal(selectMediaEntity.getDuration()/1000f));

                // A null or empty path counts as failure.
                if (TextUtils.isEmpty(outVideoPath)) {
                    emitter.onError(new Throwable("添加字幕失败！"));
                } else {
                    emitter.onNext(outVideoPath);
                }

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String outPutFile) {
                        ToastUtils.showShort("添加字幕成功!已保存到相册");

                        // 刷新视频
                        getVideoEditorActivity().setOutVideoPath(outPutFile);

                        getVideoEditorActivity().resetPlayData(outPutFile);

                        // The sticker is removed from the preview because the text is now part of
                        // the video.
                        getVideoEditorActivity().hideTextSticker();

                        // 保存下这个视频
                        StoragePathUtil.saveVideoToCamera(outPutFile);

                        hideLoadingDialog();

                        // The activity is finished only after the dialog is hidden.
                        getVideoEditorActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows the Throwable's toString, which includes its class name.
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
        // This is the layout that initView binds through getView().
        return R.layout.module_freevideoedit_fragment_video_subtitle;
    }
}

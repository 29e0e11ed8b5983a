/*
 * Lets the user crop an image, given as a URI string, to a fixed width-to-height ratio and size,
 * then hands the result to a shared listener. The fields are filled from the intent extras that
 * start writes. initView rejects missing values, decodes the bitmap and configures the crop view.
 * On the action-bar tap it crops on a worker thread, then scales and saves on the UI thread. save
 * writes a PNG into the temp crop folder, reports it through
 * TempOperationUtils.tempOperationListener and finishes the screen.
 */
package com.example.module.tongkuan.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ImageUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.tongkuan.data.vm.OnekeyPuzzleViewmodel
import com.example.module.tongkuan.databinding.ModuleOnekeyPuzzleActivityCropImageBinding
import com.example.module.tongkuan.utils.CacheUtil
import com.example.module.tongkuan.utils.TempOperationUtils

import java.io.File

import kotlin.concurrent.thread

class CropImageActivity :
    BaseActivity<OnekeyPuzzleViewmodel, ModuleOnekeyPuzzleActivityCropImageBinding>(
        ModuleOnekeyPuzzleActivityCropImageBinding::inflate,
        OnekeyPuzzleViewmodel::class.java
    ) {

    @Autowired(name = "width")
    @JvmField
    var imageWidth = 0

    @Autowired(name = "height")
    @JvmField
    var imageHeight = 0

    @Autowired(name = "uri")
    @JvmField
    var photoUri: String? = ""

    /**
     * Its x and y become the crop view's scaleX and scaleY, so a value such as (-1, 1) mirrors the
     * view horizontally; when it is null, the view keeps its default scale.
     */
    @Autowired(name = "mirrorPointF")
    @JvmField
    var mirrorPointF: PointF? = null

    companion object {
        fun start(
            context: Context?,
            uri: String?,
            width: Int,
            height: Int,
            pointF: PointF?
        ) {
            // The values travel as the extras that the ARouter injector fills the fields from.
            context?.goActivity(CropImageActivity::class.java) {
                putExtra("uri", uri)
                putExtra("width", width)
                putExtra("height", height)
                putExtra("mirrorPointF", pointF)
            }
        }
    }

    override fun initView() {
        // A zero width or height would make the ratio passed to setTargetAspectRatio infinite or
        // NaN, so the screen closes before any decoding.
        if (TextUtils.isEmpty(photoUri)|| imageWidth == 0 || imageHeight == 0){
            finish()
            return
        }
        mirrorPointF?.let {
            binding.cropView.scaleX = it.x
            binding.cropView.scaleY = it.y
        }
        binding.cropView.overlayView.setShowCropGrid(false)
        // Decodes the whole image at full resolution; decodeStream yields null when the data is
        // not a decodable image.
        val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(Uri.parse(photoUri)))
        binding.cropView.cropImageView.setImageBitmap(bitmap)
        // For example, 1080 by 1920 gives a ratio of 0.5625.
        binding.cropView.cropImageView.setTargetAspectRatio(imageWidth.toFloat() / imageHeight)
        binding.cropView.cropImageView.setMaxResultImageSizeX(imageWidth)
        binding.cropView.cropImageView.setMaxResultImageSizeY(imageHeight)
        binding.myActionBar.setRightTextClick {
            showLoading()
            // Cropping runs off the main thread, and the result goes back through runOnUiThread
            // before any toast or save.
            thread {
                val bitmapCrop = binding.cropView.cropImageView.cropImage()
                runOnUiThread {
                    if (bitmapCrop != null) {
                        // Scaling forces the crop to exactly imageWidth by imageHeight, even when
                        // the cropped area was smaller than the maximum.
                        val bitmapScale = ImageUtils.scale(
                            bitmapCrop,
                            imageWidth,
                            imageHeight
                        )
                        save(bitmapScale)
                    } else {
                        showToast("裁剪失败")
                    }
                    // Runs on both the success and failure branches, so the loading indicator is
                    // always dismissed.
                    stopLoading()
                }
            }
        }
    }

    fun save(bitmap: Bitmap) {
        // Names the file after the current time in milliseconds, under the temp crop folder.
        val cropImagePath = CacheUtil.TEMP_CROP_IMAGE_FOLDER + System.currentTimeMillis() + ".png"
        val isSuccess = CacheUtil.bitmapSaveToLocal(bitmap, cropImagePath)
        if (!isSuccess){
            showToast("保存失败")
            return
        }
        // A null photoUri is reported as an empty string; when no listener is set, the result is
        // dropped but the screen still finishes.
        TempOperationUtils.tempOperationListener?.onCropImage(photoUri ?: "", Uri.fromFile(File(cropImagePath)).toString(), bitmap)
        finish()
    }
}

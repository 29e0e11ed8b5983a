package com.example.module_camera_filter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.LayoutInflater
import androidx.core.view.isGone

import com.blankj.utilcode.util.AppUtils
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.lib_permission.XXPermission
import com.lansadex.lib_permission.requestPermission
import com.lansadex.module.camera.CameraXLoader
import com.example.module_camera_filter.databinding.ActivityCameraBinding
import com.example.module_camera_filter.databinding.ItemCameraFilterBinding
import com.example.module_camera_filter.utils.GpuFilterUtils
import com.fenghuajueli.libbasecoreui.utils.ScreenBrightnessUtils

import java.nio.ByteBuffer

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation

class CameraActivity :
    BaseActivity<BaseViewModel, ActivityCameraBinding>(ActivityCameraBinding::inflate) {

    private lateinit var cameraXLoader: CameraXLoader


    /**
     * Permission is read from the tip layout, which mainEvent hides once the camera permission is
     * granted.
     */
    private val hasPermission get() = binding.layoutTip.isGone

    private var bitmap: Bitmap? = null

    override fun initView() {
        ScreenBrightnessUtils.getScreenBrightness(this)
        initInformationFlowAd(binding.adFlow)
        if (
            XXPermission.checkPermission(this, "android.permission.CAMERA")
        ) {
            mainEvent()
        } else
            binding.btnPermission.setOnClickListener {
                PermissionBuilder("android.permission.CAMERA").onGranted {
                    mainEvent()
                }.build(this@CameraActivity)
            }
        // Buttons are wired even without permission; most handlers check hasPermission before
        // touching cameraXLoader.
        initButton()
        initImageFilterRvAdapter()
    }

    private fun mainEvent() {
        binding.layoutTip.hide()
        initCamera()
    }

    /**
     * 初始化相机
     */
    private fun initCamera() {

        cameraXLoader = CameraXLoader(this, null) // 创建相机数据加载器


        lifecycle.addObserver(cameraXLoader) // 添加生命周期监听

        // The first frame only allocates the bitmap at the frame size and is not shown, so display
        // starts with the second frame. The same bitmap is then refilled on every frame, so frames
        // must keep that size. ARGB_8888 needs width*height*4 bytes: 1280x720 gives 3,686,400.
        cameraXLoader.setOnPreviewFrameListener { bytes, width, height ->
            if (bitmap != null) {
                // 将相机数据解析为Bitmap
                val byteBuffer = ByteBuffer.wrap(bytes)
                bitmap!!.copyPixelsFromBuffer(byteBuffer)
                // 设置Bitmap给GPUImageView，刷新显示画面
                binding.gpuImageView.setImage(bitmap)
            } else {
                bitmap = Bitmap.createBitmap(
                    width, height, Bitmap.Config.ARGB_8888
                )
            }
        }

        binding.gpuImageView.setRenderMode(GPUImageView.RENDERMODE_CONTINUOUSLY)

        cameraXLoader.autoFocusAndMetering(binding.gpuImageView) // 自动对焦和测光

        updateGPUImageRotate()

    }

    /**
     * 更新旋转矩阵
     */
    private fun updateGPUImageRotate() {
        // The back camera is rotated 90 degrees; the front camera is rotated 270 degrees and
        // flipped vertically.
        var rotation = Rotation.ROTATION_90
        var flipVertical = false
        if (cameraXLoader.isFrontCamera) {
            rotation = Rotation.ROTATION_270
            flipVertical = true
        }
        // The flash button is deselected on every rotation update, including after a camera
        // switch.
        binding.btnShanGuang.isSelected = false
        binding.gpuImageView.gpuImage.setRotation(rotation, false, flipVertical)
    }

    /**
     * 初始化滤镜列表
     */
    private fun initImageFilterRvAdapter() {
        val adapter = AdapterUtils.createBinding<Pair<Int, Int>, ItemCameraFilterBinding>(
            isSelect = true, result = { (position, drawableRes), holder ->
                val isSelect = isSelected(holder.bindingAdapterPosition)
                // 数据绑定
                val bitmap = BitmapFactory.decodeResource(resources, drawableRes)
                val gpuImage = GPUImage(this@CameraActivity)
                gpuImage.setImage(bitmap)
                GpuFilterUtils.setFilter(position, gpuImage)
                (holder.binding as ItemCameraFilterBinding).iv.setImageBitmap(gpuImage.bitmapWithFilterApplied)
                (holder.binding as ItemCameraFilterBinding).tv.text = GpuFilterUtils.filterTitle[position]
                (holder.binding as ItemCameraFilterBinding).lSelected.isGone = !isSelect
            }, bind = {
                ItemCameraFilterBinding.inflate(LayoutInflater.from(it.context), it, false)
            }
        )

        adapter.setHeadView(R.layout.item_camera_filter_top)

        // Items carry filter indices 1 to 6 for GpuFilterUtils, and all share one preview
        // drawable.
        adapter.setNewData((1..6).toList().map {
            // 数据源
            Pair(it, R.mipmap.pic_lvjing)
        })
        // The header item means no filter: a plain GPUImageFilter is set and the list selection is
        // cleared.
        adapter.setHeaderClickListener {
            binding.gpuImageView.setFilter(GPUImageFilter())
            adapter.clearSelections()
        }
        // 设置点击监听
        adapter.setOnClickListener { pairSelect ->
            GpuFilterUtils.setFilter(pairSelect.first,binding.gpuImageView)
        }
        binding.rvFilter.adapter = adapter
        // The panel starts hidden to match the unselected filter button.
        binding.lFilter.isGone = true
    }

    private fun toggleImageFilterRvShow() {
        // The old selected state is read before it is flipped, so a selected button hides the
        // panel and an unselected one shows it.
        val gone = binding.btnImageFilter.isSelected
        binding.btnImageFilter.isSelected = !binding.btnImageFilter.isSelected
        binding.lFilter.isGone = gone
    }


    /**
     * 初始化按钮事件
     */
    private fun initButton() {

        binding.btnPaiShe.setOnClickListener {
            // Android 11 and above asks for all-files access; older versions ask for write access
            // to storage.
            requestPermission(
                if (Build.VERSION.SDK_INT >= 30) listOf("android.permission.MANAGE_EXTERNAL_STORAGE") else listOf(
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ), "存储权限:用于保存拍摄相机的照片", result = {
                    binding.gpuImageView.saveToPictures(
                        AppUtils.getAppName(),
                        "${System.currentTimeMillis()}.png"
                    ) {
                        // 设置最近选择的相片
                        binding.btnXiangCe.setImageURI(it)
                        showToast("保存成功!")
                    }
                })
        }

        binding.btnLensOrientation.setOnClickListener {
            if (hasPermission) {
                // 切换相机
                cameraXLoader.switchCamera()
                updateGPUImageRotate()
            }
        }

        binding.btnImageFilter.setOnClickListener {
            if (hasPermission) {
                toggleImageFilterRvShow()
            }
        }

        binding.btnShanGuang.setOnClickListener {
            if (hasPermission) {
                // Flash works only with the back camera. The button state is flipped after the
                // call, so it shows whether the flash is now on.
                if (!cameraXLoader.isFrontCamera) {
                    cameraXLoader.flashEnable(!it.isSelected)
                    it.isSelected = !it.isSelected
                }
            }
        }

        // This opens the system gallery app, not a picker, so no result comes back.
        binding.btnXiangCe.setOnClickListener {
            startActivity(Intent().apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_APP_GALLERY)
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The frame bitmap is released when the activity is destroyed.
        bitmap?.recycle()
    }


}

/*
 * Drives CameraX for a FragmentActivity by binding a preview, an RGBA analysis stream and a
 * still-capture use case to the activity's lifecycle, and passes each analysis frame to the
 * listener inherited from CameraLoader. onResume calls startCamera, which waits on the shared
 * provider future and then rebinds everything through bindPreview. onPause cancels that future,
 * and the next startCamera replaces the cancelled one. bindPreview stores the CameraControl that
 * the torch and tap-to-focus rely on, so those calls do nothing until a bind has succeeded.
 * switchCamera flips the lens flag and rebinds.
 */
package com.lansadex.module.camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lansadex.lib_base.utils.LoggerUtils
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * @desc android X
 */
@SuppressLint("RestrictedApi", "UnsafeOptInUsageError")
class CameraXLoader(
    private val mActivity: FragmentActivity,
    private val previewView: PreviewView?
) : CameraLoader(), DefaultLifecycleObserver {

    /**
     * Kept as a var so startCamera can swap in a fresh future after onPause has cancelled this
     * one.
     */
    private var cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)

    /**
     * One thread runs the analysis background work, the photo-saved callbacks and the off-screen
     * surface release, so those tasks run one after another.
     */
    private val cameraExecutor = Executors.newSingleThreadExecutor()

    private var isFrontCamera = false

    override fun switchCamera() {
        // The new lens takes effect only through startCamera's full unbind and rebind.
        isFrontCamera = !isFrontCamera()
        startCamera()
    }

    override fun flashEnable(enable: Boolean) {
        // cameraControl is null before the first successful bind and after onDestroy, so the torch
        // request is then silently dropped.
        cameraControl?.enableTorch(enable)
    }

    override fun isFrontCamera(): Boolean {
        return isFrontCamera
    }

    /**
     * Lazy, so one ImageCapture instance is reused across every rebind; its target rotation is
     * read once on first use and is not updated afterwards.
     */
    private val imageCapture by lazy {
        ImageCapture.Builder()
            .setTargetRotation(mActivity.windowManager.defaultDisplay.rotation)
            .build()
    }

    fun takePhoto(file: File, callback: ImageCapture.OnImageSavedCallback) {
        // Creates any missing parent directories before CameraX writes the file.
        file.parentFile?.takeIf { !it.exists() }?.run { mkdirs() }
        val options = ImageCapture.OutputFileOptions.Builder(file)
            .build()
        imageCapture.takePicture(options, cameraExecutor, callback)
    }

    private fun startCamera() {
        if (cameraProviderFuture.isCancelled) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(mActivity)
        }
        // Runs on the main thread once the provider is ready. A failure from get, including the
        // CancellationException of a cancelled future, or from binding is logged instead of
        // thrown.
        cameraProviderFuture.addListener({
            runCatching {
                val provider = cameraProviderFuture.get()
                bindPreview(provider)
            }.onFailure {
                LoggerUtils.e(it, "初始化相机失败")
            }
        }, ContextCompat.getMainExecutor(mActivity))
    }

    private var cameraControl: CameraControl? = null

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        // Keeping only the latest frame makes a slow listener drop frames instead of queueing
        // them. RGBA_8888 output yields the single packed plane that ImageUtils copies.
        val imageAnalysis = ImageAnalysis.Builder()
            .setResolutionSelector(
                ResolutionSelector.Builder()
                    .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                    .setAspectRatioStrategy(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)
                    .build()
            )
            .setBackgroundExecutor(cameraExecutor)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply {
                // The analyzer runs on the main thread, so heavy listener work there delays the
                // UI.
                setAnalyzer(ContextCompat.getMainExecutor(mActivity)) {
                    mOnPreviewFrameListener?.let { listener ->
                        val data = ImageUtils.generateRGBAData(it)
                        listener.onPreviewFrame(data, it.width, it.height)
                    }
                    // Every frame must be closed, whether or not a listener exists, or CameraX
                    // delivers no further frames.
                    it.close()
                }
            }

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(if (isFrontCamera()) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK)
            .build()

        // Clears earlier bindings so that a resume or a lens switch does not bind the same use
        // cases twice.
        cameraProvider.unbindAll()

        val camera = cameraProvider.bindToLifecycle(
            mActivity,
            cameraSelector,
            preview,
            imageAnalysis,
            imageCapture
        )
        cameraControl = camera.cameraControl
        // Installs tap-to-focus on the preview view again on every bind.
        previewView?.run {
            autoFocusAndMetering(this, this)
        }
        // Without a PreviewView the preview still needs a surface, so feed it an off-screen one
        previewView?.run { preview.setSurfaceProvider(surfaceProvider) } ?: run {
            val surfaceTexture = SurfaceTexture(0)
            surfaceTexture.setDefaultBufferSize(0, 0)
            val surface = Surface(surfaceTexture)
            preview.setSurfaceProvider {
                // The texture is released once CameraX no longer needs the surface.
                it.provideSurface(surface, cameraExecutor) {
                    surfaceTexture.release()
                }
            }
        }
    }

    /**
     * Taps on view are mapped to sensor points through previewView's factory. Without one, a new
     * PreviewView is built on each touch event only to supply a factory.
     */
    fun autoFocusAndMetering(view: View, previewView: PreviewView? = null) {
        view.setOnTouchListener { v: View?, event: MotionEvent ->
            val meteringPointFactory =
                previewView?.meteringPointFactory ?: PreviewView(view.context).meteringPointFactory
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The tap point drives autofocus, auto-exposure and auto white balance together,
                // and the action is cancelled after 5 seconds.
                val focusMetering =
                    meteringPointFactory
                        .createPoint(event.x, event.y)
                        .let { point ->
                            FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                .addPoint(point, FocusMeteringAction.FLAG_AE)
                                .addPoint(point, FocusMeteringAction.FLAG_AWB)
                                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                                .build()
                        }
                cameraControl?.startFocusAndMetering(focusMetering)?.let {
                    it.addListener({
                        try {
                            // The listener runs once the future has finished, so reading it does
                            // not block.
                            val result = it.get()
                            if (result?.isFocusSuccessful == true) {
                                LoggerUtils.d("对焦成功")
                            } else {
                                LoggerUtils.d("对焦失败")
                            }
                        } catch (e: Exception) {
                            LoggerUtils.e("对焦失败: ${e.message}")
                        }
                    }, ContextCompat.getMainExecutor(view.context))
                }
            }
            // Reports the touch as consumed when performClick handles it, or always when v is
            // null.
            v?.performClick() ?: true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        startCamera()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cancelling the shared provider future here stops a pending lookup; startCamera requests
        // a new one when it finds the future cancelled.
        cameraProviderFuture.cancel(true)
    }

    /**
     * Nulling the control turns later torch and focus calls into no-ops.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        cameraControl = null
        mActivity.lifecycle.removeObserver(this)
    }

    /**
     * Example usage: the first frame only allocates the bitmap, and later frames copy into it.
     * Each frame's data must hold width × height × 4 bytes to fill the ARGB_8888 bitmap.
     */
    private fun cameraXSample() {
        val cameraLoader = CameraXLoader(mActivity, previewView).apply {
            mActivity.lifecycle.addObserver(this)
        }
        var bitmap: Bitmap? = null
        cameraLoader.setOnPreviewFrameListener { data, width, height ->
            bitmap?.copyPixelsFromBuffer(ByteBuffer.wrap(data))
                ?: run { bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) }
        }
    }

    /**
     * Maps the rotation values 0–3 to degrees, for example 3 → 270; any other value yields 0.
     */
    private fun rotationDegrees(rotation: Int): Int {
        var rotationDegrees = 0
        when (rotation) {
            0 -> rotationDegrees = 0
            1 -> rotationDegrees = 90
            2 -> rotationDegrees = 180
            3 -> rotationDegrees = 270
        }
        return rotationDegrees
    }
}

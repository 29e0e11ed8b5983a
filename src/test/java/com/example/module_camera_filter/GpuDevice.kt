package com.example.module_camera_filter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import java.io.File

/*
 * The devices this machine lacks, as plain stand-ins for the camera tests: the GPU (GPUImage draws
 * through OpenGL ES) reports GLES 2 and hands back the picture it was given, unfiltered, for a
 * filtered copy or a capture of the view; the media scanner reports each file as scanned.
 */

/** The picture [gpuImage] was last given. */
fun picture(gpuImage: GPUImage): Bitmap =
    GPUImage::class.java.getDeclaredField("currentBitmap").apply { isAccessible = true }.get(gpuImage) as Bitmap

@Implements(GPUImage::class)
open class ShadowGpuImage {
    @RealObject
    private lateinit var real: GPUImage

    /**
     * Always true, so GPUImage accepts this machine without OpenGL.
     */
    @Implementation
    protected fun supportsOpenGLES2(context: Context): Boolean = true

    /**
     * A copy, so the caller's bitmap is separate from the one GPUImage holds.
     */
    @Implementation
    protected fun getBitmapWithFilterApplied(): Bitmap = picture(real).copy(Bitmap.Config.ARGB_8888, false)
}

@Implements(GPUImageView::class)
open class ShadowGpuImageView : org.robolectric.shadows.ShadowViewGroup() {
    @RealObject
    private lateinit var real: GPUImageView

    @Implementation
    protected fun capture(): Bitmap = picture(real.gpuImage).copy(Bitmap.Config.ARGB_8888, false)
}

@Implements(MediaScannerConnection::class)
open class ShadowMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            // Reports each path at once with a file Uri; a null callback is skipped.
            paths.forEach { callback?.onScanCompleted(it, Uri.fromFile(File(it))) }
        }
    }
}

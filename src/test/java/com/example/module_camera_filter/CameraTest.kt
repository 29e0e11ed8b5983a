/*
 * Robolectric tests of the camera screen, opened from the avatar home's camera tile. GPUImage,
 * GPUImageView and the media scanner are shadowed so that nothing needs OpenGL. Frames never come
 * from CameraX: send reads CameraLoader's private frame listener by reflection and feeds it RGBA
 * data built by frame. The tests cover the permission tip and its request, the filter list, frame
 * sizing, lens rotation and torch, and a capture gated by all-files access, followed by opening
 * the gallery.
 */
package com.example.module_camera_filter

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.example.module_avatar.startAvatarHome
import com.example.module_camera_filter.databinding.ItemCameraFilterBinding
import com.lansadex.baseproject.findText
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.setAllFilesAccess
import com.lansadex.baseproject.startNext
import com.lansadex.baseproject.visibleTexts
import com.lansadex.module.camera.CameraLoader
import com.lansadex.module.camera.ImageUtils
import com.lansadex.module_album.waitUntil
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.util.Rotation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * Robolectric applies shadows only to classes in instrumented packages, so the GPUImage package is
 * listed here so that its shadows take effect.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(
    shadows = [ShadowGpuImage::class, ShadowGpuImageView::class, ShadowMediaScanner::class],
    instrumentedPackages = ["jp.co.cyberagent.android.gpuimage"]
)
class CameraTest {

    /**
     * Permissions are granted before the screen starts, so calling with none leaves the camera
     * permission missing.
     */
    private fun openCamera(vararg granted: String): CameraActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*granted)
        val (main, home) = startAvatarHome()
        home.binding.lBgCamera.performClick()
        return startNext(main) as CameraActivity
    }

    /** A camera frame of one [color], RGBA, as CameraX's analysis hands it over. */
    private fun frame(width: Int, height: Int, color: Int): ImageProxy = object : ImageProxy {
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.allocate(width * height * 4).apply {
                repeat(width * height) { put(Color.red(color).toByte()); put(Color.green(color).toByte()); put(Color.blue(color).toByte()); put(-1) }
                rewind()
            }
            override fun getRowStride() = width * 4
            override fun getPixelStride() = 4
            override fun getBuffer() = buffer
        }
        override fun close() {}
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = 1
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getPlanes() = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        override fun getImage() = null
    }

    /** Sends [image] down the frame path, as the analyzer does. */
    private fun send(camera: CameraActivity, image: ImageProxy) {
        // Both fields are private, so they are read by reflection. The frame then goes in the same
        // way the analyzer sends it: RGBA bytes plus a size.
        val loader = CameraActivity::class.java.getDeclaredField("cameraXLoader").apply { isAccessible = true }.get(camera)
        val listener = CameraLoader::class.java.getDeclaredField("mOnPreviewFrameListener").apply { isAccessible = true }
            .get(loader) as CameraLoader.OnPreviewFrameListener
        listener.onPreviewFrame(ImageUtils.generateRGBAData(image), image.width, image.height)
    }

    @Test
    fun permissionTip() {
        val camera = openCamera()
        val b = camera.binding
        // Without the camera permission the tip shows, and the filter button does not open the
        // panel.
        assertEquals(View.VISIBLE, b.layoutTip.visibility)
        b.btnImageFilter.performClick()
        assertEquals(View.GONE, b.lFilter.visibility)

        b.btnPermission.performClick()
        idle()
        val asked = shadowOf(camera).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The result is delivered by hand after the grant; 0 is PackageManager.PERMISSION_GRANTED.
        camera.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        idle()
        assertEquals(View.GONE, b.layoutTip.visibility)
    }

    @Test
    fun filterList() {
        val b = openCamera(Manifest.permission.CAMERA).binding
        b.btnImageFilter.performClick()
        idle()
        assertEquals(View.VISIBLE, b.lFilter.visibility)
        // Seven filters are listed, and the first three labels are checked in order.
        assertEquals(7, b.rvFilter.adapter!!.itemCount)
        assertEquals(listOf("原图", "黑白", "复古"), visibleTexts(b.rvFilter).take(3))
        // Child 2 is the third tile, 复古 in the label list above, and it must already show a
        // thumbnail.
        val second = ItemCameraFilterBinding.bind(b.rvFilter.getChildAt(2))
        assertNotNull(second.iv.drawable)

        second.root.performClick()
        idle()
        assertTrue(b.gpuImageView.filter is GPUImageSepiaToneFilter)
        assertEquals(View.VISIBLE, ItemCameraFilterBinding.bind(b.rvFilter.getChildAt(2)).lSelected.visibility)
        b.rvFilter.getChildAt(0).performClick()
        idle()
        // The class must be exactly the base filter, not a subclass, once the first tile is
        // picked.
        assertEquals(GPUImageFilter::class.java, b.gpuImageView.filter.javaClass)
    }

    /** Frames become the view's picture at their size; back lens 90 degrees, front 270 flipped; torch on the back lens only. */
    @Test
    fun framesLensAndTorch() {
        val camera = openCamera(Manifest.permission.CAMERA)
        val b = camera.binding
        // The first frame only sizes the picture; the next ones are shown.
        send(camera, frame(8, 6, Color.WHITE))
        send(camera, frame(8, 6, Color.GREEN))
        val picture = picture(b.gpuImageView.gpuImage)
        // The picture takes the frame's 8 × 6 size, and its bottom-right pixel shows the second
        // frame's colour.
        assertEquals(8 to 6, picture.width to picture.height)
        assertEquals(Color.GREEN, picture.getPixel(7, 5))
        val renderer = b.gpuImageView.gpuImage.renderer
        // Back lens: a 90° rotation with no flip.
        assertEquals(Rotation.ROTATION_90 to false, renderer.rotation to renderer.isFlippedVertically)

        b.btnShanGuang.performClick()
        assertTrue(b.btnShanGuang.isSelected)
        b.btnLensOrientation.performClick()
        idle()
        // After switching lenses the picture is turned 270° and flipped, the torch is switched
        // off, and tapping it again leaves it off.
        assertEquals(Rotation.ROTATION_270 to true, renderer.rotation to renderer.isFlippedVertically)
        assertFalse(b.btnShanGuang.isSelected)
        b.btnShanGuang.performClick()
        assertFalse(b.btnShanGuang.isSelected)
    }

    /** 拍摄, then 确定 in the storage dialog: the system's all-files access page, opened for a result. */
    private fun askToSave(camera: CameraActivity): ShadowActivity.IntentForResult {
        // Tap capture, then confirm the storage dialog. The one-second idle lets the settings page
        // be started before it is read back.
        camera.binding.btnPaiShe.performClick()
        idle()
        findText(camera.window.decorView, "确定")!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return shadowOf(camera).nextStartedActivityForResult
    }

    @Test
    fun captureAndGallery() {
        // With access off, a capture must first send the user to the settings page.
        setAllFilesAccess(false)
        val camera = openCamera(Manifest.permission.CAMERA)
        val b = camera.binding
        send(camera, frame(8, 6, Color.WHITE))
        send(camera, frame(8, 6, Color.GREEN))
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        // the user comes back from the settings page with access left off: nothing is saved
        val refused = askToSave(camera)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, refused.intent.action)
        // The settings page is opened for this app's own package.
        assertEquals("package:${camera.packageName}", refused.intent.dataString)
        shadowOf(camera).receiveResult(refused.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertNull(ShadowToast.getTextOfLatestToast())
        // A refused return saves nothing: no toast and no file under Pictures.
        assertTrue(pictures.walk().none { it.isFile })

        // asked again, the user turns access on there
        val settings = askToSave(camera)
        setAllFilesAccess(true)
        // The result code is CANCELED here too, so saving depends on the access state and not on
        // that code.
        shadowOf(camera).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功!" }
        val saved = pictures.walk().single { it.isFile }
        val pixel = BitmapFactory.decodeFile(saved.path).getPixel(4, 3)
        // Pixel (4, 3) is the middle of the 8 × 6 picture, and it must stay within 16 levels of
        // pure green.
        assertTrue(Color.red(pixel) < 16 && Color.green(pixel) > 240 && Color.blue(pixel) < 16)
        // After saving, the gallery button shows a thumbnail.
        assertNotNull(b.btnXiangCe.drawable)

        b.btnXiangCe.performClick()
        val gallery = shadowOf(camera).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, gallery.action)
        // The gallery is opened as MAIN with the APP_GALLERY category rather than a specific app.
        assertTrue(gallery.hasCategory(Intent.CATEGORY_APP_GALLERY))
    }
}

/*
 * Sends images to a remote image-processing service through PicupClient.picupApi and hands back
 * the results. Most operations come in three overloads. The Uri and file-path overloads call
 * onStart, open an InputStream and pass it to the stream overload. The stream overload uploads the
 * bytes as a multipart part, copies the response body into a new timestamped PNG under
 * CacheUtil.imgCacheDir, and reports progress, finish or failure through HandleListener. Style
 * transfer and brush removal instead post a JSON body of Base64 images and return a string, or
 * null on failure.
 */
package com.example.module.tongkuan.utils

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module.tongkuan.data.entity.ImageFixEntity
import com.example.module.tongkuan.data.entity.RectPosition
import com.example.module.tongkuan.data.entity.ResultData
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.Calendar
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

object ImageMattingUtils {

    private var apiKey: String? = null
    /**
     * Keeps the key in apiKey and passes it to PicupClient.init. Every request method below
     * reaches the service through PicupClient.picupApi.
     */
    @JvmStatic
    fun iniClient(apiKey: String) {
        ImageMattingUtils.apiKey = apiKey
        PicupClient.init(apiKey)
    }

    /**
     * @param inputStream 输入流
     * @param crop 是否透明裁剪
     * @param bgColor 背景色16进制
     */
    suspend fun mattingImagePath(
        inputStream: InputStream,
        crop: Boolean,
        bgColor: String,
        mattingListener: HandleListener? = null,
    ) {
        try {
            // The output name is the current time in milliseconds plus .png. The same name is sent
            // as the upload's filename, whatever the input's real format.
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            // readBytes loads the whole input into memory before the request is built. The bytes
            // are posted under the form field "file" with the multipart form media type.
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // run makes the returned body the receiver, so contentLength() and byteStream() below
            // are called on it.
            PicupClient.picupApi.matting(file, crop, bgColor).run {
                val contentLength = contentLength()
                // use closes both the body stream and the output file, also when a read or write
                // throws. The exception then reaches the outer catch and becomes onFailure.
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        // Running byte count kept as Long, so total * 100 is computed in Long
                        // arithmetic.
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            // Integer percent of bytes written so far. With a 2048-byte body, the
                            // first 1024-byte chunk gives 50 and the second gives 100.
                            // contentLength() is -1 when the size is unknown; then no percent is
                            // computed and completion is reported after the loop.
                            if (contentLength <= 0) continue
                            val progress = (total * 100 / contentLength).toInt()
                            mattingListener?.onProgress(progress)
                            // Integer division reaches 100 only once total equals contentLength,
                            // so onFinish fires on the chunk that completes the body. A body of
                            // unknown or zero length is finished after the loop instead.
                            if (progress == 100) {
                                mattingListener?.onProgress(100)
                                mattingListener?.onFinish(imgFile.absolutePath)
                            }
                        }
                        if (contentLength <= 0) {
                            mattingListener?.onProgress(100)
                            mattingListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Covers upload, download and file-writing errors alike. e.message may be null, so
            // listeners can receive a null reason.
            mattingListener?.onFailure(e.message)
        }
    }

    /**
     * 抠图
     * @param crop 是否透明裁剪
     * @param bgColor 背景色16进制
     */
    suspend fun mattingImagePath(
        context: Context,
        imgUri: Uri,
        crop: Boolean = false,
        bgColor: String = "",
        mattingListener: HandleListener? = null,
    ) {
        // onStart is sent before the Uri is opened, so a failure to open it still comes after an
        // onStart.
        mattingListener?.onStart()
        try {
            // openInputStream can return null, which is reported with a fixed message. It can also
            // throw, for example FileNotFoundException, and the catch below turns that into
            // onFailure.
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                mattingListener?.onFailure("图片解析失败")
                return
            }
            // The stream overload catches its own errors. The catch here therefore only sees
            // failures from opening the Uri, and onFailure fires once per call.
            mattingImagePath(stream, crop, bgColor, mattingListener)
        } catch (e: Throwable) {
            mattingListener?.onFailure(e.message)
        }
    }

    suspend fun mattingImagePath(
        imgPath: String,
        crop: Boolean = false,
        bgColor: String = "",
        mattingListener: HandleListener? = null,
    ) {
        mattingListener?.onStart()
        try {
            // A missing or unreadable path makes this constructor throw FileNotFoundException,
            // which is reported through onFailure with its message.
            val stream = FileInputStream(File(imgPath))
            mattingImagePath(stream, crop, bgColor, mattingListener)
        } catch (e: Throwable) {
            mattingListener?.onFailure(e.message)
        }
    }

    /**
     * 脸部处理
     */
    suspend fun faceVividImagePath(
        inputStream: InputStream,
        handleListener: HandleListener? = null,
    ) {
        try {
            // Each call writes a new PNG into the cache directory. Nothing in this object removes
            // earlier results.
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // Same upload-and-save flow as matting, but the request carries only the file part,
            // with no crop or background options.
            PicupClient.picupApi.faceVivid(file).run {
                val contentLength = contentLength()
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            // When contentLength() is -1 or 0 no percent is computed, and
                            // completion is reported after the loop.
                            if (contentLength <= 0) continue
                            // Example: contentLength 3000 read as chunks of 1024, 1024 and 952
                            // bytes gives 34, 68 and then 100. read may return fewer than 1024
                            // bytes, so chunk sizes vary.
                            val progress = (total * 100 / contentLength).toInt()
                            handleListener?.onProgress(progress)
                            // Progress is reported before this check, so listeners receive 100
                            // twice on the final chunk.
                            when {
                                progress < 0 -> {
                                    handleListener?.onFailure("")
                                }
                                progress == 100 -> {
                                    handleListener?.onProgress(100)
                                    handleListener?.onFinish(imgFile.absolutePath)
                                }
                            }
                        }
                        if (contentLength <= 0) {
                            handleListener?.onProgress(100)
                            handleListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun faceVividImagePath(
        context: Context,
        imgUri: Uri,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                handleListener?.onFailure("图片解析失败")
                return
            }
            // Errors inside the stream overload are handled there. This catch covers only opening
            // the Uri.
            faceVividImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun faceVividImagePath(
        context: Context,
        imgPath: String,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = FileInputStream(File(imgPath))
            faceVividImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    /**
     * 美化
     */
    suspend fun beautifulImagePath(
        inputStream: InputStream,
        handleListener: HandleListener? = null,
    ) {
        try {
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // Streaming, progress and completion handling match faceVividImagePath; only the
            // endpoint differs.
            PicupClient.picupApi.beautiful(file).run {
                val contentLength = contentLength()
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            if (contentLength <= 0) continue
                            val progress = (total * 100 / contentLength).toInt()
                            handleListener?.onProgress(progress)
                            when {
                                progress < 0 -> {
                                    handleListener?.onFailure("")
                                }
                                progress == 100 -> {
                                    handleListener?.onProgress(100)
                                    handleListener?.onFinish(imgFile.absolutePath)
                                }
                            }
                        }
                        if (contentLength <= 0) {
                            handleListener?.onProgress(100)
                            handleListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun beautifulImagePath(
        context: Context,
        imgUri: Uri,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                handleListener?.onFailure("图片解析失败")
                return
            }
            beautifulImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun beautifulImagePath(
        context: Context,
        imgPath: String,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            // Unlike openInputStream, the FileInputStream constructor never returns null, so this
            // overload has no null branch and reports open failures only through the catch.
            val stream = FileInputStream(File(imgPath))
            beautifulImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    /**
     * 照片修复
     */
    suspend fun photoRepairImagePath(
        inputStream: InputStream,
        handleListener: HandleListener? = null,
    ) {
        try {
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // Same save-to-cache flow as the other single-image operations, sent to the photo
            // repair endpoint.
            PicupClient.picupApi.photoRepair(file).run {
                val contentLength = contentLength()
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            if (contentLength <= 0) continue
                            val progress = (total * 100 / contentLength).toInt()
                            handleListener?.onProgress(progress)
                            when {
                                progress < 0 -> {
                                    handleListener?.onFailure("")
                                }
                                progress == 100 -> {
                                    handleListener?.onProgress(100)
                                    handleListener?.onFinish(imgFile.absolutePath)
                                }
                            }
                        }
                        if (contentLength <= 0) {
                            handleListener?.onProgress(100)
                            handleListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun photoRepairImagePath(
        context: Context,
        imgUri: Uri,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                handleListener?.onFailure("图片解析失败")
                return
            }
            photoRepairImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun photoRepairImagePath(
        context: Context,
        imgPath: String,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = FileInputStream(File(imgPath))
            photoRepairImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    /**
     * 照片动漫化
     */
    suspend fun photoCartoonImagePath(
        inputStream: InputStream,
        handleListener: HandleListener? = null,
    ) {
        try {
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // Same save-to-cache flow as the other single-image operations, sent to the photo
            // cartoon endpoint.
            PicupClient.picupApi.photoCartoon(file).run {
                val contentLength = contentLength()
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            if (contentLength <= 0) continue
                            val progress = (total * 100 / contentLength).toInt()
                            handleListener?.onProgress(progress)
                            when {
                                progress < 0 -> {
                                    handleListener?.onFailure("")
                                }
                                progress == 100 -> {
                                    handleListener?.onProgress(100)
                                    handleListener?.onFinish(imgFile.absolutePath)
                                }
                            }
                        }
                        if (contentLength <= 0) {
                            handleListener?.onProgress(100)
                            handleListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun photoCartoonImagePath(
        context: Context,
        imgUri: Uri,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                handleListener?.onFailure("图片解析失败")
                return
            }
            photoCartoonImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun photoCartoonImagePath(
        context: Context,
        imgPath: String,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = FileInputStream(File(imgPath))
            photoCartoonImagePath(stream, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    /**
     * 人像动漫化
     * @param cartoonType 动漫风格 0 - 6，超出范围时按 5 处理
     */
    suspend fun avatarCartoonImagePath(
        inputStream: InputStream,
        cartoonType: Int,
        handleListener: HandleListener? = null,
    ) {
        try {
            val path = "${CacheUtil.imgCacheDir}/${Calendar.getInstance().timeInMillis}.png"
            val imgFile = File(path)
            val file = MultipartBody.Part.createFormData(
                "file", imgFile.name, inputStream.readBytes().toRequestBody(MultipartBody.FORM))
            // Out-of-range styles fall back to 5 before the request. For example, 7 or -1 become
            // 5, while 0 and 6 pass unchanged.
            val type = when(cartoonType > 6 || cartoonType < 0) {
                true -> 5
                else -> cartoonType
            }
            // The checked type is sent alongside the file part. The response is streamed into the
            // PNG as in the other operations.
            PicupClient.picupApi.avatarCartoon(file, type).run {
                val contentLength = contentLength()
                byteStream().use { body ->
                    imgFile.outputStream().use { outputStream ->
                        val data = ByteArray(1024)
                        var total = 0L
                        var count: Int
                        while (body.read(data).also { count = it } != -1) {
                            outputStream.write(data, 0, count)
                            total += count.toLong()
                            if (contentLength <= 0) continue
                            val progress = (total * 100 / contentLength).toInt()
                            handleListener?.onProgress(progress)
                            when {
                                progress < 0 -> {
                                    handleListener?.onFailure("")
                                }
                                progress == 100 -> {
                                    handleListener?.onProgress(100)
                                    handleListener?.onFinish(imgFile.absolutePath)
                                }
                            }
                        }
                        if (contentLength <= 0) {
                            handleListener?.onProgress(100)
                            handleListener?.onFinish(imgFile.absolutePath)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun avatarCartoonImagePath(
        context: Context,
        imgUri: Uri,
        cartoonType: Int,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = context.contentResolver.openInputStream(imgUri)
            if (stream == null) {
                handleListener?.onFailure("图片解析失败")
                return
            }
            // cartoonType is forwarded unchanged; the stream overload does the range check.
            avatarCartoonImagePath(stream, cartoonType, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    suspend fun avatarCartoonImagePath(
        context: Context,
        imgPath: String,
        cartoonType: Int,
        handleListener: HandleListener? = null,
    ) {
        handleListener?.onStart()
        try {
            val stream = FileInputStream(File(imgPath))
            avatarCartoonImagePath(stream, cartoonType, handleListener)
        } catch (e: Throwable) {
            handleListener?.onFailure(e.message)
        }
    }

    /**
     * 风格迁移
     * @param inputStream 要改变风格的图
     * @param styleInputStream 风格图
     */
    suspend fun styleMove(inputStream: InputStream, styleInputStream: InputStream): String? {
        try {
            val contentBytes = inputStream.readBytes()
            // Base64.DEFAULT breaks its output into lines. Removing the newline characters leaves
            // one continuous string for the JSON value.
            val contentBase64 = Base64.encodeToString(contentBytes, Base64.DEFAULT).replace("\n", "")
            val styleBytes = styleInputStream.readBytes()
            val styleBase64 = Base64.encodeToString(styleBytes, Base64.DEFAULT).replace("\n", "")
            // LinkedHashMap keeps insertion order, so Gson writes contentBase64 before styleBase64
            // in the JSON object.
            val map: HashMap<String, String> = LinkedHashMap()
            map["contentBase64"] = contentBase64
            map["styleBase64"] = styleBase64
            // toRequestBody(null) sends the JSON text as UTF-8 with no content type attached to
            // the body.
            val response = PicupClient.picupApi.styleMove(
                GsonUtils.toJson(map).toRequestBody(null)
            )
            LogUtils.d("风格迁移: $response")
            // If data is not a String, the cast throws ClassCastException. The catch turns that
            // into a null result, like any network error.
            return response.data as String
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("skyReplace:${e.message}")
            return null
        }
    }
    /**
     * A FileNotFoundException from opening either stream escapes to the caller. Only errors inside
     * the request are turned into null.
     */
    @Throws(FileNotFoundException::class)
    suspend fun styleMove(context: Context, imgUri: Uri, styleImgPath: String): String? {
        val stream = context.contentResolver.openInputStream(imgUri)
        // The style file is opened before the null check, so a missing style path throws even when
        // the Uri stream is null.
        val styleInputStream = FileInputStream(styleImgPath)
        if (stream == null) {
            ToastUtils.showShort("图片解析失败")
            return null
        }
        // use closes the content stream after the request finishes or fails.
        return stream.use { styleMove(it, styleInputStream) }
    }
    @Throws(FileNotFoundException::class)
    suspend fun styleMove(context: Context, imgPath: String, styleImgPath: String): String? {
        // Both files are opened before any request, so a missing path fails with
        // FileNotFoundException before anything is sent.
        val stream = FileInputStream(imgPath)
        val styleInputStream = FileInputStream(styleImgPath)
        return stream.use { styleMove(it, styleInputStream) }
    }
    @Throws(FileNotFoundException::class)
    suspend fun styleMove(inputStream: InputStream?, styleImgPath: String): String? {
        // A null inputStream is shown to the user as a short toast and yields null rather than an
        // exception.
        val styleInputStream = FileInputStream(styleImgPath)
        if (inputStream == null) {
            ToastUtils.showShort("图片解析失败")
            return null
        }
        return inputStream.use { styleMove(it, styleInputStream) }
    }

    /**
     * 图片消去画笔
     * @param imageFixEntity 有两种传值方式，一种使用 mask 数据，一种使用多组坐标的 rectangles 数据
     */
    suspend fun photoBrushImagePath(imageFixEntity: ImageFixEntity): String? {
        try {
            val response = PicupClient.picupApi.photoBrush(
                GsonUtils.toJson(imageFixEntity).toRequestBody(null))
            LogUtils.d("消除画笔: $response")
            // Returns the imageUrl of the ResultData held in response.data. A payload of another
            // type throws ClassCastException and, like network errors, ends as null.
            return (response.data as ResultData).imageUrl
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.d("photoBrushImagePath:${e.message}")
            return null
        }
    }
    suspend fun photoBrushImagePath(sourceInputStream: InputStream, maskInputStream: InputStream): String? {
        // Reading and encoding happen outside any try, so an IOException from either stream
        // reaches the caller instead of becoming null.
        val contentBase64 = Base64.encodeToString(sourceInputStream.readBytes(), Base64.DEFAULT).replace("\n", "")
        val maskBase64 = Base64.encodeToString(maskInputStream.readBytes(), Base64.DEFAULT).replace("\n", "")
        // The mask fills the second constructor argument and the rectangle list is null, the first
        // of the two forms the entity accepts.
        return photoBrushImagePath(ImageFixEntity(contentBase64, maskBase64, null))
    }
    suspend fun photoBrushImagePath(sourceInputStream: InputStream, rectangles: List<RectPosition>): String? {
        val contentBase64 = Base64.encodeToString(sourceInputStream.readBytes(), Base64.DEFAULT).replace("\n", "")
        // Here the mask argument is null and the rectangle list is passed instead, the second form
        // the entity accepts.
        return photoBrushImagePath(ImageFixEntity(contentBase64, null, rectangles))
    }
}

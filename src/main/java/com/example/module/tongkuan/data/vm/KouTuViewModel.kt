/*
 * Sends each image URI in a list to a matting endpoint one at a time, stores each image reply as a
 * PNG in the cache directory, and passes back one URI string per input, in input order. An entry
 * whose request throws, or whose reply is not an image, keeps its original URI. The callback runs
 * on the main dispatcher only after the whole list is done. The work is tied to viewModelScope, so
 * clearing the view model cancels it and skips the callback.
 */
package com.example.module.tongkuan.data.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_net.old.common.RetrofitUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class KouTuViewModel : BaseViewModel() {
    /**
     * The base URL comes from a system property when it is set, otherwise from the fixed default.
     */
    private val client =
        RetrofitUtils.getRetrofitBuilder(
            System.getProperty("lansadex.mattingUrl") ?: "https://picupapi.tukeli.net/api/v1/"
        ).build()
    private val api: PTuService = client.create(PTuService::class.java)
    fun kouTu(
        context: Context,
        list: List<String>,
        callback: (List<String>) -> Unit,
    ) {
        // Stream reads and file writes block, so they run on IO; the requests are sequential, so
        // total time grows with list length.
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val results = mutableListOf<String>()
            for (uriString in list) {
                try {
                    // Reads the whole image into memory; if the URI cannot be opened or the
                    // request fails, the original URI is kept for this entry.
                    val requestBody = getRequestBody(context, uriString)
                    val result = api.tongYongKouTu("YOUR_API_KEY", requestBody)
                    // A substring test, so "image/png" or "image/jpeg" both take the save path.
                    val contentType = result.contentType()?.toString()
                    if (contentType != null && contentType.contains("image")) {
                        val bytes = result.bytes()
                        val uri = saveImageToInternalStorage(
                            context,
                            bytes,
                            UUID.randomUUID().toString() + ".png"
                        )
                        // Fall back to the original image when saving the result fails
                        results.add(uri ?: uriString)
                    }else {
                        results.add(uriString)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e.printStackTrace()
                    results.add(uriString)
                }
            }
            withContext(Dispatchers.Main) {
                callback.invoke(results)
            }
        }
    }

    /**
     * The whole stream is read into memory and labelled image/png whatever its real format; the
     * part name is "file" and the filename is the current time in milliseconds.
     */
    private fun getRequestBody(context: Context, uriString: String): MultipartBody.Part {
        val file = context.contentResolver.openInputStream(Uri.parse(uriString))!!
            .readBytes().toRequestBody("image/png".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", System.currentTimeMillis().toString(), file)
    }
    private fun saveImageToInternalStorage(
        context: Context,
        byteArray: ByteArray,
        fileName: String
    ): String? {
        return try {
            val file = File(context.cacheDir, fileName)
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            Uri.fromFile(file).toString()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

}

/*
 * Builds a new Retrofit client on each call from the stored prefs and uploads the file at
 * imagePath as a multipart "image" part. It reports the reply through the callback: onFailure
 * carries the HTTP code and error body, and onSuccess carries the saved PNG's path and its
 * width-to-height ratio. The ratio is read from the image header alone.
 */
package com.example.eaglegallery.changer

import android.content.Context
import android.graphics.BitmapFactory
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.io.IOException

/**
 * Sends a photo to the remove-background service (ApiService) at the base URL and with the key
 * that the app keeps in its "GalleryPro" prefs, and writes the PNG it answers to the cache folder.
 * The callbacks may come on a network thread.
 */
class ApiRepository {
    interface Callback {
        fun onSuccess(imageUrl: String, resetRatio: Float)
        fun onFailure(message: String)
    }

    fun removeBackground(context: Context, imagePath: String, callback: Callback) {
        val prefs = context.getSharedPreferences("GalleryPro", Context.MODE_PRIVATE)
        // Retrofit's baseUrl throws IllegalArgumentException unless the stored string is a valid
        // http(s) URL ending in "/". Such a setting fails here, synchronously, and no callback is
        // called.
        val service = Retrofit.Builder()
            .baseUrl(prefs.getString("BASE_URL", "") ?: "")
            .build()
            .create(ApiService::class.java)
        val file = File(imagePath)
        val image = MultipartBody.Part.createFormData(
            "image", file.name, RequestBody.create(MediaType.parse("image/*"), file)
        )
        val cacheDir = context.cacheDir
        service.removeBackground(prefs.getString("TOKWN", "") ?: "", image).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    val detail = response.errorBody()?.string().orEmpty()
                    // trim drops the trailing space when the error body is empty, so a bare 500
                    // gives "Error 500:".
                    callback.onFailure("Error ${response.code()}: $detail".trim())
                    return
                }
                try {
                    val out = File(cacheDir, "bg_removed_${System.currentTimeMillis()}.png")
                    val png = body.bytes()
                    out.writeBytes(png)
                    // inJustDecodeBounds reads only width and height without allocating pixels;
                    // for example, 800x600 gives a ratio of 1.333. If the bytes don't decode,
                    // outHeight is -1 and the ratio falls back to 1.
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    BitmapFactory.decodeByteArray(png, 0, png.size, options)
                    val ratio = if (options.outHeight > 0) options.outWidth.toFloat() / options.outHeight else 1f
                    callback.onSuccess(out.absolutePath, ratio)
                } catch (e: IOException) {
                    callback.onFailure(e.message ?: "Could not save the image")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Transport failures, such as no connection or a timeout, arrive here rather than
                // in onResponse.
                callback.onFailure(t.message ?: "Network error")
            }
        })
    }
}

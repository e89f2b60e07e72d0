/*
 * Writes the EraserView's drawBitmap as a lossless PNG to a new, millisecond-timestamped file in
 * the app cache directory and returns its absolute path. It returns null when there is no bitmap
 * or an IOException occurs, and the stream is closed in every case.
 */
package com.example.eaglegallery.changer.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

suspend fun EraserView.saveErasedImage(): String? {
    if (drawBitmap == null) return null

    val file = File(context.cacheDir, "erased_image_${System.currentTimeMillis()}.png")
    var stream: FileOutputStream? = null

    return try {
        stream = FileOutputStream(file)
        this.drawBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        file.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } finally {
        stream?.close()
    }
}

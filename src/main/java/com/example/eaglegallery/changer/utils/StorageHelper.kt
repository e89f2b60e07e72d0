package com.example.eaglegallery.changer.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.example.eaglegallery.R
import models.BackgroundItem
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * File, permission and list helpers of the background changer and the dashboard's camera flow.
 */
class StorageHelper(private val context: Context) {

    /**
     * Checks the camera permission only.
     */
    fun isPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    fun isReadExternalStoragePermissionGranted(): Boolean {
        // From API 33, image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /** A new file in the app's pictures folder for the camera to write to. */
    fun getCameraPicturesLocation(): File {
        // Falls back to internal files when external storage is unavailable.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        // Two calls in the same millisecond would return the same file.
        return File(dir, "IMG_${System.currentTimeMillis()}.jpg")
    }

    /**
     * The authority must match the FileProvider declared in the manifest, or this throws.
     */
    fun getUriToFile(file: File): Uri =
        FileProvider.getUriForFile(context, "com.eaglebrain.gallery.picture.video.album.galeria.provider", file)

    /** The file path behind a picked image: a file Uri's path, or the MediaStore DATA column. */
    @Throws(IOException::class)
    fun getRealPathFromURI(uri: Uri): String? {
        // Content Uris go through the query; no row gives null, and a missing DATA column throws.
        if (uri.scheme == "file") return uri.path
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            }
        }
        return null
    }

    /** The three actions (plain colour, pick an image, colour picker), then the drawable backgrounds. */
    fun getBackgroundsList(): ArrayList<BackgroundItem> = arrayListOf(
        BackgroundItem(101, true),
        BackgroundItem(102, false),
        BackgroundItem(103, false),
        BackgroundItem(R.drawable.bg_changer_1, false),
        BackgroundItem(R.drawable.bg_changer_2, false),
        BackgroundItem(R.drawable.bg_changer_3, false),
        BackgroundItem(R.drawable.bg_changer_4, false)
    )

    /** Draws the view into a bitmap and saves it as a PNG in the public Pictures folder; null on failure. */
    fun takeScreenshotAndSave(view: View): String? {
        // A view that is not laid out cannot be drawn to a bitmap, so null is returned.
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // Captures what the view shows now, at the view's pixel size, not at the source image's
        // size.
        view.draw(Canvas(bitmap))
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.getString(R.string.app_name)
        )
        dir.mkdirs()
        val file = File(dir, "BG_${System.currentTimeMillis()}.png")
        return try {
            // The quality argument is ignored for PNG.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // Scanning makes the new file show up in galleries right away.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}

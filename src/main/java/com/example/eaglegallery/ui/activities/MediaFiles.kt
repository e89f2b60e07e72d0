package com.example.eaglegallery.ui.activities

import android.content.Context
import app.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.MediaItem

/**
 * Every image and video of the device's MediaStore, newest first, read off the main thread.
 */
suspend fun getMediaFile(context: Context): ArrayList<MediaItem> = withContext(Dispatchers.IO) {
    // Runs on the IO dispatcher, so callers on the main thread are not blocked.
    AppUtils.queryMedia(context, null, null)
}

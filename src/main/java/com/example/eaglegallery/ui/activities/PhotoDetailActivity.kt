package com.example.eaglegallery.ui.activities

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView

/**
 * The saved photo full screen, zoomable, from the "path" extra (opened by SaveAndShareActivity).
 */
class PhotoDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout file: the zoomable view is the whole content.
        val photoView = PhotoView(this)
        photoView.setBackgroundColor(Color.BLACK)
        setContentView(photoView)
        // Glide loads off the main thread and stops the load with this activity's lifecycle.
        Glide.with(this).load(intent.getStringExtra("path")).into(photoView)
    }
}

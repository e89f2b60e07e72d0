/*
 * Shows images in a four-column grid. A lifecycle-scope coroutine runs PhotoEditorCoroutine as a
 * suspend loader on Dispatchers.IO. It then hands the resulting list to showPhotos, which hides
 * the loading animation and installs a MediaAdapter3. The animation stays visible from onCreate
 * until that list arrives.
 */
package com.example.eaglegallery.ui.activities.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdController
import app.album.PhotoEditorCoroutine
import app.gallery.adapters.MediaAdapter3
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MediaItem

class PhotoEditorActivity : AppCompatActivity() {
    lateinit var btnBackArrow: ImageView
    lateinit var tvTitle: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var animationLoading: LottieAnimationView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_editor)
        btnBackArrow = findViewById<ImageView>(R.id.btnBackArrow)
        animationLoading = findViewById<LottieAnimationView>(R.id.animation)
        tvTitle = findViewById<TextView>(R.id.tvHeading)
        recyclerView = findViewById<RecyclerView>(R.id.editRecyclerView)
        recyclerView.setHasFixedSize(true)
        // The span count of 4 gives four images per row.
        val layoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = layoutManager

        AdController(this,this).loadCollapsibleBannerAt(findViewById<FrameLayout>(R.id.adViewContainer),false)

        animationLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            // PhotoEditorCoroutine is cast to a suspend block so that withContext can run it. The
            // compiler does not check the cast, so a loader of another shape only surfaces when
            // the block is run.
            @Suppress("UNCHECKED_CAST")
            val loader = PhotoEditorCoroutine(this@PhotoEditorActivity, null) as suspend CoroutineScope.() -> ArrayList<MediaItem>
            // withContext returns to the lifecycle scope's main dispatcher. This lets showPhotos
            // touch views safely, and the launch is cancelled if the activity is destroyed first.
            showPhotos(withContext(Dispatchers.IO, loader))
        }
        btnBackArrow.setOnClickListener { onBackPressed() }
    }

    // The loaded images fill the grid; a tap opens the editor (GalleryClickListener mode 6).
    fun showPhotos(photos: ArrayList<MediaItem>) {
        // The animation is hidden before the adapter is set. A list of zero photos still hides it
        // and shows an empty grid.
        animationLoading.visibility = View.GONE
        recyclerView.adapter = MediaAdapter3(this, photos)
    }
}

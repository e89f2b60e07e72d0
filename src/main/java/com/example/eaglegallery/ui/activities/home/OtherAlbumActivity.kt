/*
 * Shows a three-column grid of albums and fills it by running LoadAlbumsCoroutine in the
 * activity's lifecycle scope, with a loading animation made visible first. A broadcast receiver is
 * registered in onResume and unregistered in onDestroy. Each "updatePhotos" broadcast it gets
 * starts the same load again, so albums change after photos are removed elsewhere. The grid gets
 * its adapter, and the animation is hidden, only through the coroutine, which receives this
 * activity.
 */
package com.example.eaglegallery.ui.activities.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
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
import app.ads2.NotificationUtils
import app.album.LoadAlbumsCoroutine
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.session.SharePrefs
import kotlinx.coroutines.launch

class OtherAlbumActivity : AppCompatActivity() {
    lateinit var sharePrefs: SharePrefs
    lateinit var btnBackPress: ImageView
    lateinit var albumRecyclerView: RecyclerView
    lateinit var tvTitle: TextView
    lateinit var tvNoDataFound: TextView
    lateinit var animationLoading: LottieAnimationView

    /**
     * The action "updatePhotos" is the one case handled; any other action reaching this receiver
     * is ignored.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "updatePhotos" -> loadPhotos()
            }
        }
    }

    private fun loadPhotos() {
        animationLoading.visibility = View.VISIBLE
        // Nothing in this class sets an adapter or hides the animation again. The coroutine gets
        // both the launched scope and this activity to do that work.
        lifecycleScope.launch { LoadAlbumsCoroutine(this, this@OtherAlbumActivity).run() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_album)

        btnBackPress = findViewById(R.id.backArrow)
        albumRecyclerView = findViewById(R.id.albumsRecyclerView)
        tvTitle = findViewById(R.id.tvHeading)
        tvNoDataFound = findViewById(R.id.tvNoDataFound)
        animationLoading = findViewById(R.id.animation_view2)
        sharePrefs = SharePrefs(this)
        albumRecyclerView.setHasFixedSize(true)
        // The span count of 3 gives three albums per row.
        val layoutManager = GridLayoutManager(this, 3)
        albumRecyclerView.layoutManager = layoutManager
        AdController(this,this).loadCollapsibleBanner(findViewById<FrameLayout>(R.id.adViewContainer))

        loadPhotos()

        btnBackPress.setOnClickListener { onBackPressed() }


    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in onResume. Only NullPointerException is caught here.
        try {
            unregisterReceiver(receiver)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        // On Android 13 (TIRAMISU) and later, registration goes through
        // NotificationUtils.registerOtherAlbumReceiver. Older versions call registerReceiver
        // directly. Both use the same "updatePhotos" filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationUtils.registerOtherAlbumReceiver(this, receiver, IntentFilter("updatePhotos"))
        } else {
            registerReceiver(receiver, IntentFilter("updatePhotos"))
        }
        super.onResume()
    }
}

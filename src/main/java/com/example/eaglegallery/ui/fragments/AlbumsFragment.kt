/*
 * Runs the albums screen. onCreateView binds the views, starts an album load and attaches an
 * AlbumsClickListener to each of six tiles, tagged with the indices 0 to 5. reloadAlbums hides the
 * album layout, shows the loading animation and launches loadAlbums on the fragment's
 * lifecycleScope, passing the fragment itself. While the fragment is resumed, an "updatePhotos"
 * broadcast runs reloadAlbums again. openAlbum hands a list to AppUtils, opens AlbumPhotosActivity
 * and then triggers the startup ad.
 */
package com.example.eaglegallery.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.home.AlbumsClickListener
import app.home.loadAlbums
import model.MediaItem
import app.util.AppUtils

import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity

import kotlinx.coroutines.launch

class AlbumsFragment : Fragment() {
    /**
     * The lateinit view fields are assigned only in onCreateView, so reading any of them before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var layoutAlbums: LinearLayout

    lateinit var animationLoading: LottieAnimationView

    lateinit var iconPhotos: ImageView
    lateinit var iconVideos: ImageView
    lateinit var iconScreenshots: ImageView

    lateinit var labelPhotos: TextView
    lateinit var labelVideos: TextView
    lateinit var labelScreenshots: TextView

    lateinit var layoutOtherAlbum: CardView
    lateinit var layoutPhotos: LinearLayout
    lateinit var layoutVideos: LinearLayout
    lateinit var layoutScreenshots: LinearLayout
    lateinit var btnRecycleBin: CardView
    lateinit var btnCleaner: CardView

    /**
     * Each list starts empty, and no code in this class writes to it.
     */
    var photoList = ArrayList<MediaItem>()
    var videoList = ArrayList<MediaItem>()
    var screenshotList = ArrayList<MediaItem>()

    /**
     * A single receiver instance is registered in onResume and unregistered in onPause, so reloads
     * only happen while the fragment is resumed.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updatePhotos") {
                reloadAlbums()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_albums, container, false)

        layoutAlbums = view.findViewById(R.id.layoutAlbums)
        animationLoading = view.findViewById(R.id.animationLoading)

        iconPhotos = view.findViewById(R.id.iconPhotos)
        iconVideos = view.findViewById(R.id.iconVideos)
        iconScreenshots = view.findViewById(R.id.iconScreenshots)

        labelPhotos = view.findViewById(R.id.labelPhotos)
        labelVideos = view.findViewById(R.id.labelVideos)
        labelScreenshots = view.findViewById(R.id.labelScreenshots)

        layoutOtherAlbum = view.findViewById(R.id.layoutOtherAlbum)
        layoutPhotos = view.findViewById(R.id.layoutPhotos)
        layoutVideos = view.findViewById(R.id.layoutVideos)
        layoutScreenshots = view.findViewById(R.id.layoutScreenshots)
        btnRecycleBin = view.findViewById(R.id.btnRecycleBin)
        btnCleaner = view.findViewById(R.id.btnCleaner)

        // This call has to follow the findViewById calls because reloadAlbums writes layoutAlbums
        // and animationLoading.
        reloadAlbums()

        // Every listener gets this fragment plus an index, and the index is the only thing that
        // tells the six tiles apart.
        layoutOtherAlbum.setOnClickListener(AlbumsClickListener(this, 0))
        layoutVideos.setOnClickListener(AlbumsClickListener(this, 1))
        layoutPhotos.setOnClickListener(AlbumsClickListener(this, 2))
        layoutScreenshots.setOnClickListener(AlbumsClickListener(this, 3))
        btnRecycleBin.setOnClickListener(AlbumsClickListener(this, 4))
        btnCleaner.setOnClickListener(AlbumsClickListener(this, 5))

        return view
    }

    override fun onPause() {
        super.onPause()
        // unregisterReceiver throws if the receiver is not registered, and that exception is
        // swallowed so onPause always completes.
        try {
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        // From API 33 the overload that takes an export flag is used. RECEIVER_EXPORTED lets
        // "updatePhotos" broadcasts from outside the app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            requireContext().registerReceiver(receiver, IntentFilter("updatePhotos"), Context.RECEIVER_EXPORTED)
        } else {
            requireContext().registerReceiver(receiver, IntentFilter("updatePhotos"))
        }

        super.onResume()
    }

    fun reloadAlbums() {
        layoutAlbums.visibility = View.GONE
        animationLoading.visibility = View.VISIBLE
        // launch returns at once, and the loading state stays until other code changes the two
        // views. The coroutine is cancelled when the fragment's lifecycle ends.
        lifecycleScope.launch { loadAlbums(this@AlbumsFragment) }
    }

    fun openAlbum(albumName: String, items: ArrayList<MediaItem>) {
        // The list is passed through AppUtils instead of the Intent. The activity only receives
        // "name" and "direction" extras, and both hold albumName.
        AppUtils.setImageList(items)
        startActivity(
            Intent(context, AlbumPhotosActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("name", albumName)
                putExtra("direction", albumName)
            }
        )

        // Once the album activity has started, showAd is called first and loadAd second.
        StartActivity.startupAds.showAd(requireActivity())
        StartActivity.startupAds.loadAd()
    }
}

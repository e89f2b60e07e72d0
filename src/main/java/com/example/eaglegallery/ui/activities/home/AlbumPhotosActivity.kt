/*
 * Shows the photos of one album in a four-column grid and lets the user select items to share,
 * delete, copy or move. A "direction" extra containing "others" loads the album by bucket id in a
 * coroutine; otherwise the list cached on MainActivity is shown at once. Button listeners, the
 * folder-chosen callback and onActivityResult pass the selection to a FileMoveController, which
 * reports completion through onMoveDone. After a change the activity sets the shared refreshFlag
 * and broadcasts "updatePhotos". Its own receiver reloads only while the flag is not "abc".
 */
package com.example.eaglegallery.ui.activities.home

import app.ads.AdController
import app.ads2.NotificationUtils
import app.album.AlbumActionListener
import app.album.LoadPhotosCoroutine
import app.folders.SortOptionListener
import app.gallery.adapters.MediaAdapter
import app.storage.FileMoveController
import app.storage.MoveCallback

import app.gallery.FolderActionListener
import app.gallery.PhotoListHost
import model.MediaItem

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.session.SharePrefs
import com.example.eaglegallery.ui.activities.MainActivity

import java.text.SimpleDateFormat
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class AlbumPhotosActivity : AppCompatActivity(), PhotoListHost,
    MoveCallback, FolderActionListener {
    lateinit var btnBackArrow: ImageView
    lateinit var btnFilter: ImageView
    lateinit var btnCancelSelected: ImageView
    lateinit var iconSelected: ImageView
    lateinit var animationLoading: LottieAnimationView
    lateinit var recyclerView: RecyclerView
    lateinit var selectedLayout: RelativeLayout
    lateinit var toolbarLayout: RelativeLayout
    lateinit var btnShare: RelativeLayout
    lateinit var btnDelete: RelativeLayout
    lateinit var btnCopy: RelativeLayout
    lateinit var btnMove: RelativeLayout
    lateinit var bottomSelectedLayout: LinearLayout
    lateinit var tvSelected: TextView
    lateinit var adLayout: FrameLayout
    lateinit var albumPhotosAdapter: MediaAdapter
    lateinit var sortOptionListener: SortOptionListener
    lateinit var dateFormat: SimpleDateFormat

    lateinit var albumDirection: String
    @JvmField
    var bucketId: String? = null
    /**
     * The adapter's backing list: showPhotos replaces this reference with the same list it gives
     * the adapter, so removals here change what the grid shows.
     */
    var photos: ArrayList<MediaItem> = ArrayList()
    /**
     * Items picked in selection mode; contains and remove rely on MediaItem equality.
     */
    var selectedItems: ArrayList<MediaItem> = ArrayList()
    var fileOperation: Int = 0
    /**
     * Created in onFolderChosen. onActivityResult dereferences it with !!.
     */
    var fileMoveController: FileMoveController? = null

    companion object {
        @JvmField
        var refreshFlag: String? = null
        var albumName: String? = null
        var deletedPath: String? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photos)
        dateFormat = SimpleDateFormat("yyyy/MM/dd")
        btnBackArrow = findViewById(R.id.btnBack)
        animationLoading = findViewById(R.id.animationLoading)
        btnFilter = findViewById(R.id.btnFilter)
        selectedLayout = findViewById(R.id.selectedLayout)
        toolbarLayout = findViewById(R.id.toolbarLayout)
        tvSelected = findViewById(R.id.tvSelected)
        iconSelected = findViewById(R.id.iconSelected)
        btnCancelSelected = findViewById(R.id.btnCancelSelected)
        bottomSelectedLayout = findViewById(R.id.bottomSelectedLayout)
        btnShare = findViewById(R.id.btnShare)
        btnDelete = findViewById(R.id.btnDelete)
        btnCopy = findViewById(R.id.btnCopy)
        btnMove = findViewById(R.id.btnMove)
        adLayout = findViewById(R.id.adLayout)
        recyclerView = findViewById<RecyclerView>(R.id.galleryRecycler).apply {
            setHasFixedSize(true)
            // Fixed four-column grid; setHasFixedSize tells the RecyclerView that adapter changes
            // do not alter its own size.
            layoutManager = androidx.recyclerview.widget.GridLayoutManager(
                this@AlbumPhotosActivity,
                4
            )
        }
        // Starts with name and ascending order, and holds this activity as context and
        // PhotoListHost.
        sortOptionListener = SortOptionListener().apply {
            sortField = "Name"

            sortOrder = "Ascending Order"

            context = this@AlbumPhotosActivity

            host = this@AlbumPhotosActivity

            session = SharePrefs(this@AlbumPhotosActivity)
        }
        findViewById<TextView>(R.id.txtName).text = intent.getStringExtra("name")

        // The direction extra is required, so a missing one throws here. Only "others" albums read
        // the id extra, which is also forced non-null.
        albumDirection = intent.getStringExtra("direction")!!
        if (albumDirection.contains("others")) {
            bucketId = intent.getStringExtra("id")!!
        }
        loadPhotos()
        // Add click listeners
        btnBackArrow.setOnClickListener(AlbumActionListener(this, 3))
        btnFilter.setOnClickListener(AlbumActionListener(this, 4))
        btnCancelSelected.setOnClickListener(AlbumActionListener(this, 5))
        iconSelected.setOnClickListener(AlbumActionListener(this, 6))
        btnShare.setOnClickListener(AlbumActionListener(this, 7))
        btnDelete.setOnClickListener(AlbumActionListener(this, 0))
        btnCopy.setOnClickListener(AlbumActionListener(this, 1))
        btnMove.setOnClickListener(AlbumActionListener(this, 2))
    }


    /**
     * Every call swaps the toolbar for the selection bars. The item is added if absent and removed
     * otherwise, then the count is shown. The select-all icon is selected only when every photo is
     * chosen. Example: with 3 photos, picking all 3 selects it, and deselecting one shows 2 and
     * unselects it.
     */
    fun toggleSelection(galleryModel: MediaItem) {
        toolbarLayout.visibility = View.GONE
        selectedLayout.visibility = View.VISIBLE
        bottomSelectedLayout.visibility = View.VISIBLE
        if (selectedItems.contains(galleryModel)) {
            selectedItems.remove(galleryModel)
        } else {
            selectedItems.add(galleryModel)
        }
        tvSelected.setText("${selectedItems.size}")
        iconSelected.isSelected = (selectedItems.size == photos.size)

    }

    /**
     * Resets every item's isSelected flag and redraws the whole grid. selectedItems itself is not
     * touched here.
     */
    fun clearSelection() {
        photos.forEach { gallery ->
            gallery.isSelected = false
        }
        albumPhotosAdapter.notifyDataSetChanged()
    }

    /**
     * Leaves selection mode: selectedItems is replaced with an empty list before clearSelection
     * redraws the grid. The global MainActivity.isSelectionMode flag is also cleared.
     */
    fun exitSelectionMode() {
        iconSelected.isSelected = false
        selectedLayout.visibility = View.GONE
        bottomSelectedLayout.visibility = View.GONE
        selectedItems = ArrayList()
        MainActivity.isSelectionMode = false
        toolbarLayout.visibility = View.VISIBLE
        clearSelection()
    }

    /**
     * For "others" albums, it shows the loading animation and runs LoadPhotosCoroutine in
     * lifecycleScope, so the load is cancelled when the activity is destroyed. Other albums hide
     * the filter button and show MainActivity.cachedItems directly.
     */
    fun loadPhotos() {
        if (albumDirection.contains("others")) {
            animationLoading.visibility = View.VISIBLE
            lifecycleScope.launch { LoadPhotosCoroutine(this, this@AlbumPhotosActivity).run() }
        } else {
            btnFilter.visibility = View.GONE
            showPhotos(MainActivity.cachedItems)
        }

    }

    /**
     * A native ad is requested only for more than 4 photos; with 4 or fewer the ad slot is hidden.
     * Every call builds a new MediaAdapter, so the previous adapter and its state are dropped.
     */
    fun showPhotos(photos: ArrayList<MediaItem>) {
        this.photos = photos
        if (photos.size > 4) {
            AdController(
                this@AlbumPhotosActivity,
                this@AlbumPhotosActivity
            ).loadNativeAd(
                adLayout,
                findViewById<TextView>(R.id.templateTop),
                R.layout.ad_template_small
            )
        } else {
            adLayout.visibility = View.GONE
        }
        albumPhotosAdapter = MediaAdapter(
            0,
            this@AlbumPhotosActivity,
            photos
        )
        recyclerView.adapter = albumPhotosAdapter

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with request code 199 are acted on below; any other result stops after
        // super.
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches assume onFolderChosen or a delete has already created fileMoveController. Any result
        // other than OK triggers rescanMoved.
        if (requestCode == 199) {
            if (resultCode != Activity.RESULT_OK) {
                fileMoveController!!.rescanMoved()
            } else {
                fileMoveController!!.callback.onMoveDone()
            }
        }
    }

    /**
     * Takes the parent directory of the first selected path, cut at its last '/'. Example:
     * /sdcard/DCIM/a.jpg gives /sdcard/DCIM, and if that equals the chosen path an error dialog
     * appears instead of a move. Only the first item's folder is compared, and at least one item
     * must be selected or get(0) throws.
     */
    override fun onFolderChosen(path: String) {
        var parent =
            selectedItems.get(0).path.substring(
                0,
                selectedItems.get(0).path.lastIndexOf("/")
            )
        if (parent != path) {
            // Each choice creates a new controller that replaces any earlier one. This activity is
            // its callback, so completion lands in onMoveDone.
            fileMoveController = FileMoveController(
                this@AlbumPhotosActivity,
                selectedItems,
                this@AlbumPhotosActivity
            )
            fileMoveController!!.moveToFolder(
                fileOperation,
                path,
                selectedItems
            )
        } else {
            AlertDialog.Builder(this@AlbumPhotosActivity)
                .setTitle("Error")
                .setCancelable(false)
                .setMessage("Source and destination folders can not be same")
                .setPositiveButton(
                    android.R.string.yes
                ) { dialog, which ->
                }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        }

    }

    override fun onMoveDone() {
        // Walks backwards so that removeAt does not shift indices still to be visited. Example:
        // photos [A, B, C] with B and C selected: i = 2 removes C, i = 1 removes B, and [A]
        // remains.
        for (i in photos.size - 1 downTo 0) {
            if (selectedItems.contains(photos.get(i))) {
                photos.removeAt(i)
            }
        }
        albumPhotosAdapter.notifyDataSetChanged()
        exitSelectionMode()
        // The flag is set before the broadcast, so this activity's own receiver does not reload
        // the list it just trimmed.
        refreshFlag = "abc"
        sendBroadcast(Intent("updatePhotos"))
    }

    override fun onBackPressed() {
        // While selection bars are visible, back only leaves selection mode; otherwise the
        // activity closes normally.
        if (selectedLayout.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(receiver)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Handles "updatePhotos" by reloading only when refreshFlag is not "abc", then sets it to
     * "abc" so later broadcasts skip the reload until the flag changes. Because toString() turns
     * null into "null", a null flag also triggers a reload.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updatePhotos") {
                if (refreshFlag.toString() != "abc") {
                    loadPhotos()
                    refreshFlag = "abc"
                }
            }
        }
    }

    override fun onResume() {
        // On API 33 and later, registration goes through
        // NotificationUtils.registerAlbumPhotosReceiver; older versions call registerReceiver
        // directly. Registration runs on every resume.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationUtils.registerAlbumPhotosReceiver(
                this,
                receiver, IntentFilter("updatePhotos")
            )
        } else {
            registerReceiver(receiver, IntentFilter("updatePhotos"))
        }
        super.onResume()
    }
}

/*
 * Shows media in a four-column grid for cleaning, starting LoadMediaTask in lifecycleScope
 * whenever the list has to be (re)loaded. Selection mode is shown by swapping the toolbar for the
 * selection bar, and the chosen items are kept in selectedItems. As a MoveCallback, it drops moved
 * items, leaves selection mode and sends the "updatePhotos" broadcast, which its own receiver also
 * listens for while registered. A result for request 199 either completes the move or asks the
 * presenter to rescan. Back first leaves selection mode, then either finishes for purchased users
 * or shows a progress dialog and posts a delayed runnable.
 */
package com.example.eaglegallery.ui.activities.tools

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import kotlinx.coroutines.launch
import app.dispatch2.DispatchRunnable
import app.gallery.adapters.MediaAdapter
import app.recyclebin.LoadMediaTask
import app.storage.FileMoveController
import app.storage.MoveCallback
import app.cleaner.CleanerHelper
import com.google.gson.Gson
import model.MediaItem

class CleanerListActivity
    () : AppCompatActivity(), MoveCallback {

    lateinit var selectedText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var adManager: app.ads.AdController
    lateinit var selectedLayout: RelativeLayout
    lateinit var btnBackArrow: ImageView
    lateinit var btnCancelSelected: ImageView
    lateinit var selectedCount: TextView
    lateinit var selectAll: ImageView
    lateinit var toolbarLayout: RelativeLayout
    lateinit var delete: ImageView
    lateinit var animationLoading: LottieAnimationView

    var mediaAdapter: MediaAdapter? = null

    // MediaItems
    var mediaItems: ArrayList<MediaItem> = ArrayList()
    // Items chosen in selection mode, matched by MediaItem equality in toggleSelection and
    // onMoveDone.
    var selectedItems: ArrayList<MediaItem> = ArrayList()
    // Must be set before a request-199 result arrives, because onActivityResult dereferences it
    // with !!.
    var presenter: FileMoveController? = null

    var cleanerHelper: CleanerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_cleaner_list)


        btnBackArrow = findViewById(R.id.btnBackArrow)
        animationLoading = findViewById(R.id.animationLoading)
        selectedText = findViewById(R.id.selectedText)
        recyclerView = findViewById(R.id.mediaRecyclerView)
        selectedLayout = findViewById(R.id.selectedLayout)
        btnCancelSelected = findViewById(R.id.btnCancelSelected)
        selectedCount = findViewById(R.id.selectedCount)
        selectAll = findViewById(R.id.selectAll)
        toolbarLayout = findViewById(R.id.toolbarLayout)
        delete = findViewById(R.id.delete)

        recyclerView.setHasFixedSize(true)

        val mLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = mLayoutManager

        // A missing "direction" extra leaves the title empty.
        findViewById<TextView>(R.id.toolbarTitle).text = intent.getStringExtra("direction")

        adManager = app.ads.AdController(this, this)
        adManager.showRewardedAd()

        loadMedia()

        btnBackArrow.setOnClickListener(app.recyclebin.CleanerClickListener(this, 0))
        btnCancelSelected.setOnClickListener(app.recyclebin.CleanerClickListener(this, 1))
        selectAll.setOnClickListener(app.recyclebin.CleanerClickListener(this, 2))
        delete.setOnClickListener(app.recyclebin.CleanerClickListener(this, 3))
    }

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updatePhotos") {
                loadMedia()
            }
        }
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED is only available from API 33, so older versions use the
            // two-argument form.
            registerReceiver(receiver, IntentFilter("updatePhotos"), RECEIVER_NOT_EXPORTED)
        } else registerReceiver(receiver, IntentFilter("updatePhotos"))
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver is not registered, and this catch stops that
        // from crashing teardown.
        try {
            unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }

    // Every call shows the selection bar, even when it removes the last item. For example, with 3
    // items listed, selecting the third one makes the count 3 and marks selectAll as selected.
    fun toggleSelection(mediaItem: MediaItem) {
        toolbarLayout.visibility = View.GONE
        selectedLayout.visibility = View.VISIBLE
        if (selectedItems.contains(mediaItem)) {
            selectedItems.remove(mediaItem)
        } else {
            selectedItems.add(mediaItem)
        }

        selectedCount.text = selectedItems.size.toString()
        selectAll.isSelected = selectedItems.size == mediaItems.size
    }

    // Resets the flag on every listed item and redraws the whole grid, which throws if
    // mediaAdapter has not been assigned yet.
    fun clearSelectionFlags() {
        for (mediaItem in mediaItems) {
            mediaItem.isSelected = false
        }
        mediaAdapter!!.notifyDataSetChanged()
    }

    fun exitSelectionMode() {
        selectAll.isSelected = false
        selectedLayout.visibility = View.GONE

        // Replaces the list rather than clearing it, so any holder of the old reference keeps the
        // old contents.
        selectedItems = ArrayList<MediaItem>()
        MainActivity.isSelectionMode = false
        toolbarLayout.visibility = View.VISIBLE

        clearSelectionFlags()
    }

    fun loadMedia() {
        // The loading animation is shown here and hidden elsewhere.
        animationLoading.visibility = View.VISIBLE
        lifecycleScope.launch(block = LoadMediaTask(this))
    }

    override fun onMoveDone() {
        // Remove moved items from mediaItems
        for (i in mediaItems.size - 1 downTo 0) {
            if (selectedItems.contains(mediaItems.get(i))) {
                mediaItems.removeAt(i)
            }
        }
        // Refresh UI
        mediaAdapter!!.notifyDataSetChanged()
        exitSelectionMode()
        // This broadcast can also reach this activity's own receiver, which then reloads the list.
        sendBroadcast(Intent("updatePhotos"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result completes the move through the presenter's callback. Any other result makes
        // the presenter rescan the moved files.
        if (requestCode == 199) {
            if (resultCode == Activity.RESULT_OK) {
                presenter!!.callback.onMoveDone()
            } else {
                presenter!!.rescanMoved()
            }
        }
    }

    companion object {
        const val initialTabIndex = 0
    }

    override fun onBackPressed() {
        // The visibility of the selection bar is what marks selection mode here.
        if (selectedLayout.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            val shared111: SharedPreferences =
                getSharedPreferences("EagleGallery", Context.MODE_PRIVATE)
            val editor111 = shared111.edit()
            val adConfig11: Gson = Gson()
            // The flag defaults to false, so users with no stored value get the ad path.
            val purchased = shared111.getBoolean("Purchased", false)
            if (purchased) {
                finish()
            } else {
                val pd = ProgressDialog(this)
                pd.setCancelable(false)
                pd.setMessage("Loading ad...")
                pd.show()

                // The no-argument Handler uses the calling thread's looper. After 2000 ms it runs
                // DispatchRunnable with the dialog, code 11 and this activity.
                Handler().postDelayed(DispatchRunnable(pd, 11, this), 2000)
            }

        }
    }

}

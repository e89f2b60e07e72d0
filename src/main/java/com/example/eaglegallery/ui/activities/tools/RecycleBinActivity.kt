/*
 * Lists the files in the recycle-bin folder in a four-column grid and permanently deletes any file
 * last modified more than 30 calendar days before today. loadRecycleBinFiles rebuilds the list
 * from disk in two cases: when the screen is created, and when an "updatePhotos" broadcast
 * arrives. The receiver for that broadcast is registered in onResume and unregistered in
 * onDestroy. Selection state lives in two places: selectedItems and each item's selected flag.
 * toggleSelection enters selection mode, and exitSelectionMode resets both places and the shared
 * MainActivity.isSelectionMode flag. Each of the five buttons gets its own
 * RecycleBinClickListener, built with a different integer.
 */
package com.example.eaglegallery.ui.activities.tools

import app.gallery.adapters.MediaAdapter
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.apache.commons.io.FileUtils
import model.MediaItem
import app.recyclebin.RecycleBinClickListener
import app.sorting.SortCriterion
import app.storage.StoragePaths
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class RecycleBinActivity : AppCompatActivity() {
    lateinit var backArrow: ImageView
    lateinit var delete: ImageView
    lateinit var restore: ImageView
    lateinit var btnCancelSelected: ImageView
    lateinit var selectAll: ImageView
    lateinit var noDataFound: TextView
    lateinit var selected: TextView
    lateinit var toolbarLayout: RelativeLayout
    lateinit var selectedLayout: RelativeLayout
    lateinit var loadingRecycleBinData: LottieAnimationView
    lateinit var recyclerView: RecyclerView
    var adapter: MediaAdapter? = null
    /**
     * Every load replaces this with a new list, and a non-empty load hands it straight to a new
     * adapter.
     */
    var items: ArrayList<MediaItem> = ArrayList()
    /**
     * Membership is tested with contains/remove, so toggling depends on MediaItem's equality.
     */
    var selectedItems: ArrayList<MediaItem> = ArrayList()
    var dialog: BottomSheetDialog? = null
    /**
     * Only a result with this code and RESULT_OK removes items in onActivityResult.
     */
    val deleteRequestCode = 99

    @SuppressLint("NotifyDataSetChanged")
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updatePhotos") {
                loadRecycleBinFiles()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558445)
        backArrow = findViewById(2131361926)
        delete = findViewById(2131362181)
        restore = findViewById(2131362702)
        selectAll = findViewById(2131362771)
        noDataFound = findViewById(2131362594)
        selected = findViewById(2131362777)
        toolbarLayout = findViewById(2131362929)
        selectedLayout = findViewById(2131362778)
        loadingRecycleBinData = findViewById(2131362499)
        recyclerView = findViewById(2131362681)
        btnCancelSelected = findViewById(2131361978)
        recyclerView.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = gridLayoutManager
        // The first load runs before the button listeners are attached, so the grid and the empty
        // text are set up first.
        loadRecycleBinFiles()
        backArrow.setOnClickListener(RecycleBinClickListener(this, 0))
        btnCancelSelected.setOnClickListener(RecycleBinClickListener(this, 1))
        selectAll.setOnClickListener(RecycleBinClickListener(this, 2))
        delete.setOnClickListener(RecycleBinClickListener(this, 3))
        restore.setOnClickListener(RecycleBinClickListener(this, 4))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSelection(item: MediaItem) {
        toolbarLayout.visibility = View.GONE
        selectedLayout.visibility = View.VISIBLE
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        selected.text = "${selectedItems.size}"
        selectAll.isSelected = selectedItems.size == items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectionFlags() {
        for (i in items.indices) {
            items[i].selected = false
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result carries the removed entries as a JSON array of MediaItem under "list". Gson
        // builds new objects, so removeAll matches them only through MediaItem equality.
        if (requestCode == deleteRequestCode && resultCode == RESULT_OK) {
            val jsonString = data!!.getStringExtra("list")
            val deletedPositions: List<MediaItem> =
                Gson().fromJson(jsonString, object : TypeToken<List<MediaItem>>() {}.type)
            items.removeAll(deletedPositions)
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Shows the empty text when nothing is left, but never hides it here.
     */
    fun onItemsDeleted() {
        exitSelectionMode()
        if (items.isEmpty()) {
            noDataFound.visibility = View.VISIBLE
        }
    }

    fun exitSelectionMode() {
        selectAll.isSelected = false
        selectedLayout.visibility = View.GONE
        // A new list is assigned instead of clearing the old one, so any list handed out earlier
        // keeps its entries.
        selectedItems = ArrayList()
        MainActivity.isSelectionMode = false
        toolbarLayout.visibility = View.VISIBLE
        clearSelectionFlags()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // While the selection bar is visible, the first back press only leaves selection mode and
        // the next one closes the screen.
        if (selectedLayout.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadRecycleBinFiles() {
        val cal = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        val con_date = cal.time
        items = ArrayList()
        // Android R and newer read StoragePaths.recyclerBin, and older versions read the legacy
        // path.
        val photosDir: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(StoragePaths.recyclerBin + "/")
        } else {
            File(StoragePaths.legacyRecyclerBin.toString() + "/")
        }
        // listFiles returns null when the folder is missing or unreadable; items then stays empty
        // and the empty state is shown.
        val files = photosDir.listFiles()
        if (files?.isNotEmpty() == true) {
            files?.forEach { f ->
                val item = MediaItem()
                item.path = f.absolutePath
                item.name = f.name.lowercase(Locale.getDefault())
                // Both dates are formatted to dd/MM/yyyy and parsed back, which cuts them to
                // midnight so the difference counts calendar days. A file changed late yesterday
                // gives 1, not 0.
                val strDate = simpleDateFormat.format(f.lastModified())
                val endDate = simpleDateFormat.format(con_date.time)
                var difference = 0L
                try {
                    val d1 = simpleDateFormat.parse(endDate)
                    val d2 = simpleDateFormat.parse(strDate)
                    val differenceMs = d1.time - d2.time
                    difference = TimeUnit.DAYS.convert(differenceMs, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Entries older than 30 days are removed for good
                if (difference > 30) {
                    val file = File(f.absolutePath)
                    if (file.exists()) {
                        FileUtils.delete(file)
                    }
                } else {
                    // Stores the modification time as epoch milliseconds in text form.
                    item.modified = f.lastModified().toString()
                    item.selected = false
                    items.add(item)
                }
            }
        }
        if (items.size > 0) {
            loadingRecycleBinData.visibility = View.GONE
            noDataFound.visibility = View.GONE
            // The list is sorted with SortCriterion before the adapter is built, and each
            // non-empty load creates a fresh adapter.
            items.sortWith(SortCriterion(5))
            @Suppress("UNCHECKED_CAST")
            adapter = MediaAdapter(2, this@RecycleBinActivity, items as ArrayList<Any?>)
            recyclerView.adapter = adapter
        } else {
            loadingRecycleBinData.visibility = View.GONE
            noDataFound.visibility = View.VISIBLE
            // On an empty load the old adapter stays attached and only its own list is cleared, so
            // stale thumbnails disappear. If no adapter was ever built there is nothing to clear.
            if (adapter != null) {
                adapter!!.items!!.clear()
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered, so
        // any failure is ignored.
        try {
            unregisterReceiver(receiver)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        // On Android 13 and newer the receiver is registered as not exported, so only broadcasts
        // from this app reach it. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.registerReceiver(
            receiver,
            IntentFilter("updatePhotos"),
            RECEIVER_NOT_EXPORTED
        ) else this.registerReceiver(
            receiver,
            IntentFilter("updatePhotos")
        )
        super.onResume()
    }
}

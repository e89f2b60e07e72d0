/*
 * Shows a swipeable preview of MainActivity.cachedItems in a ViewPager2, opening at the "position"
 * extra. Back, delete and restore are each handled by a PreviewBinClickListener built with this
 * activity and the codes 0, 1 and 2.
 */
package com.example.eaglegallery.ui.activities.tools

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import app.gallery.adapters.MediaAdapter2
import app.recyclebin.PreviewBinClickListener
import app.cleaner.CleanerHelper
import model.MediaItem

class PreviewRecycleBin : AppCompatActivity() {

    lateinit var pagerAdapter: MediaAdapter2
    lateinit var viewPager: ViewPager2
    lateinit var mediaList: ArrayList<MediaItem>
    lateinit var binItems: ArrayList<MediaItem>

    lateinit var imageBack: ImageView
    lateinit var imageRestore: RelativeLayout
    lateinit var imageDelete: RelativeLayout

    var cleanerHelper: CleanerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_preview_recyclebin)

        viewPager = findViewById(R.id.previewViewPager)
        imageBack = findViewById(R.id.imageBack)
        imageRestore = findViewById(R.id.imageRestore)
        imageDelete = findViewById(R.id.imageDelete)

        // Starts empty each time the activity is created.
        binItems = ArrayList<MediaItem>()

        mediaList = MainActivity.cachedItems

        pagerAdapter = MediaAdapter2(1)
        // The items and context are assigned after construction but before the adapter is attached
        // to the pager.
        pagerAdapter.items = mediaList
        pagerAdapter.context = this
        viewPager.adapter = pagerAdapter

        // ViewPager2 clamps the position to the item range, so a position of 7 with 5 items shows
        // index 4, and a missing extra opens at 0. This must come after the adapter is set,
        // because with no adapter the call is ignored.
        viewPager.currentItem = intent.getIntExtra("position", 0)

        imageBack.setOnClickListener(PreviewBinClickListener(this, 0))

        imageDelete.setOnClickListener(PreviewBinClickListener(this, 1))
        imageRestore.setOnClickListener(PreviewBinClickListener(this, 2))
    }

    companion object {
        const val initialPosition = 0
    }
}

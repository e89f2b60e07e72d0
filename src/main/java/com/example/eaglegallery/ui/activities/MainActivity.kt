/*
 * Runs the gallery's main screen: a three-page ViewPager with Photos, Albums and Tools, plus a
 * selection mode for photos. The shared media cache is refilled on creation, then albums are
 * loaded on the IO dispatcher and saved on the main thread. Selection state lives in selectedItems
 * and is shown through the toolbar, the selected-count bar and the bottom action bar. Every
 * selection step reads and refreshes the HomeFragment held in selectionPhotoList. Moves flow from
 * onFolderChosen to a FileMoveController and return through onMoveDone or onActivityResult, which
 * remove moved items from the fragment and reset selection.
 */
package com.example.eaglegallery.ui.activities

import com.google.gson.Gson
import app.gallery.FolderActionListener
import model.MediaItem
import app.ads.AdController
import app.home.HomeMenuFragment
import app.start.LoadMainActivityTask
import app.start.MainClickListener
import app.start.PhotoSelection
import app.start.SaveAlbumsTask
import app.start.TabPagerAdapter
import app.storage.FileMoveController
import app.storage.MoveCallback
import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.fragments.AlbumsFragment
import com.example.eaglegallery.ui.fragments.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the FolderActionListener whose onFolderChosen starts a move, and as the MoveCallback
 * that FileMoveController reports back to.
 */
class MainActivity : AppCompatActivity(), FolderActionListener, MoveCallback {
    lateinit var viewPager: ViewPager
    lateinit var tabAlbum: TextView
    lateinit var tabPhotos: TextView
    lateinit var tabTools: TextView
    lateinit var tvSelected: TextView
    lateinit var iconSelected: ImageView
    lateinit var toolbarLayout: RelativeLayout
    lateinit var selectedLayout: RelativeLayout
    /**
     * Every use casts this to HomeFragment, so it must be assigned with a HomeFragment before any
     * selection method runs, or the cast or the lateinit access throws.
     */
    lateinit var selectionPhotoList : PhotoSelection

    lateinit var bottomSelectedLayout: LinearLayout
    lateinit var btnCancelSelected: ImageView


    lateinit var btnShare: RelativeLayout
    lateinit var btnDelete: RelativeLayout
    lateinit var btnCopy: RelativeLayout
    lateinit var btnMove: RelativeLayout
    lateinit var btnVault: RelativeLayout

    /**
     * Passed unchanged to moveToFolder.
     */
    var targetIndex : Int = 0
    /**
     * Set only in onFolderChosen; onActivityResult dereferences it with !!, so a code-199 result
     * needs a move started first.
     */
    var fileTask:FileMoveController?=null
    lateinit var animationInApp: LottieAnimationView
    lateinit var layoutTutorial: RelativeLayout

    private val PERMISSION_REQUEST_CODE = 101

    /**
     * Membership is decided by MediaItem's equals, and clearSelection replaces the list instead of
     * emptying it.
     */
    var selectedItems: ArrayList<MediaItem> = ArrayList()
    companion object {
        // Static, so it outlives any single instance; clearSelection sets it back to false.
        @JvmField
        var isSelectionMode: Boolean = false
        // Shared across instances; each onCreate empties and refills it.
        var cachedItems: ArrayList<MediaItem> = ArrayList()

    }

    /**
     * The first call also enters the selection UI by hiding the toolbar and showing both selection
     * bars. A repeated item is removed, so calling twice with the same item leaves the list as it
     * was.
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


        tvSelected.text = selectedItems.size.toString()

        // The select-all icon is lit only when the counts match: with 3 photos and 3 selected it
        // is on, and deselecting one gives 2 against 3, so it turns off.
        iconSelected.isSelected = selectedItems.size == (selectionPhotoList as HomeFragment).statusItems.size

    }
    /**
     * Resets the selection UI and the static flag, then has the fragment redraw without marks.
     */
    fun clearSelection() {

        iconSelected.isSelected=false
        selectedLayout.visibility = View.GONE
        bottomSelectedLayout.visibility = View.GONE
        // A new list is assigned, so anything still holding the old one, such as the moved list in
        // onMoveDone or the move controller, keeps its contents.
        selectedItems = ArrayList()
        isSelectionMode = false
        toolbarLayout.visibility = View.VISIBLE
        (selectionPhotoList as HomeFragment).refreshSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        viewPager = findViewById(R.id.viewPager)
        tabAlbum = findViewById(R.id.tabAlbum)
        tabPhotos = findViewById(R.id.tabPhotos)
        tvSelected = findViewById(R.id.tvSelected)
        iconSelected = findViewById(R.id.iconSelected)
        toolbarLayout = findViewById(R.id.layoutToolbar)
        selectedLayout = findViewById(R.id.layoutSelected)


        bottomSelectedLayout = findViewById(R.id.layoutSelectedBottom)
        btnCancelSelected = findViewById(R.id.btnCancel)

        btnShare = findViewById(R.id.btnShare)
        btnDelete = findViewById(R.id.btnDelete)
        btnCopy = findViewById(R.id.btnCopy)
        btnMove = findViewById(R.id.btnMove)
        btnVault = findViewById(R.id.btnVault)
        tabTools = findViewById(R.id.tabTools)

        animationInApp = findViewById(R.id.bannerView)
        layoutTutorial = findViewById(R.id.layoutTutorial)


        val sharedPreferences = getSharedPreferences("EagleGallery", MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        Gson()

        // A stored purchase hides the banner animation from the start.
        if (sharedPreferences.getBoolean("Purchased", false)) {
            animationInApp.visibility = View.GONE
        }
        // Runs on lifecycleScope, so it is cancelled with the activity; albums are saved only
        // after loading returns.
        lifecycleScope.launch {
            // Empties the old list object for any holder of that reference, then points the field
            // at a fresh copy.
            cachedItems.clear()
            cachedItems = ArrayList(getMediaFile(this@MainActivity))
            @Suppress("UNCHECKED_CAST")
            val albums = withContext(Dispatchers.IO, LoadMainActivityTask(this@MainActivity, null) as suspend CoroutineScope.() -> List<Any?>)
            withContext(Dispatchers.Main, SaveAlbumsTask(this@MainActivity, albums, null) as suspend CoroutineScope.() -> Any?)
        }
        val adHelper= AdController(this,this)

        val container = findViewById<FrameLayout>(R.id.native_ad_container)
        adHelper.loadCollapsibleBanner(container)
        // Page order sets the positions used in onPageSelected: 0 Photos, 1 Albums, 2 Tools.
        val adapter = TabPagerAdapter(supportFragmentManager,0)
        adapter.addFragment(HomeFragment(), "Photos")
        adapter.addFragment(AlbumsFragment(), "Albums")
        adapter.addFragment(HomeMenuFragment(), "Tools")
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // The chosen page's tab gets pink_500 with white text and the other two get white with
            // black text; the tutorial link shows only on page 0.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        animationInApp.visibility = View.GONE
                        layoutTutorial.visibility = View.VISIBLE
                        tabPhotos.setBackgroundResource(R.color.pink_500)
                        tabPhotos.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                        tabAlbum.setBackgroundResource(R.color.white)
                        tabTools.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        tabAlbum.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))

                        tabTools.setBackgroundResource(R.color.white)
                    }
                    1 -> {
                        if (!getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).getBoolean("Purchased", false))
                        animationInApp.visibility = View.GONE


                        layoutTutorial.visibility = View.GONE
                        tabAlbum.setBackgroundResource(R.color.pink_500)
                        tabAlbum.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                        tabPhotos.setBackgroundResource(R.color.white)
                        tabPhotos.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        tabTools.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        tabTools.setBackgroundResource(R.color.white)
                    }

                    2 -> {
                        layoutTutorial.visibility = View.GONE

                        if (!getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).getBoolean("Purchased", false))
                        animationInApp.visibility = View.GONE

                        tabTools.setBackgroundResource(R.color.pink_500)
                        tabTools.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                        tabPhotos.setBackgroundResource(R.color.white)
                        tabPhotos.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        tabAlbum.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.black))
                        tabAlbum.setBackgroundResource(R.color.white)
                    }

                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Opens on the page given by the "index" extra, or on Photos when it is absent.
        val receivedIntent = intent.getIntExtra("index", 0)
        viewPager.currentItem = receivedIntent

        // The tabs, the tutorial link, the selection actions and the purchase banner go through
        // MainClickListener, which holds their mapping.
        tabAlbum.setOnClickListener(MainClickListener(this, 0))
        tabPhotos.setOnClickListener(MainClickListener(this, 7))
        tabTools.setOnClickListener(MainClickListener(this, 8))
        layoutTutorial.setOnClickListener(MainClickListener(this, 9))
        btnCancelSelected.setOnClickListener {
            clearSelection()

        }

        iconSelected.setOnClickListener{
            if (iconSelected.isSelected) {
                iconSelected.isSelected = false
                selectedItems = ArrayList()

                tvSelected.text = selectedItems.size.toString()
                (selectionPhotoList as HomeFragment).refreshSelection()

            }else{
                iconSelected.isSelected = true

                selectedItems = ArrayList((selectionPhotoList as HomeFragment).statusItems)
                tvSelected.text = selectedItems.size.toString()
                (selectionPhotoList as HomeFragment).refreshSelection()

            }
        }

        btnShare.setOnClickListener(MainClickListener(this, 12))
        btnDelete.setOnClickListener(MainClickListener(this, 1))
        btnCopy.setOnClickListener(MainClickListener(this, 2))
        btnMove.setOnClickListener(MainClickListener(this, 3))
        btnVault.setOnClickListener(MainClickListener(this, 4))

        // This toggle compares counts instead of reading the icon state, so it clears everything
        // when all photos are selected and selects all of them otherwise. For example, 2 of 5
        // selected becomes 5 of 5, and 5 of 5 becomes 0. It edits the existing list in place with
        // clear and addAll.
        iconSelected.setOnClickListener {
            if (selectedItems.size == (selectionPhotoList as HomeFragment).statusItems.size) {
                selectedItems.clear()
                iconSelected.isSelected = false

            } else {
                iconSelected.isSelected = true

                selectedItems.clear()
                selectedItems.addAll((selectionPhotoList as HomeFragment).statusItems)
            }
            tvSelected.text = selectedItems.size.toString()
            (selectionPhotoList as HomeFragment).refreshSelection()

        }

        animationInApp.setOnClickListener(MainClickListener(this, 6))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request POST_NOTIFICATIONS permission (Only on Android 13+)
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                PERMISSION_REQUEST_CODE
            )
        }
    }

    override fun onFolderChosen(folder: String) {
        // Takes the folder of the first selected item, for example "/storage/DCIM/Camera/a.jpg"
        // gives "/storage/DCIM/Camera". This needs a non-empty selection and a path that contains
        // "/". Only the first item is compared.
        val sourceFolder = selectedItems[0].path.substring(0, selectedItems[0].path.lastIndexOf("/"))
        // This is an exact string match, so a target that differs only by a trailing "/" counts as
        // a different folder and the move proceeds.
        if (sourceFolder != folder) {
            fileTask = FileMoveController(this@MainActivity, selectedItems, this@MainActivity)
            fileTask!!.moveToFolder(targetIndex, folder, selectedItems)
        } else {
            val dialog = android.app.AlertDialog.Builder(this@MainActivity)
            dialog.setTitle("Error")
            dialog.setCancelable(false)
            dialog.setMessage("Source and destination folders can not be same")
            dialog.setPositiveButton(android.R.string.yes, { dialogInterface, which -> })
            dialog.setIcon(android.R.drawable.ic_dialog_alert)
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 199 belongs to the move controller: any result other than RESULT_OK calls
        // rescanMoved, and RESULT_OK reports completion through the controller's callback.
        if (requestCode == 199) {
            if (resultCode != RESULT_OK) {
                fileTask!!.rescanMoved()
            } else {
                fileTask!!.callback.onMoveDone()
            }
        }
    }
    /**
     * Removes every moved item from the fragment's list, redraws it and then leaves selection
     * mode.
     */
    override fun onMoveDone() {
            val moved : ArrayList<MediaItem> = selectedItems
            // Walking from the end keeps removeAt from shifting indices that are still to be
            // visited. With [a,b,c] and a and c moved, i=2 removes c, i=1 keeps b, i=0 removes a,
            // and [b] remains.
            for(i in (selectionPhotoList as HomeFragment).statusItems.indices.reversed()) {
                val galleryModel = (selectionPhotoList as HomeFragment).statusItems[i]
                if (moved.contains(galleryModel)) {
                    (selectionPhotoList as HomeFragment).statusItems.removeAt(i)
                }
            }
            (selectionPhotoList as HomeFragment).statusAdapter!!.notifyDataSetChanged()
            // Must come after the loop, because it replaces selectedItems, which moved still
            // refers to.
            clearSelection()
    }

    /**
     * Each press undoes one level. On Albums with a selection open, the first press goes to
     * Photos, the second clears the selection and the third finishes.
     */
    override fun onBackPressed() {
        if (viewPager.currentItem != 0) viewPager.currentItem = 0

        else if (selectedLayout.visibility == View.VISIBLE) {
            clearSelection()
        } else {
            super.onBackPressed()
            // The startup ad is shown after the default back handling and then reloaded for the
            // next time.
            StartActivity.startupAds.showAd(this)
            StartActivity.startupAds.loadAd()
        }
    }
}

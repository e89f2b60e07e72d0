/*
 * Pages full-screen through a list of photos and keeps the title set to the current file's name.
 * For an ACTION_VIEW intent, the content URI is turned into a file path through the MediaStore
 * DATA column, giving a one-item list. Otherwise the list is MainActivity.cachedItems, opened at
 * the "position" extra. When a move finishes, onMoveDone calls removePhoto on the current page.
 * removePhoto rescans the file, adds it to selectedPhotos and returns those as JSON in the result.
 * When the list runs out, it broadcasts "updatePhotos" and finishes instead.
 */
package com.example.eaglegallery.ui.activities.home

import app.album.PreviewClickListener
import dialogs.LoadingDialog
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.gallery.adapters.PhotoPagerAdapter
import app.gallery.share.SaveScanListener
import app.start.TabPageChangeListener
import app.storage.FileMoveController
import app.storage.MoveCallback
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import model.MediaItem
import com.google.gson.Gson
import support.PageTransition
import java.io.File

open class PreviewPhotosActivity : AppCompatActivity(), ViewPager.OnPageChangeListener, MoveCallback {
    lateinit var btnBackArrow: ImageView
    lateinit var tvTitle: TextView
    lateinit var viewPager: ViewPager
    lateinit var btnMenu: ImageView
    lateinit var layoutShare: RelativeLayout
    lateinit var layoutEdit: RelativeLayout
    lateinit var layoutDelete: RelativeLayout
    lateinit var pagerAdapter: PhotoPagerAdapter
    @JvmField
    var currentPosition: Int = defaultIndex
    @JvmField
    var photos: ArrayList<MediaItem> = ArrayList()
    /**
     * This collects every photo removed during this session. The whole list is sent back with each
     * result, not just the latest removal.
     */
    lateinit var selectedPhotos: ArrayList<MediaItem>
    /**
     * This class never assigns it. It must be set before a result with request code 199 arrives,
     * or the lateinit read throws.
     */
    lateinit var resultHandler: FileMoveController
    @JvmField
    var pendingAction: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_photo)
        btnBackArrow = findViewById(R.id.btnBackArrow)
        tvTitle = findViewById(R.id.tvTitle)
        viewPager = findViewById(R.id.viewPager)
        layoutShare = findViewById(R.id.relShare)
        layoutEdit = findViewById(R.id.relEdit)
        layoutDelete = findViewById(R.id.relDelete)
        btnMenu = findViewById(R.id.btnMenu)
        // This listener, in mode 1, is added before the activity itself is added at the pager
        // setup, so both get every page change.
        viewPager.addOnPageChangeListener(TabPageChangeListener(this, 1))

        try {
            currentPosition = defaultIndex
            selectedPhotos = ArrayList()
            // A viewed URI gives a single-item list, so currentPosition stays at 0.
            if (intent.action != null && intent.action == Intent.ACTION_VIEW) {
                val uri = intent.data
                if (uri != null) {
                    currentPosition = defaultIndex
                    val path = getPathFromUri(uri)
                    if (path != null) {
                        val file = File(path)
                        val mPhoto = MediaItem()
                        mPhoto.name = file.name
                        mPhoto.type = "image"
                        mPhoto.path = file.absolutePath
                        photos = ArrayList()
                        photos.add(mPhoto)
                    } else {
                        // finish() does not end onCreate. photos stays empty, so the pager setup
                        // is skipped, but the click listeners are still attached.
                        finish()
                    }
                } else {
                    finish()
                }
            } else {
                // A missing extra opens the first photo, index 0.
                currentPosition = intent.getIntExtra("position", defaultIndex)
                photos = MainActivity.cachedItems
            }

        } catch (e: NullPointerException) {
            // Any of these three exceptions from the block above ends the activity. photos may
            // then still be empty.
            finish()
        } catch (e: IllegalArgumentException) {
            finish()
        } catch (e: CursorIndexOutOfBoundsException) {
            finish()
        }

        // With an empty list, no adapter is set and pagerAdapter stays uninitialized.
        if (photos.size > 0) {
            pagerAdapter = PhotoPagerAdapter(this, photos)
            viewPager.adapter = pagerAdapter
            viewPager.currentItem = currentPosition
            viewPager.addOnPageChangeListener(this)
            viewPager.setPageTransformer(true, PageTransition(1))

            // currentPosition must be below photos.size. A "position" extra at or past the end
            // throws IndexOutOfBoundsException here, outside the try.
            val file = File(photos.get(currentPosition).path)
            tvTitle.text = file.name
        }

        // Back, share, edit, delete and the overflow menu go through PreviewClickListener, which
        // holds their mapping.
        btnBackArrow.setOnClickListener(PreviewClickListener(this, 0))
        layoutShare.setOnClickListener(PreviewClickListener(this, 1))
        layoutEdit.setOnClickListener(PreviewClickListener(this, 2))
        layoutDelete.setOnClickListener(PreviewClickListener(this, 3))
        btnMenu.setOnClickListener(PreviewClickListener(this, 4))
    }

    override fun onPageScrollStateChanged(position: Int) {}

    override fun onPageSelected(position: Int) {
        currentPosition = position
        val file = File(photos.get(position).path)
        tvTitle.text = file.name

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Reads the first row's DATA column for the URI. Two cases end in null: a null cursor fails on
     * !! with NullPointerException, and an empty cursor fails in getString. Every exception listed
     * returns null rather than propagating.
     */
    private fun getPathFromUri(contentUri: Uri): String? {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = contentResolver.query(contentUri, proj, null, null, null)
            val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            val path = cursor.getString(column_index)
            cursor.close()
            return path
        } catch (e: IndexOutOfBoundsException) {
            cursor?.close()
            return null
        } catch (e: NullPointerException) {
            cursor?.close()
            return null
        } catch (e: IllegalArgumentException) {
            cursor?.close()
            return null
        } catch (e: CursorIndexOutOfBoundsException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 199, a result other than RESULT_OK calls rescanMoved. RESULT_OK calls the
        // handler's callback onMoveDone.
        when (requestCode) {
            199 -> if (resultCode != Activity.RESULT_OK) {
                resultHandler.rescanMoved()
            } else {
                resultHandler.callback.onMoveDone()
            }
        }
    }

    /**
     * Worked example with three photos. Removing index 2 leaves size 2 equal to i, so the title is
     * left as it was. Removing index 0 shows the new photos[0] name. With one photo, size drops to
     * 0, so the activity broadcasts and finishes.
     */
    private fun removePhoto(i: Int) {
        selectedPhotos.add(photos.get(i))
        try {
            // Scanning the old path lets the media database catch up with the move. A failure here
            // is printed and the removal goes on.
            MediaScannerConnection.scanFile(
                    applicationContext,
                    arrayOf(photos.get(i).path),
                    null,
                    SaveScanListener(this, 2)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // String?.equals works when the "frm" extra is missing and returns false. The static
        // deletedPath then stays untouched.
        if (intent.getStringExtra("frm").equals("folder")) {
            AlbumPhotosActivity.deletedPath = photos.get(i).path
        }
        photos.removeAt(i)
        if (photos.size != i) {
            val file = File(photos.get(i).path)
            tvTitle.text = file.name
        }
        if (photos.size > 0) {
            pagerAdapter.notifyDataSetChanged()
            val returnIntent = Intent()
            // The JSON holds all photos removed so far. Each call replaces the earlier result.
            returnIntent.putExtra("list", Gson().toJson(selectedPhotos))
            setResult(Activity.RESULT_OK, returnIntent)
        } else {
            // No result is set in this branch, so any result from an earlier removal stays.
            // OtherAlbumActivity reloads its albums on this broadcast.
            sendBroadcast(Intent("updatePhotos"))
            finish()
        }
    }

    override fun onMoveDone() {
        removePhoto(currentPosition)
    }

    companion object {
        /**
         * This is the start and fallback index for the pager.
         */
        const val defaultIndex = 0

    }
}

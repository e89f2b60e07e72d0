/*
 * Shows an image on a switchable background and saves the result. onCreate binds the views, fills
 * a horizontal list from StorageHelper's background list, prepares a bottom sheet, and loads
 * DashboardActivity.sharedBitmap through Glide into a BackgroundLoadTarget. Clicks go to
 * BgChangerClickListener instances told apart by an index. saveImage runs
 * saveScreenshotInBackground on Dispatchers.IO. onSaveFinished then takes the saved path and the
 * progress dialog and either opens SaveAndShareActivity or shows an error. A device image returned
 * to onActivityResult with request code 1001 replaces the colour background.
 */
package com.example.eaglegallery.ui.activities

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdController
import app.ads2.DialogDismissListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import app.folders.DialogActionListener
import app.gallery.adapters.BackgroundAdapter
import models.BackgroundItem
import com.bumptech.glide.request.RequestOptions
import app.start.BackgroundLoadTarget
import app.start.BgChangerClickListener
import app.start.FileDateComparator
import app.start.saveScreenshotInBackground
import com.bumptech.glide.Glide
import com.example.eaglegallery.R
import com.example.eaglegallery.changer.utils.FloatingImageView
import com.example.eaglegallery.changer.utils.StorageHelper
import java.io.IOException

class BgChangerActivity : AppCompatActivity() {
    /**
     * Replaced in onCreate by StorageHelper's list, which is the same list the adapter is given,
     * so changes to an item's selected flag appear once adapter.refresh() is called.
     */
    var backgroundItems = ArrayList<BackgroundItem>()
    var backgroundChanged = false
    /**
     * Both indices must be valid for backgroundItems when onActivityResult uses them, or it throws
     * IndexOutOfBoundsException. Both start at 0, so the first item is cleared and then selected
     * again.
     */
    var previousBackgroundIndex = 0
    var selectedBackgroundIndex = 0
    var backgroundColor: Int? = null
    lateinit var parentLayout: RelativeLayout
    lateinit var btnBackPress: ImageView
    lateinit var backgroundLayout: ImageView
    lateinit var backGroundColor: RelativeLayout
    lateinit var floatingImage: FloatingImageView
    lateinit var backgroundsLayout: LinearLayout
    lateinit var btnSave: TextView
    lateinit var backgroundsRecyclerView: RecyclerView
    lateinit var adapter: BackgroundAdapter
    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var view: View
    lateinit var ads: AdController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_background_changer)
        ads = AdController(this, this)
        ads.showRewardedAd()
        parentLayout = findViewById<RelativeLayout>(R.id.rootLayout)
        btnBackPress = findViewById<ImageView>(R.id.btnBackPress)
        backgroundLayout = findViewById<ImageView>(R.id.backgroundLayout)
        backGroundColor = findViewById<RelativeLayout>(R.id.backGroundColorLayout)
        floatingImage = findViewById<FloatingImageView>(R.id.floatingImageView)
        backgroundsLayout = findViewById<LinearLayout>(R.id.bottomLinearLayout)
        btnSave = findViewById<TextView>(R.id.btnSave)
        // Starts as white, read from resources here.
        backgroundColor = resources.getColor(R.color.white)
        backgroundsRecyclerView = findViewById<RecyclerView>(R.id.backgroundsRecyclerView)
        // Horizontal and not reversed, so item 0 is at the left edge.
        backgroundsRecyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        backgroundItems = StorageHelper(this).getBackgroundsList()
        adapter = BackgroundAdapter(backgroundItems)
        backgroundsRecyclerView.setAdapter(adapter)

        bottomSheetDialog= BottomSheetDialog(this,R.style.SheetDialog)
        // Inflated with no parent and only set as the sheet's content; onCreate builds the sheet
        // but does not show it.
        view = LayoutInflater.from(this).inflate(R.layout.layout_changer_bottom_sheet_dialog, null)

        bottomSheetDialog!!.setContentView(view!!)

        btnBackPress.setOnClickListener(BgChangerClickListener(this,0))
        adapter!!.host =
            FileDateComparator(this)
        btnSave.setOnClickListener(BgChangerClickListener(this, 1))
        // The sheet has its own btnSave, a LinearLayout found in the sheet view. It is separate
        // from the activity's TextView btnSave, which uses index 1, while this one uses index 3.
        view!!.findViewById<TextView>(R.id.btnChooseFromDevice).setOnClickListener(BgChangerClickListener(this, 2))
        view!!.findViewById<LinearLayout>(R.id.btnSave).setOnClickListener(BgChangerClickListener(this, 3))


        // The bitmap is loaded as a Drawable with disk caching turned off, so it is never written
        // to Glide's disk cache. The result goes to BackgroundLoadTarget rather than straight into
        // a view.
        val drawableRequest = Glide.with(this)
             .`as`(Drawable::class.java)
            .load(DashboardActivity.sharedBitmap)
        val cachedRequest = drawableRequest.apply(RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE))
        cachedRequest.into(
                BackgroundLoadTarget(this)
            )

    }

    /**
     * Does not call super, so pressing back only shows this dialog and the activity stays open
     * unless one of the dialog's listeners acts.
     */
    override fun onBackPressed() {
        val dialog : Dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

        val view = LayoutInflater.from(this).inflate(R.layout.custom_dialog_back_press, null)
        dialog.setContentView(view)
        dialog.show()

        val btnYes = dialog.findViewById<TextView>(R.id.btnYes)
        // The dialog's root layout, not a button, is wired as the "no" action, so a tap on the
        // translucent area outside the buttons goes to DialogDismissListener with index 2.
        val btnNo = dialog.findViewById<RelativeLayout>(R.id.rootLayout)
        val btnOk = dialog.findViewById<TextView>(R.id.btnOk)
        btnYes.setOnClickListener(DialogDismissListener(dialog, 1))
        btnNo.setOnClickListener(DialogDismissListener(dialog, 2))

        btnOk.setOnClickListener(DialogActionListener(dialog,this,1))
    }

    public fun saveImage() {
        // The dialog is shown before the work starts and cannot be cancelled by touch or back. It
        // stays until code such as onSaveFinished dismisses it.
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.please_wait_image))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        CoroutineScope(
                Dispatchers.IO).launch {
            // Runs on a Dispatchers.IO worker thread, not the main thread, and receives this
            // activity and the dialog.
            saveScreenshotInBackground(
                this@BgChangerActivity,
                progressDialog
            )
        }
    }

    public fun onSaveFinished(
        savedImagePath: String?,
        progressDialog: ProgressDialog
    ) {
        // The isShowing check means a dialog that has already been dismissed is left alone.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // With a path, opens SaveAndShareActivity as a non-video and calls finish(), so back from
        // there skips this screen. With null, stays here and shows a long toast.
        if (savedImagePath != null) { // Navigate to SaveAndShareActivity
            val saveIntent = Intent(this, SaveAndShareActivity::class.java)
            saveIntent.putExtra("isVideo",false)
            saveIntent.putExtra("path", savedImagePath)
            startActivity(saveIntent)
            finish()
        } else {
            Toast.makeText(
                this@BgChangerActivity,
                this@BgChangerActivity.resources.getString(R.string.error_saving_screenshot),
                Toast.LENGTH_LONG
            ).show()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, a cancelled result, or missing data or URI is ignored with no
        // message.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            val selectedImageUri = data.getData()
                try {
                    // Resolve the file path from the URI
                    val selectedImagePath = StorageHelper(this).getRealPathFromURI(selectedImageUri!!)
                    // A null path from StorageHelper leaves the background unchanged without
                    // telling the user.
                    if (selectedImagePath != null)
                    {
                        backgroundChanged = true
                        // The previous flag is cleared before the selected one is set, so when
                        // both indices are equal (for example 0 and 0) that item ends up selected.
                        backgroundItems[previousBackgroundIndex].selected = false
                        backgroundItems[selectedBackgroundIndex].selected = true
                        adapter.refresh()
                        // Hides the colour layout and shows the image view, so the chosen picture
                        // replaces the colour.
                        backGroundColor.setVisibility(View.GONE)
                        backgroundLayout.setVisibility(View.VISIBLE)
                        Glide.with(this)
                            .load(selectedImagePath)
                            .into(backgroundLayout)
                    }
                } catch (e: IOException) {
                    // An IOException shows a short toast with the error text appended to the
                    // localized message.
                    e.printStackTrace()
                    Toast.makeText(
                        this@BgChangerActivity,
                        this@BgChangerActivity.resources.getString(R.string.error_loading_gallery) + ": " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
        }
    }

    companion object {
        /**
         * Equals the 0 that previousBackgroundIndex and selectedBackgroundIndex start at.
         */
        const val DEFAULT_SELECTION_INDEX = 0
    }
}

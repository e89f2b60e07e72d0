/*
 * Runs the app's home screen. It loads a native ad into a frame unless a purchase is recorded or
 * the SHOW_MAIN_NATIVE preference is off, gives each dashboard card a DashboardClickListener mode,
 * and sets up a billing client. A bottom sheet offers gallery or camera. Each choice goes through
 * requestMediaPermission and then openGallery or openCamera, and the resulting file path is stored
 * in cameraImagePath before onActivityResult passes it to BgChangerDialog.showPreview. A denied
 * permission leads to a dialog that opens the app's settings page with request code 9999 (camera)
 * or 8888 (storage), and the permission is checked again when the user returns.
 */
package com.example.eaglegallery.ui.activities

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.ads.AdClientConfig
import app.ads.AdController
import app.ads.AdRequestData
import app.ads.AdRequestInfo
import app.ads.AdRequestParcel

import androidx.core.app.ActivityCompat

import app.ads2.VisibilityCallback
import app.ads2.NativeAdLoadListener
import app.ads2.PricingDialog

import app.billing.BillingOptions

import app.start.DashboardBillingListener
import app.start.DashboardClickListener

import com.google.gson.Gson

import app.folders.BgChangerDialog

import app.codec.EditorWrapper

import app.tasks.AdLoadTask

import app.adloader.NativeAdLoader
import app.adloader.NativeAdLoaderBuilder

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.b_2
import com.example.eaglegallery.R
import com.example.eaglegallery.changer.utils.StorageHelper
import com.example.eaglegallery.session.SharePrefs
import com.google.android.gms.internal.ads.C7
import com.google.android.gms.internal.ads.F7
import com.google.android.gms.internal.ads.Hd
import com.google.android.gms.internal.ads.Nd
import com.google.android.gms.internal.ads.Z7
import com.google.android.gms.internal.ads.x8

import java.io.IOException

import kotlin.system.exitProcess

class DashboardActivity : AppCompatActivity() {
    lateinit var bottomSheetView: View
    lateinit var bottomSheetDialog: BottomSheetDialog
    var formPending = false
    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later; a back press
     * while it is true exits the app.
     */
    var exitPending = false
    /**
     * File path shared between the launch code and onActivityResult. For a camera capture it must
     * be set before the camera starts, because the result handler reads this path rather than the
     * returned intent.
     */
    var cameraImagePath: String? = null
    /**
     * The two permission codes come back in onRequestPermissionsResult and the two picker codes in
     * onActivityResult. All four differ from 8888 and 9999, which mark returns from the settings
     * screen.
     */
    val storagePermissionRequestCode = 1004
    val cameraPermissionRequestCode = 1003
    val pickImageRequestCode = 1001
    val captureImageRequestCode = 1002
    lateinit var animationInApp: LottieAnimationView
    lateinit var btnMenu: ImageView
    lateinit var btnPhotoGallery: CardView
    lateinit var btnAlbums: CardView
    lateinit var btnTools: CardView
    lateinit var btnCollageMaker: CardView
    lateinit var btnPhotoEditor: CardView
    lateinit var btnBgChanger: CardView

    companion object{
        /**
         * Held in the companion, so there is one value for the class rather than one per activity
         * instance.
         */
        var sharedBitmap:Bitmap?=null
    }
    var billingClient: b_2? = null
    /**
     * All three listeners are the same class, told apart by mode 0, 1 or 2; only this one is
     * passed to the billing client here.
     */
    val purchasesUpdatedListener =
        DashboardBillingListener(this, 0)
    val purchaseHistoryListener =
        DashboardBillingListener(
            this, 1
        )
    val productDetailsListener =
        DashboardBillingListener(
            this, 2
        )
    /**
     * A type of true means camera and false means gallery. When the permission is already held,
     * the target opens at once. Otherwise the system is asked, and onRequestPermissionsResult
     * opens the same target if the permission is granted.
     */
    fun requestMediaPermission(type: Boolean) {
       if (type){
           if (StorageHelper(this).isPermissionGranted()){
               openCamera()
           }else{
               ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),cameraPermissionRequestCode)
           }

       }else{
           if (StorageHelper(this).isReadExternalStoragePermissionGranted()){
               openGallery()
           }else{
               // API 33 and up asks for READ_MEDIA_IMAGES; older versions ask for read and write,
               // but the result handler checks only the first entry, the read permission.
               if (Build.VERSION.SDK_INT >= 33) {
                   //For Android 13 or Above Version
                   ActivityCompat.requestPermissions(
                       this,
                       arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES),
                       storagePermissionRequestCode
                   )
               }else{
                   //For Below Android Version 13
                   ActivityCompat.requestPermissions(
                       this,
                       arrayOf(
                           android.Manifest.permission.READ_EXTERNAL_STORAGE,
                           android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                       ),
                       storagePermissionRequestCode
                   )
               }
           }
       }
    }
    /**
     * Builds a capture intent aimed at a file supplied by StorageHelper. If getting the file or
     * its URI throws, it logs the error and returns without starting the camera.
     */
    fun openCamera() {

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            val cameraImageFile = StorageHelper(this).getCameraPicturesLocation()
            // Stored before launch, because with EXTRA_OUTPUT the camera app writes to this file
            // and returns no image data that is read here.
            cameraImagePath = cameraImageFile.path

            val imageUri = StorageHelper(this).getUriToFile(cameraImageFile)

            // Tell the camera app where to write the captured photo
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        startActivityForResult(intent, captureImageRequestCode)
    }

    /**
     * Picks from the external image collection; the chosen URI arrives in onActivityResult under
     * pickImageRequestCode.
     */
    fun openGallery() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        intent.type = "image/*"
        startActivityForResult(intent, pickImageRequestCode)
    }
    /**
     * The type parameter is the request code used to open settings, 9999 or 8888, so
     * onActivityResult knows which permission to check again on return. The exit_dialog layout is
     * reused with its title and confirm label replaced.
     */
    fun showPermissionDeniedDialog(type: Int) {
        (Toast.makeText(
            this,
            resources.getString(R.string.permission_denied),
            Toast.LENGTH_LONG
        )).show()

        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val bindingDialog =
            LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        dialog.setContentView(bindingDialog);
        dialog.show();
        dialog.findViewById<TextView>(R.id.title).text =
            resources.getString(R.string.give_permission)
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener{ dialog.dismiss() }
        // Both cancel and a tap on the outer layout only dismiss the dialog; no permission is
        // checked again.
        dialog.findViewById<RelativeLayout>(R.id.dontclose).setOnClickListener{ dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.close).also { text ->
            text.text = resources.getString(R.string.yesWord)
            text.setOnClickListener{
                dialog.dismiss()
                (Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                    // The package URI points the settings screen at this app's own details page.
                    startActivityForResult(
                        Intent(
                            it,
                            Uri.fromParts("package", applicationContext.packageName, null)
                        ), type)
                }
            }

        }

    }    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        val adController: AdController = AdController(this,this@DashboardActivity)
        var adFrame = findViewById<FrameLayout>(R.id.adFrame)
        var adProgress = findViewById<TextView>(R.id.adProgress)
        var prefs = getSharedPreferences("GalleryPro", MODE_PRIVATE);
        var editor = prefs.edit();
        var is_native = prefs.getBoolean("SHOW_MAIN_NATIVE", true);
        // The ad is hidden when the session reports a purchase or when SHOW_MAIN_NATIVE in
        // GalleryPro is false. That key defaults to true, so a missing key still shows the ad.
        if ((adController.session as SharePrefs).isPurchased() || !is_native) {
            adFrame.setVisibility(View.GONE);
        } else {
            val builder: NativeAdLoaderBuilder = NativeAdLoaderBuilder(
                this,
                resources.getString(R.string.admob_new_native)
            )
            // Both listeners get adProgress so they can update the placeholder text; the load
            // listener also gets adFrame to place the ad.
            builder.setNativeAdListener(NativeAdLoadListener(adController, adProgress, adFrame))
            builder.setAdListener(VisibilityCallback(adProgress, 0))
            // A RemoteException while setting options is only logged; building and loading the ad
            // still go ahead.
            try {
                builder.loaderBuilderService.setNativeAdOptions(
                    x8(
                        4,
                        false,
                        -1,
                        false,
                        1,
                        null, false, 0, 0, false
                    )
                )
            } catch (e: RemoteException) {
                Nd.h("Failed to specify native ad options", e)
            }

            val adLoader: NativeAdLoader = builder.build()
            val requestData = AdRequestData()
            requestData.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val adRequest = AdRequestInfo(requestData)
            val context: Context = adLoader.context
            F7.b(context)
            val flag: C7 = F7.B8
            // Load on a background executor when the flags allow it, otherwise load directly
            if ((Z7.c.r() as Boolean) && (AdClientConfig.instance.flags.a(flag) as Boolean)) {
                Hd.b.execute(AdLoadTask(adLoader, 14, adRequest))
            } else {
                try {
                    // Direct request path; a RemoteException here is logged and no ad is
                    // requested.
                    adLoader.loaderService.requestAd(AdRequestParcel.fromRequest(context, adRequest))
                } catch (e: RemoteException) {
                    Nd.e("Failed to load ad.", e)
                }
            }
        }
        animationInApp = findViewById(R.id.btnInAppAnimation)
        btnMenu = findViewById(R.id.btnMenu)
        btnPhotoGallery = findViewById(R.id.btnPhotoGallery)
        btnAlbums = findViewById(R.id.btnAlbums)
        btnTools = findViewById(R.id.btnTools)
        btnCollageMaker = findViewById(R.id.btnCollageMaker)
        btnPhotoEditor = findViewById(R.id.btnPhotoEditor)
        btnBgChanger = findViewById(R.id.btnBgChanger)

        // Create a BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        bottomSheetView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_layout,null)
        bottomSheetDialog.setContentView(bottomSheetView)
        val abc = getSharedPreferences("EagleGallery", MODE_PRIVATE);
        abc.edit()
        val bbc = Gson()

        // Read from the EagleGallery preferences, a different source from the session purchase
        // check used for the ad above.
        val makeUnits = abc.getBoolean("Purchased", false)


        if (makeUnits) animationInApp.visibility = View.GONE
        else {
            var prefs = getSharedPreferences("GalleryPro", MODE_PRIVATE);
            var editor = prefs.edit();
            // The pricing dialog opens only when no purchase is recorded and SHOW_IN_APP is true.
            // The key defaults to false, so a missing key shows nothing.
            var is_in_app = prefs.getBoolean("SHOW_IN_APP", false);
            if (is_in_app) {
                PricingDialog(this,this@DashboardActivity)
            }
        }
        StartActivity.onDashboardOpened()
        // DashboardClickListener holds what each button opens, by mode.
        animationInApp.setOnClickListener(DashboardClickListener(this, 4))

        btnMenu.setOnClickListener(DashboardClickListener(this, 5))
        btnPhotoGallery.setOnClickListener(DashboardClickListener(this, 6))
        btnAlbums.setOnClickListener(DashboardClickListener(this, 7))
        btnTools.setOnClickListener(DashboardClickListener(this, 8))
        btnCollageMaker.setOnClickListener(DashboardClickListener(this, 9))
        btnPhotoEditor.setOnClickListener(DashboardClickListener(this, 10))
        // The background changer card uses mode 0, which breaks the 4 to 10 run used by the other
        // cards.
        btnBgChanger.setOnClickListener(DashboardClickListener(this, 0))

        // The permission request runs first, then the sheet is dismissed; the isShowing check
        // skips dismiss when the sheet has already closed.
        bottomSheetView.findViewById<LinearLayout>(R.id.openGalleryLayout).setOnClickListener{
            requestMediaPermission(false)
            if(bottomSheetDialog.isShowing)
                bottomSheetDialog.dismiss()
        }
        bottomSheetView.findViewById<LinearLayout>(R.id.takePhotoLayout).setOnClickListener{
            requestMediaPermission(true)
            if(bottomSheetDialog.isShowing)
                bottomSheetDialog.dismiss()
        }

        val billingOptions = BillingOptions(24)
        // Created only in onCreate, so billingClient stays null until then, which is why the next
        // call uses ?.
        billingClient = b_2(billingOptions, this, purchasesUpdatedListener)
        billingClient?.e(EditorWrapper(this, 23))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 9999 and 8888 mean the user is back from the settings screen. resultCode is not
        // checked; the permission is queried again instead. If it is granted, a message shows and
        // the target opens; if it is still denied, the same dialog opens again.
        when (requestCode) {
            9999 -> {
                if (StorageHelper(this).isPermissionGranted()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.permission_msg),
                        Toast.LENGTH_LONG
                    ).show()
                    openCamera()
                } else showPermissionDeniedDialog(9999)
            }
            8888 -> {
                if (StorageHelper(this).isReadExternalStoragePermissionGranted()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.permission_msg),
                        Toast.LENGTH_LONG
                    ).show()
                    openGallery()
                } else showPermissionDeniedDialog(8888)
            }
        }

        // Handles a gallery pick. The URI is turned into a file path by StorageHelper, and a null
        // path shows no preview. An IOException shows a toast with its message.
        if (requestCode == pickImageRequestCode && resultCode == RESULT_OK && data != null) {
            val selectedImageUri = data.data
            if (selectedImageUri != null) {
                try {
                    // This overwrites cameraImagePath, so the one field carries gallery picks as
                    // well as camera captures.
                    cameraImagePath = StorageHelper(this).getRealPathFromURI(selectedImageUri)
                    if (cameraImagePath != null)
                        BgChangerDialog( this, this).showPreview(cameraImagePath!!)

                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(
                        this,
                        resources.getString(R.string.image_selection_failed) + ": " + e.message,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // The returned intent is not read; the photo is at the path set in openCamera. A non-OK
        // result, such as a cancelled capture, shows nothing.
        if (requestCode == captureImageRequestCode && resultCode == RESULT_OK && cameraImagePath != null) {
            BgChangerDialog( this, this).showPreview(cameraImagePath!!)
        }
    }

    /**
     * Example: a press at 0 s sets the flag and shows the toast. A press at 1.5 s exits. A press
     * at 2.5 s, after the runnable has cleared the flag, counts as a first press again.
     * exitProcess does not return, so the lines below it never run on an exiting press.
     */
    override fun onBackPressed() {
        if (exitPending) {
            finish()
            finishAffinity()
            exitProcess(0)
        }
        exitPending = true
        Toast.makeText(this, "Click again to exit", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ exitPending = false }, 2000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only grantResults[0] is checked, and an empty array counts as a denial. A storage grant
        // shows a message and then opens the gallery. A denial passes 8888 or 9999 to the dialog
        // so it matches the codes in onActivityResult.
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.permission_msg),
                    Toast.LENGTH_LONG
                ).show()
                openGallery()
            } else{ showPermissionDeniedDialog(8888) }
        }
        if (requestCode == cameraPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A camera grant opens the camera without the message that the storage path shows.
                openCamera()
            } else{ showPermissionDeniedDialog(9999) }
        }
    }
}

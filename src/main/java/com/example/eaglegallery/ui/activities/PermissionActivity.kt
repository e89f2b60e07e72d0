/*
 * Asks for media access and moves on to DashboardActivity once it is granted. On Android 13 and
 * later it asks for images, video and notifications; on older versions it asks for read and write
 * external storage. The Allow button and the back button both ask again while anything is missing.
 * onRequestPermissionsResult either proceeds or opens a full-screen dialog that cannot be
 * cancelled and whose OK button asks again. proceedToDashboard starts the dashboard, shows an ad
 * and finishes this activity.
 */
package com.example.eaglegallery.ui.activities

import app.ads.AdController
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.example.eaglegallery.R

class PermissionActivity :AppCompatActivity(){
    lateinit var txtAllow: TextView
    /**
     * Rebuilt and reassigned on each denied result; the only dismiss call in this class is in
     * onActivityResult.
     */
    var permissionDialog: Dialog? = null
    lateinit var ads: AdController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_per)
        txtAllow = findViewById(R.id.allow)
        ads = AdController(this, this)
        val sharedPrefrences = getSharedPreferences("GalleryPro", MODE_PRIVATE)

        val editor = sharedPrefrences.edit()

        // The preference defaults to true, so the interstitial flag is on until the key is stored
        // as false.
        ads.showInterstitial(sharedPrefrences.getBoolean("SHOW_PERMISSION_INTERSTITIAL", true))

        // A tap makes a request only while something is missing; with every permission already
        // granted it does nothing.
        txtAllow.setOnClickListener {
            if (!hasAllPermissions()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this@PermissionActivity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }
            }
        }

    }
    private val ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION_REQUEST_CODE: Int = 99
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dismisses the dialog only for request code 99 with every permission held; every other
        // result, whatever its code, shows the error_grant toast.
        if (requestCode == ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION_REQUEST_CODE && hasAllPermissions()) {
            permissionDialog?.dismiss()

        } else {
            Toast.makeText(
                this@PermissionActivity, resources.getString(R.string.error_grant),
                Toast.LENGTH_SHORT
            ).show()

        }
    }


    private val PERMISSION_REQUEST_CODE = 101

    /**
     * Returns true only when every permission of the current API level is granted, so one denied
     * item, such as notifications on Android 13, gives false.
     */
    fun hasAllPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
                    )
        } else {
            (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    )
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On Android 13 and later the decision re-reads the live state through hasAllPermissions
        // instead of reading grantResults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissions()) {
               proceedToDashboard()
            } else {
                // The translucent no-title theme with a MATCH_PARENT window makes the dialog cover
                // the screen; with both cancel flags off, neither back nor an outside touch closes
                // it.
                permissionDialog = Dialog(
                    this,
                    android.R.style.Theme_Translucent_NoTitleBar
                )
                permissionDialog?.requestWindowFeature(
                    Window.FEATURE_NO_TITLE
                )
                val dialogWindow: Window = permissionDialog?.window!!
                dialogWindow.setGravity(Gravity.CENTER)
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                permissionDialog?.setContentView(R.layout.dialog_permission)
                permissionDialog?.setCancelable(false)
                permissionDialog?.setCanceledOnTouchOutside(false)

                val btOk = permissionDialog?.findViewById<TextView>(R.id.bt_ok)
                // OK only asks again and leaves the dialog open.
                btOk?.setOnClickListener {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }

                permissionDialog?.show()
            }
        } else {
            // On older versions grantResults[0] and grantResults[1] follow the request order,
            // which is read storage and then write storage.
            if (requestCode == PERMISSION_REQUEST_CODE
                && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                proceedToDashboard()
            } else {
                permissionDialog = Dialog(
                    this,
                    android.R.style.Theme_Translucent_NoTitleBar
                )
                permissionDialog?.requestWindowFeature(
                    Window.FEATURE_NO_TITLE
                )
                val dialogWindow: Window = permissionDialog?.window!!
                dialogWindow.setGravity(Gravity.CENTER)
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                permissionDialog?.setContentView(R.layout.dialog_permission)
                permissionDialog?.setCancelable(false)
                permissionDialog?.setCanceledOnTouchOutside(false)

                val btOk = permissionDialog?.findViewById<TextView>(R.id.bt_ok)
                btOk?.setOnClickListener {
                    ActivityCompat.requestPermissions(
                        this@PermissionActivity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }

                permissionDialog?.show()
            }
        }
    }
    override fun onBackPressed() {
            // While anything is missing, back asks again instead of leaving; once everything is
            // granted it proceeds to the dashboard.
            if (!hasAllPermissions()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this@PermissionActivity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        PERMISSION_REQUEST_CODE
                    )
                }
            } else {
           proceedToDashboard()
            }
    }
    /**
     * The dashboard starts before finish(), so this activity leaves the back stack and back from
     * the dashboard does not return here.
     */
    fun proceedToDashboard() {
       startActivity(Intent(this, DashboardActivity::class.java))
        val sharedPrefrences = getSharedPreferences("GalleryPro", MODE_PRIVATE)
        val editor = sharedPrefrences.edit()
        // Reads the same flag as onCreate, with true as the default as well: when it is set, the
        // controller's banner is shown; otherwise any stored closeCallback is shown once and then
        // set to null so it cannot be shown again.
        if(sharedPrefrences.getBoolean("SHOW_PERMISSION_INTERSTITIAL",true)) {
            ads.showBannerOnUiThread()
        }
       else{
            StartActivity.startupAds.closeCallback?.show(this)
            StartActivity.startupAds.closeCallback=null
        }
        finish()
    }

}

/*
 * Shows a start menu with two buttons, a native ad and, on Android 13 and later, a notification
 * permission request, and asks for a second back press before it exits. The click targets are
 * handled by MenuClickListener, told apart by the index passed with it.
 */
package com.example.eaglegallery.ui.activities

import app.ads.AdController
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.start.MenuClickListener
import com.example.eaglegallery.R
import kotlin.system.exitProcess

class MenuActivity : AppCompatActivity() {
    lateinit var btnGallery: RelativeLayout
    lateinit var btnTools: RelativeLayout

    /**
     * Set by the first back press and cleared again after 2000 ms, so only a second press inside
     * that window exits.
     */
    var backPressedOnce: Boolean = false
    private val PERMISSION_REQUEST_CODE = 101
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)


        btnGallery = findViewById(R.id.btnGallery)
        btnTools = findViewById(R.id.btnTools)

        val container = findViewById<FrameLayout>(R.id.native_ad_container)
        val adHelper= AdController(this,this)

        adHelper.loadNativeAd(container, findViewById<TextView>(R.id.adAttribution),R.layout.ad_unified_1)

        btnGallery.setOnClickListener(MenuClickListener(this, 0))
        btnTools.setOnClickListener(MenuClickListener(this, 1))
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
    /**
     * Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only show the toast twice, because
     * the flag was reset in between. On exit, finishAffinity closes this task's activities and
     * exitProcess(0) ends the process, so no code after it runs.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            finishAffinity()
            exitProcess(0)
        }
        backPressedOnce = true
        Toast.makeText(this, "Click again to exit", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
    }

}

/*
 * Shows a saved file's thumbnail and name from the "path" extra, sends an "updatePhotos"
 * broadcast, loads a collapsible banner and offers share and play. Play opens VideoPlayerActivity
 * for .mp4 files and PhotoDetailActivity for any other file. Both the toolbar arrow and the system
 * back start MainActivity and finish this screen.
 */
package com.example.eaglegallery.ui.activities

import app.ads.AdController
import com.bumptech.glide.Glide
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.start.SaveAndShareClickListener
import com.example.eaglegallery.ui.activities.home.VideoPlayerActivity
import com.example.eaglegallery.R
import java.io.File

class SaveAndShareActivity :AppCompatActivity(){
    lateinit var btnBackArrow: ImageView
    lateinit var btnShare: ImageView
    lateinit var btnPlay: ImageView

    lateinit var tvTitle: TextView
    lateinit var iconThumbnail:ImageView
    var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_and_share)

        btnBackArrow = findViewById(R.id.back_arrow)
        tvTitle = findViewById(R.id.tvTitle)
        iconThumbnail = findViewById(R.id.imageThumbail)
        btnPlay = findViewById(R.id.icon_play)
        btnShare = findViewById(R.id.share)
        // The path extra is required, because File(filePath) below throws a NullPointerException
        // when it is null.
        filePath = intent.getStringExtra("path")

        Glide.with(this).load(filePath).into(iconThumbnail)
        tvTitle.text = File(filePath).name
        // The flag defaults to true, so the play button is shown unless the sender puts false.
        if (intent.getBooleanExtra("isVideo", true)) {
            btnPlay.visibility = View.VISIBLE
        }
        // Sent on every creation so that any receiver registered for this action can reload its
        // media.
        this.sendBroadcast(Intent("updatePhotos"))
        val adHelper= AdController(this,this)

        val containerBanner = findViewById<FrameLayout>(R.id.native_ad_container)
        adHelper.loadCollapsibleBanner(containerBanner)

        // Starts a new MainActivity with no "index" extra, so it opens on its first page.
        btnBackArrow.setOnClickListener {
            val intent = Intent(this@SaveAndShareActivity, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

        btnShare.setOnClickListener(SaveAndShareClickListener(this, 1))

        btnPlay.setOnClickListener {

            // The match is exact and case-sensitive, so "clip.MP4" has the extension "MP4" and
            // opens in PhotoDetailActivity.
            if(File(filePath).extension=="mp4"){
                val intent = Intent(this@SaveAndShareActivity,VideoPlayerActivity::class.java)
                intent.putExtra("path",filePath)
                startActivity(intent)
            }else{
                val intent = Intent(this@SaveAndShareActivity,PhotoDetailActivity::class.java)
                intent.putExtra("path",filePath)
                startActivity(intent)
            }

        }
    }

    /**
     * Back does the same as the arrow: it starts MainActivity instead of only returning to the
     * previous screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this@SaveAndShareActivity, MainActivity::class.java)
        startActivity(intent)
        finish()
    }
}

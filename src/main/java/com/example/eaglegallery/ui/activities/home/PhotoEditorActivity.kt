package com.example.eaglegallery.ui.activities.home

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdController
import album.LoadPhotosCoroutine
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import kotlinx.coroutines.launch

class PhotoEditorActivity : AppCompatActivity() {
    lateinit var btnBackArrow: ImageView
    lateinit var tvTitle: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var animationLoading: LottieAnimationView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_editor)
        btnBackArrow = findViewById(R.id.btnBackArrow)
        animationLoading = findViewById(R.id.animation)
        tvTitle = findViewById(R.id.tvHeading)
        recyclerView = findViewById(R.id.editRecyclerView)
        recyclerView.setHasFixedSize(true)
        // Four columns per row, unlike the three-column album grid.
        val layoutManager = GridLayoutManager(4)
        recyclerView.layoutManager = layoutManager

        // The false argument selects a different banner placement than the one used by the album
        // screen.
        AdController(this,this).loadCollapsibleBannerAt(findViewById<FrameLayout>(R.id.adViewContainer),false)

        // The loading animation is shown before the coroutine is launched, as in the album screen.
        animationLoading.visibility = View.VISIBLE
        lifecycleScope.launch(block = LoadPhotosCoroutine(this))
        btnBackArrow.setOnClickListener { onBackPressed() }
    }
}

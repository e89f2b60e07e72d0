/*
 * Screen for choosing media to import. onCreate sets up a four-column grid, shows the loading
 * animation and starts PickMediaLoadCoroutine in lifecycleScope, so the load is tied to this
 * activity's lifecycle. Chosen files are kept as path strings in selectedPaths. exitSelectionMode,
 * which also runs on back press while the selection bar is visible, discards them. It also
 * restores the toolbar and resets the shared MainActivity.isSelectionMode flag. Taps on the import
 * text are handled by DelegatingClickListener.
 */
package com.example.eaglegallery.ui.activities.vault

import app.gallery.adapters.DelegatingClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import kotlinx.coroutines.launch
import app.vault.PickMediaLoadCoroutine

class PickMediaActivity : AppCompatActivity() {
    lateinit var animationLoading: LottieAnimationView
    lateinit var tvTitle: TextView
    lateinit var txtImport: TextView
    lateinit var iconSelected: ImageView
    lateinit var toolbarLayout: RelativeLayout
    lateinit var selectedLayout: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var tvSelected: TextView
    /**
     * Selection is kept as file paths, and leaving selection mode replaces the list instead of
     * clearing it.
     */
    var selectedPaths: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131558442)
        animationLoading = findViewById(2131361909)
        tvTitle = findViewById(2131362960)
        txtImport = findViewById(2131362982)
        iconSelected = findViewById(2131362392)
        toolbarLayout = findViewById(2131362929)
        selectedLayout = findViewById(2131362778)
        recyclerView = findViewById(2131362681)
        tvSelected = findViewById(R.id.tvSelected)
        val gridLayoutManager = GridLayoutManager(this, 4)
        recyclerView.layoutManager = gridLayoutManager
        selectedPaths = ArrayList()
        txtImport.setOnClickListener(DelegatingClickListener(this, 11))
        // The animation is shown before loading starts.
        animationLoading.visibility = View.VISIBLE
        lifecycleScope.launch {
            // Inside launch, this is the coroutine scope, so the loader receives both the scope
            // and the activity.
            PickMediaLoadCoroutine(this, this@PickMediaActivity).load() }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun exitSelectionMode() {
        // Resets the selection UI and the shared flag, but does not touch the grid's adapter.
        iconSelected.isSelected = false
        selectedLayout.visibility = View.GONE
        selectedPaths = ArrayList()
        MainActivity.isSelectionMode = false
        toolbarLayout.visibility = View.VISIBLE
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The first back press during selection only leaves selection mode.
        if (selectedLayout.visibility == View.VISIBLE) {
            exitSelectionMode()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 1
    }
}

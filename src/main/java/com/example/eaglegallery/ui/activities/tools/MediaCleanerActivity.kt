/*
 * Presents a menu of three cards for screenshots, photos and videos, plus a back arrow. A small
 * native ad is loaded into a frame using the act_ad_native_small layout. All four views share
 * MediaCleanerClickListener and differ only in the integer passed with the activity: 0 for back
 * and 1 to 3 for the cards, in the order listed.
 */
package com.example.eaglegallery.ui.activities.tools

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.example.eaglegallery.R

class MediaCleanerActivity : AppCompatActivity() {

    lateinit var btnBackArrow: ImageView

    lateinit var btnScreenshots: CardView
    lateinit var btnPhotos: CardView
    lateinit var btnVideos: CardView

    companion object {
        const val initialTabIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_cleaner)

        btnBackArrow = findViewById(R.id.btnBackArrow)

        btnScreenshots = findViewById(R.id.btnScreenshots)
        btnPhotos = findViewById(R.id.btnPhotos)
        btnVideos = findViewById(R.id.btnVideos)

        // The frame, the ad_unit_id view and the layout resource are all passed together to the ad
        // controller.
        app.ads.AdController(this, this).loadNativeAd(
            findViewById(R.id.nativeAdViewFrame),
            findViewById(R.id.ad_unit_id),
            R.layout.act_ad_native_small
        )

        btnBackArrow.setOnClickListener(app.recyclebin.MediaCleanerClickListener(this, 0))

        btnScreenshots.setOnClickListener(app.recyclebin.MediaCleanerClickListener(this, 1))
        btnPhotos.setOnClickListener(app.recyclebin.MediaCleanerClickListener(this, 2))
        btnVideos.setOnClickListener(app.recyclebin.MediaCleanerClickListener(this, 3))
    }

}

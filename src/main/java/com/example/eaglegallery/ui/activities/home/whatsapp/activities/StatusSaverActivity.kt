/*
 * Builds a two-tab screen, Photos first and Videos second, each a StatusFragment given the same
 * path text and a mode index of 0 or 1. Before the tabs are built, it creates the status save
 * folder if it is missing and asks the ad controller for a banner. Tab icons are set by position
 * after the tabs are linked to the pager, so the icon order must match the order the fragments are
 * added.
 */
package com.example.eaglegallery.ui.activities.home.whatsapp.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.eaglegallery.R
import com.google.android.material.tabs.TabLayout
import app.start.TabPagerAdapter

class StatusSaverActivity : AppCompatActivity() {

    lateinit var btnBackArrow: ImageView
    var tabLayout: TabLayout? = null
    lateinit var viewPager: ViewPager

    companion object {
        const val initialTabIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_status_saver)

        btnBackArrow = findViewById(R.id.btnBackArrow)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        val statusSaveFolder = app.storage.StoragePaths.whatsAppStatusDir

        // Creates the folder, with any missing parent folders, only when it is absent.
        if (!statusSaveFolder.exists()) {
            statusSaveFolder.mkdirs()
        }

        app.ads.AdController(this, this).loadBanner(
            findViewById(R.id.nativeAdViewFrame)
        )

        btnBackArrow.setOnClickListener(
            app.gallery.adapters.DelegatingClickListener(this, 10)
        )

        // With this behaviour, only the visible tab's fragment is resumed; the other one is held
        // at the started state.
        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // getStringExtra returns null when the "whatsapp" extra is absent, and `paths + ""` then
        // gives the text "null", so the fragments always get a non-null string.
        val paths = intent.getStringExtra("whatsapp")

        val photosFragment = app.status.StatusFragment(paths + "", 0)
        tabPagerAdapter.fragments.add(photosFragment)
        tabPagerAdapter.titles.add("Photos")

        val videosFragment = app.status.StatusFragment(paths + "", 1)
        tabPagerAdapter.fragments.add(videosFragment)
        tabPagerAdapter.titles.add("Videos")

        viewPager.adapter = tabPagerAdapter
        // With only two pages, a limit of 1 keeps both fragments created while the user switches
        // tabs.
        viewPager.offscreenPageLimit = 1

        // setupWithViewPager builds the tabs from the adapter titles, and the getTabAt(0)!! and
        // getTabAt(1)!! calls below rely on the two fragments added above.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.getTabAt(0)!!.setIcon(R.drawable.ic_tab_image)
        tabLayout!!.getTabAt(1)!!.setIcon(R.drawable.ic_tab_video)

    }

}

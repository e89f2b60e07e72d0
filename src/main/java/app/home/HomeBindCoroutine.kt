/*
 * Stores the four lists from the home loader on the HomeFragment and draws the home screen from
 * them. Each of the three banners is shown only when its list is non-empty, using that list's
 * first item path as the Glide image, and is hidden otherwise. pendingItems feeds the
 * statusLastWeek banner, lastWeekItems the statusOneYear banner and oneYearItems the statusTwoYear
 * banner. allItems then fills a four-column grid through a new MediaAdapter3. HomeClickListener
 * reads the stored lists afterwards.
 */
package app.home

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import app.gallery.adapters.MediaAdapter3
import model.MediaItem
import com.example.eaglegallery.ui.fragments.HomeFragment

fun bindHome(
    fragment: HomeFragment,
    pendingItems: ArrayList<MediaItem>,
    lastWeekItems: ArrayList<MediaItem>,
    oneYearItems: ArrayList<MediaItem>,
    allItems: ArrayList<MediaItem>,
) {
    // Assigning data to global arrays
    fragment.pendingItems = pendingItems
    fragment.lastWeekItems = lastWeekItems
    fragment.oneYearItems = oneYearItems
    fragment.statusItems = allItems

    // Setting last week banner
    if (pendingItems.size > 0) {
        fragment.statusLastWeek.visibility = View.VISIBLE
        val gl: Context = fragment.requireContext()
        Glide.with(gl).load(
            pendingItems[0]!!.path
        ).into(fragment.imageLastWeek)
    } else {
        fragment.statusLastWeek.visibility = View.GONE
    }

    // Setting one year banner
    if (lastWeekItems.size > 0) {
        fragment.statusOneYear.visibility = View.VISIBLE
        val gl: Context = fragment.requireContext()
        Glide.with(gl).load(
            lastWeekItems[0]!!.path
        ).into(fragment.imageOneYear)
    } else {
        fragment.statusOneYear.visibility = View.GONE
    }

    // Setting two year banner
    if (oneYearItems.size > 0) {
        fragment.statusTwoYear.visibility = View.VISIBLE
        val gl: Context = fragment.requireContext()
        Glide.with(gl).load(
            oneYearItems[0]!!.path
        ).into(fragment.imageTwoYear)
    } else {
        fragment.statusTwoYear.visibility = View.GONE
    }

    // Binding status list
    val activity: FragmentActivity = fragment.requireActivity()
    // Four columns per row, so for example 10 items take three rows: 4, 4 and 2.
    val layoutManager3: GridLayoutManager = GridLayoutManager(fragment.requireContext(), 4)
    val adapter3 = MediaAdapter3()
    // The adapter gets the same list object stored in statusItems, so both refer to one list.
    adapter3.items = allItems
    adapter3.activity = activity
    fragment.statusAdapter = adapter3
    // Tells the RecyclerView that changes to its items do not change its own size, so it can skip
    // relaying out itself.
    fragment.statusList.setHasFixedSize(true)
    fragment.statusList.setLayoutManager(layoutManager3)
    fragment.statusList.setAdapter(fragment.statusAdapter)

    // Show the empty label when there is nothing to list
    if (allItems.isEmpty()) {
        fragment.labelStatus.visibility = View.VISIBLE
    }

    // Show layout
    fragment.layoutStatus.visibility = View.VISIBLE
    fragment.animationLoading.visibility = View.GONE
}

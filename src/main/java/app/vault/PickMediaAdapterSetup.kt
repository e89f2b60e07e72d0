/*
 * Builds a MediaAdapter with argument 4 over the loaded list, attaches it to the pick activity's
 * RecyclerView, then hides the loading animation. It touches views, so it is run on the main
 * thread.
 */
package app.vault

import android.view.View
import app.gallery.adapters.MediaAdapter
import com.example.eaglegallery.ui.activities.vault.PickMediaActivity

class PickMediaAdapterSetup(private val activity: PickMediaActivity, private val images: ArrayList<Any?>) {
    fun setUp() {
        val adapter = MediaAdapter(4)
        adapter.items = images
        adapter.context = activity
        activity.recyclerView.adapter = adapter
        activity.animationLoading.visibility = View.GONE
    }
}

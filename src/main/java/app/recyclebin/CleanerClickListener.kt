/*
 * Handles the cleaner list's buttons through the activity's selection state: selectedItems, each
 * item's isSelected flag, the select-all view and the count label are updated together, and a move
 * hands the selection to a FileMoveController kept on the activity.
 */
package app.recyclebin

import android.view.View
import android.widget.Toast
import app.storage.FileMoveController
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import model.MediaItem

/**
 * The cleaner list's buttons: 0 back, 1 cancels the selection, 2 selects all or none, 3 moves the
 * selection to the recycle bin.
 */
class CleanerClickListener(private val activity: CleanerListActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.exitSelectionMode()
            // Equal sizes are taken to mean everything is already selected, so the tap clears the
            // selection; e.g. with 12 of 12 selected it leaves selection mode.
            2 -> if (activity.selectedItems.size == activity.mediaItems.size) {
                activity.exitSelectionMode()
            } else {
                // A fresh list replaces selectedItems instead of adding to it, so items picked
                // earlier are not added twice.
                val selectedItems = ArrayList<MediaItem>()
                for (item in activity.mediaItems) {
                    item.isSelected = true
                    selectedItems.add(item)
                }
                // The rows are redrawn once every flag is set, so each one shows its check.
                activity.mediaAdapter!!.notifyDataSetChanged()
                activity.selectAll.isSelected = true
                activity.selectedItems = selectedItems
                activity.selectedCount.text = selectedItems.size.toString()
            }
            else -> if (activity.selectedItems.size > 0) {
                // The controller is stored on activity.presenter before moveAllToBin runs.
                activity.presenter = FileMoveController(activity, activity.selectedItems, activity)
                activity.presenter!!.moveAllToBin()
            } else {
                Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/*
 * Acts on the item at the pager's current position. Deleting removes the file and the list entry
 * and refreshes the pager, while restoring hands the item to a background backup job.
 */
package app.recyclebin

import android.content.Intent
import android.view.View
import app.backup.BackupTask
import app.task.BackgroundJob
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.tools.PreviewRecycleBin
import org.apache.commons.io.FileUtils
import java.io.File

/**
 * The recycle-bin preview's buttons, for the page shown: 0 back, 1 deletes it for good, 2 restores
 * it.
 */
class PreviewBinClickListener(private val activity: PreviewRecycleBin, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            activity.onBackPressed()
            return
        }
        // With no items there is no page to act on, so only back does anything; this also keeps
        // the index below in range.
        if (activity.mediaList.isEmpty()) {
            return
        }
        val position = activity.viewPager.currentItem
        val item = activity.mediaList[position]
        if (action == 1) {
            // The file is removed without reporting errors; the entry then leaves the list and the
            // pager is redrawn, and the updatePhotos broadcast goes out to any receiver of that
            // action.
            FileUtils.deleteQuietly(File(item.path))
            activity.mediaList.removeAt(position)
            activity.pagerAdapter.notifyDataSetChanged()
            activity.sendBroadcast(Intent("updatePhotos"))
            // Once the last item is gone, the preview closes.
            if (activity.mediaList.isEmpty()) {
                activity.finish()
            }
        } else {
            // Restore runs as a kind 5 BackgroundJob on a one-item list; the list here is left
            // unchanged.
            BackgroundJob(BackupTask(activity, arrayListOf(item), activity.resources.getString(R.string.backup_wait_1)), 5).execute(*arrayOfNulls<Void>(0))
        }
    }
}

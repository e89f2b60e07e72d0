/*
 * Maps each card's action number to the direction extra that LoadMediaTask reads, then opens
 * CleanerListActivity.
 */
package app.recyclebin

import android.content.Intent
import android.view.View
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import com.example.eaglegallery.ui.activities.tools.MediaCleanerActivity

/**
 * The cleaner's cards: 0 goes back, 1 to 3 open the list of screenshots, photos or videos.
 */
class MediaCleanerClickListener(private val activity: MediaCleanerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val direction = when (action) {
            // Back returns before an Intent is built, so no list opens.
            0 -> {
                activity.onBackPressed()
                return
            }
            1 -> "Screenshots"
            // "Photos" matches no case in LoadMediaTask, so it falls to the branch that lists
            // every image.
            2 -> "Photos"
            else -> "Videos"
        }
        val intent = Intent(activity, CleanerListActivity::class.java)
        intent.putExtra("direction", direction)
        activity.startActivity(intent)
    }
}

/*
 * Handles the save-and-share screen's buttons. Mode 0 acts as back, and mode 1 passes the
 * activity's filePath to B_2.W. Any other mode plays that file in VideoPlayerActivity, which
 * receives it under the "path" extra.
 */
package app.start

import android.content.Intent
import android.view.View
import com.example.eaglegallery.ui.activities.SaveAndShareActivity
import com.example.eaglegallery.ui.activities.home.VideoPlayerActivity
import com.google.android.gms.internal.play_billing.B_2

class SaveAndShareClickListener (
    private val activity: SaveAndShareActivity,
    private val mode: Int
    ) : View.OnClickListener{

    override fun onClick(it: View?) {
        val activity = activity
        when(mode) {

            0 -> {

                activity.onBackPressed()

            }

            1 -> {
                B_2.W(activity, activity.filePath)
            }

            else -> {
                val intent = Intent(activity, VideoPlayerActivity::class.java)
                intent.putExtra("path", activity.filePath)
                activity.startActivity(intent)
            }
        }
    }
}

/*
 * Routes taps on the albums screen. Each target gets its own listener instance, and a fixed action
 * code picks what the tap opens. Codes 1 to 3 hand the matching list stored by bindAlbums to
 * fragment.openAlbum with a title. Code 0, code 4 and any other value start a separate activity
 * and then notify the shared StartActivity.launchHelper.
 */
package app.home

import android.content.Intent
import android.view.View
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity
import com.example.eaglegallery.ui.activities.tools.MediaCleanerActivity
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity
import com.example.eaglegallery.ui.fragments.AlbumsFragment

class AlbumsClickListener(private val fragment: AlbumsFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Assigned only in the branches that start an activity; the album branches never use it.
        var intent: Intent
        // Any code outside 0 to 4 falls to the else branch, so for example 5 or -1 both open the
        // media cleaner.
        when (action) {
            0 -> {
                // Other Albums
                intent = Intent(fragment.context, OtherAlbumActivity::class.java)
                fragment.startActivity(intent)
                // The launch helper is attached to the result of fragment.requireActivity() only after
                // startActivity has been called, so the launch is recorded against the screen that
                // started it.
                StartActivity.launchHelper.attach(fragment.requireActivity())
                StartActivity.launchHelper.onLaunch()
            }
            1 -> {
                // View Videos
                fragment.openAlbum(
                    "Videos",
                    fragment.videoList
                )
            }
            2 -> {
                // View Photos
                fragment.openAlbum(
                    "Photos",
                    fragment.photoList
                )
            }
            3 -> {
                // View Screenshots
                fragment.openAlbum(
                    "Screenshots",
                    fragment.screenshotList
                )
            }
            4 -> {
                // View Recycle Bin
                intent = Intent(fragment.context, RecycleBinActivity::class.java)
                fragment.startActivity(intent)
                // Uses the same start, attach, then onLaunch order as the Other Albums branch.
                StartActivity.launchHelper.attach(fragment.requireActivity())
                StartActivity.launchHelper.onLaunch()
            }
            else -> {
                // Media Cleaner
                intent = Intent(fragment.context, MediaCleanerActivity::class.java)
                fragment.startActivity(intent)
                StartActivity.launchHelper.attach(fragment.requireActivity())
                StartActivity.launchHelper.onLaunch()
            }
        }
    }
}

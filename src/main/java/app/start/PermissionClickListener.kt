/*
 * Drives the permission screen's buttons. Mode 0 requests media access, or goes on to the
 * dashboard once everything is already granted. Every other mode opens this app's system settings
 * page so the user can grant permissions by hand.
 */
package app.start

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.example.eaglegallery.ui.activities.PermissionActivity

class PermissionClickListener(private val activity: PermissionActivity,
                                private val mode: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        val activity = activity
        when(mode) {

            0 -> {

                if (!activity.hasAllPermissions()) {
                    // Android 13 (API 33) split storage access into per-media permissions and
                    // added a notification permission, so the requested set depends on the
                    // version. Both requests use code 101, which the activity's
                    // onRequestPermissionsResult receives.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        ActivityCompat.requestPermissions(activity, arrayOf(
                            Manifest.permission.POST_NOTIFICATIONS, // Required for Android 13+
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO)
                            ,101)

                    } else {
                        ActivityCompat.requestPermissions(activity,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            ,101
                        )
                    }
                } else {
                    activity.proceedToDashboard()
                }
            }

            1 -> {
                // The package URI makes the settings page show this app's details. Request code 99
                // lets the activity's onActivityResult recognise the return from settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, 99)
            }
            else -> {

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivityForResult(intent, 99)
            }
        }
    }
}

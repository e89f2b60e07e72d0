/*
 * Handles the two buttons of a dashboard dialog. Mode 0 opens a fixed web page, and any other mode
 * opens this app's store listing. Each branch closes the dialog after starting the activity. The
 * mode is fixed at construction, so one instance serves one button.
 */
package app.start

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import com.example.eaglegallery.ui.activities.DashboardActivity

class DashboardClickListener2(
    private val activity: DashboardActivity,
    private val dialog: Dialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val dialog = dialog
        val activity = activity
        when (mode) {

            0 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "https://policy.example/home".toUri()
                    )
                )
                dialog.dismiss()

            }

            else -> {
                // The market: scheme is tried first. If no store app can handle it, startActivity
                // throws ActivityNotFoundException, and the same listing is opened as a Play Store
                // web address instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${activity.packageName}".toUri()
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                        )
                    )
                }
                dialog.dismiss()
            }
        }
    }
}

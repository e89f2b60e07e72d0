/*
 * Routes clicks on BgChangerActivity controls by the action code fixed at construction: 0 goes
 * back, 1 starts a save, 2 opens the pricing dialog, and any other code saves and then closes the
 * bottom sheet. The save path saves straight away only when the stored "Purchased" flag is true;
 * otherwise it shows the bottom sheet instead.
 */
package app.start

import android.content.Context
import android.view.View
import app.ads2.PricingDialog
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.google.gson.Gson

/**
 * Handles click interactions for BgChangerActivity controls.
 */
class BgChangerClickListener(
    private val activity: BgChangerActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                // When no new background was chosen, the colour and background layouts are hidden
                // before either save branch runs.
                if (!activity.backgroundChanged) {
                    activity.backGroundColor.visibility = View.GONE
                    activity.backgroundLayout.visibility = View.GONE
                }

                // Fails early when the layout has not been set up yet.
                activity.parentLayout = activity.parentLayout

                val sharedPreferences = activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE)
                sharedPreferences.edit()
                Gson()
                // A missing flag reads as false, so with nothing stored this takes the
                // bottom-sheet branch.
                if (sharedPreferences.getBoolean("Purchased", false)) {
                    activity.saveImage()
                }
                else {
                    activity.bottomSheetDialog.show()
                }
            }

            2 -> {
                PricingDialog(activity, activity)
            }
            else -> {
                activity.saveImage()
                activity.bottomSheetDialog.dismiss()
            }
        }
    }
}

/*
 * Handles the two buttons of the WhatsApp selection dialog. Code 0 checks for the package
 * com.whatsapp, and any other code checks for com.whatsapp.w4b. If the package is installed, the
 * fragment's openStatusFolder is called with "whatsapp" or "Business". If not, a short toast
 * reports that it is missing. The dialog is dismissed in every case, so one tap always closes it.
 */
package app.home

import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import com.example.eaglegallery.ui.fragments.HomeFragment

class WhatsAppClickListener(
    private val fragment: HomeFragment, private val dialog: Dialog, private val
    action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val pm: PackageManager = fragment.requireContext().getPackageManager()
                var whatsApp: Boolean
                // getPackageInfo throws NameNotFoundException when no package has that name, so
                // reaching the next line means the app is installed; the returned info is not
                // used.
                try {
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                    whatsApp = true
                } catch (e: PackageManager.NameNotFoundException) {
                    whatsApp = false
                }
                if (whatsApp) {
                    // Whatsapp is installed
                    // Open Whatsapp status
                    fragment.openStatusFolder("whatsapp")
                    dialog.dismiss()
                } else {
                    // Whatsapp is NOT installed
                    Toast.makeText(fragment.requireContext(), "Whatsapp is not installed", Toast.LENGTH_SHORT)
                        .show()
                    dialog.dismiss()
                }
            }
            else -> {
                // Runs the same install check as branch 0, but for the business package name.
                val pm: PackageManager = fragment.requireContext().getPackageManager()
                var whatsAppBusiness: Boolean
                try {
                    pm.getPackageInfo(
                        "com.whatsapp.w4b",
                        PackageManager.GET_ACTIVITIES
                    )
                    whatsAppBusiness = true
                } catch (e: PackageManager.NameNotFoundException) {
                    whatsAppBusiness = false
                }
                if (whatsAppBusiness) {
                    // WhatsApp Business is INSTALLED
                    // Open Whatsapp Business status
                    fragment.openStatusFolder("Business")
                    dialog.dismiss()
                } else {
                    // WhatsApp Business is NOT INSTALLED
                    Toast.makeText(fragment.requireContext(), "Whatsapp Business is not installed",
                        Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
        }
    }
}

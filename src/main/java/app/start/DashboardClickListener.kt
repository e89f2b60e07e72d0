/*
 * Dispatches Dashboard screen clicks by an action code fixed at construction. Codes 0 to 5 cover
 * the connection-checked bottom sheet, its two media-permission choices, sharing the app, the
 * pricing dialog and a top-right options menu; the menu wires new listeners of this class and
 * DashboardClickListener2 to its own buttons. Codes 6 to 9 and every other code open a screen and
 * then, on each of these paths, either show an ad waiting in StartActivity.adManager or ask it to
 * load one.
 */
package app.start

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ads2.DialogDismissListener
import app.ads2.PricingDialog
import app.interstitial.PendingAd
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity

class DashboardClickListener(
    private val activity: DashboardActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Only an active, connected network opens the bottom sheet; with no network at all
                // activeNetworkInfo is null and the no-internet toast is shown.
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetInfo = connectivityManager.activeNetworkInfo
                if (activeNetInfo != null && activeNetInfo.isConnected) {
                    activity.bottomSheetDialog.show()
                }
                else {
                    Toast.makeText(activity, activity.resources.getString(R.string.Nointernet), Toast.LENGTH_LONG).show()
                }
            }
            1 -> {
                // Both sheet buttons pass their choice to requestMediaPermission and close the
                // sheet; true versus false is the only difference between codes 1 and 2.
                activity.requestMediaPermission(true)
                activity.bottomSheetDialog.dismiss()
            }
            2 -> {
                activity.requestMediaPermission(false)
                activity.bottomSheetDialog.dismiss()
            }
            // The share text carries a store link built from this app's package name; if starting
            // the send intent throws, for example when no app accepts text/plain, the exception
            // message is toasted instead.
            3 -> try {
                val appPackageName = activity.packageName
                val sendIntent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=$appPackageName")
                sendIntent.type = "text/plain"
                activity.startActivity(sendIntent)
            } catch (e: Exception) {
                Toast.makeText(activity, "error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
            4 -> PricingDialog(activity, activity)
            5 -> {
                // Builds a translucent, title-less dialog sized to its content and pinned to the
                // top-right corner; touching outside it or pressing back cancels it.
                val optionDialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                optionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = optionDialog.window!!
                window.setGravity(Gravity.TOP or Gravity.RIGHT)
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                optionDialog.setTitle(null)
                optionDialog.setContentView(R.layout.dialog_options)
                optionDialog.setCancelable(true)
                optionDialog.setCanceledOnTouchOutside(true)
                val ivClose = optionDialog.findViewById<ImageView>(R.id.ivClose)
                val btnPremium = optionDialog.findViewById<TextView>(R.id.btnPremium)
                val btnShare = optionDialog.findViewById<TextView>(R.id.btnShare)
                val btnExit = optionDialog.findViewById<TextView>(R.id.btnExit)
                // Close, premium and exit receive the dialog itself, with codes 4, 0 and 1; share
                // reuses code 3 of this class and is given no reference to the dialog.
                ivClose.setOnClickListener(DialogDismissListener(optionDialog, 4))
                btnPremium.setOnClickListener(DashboardClickListener2(activity, optionDialog, 0))
                btnShare.setOnClickListener(DashboardClickListener(activity, 3))
                btnExit.setOnClickListener(DashboardClickListener2(activity, optionDialog, 1))
                optionDialog.show()
            }
            6 -> {
                // Codes 6, 7 and 8 differ only in the "index" extra, 0, 1 or 2, given to
                // MainActivity.
                val iSimages = Intent(activity, MainActivity::class.java)
                iSimages.putExtra("index", 0)
                activity.startActivity(iSimages)
                StartActivity.adManager.apply {
                    // closeCallback must be null or a PendingAd, or this cast throws; a waiting ad
                    // is shown once and the field cleared so a later click cannot show it again,
                    // while null starts a new load and reports onAdUnavailable.
                    val pendingAd = closeCallback as PendingAd?
                    if (pendingAd != null) {
                        pendingAd.show(activity)
                        closeCallback = null
                    } else {
                        loadAd(activity)
                        onAdUnavailable()
                    }
                }
            }
            7 -> {
                val iSimages = Intent(activity, MainActivity::class.java)
                iSimages.putExtra("index", 1)
                activity.startActivity(iSimages)
                StartActivity.adManager.apply {
                    val pendingAd = closeCallback as PendingAd?
                    if (pendingAd != null) {
                        pendingAd.show(activity)
                        closeCallback = null
                    } else {
                        loadAd(activity)
                        onAdUnavailable()
                    }
                }
            }
            8 -> {
                val iSimages = Intent(activity, MainActivity::class.java)
                iSimages.putExtra("index", 2)
                activity.startActivity(iSimages)
                StartActivity.adManager.apply {
                    val pendingAd = closeCallback as PendingAd?
                    if (pendingAd != null) {
                        pendingAd.show(activity)
                        closeCallback = null
                    } else {
                        loadAd(activity)
                        onAdUnavailable()
                    }
                }
            }
            9 -> {
                // Opens image selection with isScrapBook false, then runs the same ad step as code
                // 6.
                val iScraps = Intent(activity, ImagesSelectionActivity::class.java)
                iScraps.putExtra("isScrapBook", false)
                activity.startActivity(iScraps)
                StartActivity.adManager.apply {
                    val pendingAd = closeCallback as PendingAd?
                    if (pendingAd != null) {
                        pendingAd.show(activity)
                        closeCallback = null
                    } else {
                        loadAd(activity)
                        onAdUnavailable()
                    }
                }
            }
            else -> {
                // Any code not matched above, including negatives and codes past 9, opens the
                // photo editor.
                activity.startActivity(Intent(activity, PhotoEditorActivity::class.java))
                StartActivity.adManager.apply {
                    val pendingAd = closeCallback as PendingAd?
                    if (pendingAd != null) {
                        pendingAd.show(activity)
                        closeCallback = null
                    } else {
                        loadAd(activity)
                        onAdUnavailable()
                    }
                }
            }
        }
    }
}

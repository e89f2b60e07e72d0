/*
 * Handles taps on the home screen. Each target gets its own listener, and an action code chooses
 * the result. Code 0 builds a full-screen translucent dialog from dialog_select_whatsapp, wires
 * its two choice buttons to WhatsAppClickListener with codes 0 and 1, its close button to
 * DialogDismissListener and its banner to CollageView, then shows it. Codes 1 and 2, and any other
 * value, pass one of the three lists stored by bindHome to openStatusPhotos with a title.
 */
package app.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.ads2.DialogDismissListener
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.fragments.HomeFragment

class HomeClickListener(private val fragment: HomeFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // A new Dialog is built on every tap of code 0, so repeated taps each create their
                // own.
                val dialog = Dialog(fragment.requireContext(), android.R.style.Theme_Translucent_NoTitleBar)
                // requestWindowFeature has to come before setContentView below, because Android
                // rejects window features once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window = dialog.window
                window!!.setGravity(Gravity.CENTER)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                dialog.setTitle(null)
                dialog.setContentView(R.layout.dialog_select_whatsapp)
                // The back key and a touch outside the dialog both close it, as well as the close
                // button.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val btnWhatsApp =
                    dialog.findViewById<RelativeLayout>(R.id.btnSelectWhatsApp)
                val btnWhatsAppBusiness =
                    dialog.findViewById<RelativeLayout>(R.id.btnSelectWhatsAppBusiness)
                val btnClose =
                    dialog.findViewById<LinearLayout>(R.id.btnDialogClose)
                val banner = dialog.findViewById<CardView>(R.id.dialogBanner)
                // The dialog is passed to the listener so that the listener can dismiss it after
                // handling the choice.
                btnWhatsApp.setOnClickListener(
                    WhatsAppClickListener(
                        fragment,
                        dialog,
                        0
                    )
                )
                btnWhatsAppBusiness.setOnClickListener(
                    WhatsAppClickListener(
                        fragment,
                        dialog,
                        1
                    )
                )
                btnClose.setOnClickListener(DialogDismissListener(dialog, 9))
                banner.setOnClickListener(CollageView())
                dialog.show()
            }
            1 -> {
                // Open Last Week
                fragment.openStatusPhotos("Last Week",
                    fragment.pendingItems
                )
            }
            2 -> {
                // Open One Year Ago
                fragment.openStatusPhotos("1 Year Ago",
                    fragment.lastWeekItems
                )
            }
            else -> {
                // Open Two Years Ago
                fragment.openStatusPhotos("2 Year Ago",
                    fragment.oneYearItems
                )
            }
        }
    }
}

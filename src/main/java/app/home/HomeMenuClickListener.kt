/*
 * Turns a tap on a home menu card into navigation, choosing the branch from the integer fixed at
 * construction. The two image selection branches open the same screen and differ only in the
 * boolean isScrapBook extra. Those two and the photo editor branch then pass the host activity to
 * StartActivity.screenHelper and call show. The status branch builds a full-screen dialog whose
 * two app rows send control back to HomeMenuFragment through StatusAppDialogClickListener.
 */
package app.home

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import app.ads2.DialogDismissListener
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity
import com.example.eaglegallery.ui.activities.vault.VaultActivity

// action: 0 collage maker, 1 scrapbook, 2 photo editor, 3 status saver dialog, anything else vault
class HomeMenuClickListener(
    private val owner: HomeMenuFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.startActivity(
                    Intent(
                        owner.context,
                        ImagesSelectionActivity::class.java
                    ).apply {
                        putExtra("isScrapBook", false)
                    }
                )
                // setActivity runs before show, using the fragment's current activity;
                // requireActivity throws IllegalStateException if the fragment has been detached
                // by the time of the click.
                StartActivity.screenHelper.apply {
                    setActivity(owner.requireActivity())
                    show()
                }
            }

            1 -> {
                owner.startActivity(
                    Intent(
                        owner.context,
                        ImagesSelectionActivity::class.java
                    ).apply {
                        putExtra("isScrapBook", true)
                    }
                )
                StartActivity.screenHelper.apply {
                    setActivity(owner.requireActivity())
                    show()
                }
            }

            2 -> {
                owner.startActivity(Intent(owner.context, PhotoEditorActivity::class.java))
                StartActivity.screenHelper.apply {
                    setActivity(owner.requireActivity())
                    show()
                }
            }

            3 -> {
                // The translucent, untitled theme combined with the MATCH_PARENT layout below
                // makes the dialog fill the window, with its content centred.
                val dialog = Dialog(
                    owner.requireContext(),
                    android.R.style.Theme_Translucent_NoTitleBar
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The !! throws if the dialog has no window.
                val window: Window = dialog.window!!
                window.setGravity(Gravity.CENTER)
                window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialog.setTitle(null)
                // The content must be set before the findViewById calls below; otherwise they find
                // nothing, and assigning null to these non-null types throws.
                dialog.setContentView(R.layout.dialog_layout_for_status)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                val imeiCardView: RelativeLayout = dialog.findViewById(R.id.whatsappCardView)
                val serialCardView: RelativeLayout = dialog.findViewById(R.id.whatsBusinessView)
                val clooseCardView: LinearLayout = dialog.findViewById(R.id.clooseCardView)
                val baseBandCardView: CardView = dialog.findViewById(R.id.baseBandCardView)
                // Row 0 asks the fragment for the "whatsapp" status folder and row 1 for
                // "Business"; each listener also dismisses this dialog.
                imeiCardView.setOnClickListener(
                    StatusAppDialogClickListener(
                        owner,
                        dialog,
                        0
                    )
                )
                serialCardView.setOnClickListener(
                    StatusAppDialogClickListener(
                        owner,
                        dialog,
                        1
                    )
                )
                clooseCardView.setOnClickListener(DialogDismissListener(dialog, 10))
                baseBandCardView.setOnClickListener(CollageView())

                dialog.show()
            }

            else -> {
                // Reached for every value other than 0 to 3, including the 4 that HomeMenuFragment
                // passes; unlike the other screen launches, it does not call screenHelper.
                owner.startActivity(Intent(owner.context, VaultActivity::class.java))
            }
        }
    }
}

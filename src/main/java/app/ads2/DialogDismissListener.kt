/*
 * Closes a dialog when the view it is attached to is clicked. Every branch of the switch ends in
 * dismiss(), so each kind value, including ones outside 0 to 9, leaves the dialog closed.
 */
package app.ads2

import android.app.Dialog
import android.view.View
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity

/**
 * dialog is the dialog to close; kind only picks a branch, and cases 1 to 8 also read a static
 * field of an activity class before dismissing.
 */
class DialogDismissListener(val dialog: Dialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> dialog.dismiss()
            1 -> { val DEFAULT_SELECTION_INDEX = BgChangerActivity.DEFAULT_SELECTION_INDEX; dialog.dismiss() }
            2 -> { val DEFAULT_SELECTION_INDEX = BgChangerActivity.DEFAULT_SELECTION_INDEX; dialog.dismiss() }
            3 -> { val sharedBitmap = DashboardActivity.sharedBitmap; dialog.dismiss() }
            4 -> { val sharedBitmap = DashboardActivity.sharedBitmap; dialog.dismiss() }
            5 -> { val sharedBitmap = DashboardActivity.sharedBitmap; dialog.dismiss() }
            6 -> { val isSelectionMode = MainActivity.isSelectionMode; dialog.dismiss() }
            7 -> { val albumName = AlbumPhotosActivity.albumName; dialog.dismiss() }
            8 -> { val defaultIndex = PreviewPhotosActivity.defaultIndex; dialog.dismiss() }
            9 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}

/*
 * Handles a tap on either app row of the status dialog: action 0 requests the "whatsapp" folder
 * and any other value requests "Business", and the dialog is dismissed in both cases.
 */
package app.home

import android.app.Dialog
import android.view.View

class StatusAppDialogClickListener(
    private val owner: HomeMenuFragment,
    private val dialog: Dialog, private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                owner.requestStatusFolderAccess("whatsapp")
                dialog.dismiss()
            }
            else -> {
                owner.requestStatusFolderAccess("Business")
                dialog.dismiss()
            }
        }
    }
}

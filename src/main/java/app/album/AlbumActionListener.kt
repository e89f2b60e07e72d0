/*
 * Handles clicks on the album photo screen's action controls, with the branch fixed by the mode
 * given at construction. Most branches work on the activity's current selection, and those
 * branches show a toast instead when it is empty. Moving to bin, copying and moving hand the
 * selection to other components: a file-move controller, a confirmation dialog, or a folder picker
 * that receives the selection as JSON. Toggling select-all and opening the sort dialog change
 * activity state and views directly, and modes 3 and 5 both just forward to back navigation.
 */
package app.album

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import app.ads2.DialogDismissListener
import app.folders.DialogActionListener
import app.folders.FolderPickerFragment
import app.folders.SortCheckedListener
import app.storage.FileMoveController
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import com.google.android.gms.internal.play_billing.B_2
import com.google.gson.Gson
import model.MediaItem

/**
 * One instance serves one control, and any mode outside 0..6 falls through to the final branch of
 * onClick.
 */
class AlbumActionListener(
    private val activity: AlbumPhotosActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                if (activity.selectedItems.size > 0) {
                    try {
                        // On API 30 and above the selection goes straight to the bin through a
                        // controller that is kept on the activity. Older versions show a
                        // confirmation dialog first.
                        if (Build.VERSION.SDK_INT >= 30) {
                            val controller = FileMoveController(activity, activity.selectedItems, activity)
                            activity.fileMoveController = controller
                            controller.moveAllToBin()
                        }
                        else {
                            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            val window = dialog.window!!
                            window.setGravity(Gravity.CENTER)
                            // The dialog fills the screen width and is only as tall as its
                            // content, and it is centred on screen.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            dialog.setTitle(null)
                            dialog.setContentView(2131558627)
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(true)
                            val cancelView = dialog.findViewById<TextView>(R.id.dismiss)
                            val confirmView = dialog.findViewById<TextView>(R.id.dialogMessage)
                            // The dismiss view closes the dialog. The dialogMessage view, rather
                            // than a separate button, carries the action listener with mode 3.
                            cancelView.setOnClickListener(DialogDismissListener(dialog, 7))
                            confirmView!!.setOnClickListener(DialogActionListener(activity, dialog, 3))
                            dialog.show()
                        }
                    } catch (e1: IndexOutOfBoundsException) {
                        e1.printStackTrace()
                    }
                } else Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                if (activity.selectedItems.size > 0) {
                    // The picker receives the selection as Gson JSON. fileOperation 1 is set on
                    // the activity together with the "copy" argument, and the move branch sets 2
                    // with "move".
                    val itemsJson = Gson().toJson(activity.selectedItems)
                    activity.fileOperation = 1
                    FolderPickerFragment.newInstance("copy", itemsJson, activity)
                        .show(activity.supportFragmentManager, "CopyDialog")
                } else Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                if (activity.selectedItems.size > 0) {
                    val itemsJson = Gson().toJson(activity.selectedItems)
                    activity.fileOperation = 2
                    // This matches copy except for "move" and fileOperation 2. It reuses the
                    // "CopyDialog" fragment tag, so both pickers share one tag.
                    FolderPickerFragment.newInstance("move", itemsJson, activity)
                        .show(activity.supportFragmentManager, "CopyDialog")
                } else Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
            }
            3 -> { activity.onBackPressed() }
            // This branch requires the activity's sortOptionListener to be non-null. The
            // listener's own context inflates the layout, and the listener keeps the view, the
            // builder and the dialog in its fields.
            4 -> {
                val listener = activity.sortOptionListener!!
                val context = listener.context
                listener.view = (context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(2131558506, null)
                listener.dialogBuilder = AlertDialog.Builder(context).setView(listener.view)
                val group = listener.view!!.findViewById<RadioGroup>(R.id.numericalSorting)
                val group2 = listener.view!!.findViewById<RadioGroup>(R.id.orderSorting)
                val view2 = listener.view!!.findViewById<TextView>(R.id.cancel_Rename)
                val view3 = listener.view!!.findViewById<TextView>(R.id.dismiss)
                // Both text views report to the same listener, which therefore has to tell them
                // apart. The criterion group gets SortCheckedListener mode 0 and the order group
                // gets mode 1.
                view2.setOnClickListener(listener)
                view3.setOnClickListener(listener)
                group.setOnCheckedChangeListener(SortCheckedListener(listener, 0))
                group2.setOnCheckedChangeListener(SortCheckedListener(listener, 1))
                val z = listener.session
                // Saved choices are restored only when both NDS and ADO are stored. For example,
                // "Date" with "Descending Order" checks the second button of each group. Unknown
                // values check nothing, so the child order must stay Name, Date, Size and
                // Ascending, Descending.
                if (z.prefs.getString("NDS", null) != null && z.prefs.getString("ADO", null) != null) {
                    when (z.prefs.getString("NDS", null)) {
                        "Name" -> (group.getChildAt(0) as RadioButton).isChecked = true
                        "Date" -> (group.getChildAt(1) as RadioButton).isChecked = true
                        "Size" -> (group.getChildAt(2) as RadioButton).isChecked = true
                    }
                    when (z.prefs.getString("ADO", null)) {
                        "Ascending Order" -> (group2.getChildAt(0) as RadioButton).isChecked = true
                        "Descending Order" -> (group2.getChildAt(1) as RadioButton).isChecked = true
                    }
                }
                listener.dialog = listener.dialogBuilder.create()
                listener.dialog!!.show()
                listener.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            5 -> { activity.onBackPressed() }
            // When every photo is already selected (equal sizes), the selection is cleared and
            // replaced by an empty list, so the counter shows 0. Otherwise every photo is flagged
            // and collected, so 3 of 5 selected becomes 5 and the header icon turns selected.
            6 -> {
                if (activity.selectedItems.size == activity.photos.size) {
                    activity.clearSelection()
                    activity.iconSelected.isSelected = false
                    val arrayList = ArrayList<MediaItem>()
                    activity.selectedItems = arrayList
                    activity.tvSelected.text = arrayList.size.toString()
                }
                else {
                    val arrayList = ArrayList<MediaItem>()
                    for (index in activity.photos.indices) {
                        activity.photos[index].isSelected = true
                        arrayList.add(activity.photos[index])
                    }
                    // Refreshing the adapter after flagging redraws each row as selected.
                    activity.albumPhotosAdapter.notifyDataSetChanged()
                    activity.iconSelected.isSelected = true
                    activity.selectedItems = arrayList
                    activity.tvSelected.text = arrayList.size.toString()
                }
            }
            else -> {
                // All remaining modes also need a non-empty selection.
                if (activity.selectedItems.size > 0)
                    B_2.X(activity, activity.selectedItems)
                else Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

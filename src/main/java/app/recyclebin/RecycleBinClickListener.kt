/*
 * Handles clicks on the recycle bin screen, with the integer action choosing the behaviour: go
 * back, toggle select-all, open a bottom-sheet confirmation, start a backup of the selection,
 * dismiss that sheet, or delete the selected files. All branches read and write shared state on
 * the activity: items, selectedItems, adapter and dialog. Action 3 stores the sheet in
 * activity.dialog and binds two of its views to new listeners with actions 5 and 6. This is why
 * the dismiss and delete branches can dereference dialog with !!; they expect the sheet to exist.
 */
package app.recyclebin

import com.google.android.material.bottomsheet.BottomSheetDialog
import model.MediaItem
import android.view.View
import app.backup.BackupTask
import app.task.BackgroundJob
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity
import android.widget.TextView
import org.apache.commons.io.FileUtils
import java.io.File

class RecycleBinClickListener(private val activity: RecycleBinActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> activity.onBackPressed()
            2 -> {
                // Toggles the selection: with 3 items and 3 selected, everything is cleared and
                // the count shows "0"; with 2 of 3 selected, all 3 are flagged and the count shows
                // "3".
                if (activity.selectedItems.size == activity.items.size) {
                    activity.clearSelectionFlags()
                    activity.selectAll.isSelected = false
                    // A new empty list replaces the old reference instead of clearing it in place.
                    activity.selectedItems = ArrayList()
                    activity.selected.text = activity.selectedItems.size.toString()
                } else {
                    val selectedItems = ArrayList<MediaItem>()
                    for (i in 0 until activity.items.size) {
                        activity.items[i].isSelected = true
                        selectedItems.add(activity.items[i])
                    }
                    // The adapter is refreshed after every flag is set, so all rows redraw as
                    // selected at once.
                    activity.adapter!!.notifyDataSetChanged()
                    activity.selectAll.isSelected = true
                    activity.selectedItems = selectedItems
                    activity.selected.text = activity.selectedItems.size.toString()
                }
            }
            3 -> if (activity.selectedItems.size > 0) {
                activity.dialog = BottomSheetDialog(activity)
                activity.dialog!!.setContentView(R.layout.move_copy_dialog)

                val copyMovetxt = activity.dialog!!.findViewById<TextView>(R.id.move)
                val txt = activity.dialog!!.findViewById<TextView>(R.id.txt_copy)
                val operationtxt = activity.dialog!!.findViewById<TextView>(R.id.Mode)

                txt!!.text = activity.resources.getString(R.string.recycle_items)
                // The view with id move is bound to action 5, which only dismisses the sheet. The
                // view with id Mode is bound to action 6, which falls into the else branch and
                // deletes.
                copyMovetxt!!.setOnClickListener(RecycleBinClickListener(activity, 5))
                operationtxt!!.setOnClickListener(RecycleBinClickListener(activity, 6))

                activity.dialog!!.show()
            }
            4 -> if (activity.selectedItems.size > 0) {
                val recycleBinLoader = BackupTask(activity, activity.selectedItems, activity.resources.getString(R.string.backup_wait_1))
                // Runs BackupTask over the current selection through BackgroundJob, passing an
                // empty argument array.
                BackgroundJob(recycleBinLoader, 5).execute(*arrayOfNulls<Void>(0))
            }
            5 -> activity.dialog!!.dismiss()
            else -> {
                // Any action other than 0 to 5 lands here. Only files that still exist are
                // deleted; missing paths are skipped.
                for (item in activity.selectedItems) {
                    val file = File(item.path)
                    if (file.exists()) {
                        FileUtils.delete(file)
                    }
                }
                // Removes the deleted items from the list by MediaItem equality before the adapter
                // redraws.
                activity.items.removeAll(activity.selectedItems)
                activity.adapter!!.notifyDataSetChanged()
                activity.onItemsDeleted()
                activity.dialog!!.dismiss()
            }
        }
    }
}

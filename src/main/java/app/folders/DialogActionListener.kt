/*
 * Runs the action behind a dialog button, chosen by mode, and casts target and source to the types
 * that mode expects, so a mismatched pair throws ClassCastException. Mode 0 makes a folder named
 * by the typed text under FolderPickerFragment.rootPath, adds it to the shared folders list and
 * refreshes the picker's adapter. Mode 1 leaves the background changer: it dismisses the dialog,
 * clears DashboardActivity.sharedBitmap, shows the banner and finishes the activity. Mode 2 and
 * every other value build a FileMoveController over the host activity's selection, store it on the
 * activity and show its move hint.
 */
package app.folders

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import model.MediaItem
import app.storage.FileMoveController
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import java.io.File
import java.util.Collections

/** Handles clicks for dialog buttons (create folder, leave the background changer, move selection). */
class DialogActionListener(
    val target: View.OnCreateContextMenuListener,
    val source: KeyEvent.Callback,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val list = FolderPickerFragment.folders
                // The labelled run lets the empty-name check leave only this block, so a blank
                // name shows a toast and nothing else happens. After trim, input made only of
                // spaces also counts as blank.
                run Companion@{
                    val picker = target as FolderPickerFragment
                    val nameField = source as EditText
                    val typed = nameField.text.toString().trim()
                    if (typed.isEmpty()) {
                        Toast
                            .makeText(picker.requireActivity(), "Please enter a folder name", 0)
                            .show()
                        return@Companion
                    }
                    val target = File(
                        StringBuilder().append(FolderPickerFragment.rootPath).append(typed).toString(),
                    )
                    picker.newFolder = target
                    // mkdirs() returns false when the folder already exists, so the isDirectory
                    // check treats an existing folder as success and adds it to the list again.
                    if (!target.mkdirs() && !target.isDirectory) {
                        Toast
                            .makeText(picker.requireActivity(), "try again", 0)
                            .show()
                    } else {
                        val entry = MediaItem()
                        entry.name = typed
                        entry.path = target.toString()
                        FolderPickerFragment.folders!!.add(entry)
                        // The new entry is appended and then the whole list is reversed. For
                        // example, [A, B] becomes [A, B, C] and then [C, B, A]. Each add puts the
                        // new folder first and flips the order of the older ones.
                        Collections.reverse(FolderPickerFragment.folders!!)
                        val adapter = picker.folderAdapter
                        adapter.data = FolderPickerFragment.folders
                        adapter.notifyDataSetChanged()
                        // The input dialog is dismissed only on success; after the "try again"
                        // toast it stays open.
                        picker.newFolderDialog.dismiss()
                    }
                }
            }
            1 -> {
                val DEFAULT_SELECTION_INDEX = BgChangerActivity.DEFAULT_SELECTION_INDEX
                val dismissDialog = target as Dialog
                val activity = source as BgChangerActivity
                dismissDialog.dismiss()
                DashboardActivity.sharedBitmap = null
                activity.ads.showBannerOnUiThread()
                activity.finish()
            }
            2 -> {
                val isSelectionMode = MainActivity.isSelectionMode
                val containerActivity = target as MainActivity
                val dialog = source as Dialog
                val mover = FileMoveController(
                    containerActivity,
                    containerActivity.selectedItems,
                    containerActivity,
                )
                containerActivity.fileTask = mover
                mover.showMoveHint()
                dialog.dismiss()
            }
            else -> {
                val albumName = AlbumPhotosActivity.albumName
                val containerActivity = target as AlbumPhotosActivity
                val dialog = source as Dialog
                val mover = FileMoveController(
                    containerActivity,
                    containerActivity.selectedItems,
                    containerActivity,
                )
                containerActivity.fileMoveController = mover
                mover.showMoveHint()
                dialog.dismiss()
            }
        }
    }
}

/*
 * Routes every button of the main gallery screen through one listener, with the mode fixed at
 * construction choosing the action. Delete, copy, move and the default action read the activity's
 * shared selectedItems list and only show a toast when it is empty. The vault mode has no such
 * check. Tab modes set viewPager.currentItem (0 photos, 1 album, 2 tools) and then show the
 * startup ad held by StartActivity, attaching the current activity before showing it.
 */
package app.start

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import app.ads2.DialogDismissListener
import app.ads2.PricingDialog
import app.folders.DialogActionListener
import app.folders.FolderPickerFragment
import app.storage.FileMoveController
import com.google.gson.Gson
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.StartActivity
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import com.example.eaglegallery.ui.fragments.HomeFragment
import com.google.android.gms.internal.play_billing.B_2

class MainClickListener(
    private val activity: MainActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        val activity = activity

        when (mode) {
            0 -> {
                activity.viewPager.currentItem = 1  // Switch to Album tab

                val startupAds = StartActivity.startupAds
                startupAds.attachTo(activity)  // ✅ Attach the activity
                startupAds.showAd()            // ✅ Show ad after switching
            }

            1 -> {
                if (activity.selectedItems.size > 0) {
                    try {
                        // On Android 11 (API 30) and later, the move to the bin goes through
                        // FileMoveController straight away. Older versions first ask for
                        // confirmation in a dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                            val task =
                                FileMoveController(activity, activity.selectedItems, activity)
                            // The controller is stored on the activity before moveAllToBin runs,
                            // so the activity keeps a reference to the running task.
                            activity.fileTask = task
                            task.moveAllToBin()

                        } else {
                            // Uses a translucent theme with no title. The window is then centred,
                            // full width and as tall as its content.
                            val dialog = Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            val window = dialog.window!!
                            window.setGravity(Gravity.CENTER)
                            window.setLayout(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            dialog.setTitle(null)

                            dialog.setContentView(R.layout.layout_delete_confirmation)
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(true)

                            val tvCancel = dialog.findViewById<TextView>(R.id.textViewCancel)
                            val tvDelete = dialog.findViewById<TextView>(R.id.textViewDelete)
                            // Cancel only dismisses the dialog. Delete passes the activity and the
                            // dialog to DialogActionListener in mode 2.
                            tvCancel.setOnClickListener(DialogDismissListener(dialog, 6))
                            tvDelete.setOnClickListener(
                                DialogActionListener(
                                    activity,
                                    dialog,
                                    2
                                )
                            )

                            dialog.show()
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                if (activity.selectedItems.isNotEmpty()) {
                    // The selection is turned into a JSON string with Gson, because the picker
                    // receives the selected items as text rather than as objects.
                    val selectedPaths = Gson().toJson(activity.selectedItems)
                    // targetIndex 1 marks this as a copy, and the picker is opened with the action
                    // "copy".
                    activity.targetIndex = 1  // or 2 in move
                    FolderPickerFragment.newInstance(
                        "copy",
                        selectedPaths,
                        activity
                    ).show(
                        activity.supportFragmentManager,
                        "CopyDialog"
                    )
                } else {
                    Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
                }
            }

            3 -> {
                if (activity.selectedItems.isNotEmpty()) {
                    val selectedPaths = Gson().toJson(activity.selectedItems)
                    // Follows the same flow as copy, but with targetIndex 2 and the "move" action.
                    // Both picker dialogs use the fragment tag "CopyDialog".
                    activity.targetIndex = 2
                    FolderPickerFragment.newInstance(
                        "move",
                        selectedPaths,
                        activity
                    ).show(
                        activity.supportFragmentManager,
                        "CopyDialog"
                    )
                } else {
                    Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()
                }
            }

            4 -> {

                // Only the path of each selected item is sent to VaultActivity, as a string list
                // under the "images" extra. With nothing selected, the list is empty and the vault
                // still opens.
                val list = ArrayList<String>()
                for (item in activity.selectedItems) {
                    list.add(item.path)
                }
                val intent = Intent(
                    activity,
                    VaultActivity::class.java
                )
                intent.putStringArrayListExtra(
                    "images", list
                )
                activity.startActivity(intent)
            }

            // selectionPhotoList must be non-null and a HomeFragment, otherwise the !! or the cast
            // throws. toggleSelectAll receives the shared selection list, and mode 11 does exactly
            // the same.
            5 -> {
                (activity.selectionPhotoList!! as HomeFragment).toggleSelectAll(
                    activity.selectedItems
                )
            }

            6 -> {
                // The created instance is not stored, so the listener keeps no handle to it.
                PricingDialog(activity, activity)

            }

            7 -> {
                activity.viewPager.currentItem = 0  // Switch to Photos tab

                val startupAds = StartActivity.startupAds
                startupAds.attachTo(activity)  // ✅ Attach the activity
                startupAds.showAd()            // ✅ Show ad after switching
            }

            8 -> {
                activity.viewPager.currentItem = 2  // Switch to Tools tab

                val startupAds = StartActivity.startupAds
                startupAds.attachTo(activity)  // ✅ Attach the activity
                startupAds.showAd()            // ✅ Show ad after switching
            }

            9 -> {
                // Hides the tutorial overlay and jumps straight to tab 2 without showing the
                // startup ad, unlike mode 8.
                activity.layoutTutorial.visibility = View.GONE
                activity.viewPager.currentItem = 2
            }

            10 -> {

                // Behaves like the system back key, so MainActivity's own back handling applies.
                activity.onBackPressed()

            }

            11 -> {

                (activity.selectionPhotoList!! as HomeFragment).toggleSelectAll(
                    activity.selectedItems
                )

            }

            else -> {
                // Any mode above 11 or below 0 ends here. With a non-empty selection, the activity
                // and the selection list are passed to B_2.X.
                if (activity.selectedItems.size > 0) {
                    B_2.X(
                        activity,
                        activity.selectedItems
                    )

                } else {

                    Toast.makeText(activity, "No item is selected!", Toast.LENGTH_SHORT).show()

                }
            }
        }
    }
}

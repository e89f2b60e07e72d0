/*
 * Dispatches a click through one View.OnClickListener whose kind code picks the action and how the
 * untyped instance and tag are cast. Kind 0 handles a background choice in BgChangerActivity, 1
 * opens this app's system settings page from a dialog, 2 starts a move to a destination path in
 * PreviewPhotosActivity, and any other kind moves a recycle-bin item between lists. Callers must
 * pair each kind with matching instance and tag types, because every branch casts without checking
 * and a mismatch throws ClassCastException at click time. For kind 1, index serves as a request
 * code rather than a position.
 */
package app.gallery.adapters

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.media.ColorPickerListener
import colorpicker.ColorPickerView
import pickers.ColorPickerDialog
import renderer.ColorWheelRenderer
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.example.eaglegallery.R
import app.start.ColorPickerCallback
import app.storage.FileMoveController
import com.example.eaglegallery.changer.utils.StorageHelper
import com.example.eaglegallery.ui.activities.BgChangerActivity
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity
import com.example.eaglegallery.ui.activities.tools.PreviewRecycleBin
import utils.FileUtils
import listeners.DialogDismissListener
import models.BackgroundItem
import model.MediaItem
import java.io.File

/**
 * All four values are fixed when the listener is created, so index is the position at that moment
 * and is not re-read at click time.
 */
class ActionClickListener
    (val index: Int, val kind: Int, val instance: Any, val tag: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = instance as BackgroundAdapter
                val item = tag as BackgroundItem
                // Does nothing when the adapter has no host; otherwise the host's activity is cast
                // to BgChangerActivity, so this kind only works on that screen.
                adapter.host?.let { host ->
                    val previous = adapter.selectedPosition
                    (host.activity as BgChangerActivity).apply {
                        // previous is the adapter's last bound selected row, read before the
                        // indices change, so the old row's flag can be cleared below.
                        previousBackgroundIndex = previous
                        selectedBackgroundIndex = index
                        // The item's resId picks the action: 101 opens the solid color panel, 102
                        // picks an image from the gallery, 103 opens the color picker dialog, and
                        // any other value is loaded as a drawable resource.
                        when (item.resId) {
                            101 ->  {
                                // Marks that no image background is applied; the else branch sets
                                // this to true.
                                backgroundChanged = false
                                // Flags are swapped before notifyDataSetChanged so the rebind
                                // moves the check mark; if both indices are equal, for example 4
                                // and 4, the row is cleared and then set again, so it stays
                                // selected.
                                backgroundItems[previousBackgroundIndex].selected = false
                                backgroundItems[selectedBackgroundIndex].selected = true
                                this.adapter.notifyDataSetChanged()

                                // Show the select color layout
                                backGroundColor.visibility = View.VISIBLE
                                backgroundLayout.visibility = View.GONE
                                backGroundColor.setBackgroundColor(resources.getColor(R.color.gray))
                            }
                            102 -> {
                                // The permission check comes first: with read access the system
                                // picker is launched, otherwise only the permission request is
                                // made during this click.
                                val storageHelper = StorageHelper(host.activity as BgChangerActivity)
                                val perm: Boolean = storageHelper.isReadExternalStoragePermissionGranted()
                                if(perm) {
                                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                                        type = "image/*"
                                    }
                                    // The chosen image comes back to the activity's
                                    // onActivityResult under request code 1001.
                                    startActivityForResult(intent, 1001)
                                }else{
                                    // API 33 and later use READ_MEDIA_IMAGES instead of the broad
                                    // storage permissions, so the requested set depends on the
                                    // running SDK level.
                                    if (Build.VERSION.SDK_INT >= 33) {
                                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 0)
                                    }else {
                                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 0 )
                                    }
                                }
                            }
                            103 -> {
                                val colorPicker = ColorPickerDialog.create(this)
                                (colorPicker.selectedColors as Array<Int>)[0] = backgroundColor!!
                                val renderer = ColorWheelRenderer.create(1)
                                (colorPicker.colorPickerView as ColorPickerView).apply {
                                    setRenderer(renderer)
                                    setDensity(12)
                                }
                                val positiveText = resources.getString(R.string.select_color)
                                val positiveListener = ColorPickerListener(3, colorPicker, DialogDismissListener(this, 20), false)
                                (colorPicker.builderHolder as AlertDialog.Builder).apply {
                                    setPositiveButton(positiveText,
                                    positiveListener)
                                }
                                (colorPicker.builderHolder as AlertDialog.Builder).setNegativeButton(resources.getString(R.string.cancel), ColorPickerCallback(0))
                                // The dialog is shown only after both buttons have been attached
                                // to its builder.
                                colorPicker.getDialog().show()
                            }
                            else -> {
                                // Any other resId is an image background: mark it applied, move
                                // the selection flags, hide the color panel and load the resource
                                // into backgroundLayout.
                                backgroundChanged = true
                                backgroundItems[previousBackgroundIndex].selected = false
                                backgroundItems[selectedBackgroundIndex].selected = true
                                this.adapter.notifyDataSetChanged()

                                // Hide the select color layout
                                backGroundColor.visibility = View.GONE
                                backgroundLayout.visibility = View.VISIBLE
                                Glide.with(this)
                                    .load(item.resId)
                                    .also {
                                        it.into(backgroundLayout)
                                    }
                            }
                        }
                    }
                }
            }

            1 -> {
                // Closes the dialog before the settings screen opens, so it is not still showing
                // when the user returns.
                val dialog = instance as Dialog
                val activity = tag as DashboardActivity
                dialog.dismiss()

                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A package: URI with this app's package name makes
                // ACTION_APPLICATION_DETAILS_SETTINGS open this app's own details page.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                // index is used as the request code, so the activity tells this result apart by
                // whatever value the caller passed.
                activity.startActivityForResult(intent, index)
            }

            2 -> {
                val activity = instance as PreviewPhotosActivity
                val destPath = tag as String
                // Builds a one-item list whose only MediaItem carries the tag string as its path.
                val selectedAlbum = MediaItem()
                selectedAlbum.path = destPath
                val selectedAlbumss: MutableList<MediaItem?> = ArrayList<MediaItem?>()
                selectedAlbumss.add(selectedAlbum)


                // Create a callback
                val callback = activity

                // The activity serves as the callback and keeps the controller in resultHandler,
                // which must be assigned before showMoveHint is called on it below.
                activity.resultHandler = FileMoveController(
                    activity,
                    selectedAlbumss as ArrayList<MediaItem>,
                    callback
                )

                activity.resultHandler.showMoveHint()
                // pendingAction must be non-null at this point; the !! throws if the click arrives
                // without one.
                activity.pendingAction!!.dismiss()
            }

            else -> {
                // For any other kind, instance is the MediaItem and tag is the PreviewRecycleBin
                // screen.
                val galleryModel = instance as MediaItem
                val activity: PreviewRecycleBin =
                    tag as PreviewRecycleBin
                val file = File(galleryModel.path)
                // The lists change only when the file exists and FileUtils.isDeletable accepts it;
                // otherwise the click only closes the helper below.
                if (file.exists()) {
                    if (FileUtils.isDeletable(file)) {
                        val res = activity.mediaList!!
                        // The item is removed by value, but the pager is notified by the captured
                        // index, so the item must still sit at that index. For example, removing
                        // the item at 3 shifts items 4 and later down by one.
                        res.remove(galleryModel)
                        activity.pagerAdapter!!.notifyItemRemoved(index)
                        activity.binItems!!.add(galleryModel)
                        val intent = Intent()
                        // The whole binItems list, not just this item, is serialized with Gson and
                        // returned under "list" with RESULT_OK, so the caller receives the
                        // cumulative set.
                        val listString =
                            Gson().toJson(activity.binItems)
                        intent.putExtra("list", listString)
                        activity.setResult(AppCompatActivity.RESULT_OK, intent)

                        // The "updatePhotos" broadcast carries no extras; receivers learn only
                        // that something changed.
                        activity.sendBroadcast(Intent("updatePhotos"))
                    }
                }

                // Runs whether or not the file was handled, and throws if cleanerHelper is null.
                activity.cleanerHelper!!.dismiss()
            }
        }
    }
}

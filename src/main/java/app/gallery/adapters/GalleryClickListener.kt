/*
 * Handles taps on gallery rows by branching on the integer type code fixed at construction. Each
 * branch casts the held adapter to one concrete adapter class, then either opens a screen with an
 * Intent or flips the tapped item's selection. Branches that support selection read the static
 * MainActivity.isSelectionMode: when it is off they open a preview, and when it is on they toggle
 * MediaItem.isSelected, refresh the row and report the item to the host activity. Before a preview
 * starts, the item list is stored in a static holder, and only a position and a source tag travel
 * as extras.
 */
package app.gallery.adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import com.example.eaglegallery.ui.activities.home.EditImageActivity
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity
import com.example.eaglegallery.ui.activities.home.VideoPlayerActivity
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity
import com.example.eaglegallery.ui.activities.tools.CleanerListActivity
import com.example.eaglegallery.ui.activities.tools.PreviewRecycleBin
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity
import com.example.eaglegallery.ui.activities.vault.PickMediaActivity
import app.folders.FolderPickerFragment
import model.MediaItem
import app.util.AppUtils

/**
 * Built fresh for each row during binding. position is the adapter index at bind time. type picks
 * the branch in onClick, and adapter must be the class that branch casts to, or the cast throws
 * ClassCastException.
 */
class GalleryClickListener(
    @JvmField val position: Int,
    @JvmField val type: Int,
    @JvmField val adapter: Any
) : View.OnClickListener {

    /**
     * Any type outside 0 to 8 falls into the else branch. MediaAdapter's default row type binds
     * code 9 for this purpose.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val mediaAdapter = adapter as MediaAdapter
                val isSelection = MainActivity.isSelectionMode
                val mediaItems = mediaAdapter.items
                val context = mediaAdapter.context
                // Outside selection mode this finds the first index whose path equals the tapped
                // item's path. With duplicate paths it lands on the earliest one: paths [a, b, a]
                // tapped at 2 give position2 = 0. In selection mode, a tap does anything only when
                // the host is an AlbumPhotosActivity.
                if (!isSelection) {
                    var position2 = 0
                    val path = (mediaItems!![position] as MediaItem).path
                    if (mediaItems.isNotEmpty()) {
                        for (index in mediaItems.indices) {
                            val mediaPath = (mediaItems[index] as MediaItem).path
                            if (mediaPath == path) {
                                position2 = index
                                break
                            }
                        }
                    }
                    val selectionMode = MainActivity.isSelectionMode
                    // The cast does not copy, so MainActivity.cachedItems and this adapter's items
                    // become the same list object.
                    @Suppress("UNCHECKED_CAST")
                    MainActivity.cachedItems = mediaItems as ArrayList<MediaItem>
                    val intent = Intent(context, PreviewPhotosActivity::class.java)
                    intent.putExtra("position", position2)
                    intent.putExtra("frm", "folder")
                    context!!.startActivity(intent)
                } else if (context is AlbumPhotosActivity) {
                    val mediaItem = mediaItems!![position] as MediaItem
                    // Flips the flag on the shared object. The row is redrawn first, then the
                    // activity is told. Finally a full notifyDataSetChanged rebinds every row
                    // after toggleSelection has run.
                    mediaItem.isSelected = !mediaItem.isSelected
                    mediaItems[position] = mediaItem
                    mediaAdapter.notifyItemChanged(position)
                    context.toggleSelection(mediaItems[position] as MediaItem)
                    mediaAdapter.notifyDataSetChanged()
                }
            }
            1 -> {
                // Opens the tapped album by its name and id. FLAG_ACTIVITY_NEW_TASK lets the
                // launch work even when the adapter's context is not an Activity.
                val albumAdapter = adapter as MediaAdapter2
                val context2 = albumAdapter.context
                val intent2 = Intent(context2, AlbumPhotosActivity::class.java)
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val mediaItems2 = albumAdapter.items!!
                intent2.putExtra("name", (mediaItems2[position] as MediaItem).name)
                intent2.putExtra("id", (mediaItems2[position] as MediaItem).id)
                intent2.putExtra("direction", "others")
                context2!!.startActivity(intent2)
            }
            2 -> {
                // Uses the same path lookup as type 0, but the list goes to AppUtils.setImageList
                // with source tag "photos". Selection happens only when the host is MainActivity,
                // and only the tapped row is refreshed.
                val photoAdapter = adapter as MediaAdapter3
                val isSelection2 = MainActivity.isSelectionMode
                val context3 = photoAdapter.activity
                val mediaItems3 = photoAdapter.items
                if (!isSelection2) {
                    AppUtils.setImageList(mediaItems3)
                    var position3 = 0
                    val path2 = (mediaItems3[position] as MediaItem).path
                    if (mediaItems3.size > 0) {
                        for (index4 in mediaItems3.indices) {
                            val mediaPath2 = (mediaItems3[index4] as MediaItem).path
                            if (mediaPath2 == path2) {
                                position3 = index4
                                break
                            }
                        }
                    }
                    val intent3 = Intent(context3, PreviewPhotosActivity::class.java)
                    intent3.putExtra("frm", "photos")
                    intent3.putExtra("position", position3)
                    context3.startActivity(intent3)
                } else if (context3 is MainActivity) {
                    val mediaItem2 = mediaItems3[position] as MediaItem
                    mediaItem2.isSelected = !mediaItem2.isSelected
                    mediaItems3[position] = mediaItem2
                    photoAdapter.notifyItemChanged(position)
                    context3.toggleSelection(mediaItems3[position] as MediaItem)
                }
            }
            3 -> {
                // MediaAdapter's album-style rows (adapterType 1) bind this code. The preview
                // receives the raw position, with no path lookup. Selection applies only inside
                // CleanerListActivity.
                val mediaAdapter = adapter as MediaAdapter
                val isSelection3 = MainActivity.isSelectionMode
                val mediaItems4 = mediaAdapter.items
                val context6 = mediaAdapter.context
                if (!isSelection3) {
                    AppUtils.setImageList(mediaItems4)
                    val intent4 = Intent(context6, PreviewPhotosActivity::class.java)
                    intent4.putExtra("position", position)
                    intent4.putExtra("frm", "photos")
                    context6!!.startActivity(intent4)
                } else if (context6 is CleanerListActivity) {
                    val mediaItem = mediaItems4!![position] as MediaItem
                    mediaItem.isSelected = !mediaItem.isSelected
                    mediaItems4[position] = mediaItem
                    mediaAdapter.notifyItemChanged(position)
                    context6.toggleSelection(mediaItem)
                }
            }
            4 -> {
                // Builds the chosen folder path from the static FolderPickerFragment.folders list.
                // When the item has no path, it joins rootPath, the name and a slash: rootPath
                // "R/" and name "Pics" give "R/Pics/". Otherwise it uses parent, or path when
                // parent is null.
                val mFilePickerFragment = (adapter as FolderListAdapter).fragment as FolderPickerFragment
                val filePath: String =
                    if ((FolderPickerFragment.folders!![position] as MediaItem).path == null) {
                        val sb = StringBuilder()
                        sb.append(FolderPickerFragment.rootPath)
                        sb.append((FolderPickerFragment.folders!![position] as MediaItem).name)
                        sb.append("/")
                        sb.toString()
                    } else {
                        (FolderPickerFragment.folders!![position] as MediaItem).let { it.parent ?: it.path }
                    }
                // The static listener must be set before the tap, because it is dereferenced with
                // !!. It receives the path before the fragment is dismissed.
                FolderPickerFragment.listener!!.onFolderChosen(filePath)
                val dialog = mFilePickerFragment.dialog
                if (dialog is BottomSheetDialog) {
                    // getBehavior creates the behavior when it is still missing.
                    val b = dialog.behavior.state
                }
                mFilePickerFragment.dismiss()
            }
            5 -> {
                // MediaAdapter's recycle-bin rows (adapterType 2) bind this code.
                // PreviewRecycleBin gets the raw position and no source tag. Selection applies
                // only inside RecycleBinActivity.
                val mediaAdapter = adapter as MediaAdapter
                val isSelection4 = MainActivity.isSelectionMode
                val mediaItems5 = mediaAdapter.items
                val context8 = mediaAdapter.context
                if (!isSelection4) {
                    AppUtils.setImageList(mediaItems5)
                    val intent5 = Intent(context8, PreviewRecycleBin::class.java)
                    intent5.putExtra("position", position)
                    context8!!.startActivity(intent5)
                } else if (context8 is RecycleBinActivity) {
                    val mediaItem3 = mediaItems5!![position] as MediaItem
                    mediaItem3.isSelected = !mediaItem3.isSelected
                    mediaItems5[position] = mediaItem3
                    mediaAdapter.notifyItemChanged(position)
                    context8.toggleSelection(mediaItem3)
                }
            }
            6 -> {
                // Acts only when the host is PhotoEditorActivity. The tapped item's path is sent
                // under both "path" and "SELECTED_PHOTOS". The application context serves only to
                // name the target class.
                val photoAdapter = adapter as MediaAdapter3
                val context10 = photoAdapter.activity
                if (context10 is PhotoEditorActivity) {
                    val path3 = (photoAdapter.items[position] as MediaItem).path
                    val intent6 = Intent(context10.applicationContext, EditImageActivity::class.java)
                    intent6.putExtra("path", path3)
                    intent6.putExtra("SELECTED_PHOTOS", path3)
                    context10.startActivity(intent6)
                }
            }
            7 -> {
                // Passes the adapter's whole files and uris collections plus the tapped position,
                // so the preview receives every entry rather than a single one.
                val galleryAdapter = adapter as FileGalleryAdapter
                val context11 = galleryAdapter.context
                val intent7 = Intent(context11, WhatsAppPreviewActivity::class.java)
                intent7.putExtra("ImageDataFile", galleryAdapter.files)
                intent7.putExtra("ImageDataUri", galleryAdapter.uris)
                intent7.putExtra("Position", position)
                context11.startActivity(intent7)
            }
            8 -> {
                // When the uris list is non-empty, uris[position] is handed to any external video
                // viewer, with a read grant on that Uri. Otherwise files[position] opens in
                // VideoPlayerActivity. This assumes the uris list, when present, lines up with
                // adapter positions.
                val pagerAdapter = adapter as FilePagerAdapter
                val uris2 = pagerAdapter.uris
                val size = uris2.size
                val context12 = pagerAdapter.context
                if (size > 0) {
                    val intent8 = Intent("android.intent.action.VIEW")
                    intent8.setDataAndType(uris2[position] as Uri?, "video/*")
                    intent8.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context12.startActivity(intent8)
                } else {
                    val intent9 = Intent(context12, VideoPlayerActivity::class.java)
                    intent9.putExtra("path", pagerAdapter.files[position].toString())
                    context12.startActivity(intent9)
                }
            }
            else -> {
                // Toggles the tapped item and keeps PickMediaActivity.selectedPaths in step by
                // path. The host must be a PickMediaActivity, or the cast on the context throws.
                val mediaAdapter = adapter as MediaAdapter
                val mediaItems6 = mediaAdapter.items!!
                val mediaItem4 = mediaItems6[position] as MediaItem
                mediaItem4.isSelected = !mediaItem4.isSelected
                mediaItems6[position] = mediaItem4
                mediaAdapter.notifyItemChanged(position)
                val context13 = mediaAdapter.context as PickMediaActivity
                val mediaItem5 = mediaItems6[position] as MediaItem
                // Membership in the set decides whether to add or remove, independent of
                // isSelected. The flag and the set agree only if they agreed before the tap.
                if (context13.selectedPaths.contains(mediaItem5.path)) {
                    context13.selectedPaths.remove(mediaItem5.path)
                } else {
                    context13.selectedPaths.add(mediaItem5.path)
                }
                // While at least one path is picked, the selection bar replaces the toolbar.
                // Removing the last path calls exitSelectionMode instead. Either way the counter
                // shows the set's size.
                if (context13.selectedPaths.size > 0) {
                    context13.toolbarLayout.visibility = View.GONE
                    context13.selectedLayout.visibility = View.VISIBLE
                } else {
                    context13.exitSelectionMode()
                }
                context13.tvSelected.text = context13.selectedPaths.size.toString()
            }
        }
    }
}

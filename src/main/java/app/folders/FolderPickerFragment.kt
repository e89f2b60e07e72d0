/*
 * Shows a bottom-sheet picker that lists album folders in a five-column grid and lets the user
 * create a new folder. newInstance stores the listener and arguments. onCreate sets the dialog
 * style and chooses rootPath. onCreateView loads the stored albums, reversed, into the shared
 * folders list and the adapter. The new-folder card opens an input dialog whose create button is
 * handled by DialogActionListener in mode 0, which uses rootPath, folders, folderAdapter and
 * newFolderDialog from here. Dismissing the sheet clears the host activity's selection and sends
 * an "updatePhotos" broadcast.
 */
package app.folders

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.FolderActionListener
import app.gallery.adapters.DelegatingClickListener
import app.gallery.adapters.FolderListAdapter
import model.MediaItem
import app.storage.GridSpacingDecoration
import com.example.eaglegallery.R
import com.example.eaglegallery.session.SharePrefs
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import com.example.eaglegallery.ui.fragments.HomeFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.util.Collections

open class FolderPickerFragment : BottomSheetDialogFragment(), View.OnClickListener {
    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    lateinit var folderAdapter: FolderListAdapter
    lateinit var session: SharePrefs
    /**
     * Set by DialogActionListener to the folder it tried to create, whether or not creation
     * succeeded.
     */
    var newFolder: File? = null
    /**
     * Assigned in onClick before the create button can be pressed; DialogActionListener dismisses
     * it after a folder is made.
     */
    lateinit var newFolderDialog: AlertDialog

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment $this to 0, 2131951891")
        }
        // Dialog style and theme: the packed resource ID, logged above together with style 0.
        setStyle(0, 2131951891)
        val y = this.arguments
        // rootPath changes only when arguments exist. newInstance always sets them; without them
        // the companion default is kept.
        if (y != null) {
            y.getString("listType")
            y.getString("typeCM")
            y.getString("list")
            // The path always ends in "/" so a folder name can be appended directly. On API 30 and
            // above it is the public Downloads folder; below that it is the storage root.
            rootPath = (
                if (Build.VERSION.SDK_INT >= 30) {
                    val append = StringBuilder().append(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS,
                        ).absolutePath,
                    ).append("/").toString()
                    append
                } else {
                    StringBuilder().append(
                        Environment.getExternalStorageDirectory().absolutePath,
                    ).append("/").toString()
                }
                )
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        session = SharePrefs(activity)
        val activity1 = requireActivity()
        ProgressDialog(activity1)
        rootView = inflater.inflate(R.layout.dialog_folder_picker, container, false)
        // This empty list is replaced by session.albums straight away, and kept when no album
        // list is stored yet.
        folders = ArrayList()
        rootView.findViewById<CardView>(R.id.new_folder_card).setOnClickListener(this)
        val dimensionPixelSize = requireActivity().resources.getDimensionPixelSize(2131165793)
        recyclerView = rootView.findViewById(R.id.rv_folders)
        recyclerView.setHasFixedSize(true)
        // Folders are laid out five per row, and the dimension read above sets the spacing between
        // cells.
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        recyclerView.addItemDecoration(GridSpacingDecoration().apply { spacing = dimensionPixelSize })
        @Suppress("UNCHECKED_CAST")
        folders = session.albums as MutableList<Any?>? ?: folders
        if (folders != null) {
            // Reversed in place so the last stored album comes first; DialogActionListener
            // reverses the same list again after each new folder.
            Collections.reverse(folders!!)
        }
        val adapter = FolderListAdapter(0)
        adapter.fragment = this
        adapter.data = folders
        folderAdapter = adapter
        recyclerView.adapter = adapter
        return rootView
    }

    override fun onClick(v: View?) {
        // v!! throws if the view is null; clicks on any other id do nothing.
        if (v!!.id == R.id.new_folder_card) {
            val inflater = layoutInflater
            val layout = inflater.inflate(R.layout.dialog_note_input, null as ViewGroup?)
            val input = layout.findViewById<TextView>(R.id.btn_create)
            val btnCloseInfo = layout.findViewById<TextView>(R.id.btn_close_info)
            val editText = layout.findViewById<EditText>(R.id.et_note)
            val builder = AlertDialog.Builder(requireActivity()).setView(layout)
            editText.inputType = 16384
            // The create button gets this fragment and the EditText, which match the casts
            // DialogActionListener makes in mode 0.
            input.setOnClickListener(DialogActionListener(this, editText, 0))
            btnCloseInfo.setOnClickListener(DelegatingClickListener(this, 2))
            newFolderDialog = builder.create()
            newFolderDialog.show()
            val dialog = newFolderDialog
            // A color of 0 is fully transparent, so only the inflated layout draws a background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    /**
     * Both host checks run in turn; a host that is neither activity type gets no cleanup.
     */
    final override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        if (requireActivity() is AlbumPhotosActivity) {
            val activity = requireActivity() as AlbumPhotosActivity
            var i = 0
            val count = activity.photos.size
            // Every photo is cast to MediaItem and unselected before the adapter redraws. Then the
            // broadcast goes out and loadPhotos() reloads the album.
            while (i < count) {
                (activity.photos[i] as MediaItem).selected = false
                i += 1
            }
            activity.albumPhotosAdapter.notifyDataSetChanged()
            activity.sendBroadcast(Intent("updatePhotos"))
            activity.loadPhotos()
        }
        if (requireActivity() is MainActivity) {
            val activity = requireActivity() as MainActivity
            // selectionPhotoList must be a HomeFragment with a non-null statusAdapter, or this
            // block throws.
            val fragment = activity.selectionPhotoList as HomeFragment
            var i = 0
            val count = fragment.statusItems.size
            while (i < count) {
                (fragment.statusItems[i] as MediaItem).selected = false
                i += 1
            }
            fragment.statusAdapter!!.notifyDataSetChanged()
            activity.sendBroadcast(Intent("updatePhotos"))
            activity.clearSelection()
        }
    }

    companion object {
        /**
         * Shared by every instance and by DialogActionListener; each onCreateView replaces it.
         */
        var folders: MutableList<Any?>? = null
        /**
         * Static, so the last newInstance call sets the listener for all pickers.
         */
        var listener: FolderActionListener? = null
        var rootPath: String = Environment.getExternalStorageDirectory().absolutePath + "/"

        fun newInstance(typeCM: String?, list: String?, listener: FolderActionListener?): FolderPickerFragment {
            val dialogFragment = FolderPickerFragment()
            val args = Bundle()
            args.putString("listType", "image")
            args.putString("typeCM", typeCM)
            args.putString("list", list)
            this.listener = listener
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}

/*
 * Fills a three-column grid with one tab's status files. It first tries the document tree for the
 * chosen app and collects the Uris of matching documents. If that tree cannot be read, it falls
 * back to File access on the first status folder that exists, collecting Files newest first. Only
 * one of the two lists is filled, and both are passed to FileGalleryAdapter.
 */
package app.status

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.adapters.FileGalleryAdapter
import com.example.eaglegallery.R
import java.io.File

/**
 * One tab of the status saver: the photos (type 0) or videos (type 1) in WhatsApp's (or WhatsApp
 * Business's) status folder, read through the tree Uri the user granted, else from the folder.
 */
class StatusFragment(val appName: String = "", val type: Int = 0) : Fragment() {
    lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_status, container, false)
        recyclerView = view.findViewById(R.id.statusRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        val files = ArrayList<File>()
        val uris = ArrayList<Uri>()
        // Any appName containing "Business", ignoring case, picks the business paths; the default
        // empty name picks the other ones.
        val business = appName.contains("Business", true)
        val tree = DocumentFile.fromTreeUri(requireContext(), Uri.parse(if (business) BUSINESS_TREE else WHATSAPP_TREE))
        // When fromTreeUri gives null or the tree reports it cannot be read, the load goes to the
        // file-path branch instead.
        if (tree != null && tree.canRead()) {
            // Documents keep the order the provider lists them in; unlike the file branch, they
            // are not sorted by date.
            for (document in tree.listFiles()) {
                if (isWanted(document.name)) {
                    uris.add(document.uri)
                }
            }
        } else {
            val root = Environment.getExternalStorageDirectory()
            val folders = if (business) {
                listOf("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses", "WhatsApp Business/Media/.Statuses")
            } else {
                listOf("Android/media/com.whatsapp/WhatsApp/Media/.Statuses", "WhatsApp/Media/.Statuses")
            }
            // Folders are tried in order, the one under Android/media first, and the first that is
            // a directory is used; if none is, files stays empty and the grid shows nothing.
            val folder = folders.map { File(root, it) }.firstOrNull { it.isDirectory }
            // listFiles gives null for a folder it cannot list, and the ?. chain then leaves files
            // empty.
            folder?.listFiles()?.filter { isWanted(it.name) }?.sortedByDescending { it.lastModified() }?.let { files.addAll(it) }
        }
        recyclerView.adapter = FileGalleryAdapter(requireContext(), files, uris)
        return view
    }

    /** Videos are the ".mp4" files; photos are the rest, hidden files such as ".nomedia" aside. */
    fun isWanted(name: String?): Boolean {
        if (name == null || name.startsWith(".")) {
            return false
        }
        // Worked cases: for type 1, "a.mp4" gives true == true and is kept; for type 0, "a.jpg"
        // gives false == false and is kept, while "a.mp4" gives true == false and is skipped.
        return name.endsWith(".mp4") == (type == 1)
    }

    companion object {
        /**
         * Percent-encoded tree Uris, where %3A stands for the colon after the volume name and %2F
         * for each slash of the path.
         */
        const val WHATSAPP_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
        const val BUSINESS_TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
    }
}

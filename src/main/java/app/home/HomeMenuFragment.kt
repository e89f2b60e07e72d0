/*
 * Shows the five home menu cards and gives each one a HomeMenuClickListener tagged with its
 * position. It also runs the status saver entry flow. requestStatusFolderAccess stores the chosen
 * app, then either opens StatusSaverActivity at once or first sends the user to the system folder
 * picker. The picker's answer arrives in onActivityResult, which keeps a persistable grant on the
 * chosen tree and opens StatusSaverActivity using the app name stored before the picker was
 * launched.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.StatusSaverActivity

class HomeMenuFragment : Fragment() {

    lateinit var btnCollageMaker: CardView
    lateinit var btnScrapbook: CardView
    lateinit var btnPhotoEditor: CardView
    lateinit var btnStatusSaver: CardView
    lateinit var btnVault: CardView
    /**
     * Set by requestStatusFolderAccess and read in onActivityResult after the picker returns.
     */
    private var selectedApp: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Neither requestCode nor resultCode is checked; any result that carries a URI is
        // accepted. A result with no data, such as a cancelled picker, leaves the screen as it is.
        if (data != null && data.data != null) {
            val treeUri = data.data
            // Persisting read and write lets the tree be opened later without asking again. The
            // call throws SecurityException if the picker did not grant these flags.
            requireContext().contentResolver.takePersistableUriPermission(
                treeUri!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )


            val startWhatsappIntent =
                Intent(requireContext(), StatusSaverActivity::class.java)
            startWhatsappIntent.putExtra("whatsapp", selectedApp)
            startActivity(startWhatsappIntent)

        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_home_menu, container, false)
        btnCollageMaker = root.findViewById(R.id.collageMakerCard)
        btnScrapbook = root.findViewById(R.id.scrapbookCard)
        btnPhotoEditor = root.findViewById(R.id.photoEditorCard)
        btnStatusSaver = root.findViewById(R.id.statusSaverCard)
        btnVault = root.findViewById(R.id.vaultCard)
        // These integers select the when branches of HomeMenuClickListener; 4 falls through to its
        // else branch.
        btnCollageMaker.setOnClickListener(HomeMenuClickListener(this, 0))
        btnScrapbook!!.setOnClickListener(HomeMenuClickListener(this, 1))
        btnPhotoEditor!!.setOnClickListener(HomeMenuClickListener(this, 2))
        btnStatusSaver!!.setOnClickListener(HomeMenuClickListener(this, 3))
        btnVault!!.setOnClickListener(HomeMenuClickListener(this, 4))

        return root
    }

    // On Android 10+ the status folder is read through a document tree; ask for it when it can't be listed
    fun requestStatusFolderAccess(app: String) {
        selectedApp = app
        // Q is API 29, Android 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var statusDir: Array<DocumentFile>? = null
            var originalDirUri: Uri? = null
            // Only "whatsapp" and "Business" map to a tree URI; any other value leaves
            // originalDirUri null, and the !! below throws.
            when (app) {
                "whatsapp" -> originalDirUri =  Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
                "Business" -> originalDirUri =  Uri.parse(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp " +
                            "Business%2FMedia%2F.Statuses")
            }

            val treeDocFile = DocumentFile.fromTreeUri(requireContext(), originalDirUri!!)!!

            // The folder is listed only when all four checks pass; any failed check leaves
            // statusDir null and opens the picker. An empty folder gives an empty, non-null array,
            // so it skips the picker.
            statusDir = if (treeDocFile.canRead() && treeDocFile.canWrite() && treeDocFile.exists() && treeDocFile.isDirectory()) {
                treeDocFile.listFiles()
            } else null
            if (statusDir == null) {
                var statusPath = ""
                if (selectedApp == "whatsapp") {
                    statusPath = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                } else if (selectedApp == "Business") {
                    statusPath = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
                }
                val sm = requireContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
                var intent: Intent? = null
                if (Build.VERSION.SDK_INT >= 29) {
                    // The volume intent presets EXTRA_INITIAL_URI to the storage root. Replacing
                    // /root/ with /document/ and appending %3A plus the encoded path points the
                    // picker at the status folder; for example, .../root/primary becomes
                    // .../document/primary%3AAndroid%2Fmedia%2F...Statuses.
                    intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                    var uri = intent.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI).toString()
                    uri = uri.replace("/root/", "/document/")
                    uri += "%3A$statusPath"
                    statusPath = uri
                } else intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                // This replaces the preset initial URI with the rewritten one, so the picker opens
                // at the status folder.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(statusPath))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
                // The chosen tree arrives in onActivityResult above, which then opens
                // StatusSaverActivity using selectedApp.
                startActivityForResult(intent, 111)
            } else {
                // The tree is already listable, so the saver opens straight away with the app name
                // passed as the "whatsapp" extra.
                val startWhatsappIntent = Intent(requireContext(), StatusSaverActivity::class.java)
                startWhatsappIntent.putExtra("whatsapp", app)
                startActivity(startWhatsappIntent)
            }
        } else {
            // Before Android 10 no folder grant is requested; the saver opens directly.
            val startWhatsappIntent = Intent(context, StatusSaverActivity::class.java)
            startWhatsappIntent.putExtra("whatsapp", app)
            startActivity(startWhatsappIntent)
        }
    }

}

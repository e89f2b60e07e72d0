/*
 * Runs the home screen's status section and its selection state. onCreate registers the fragment
 * with its MainActivity as selectionPhotoList, so the host can call refreshSelection. onCreateView
 * binds the views, calls loadStatuses (which shows the loading animation and runs
 * HomeDataLoader(this).load on lifecycleScope) and wires four HomeClickListener tiles with indices
 * 0 to 3. openStatusFolder either opens StatusSaverActivity directly or first sends the user to a
 * document-tree picker. The picker's answer comes back through onActivityResult, which persists
 * the grant and opens StatusSaverActivity for selectedApp. refreshSelection and toggleSelectAll
 * keep the selected flags in statusItems, statusAdapter and MainActivity's count in step.
 */
package com.example.eaglegallery.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import app.gallery.adapters.MediaAdapter3
import app.home.HomeClickListener
import app.home.HomeDataLoader
import model.MediaItem
import app.start.PhotoSelection
import app.util.AppUtils

import com.airbnb.lottie.LottieAnimationView
import com.example.eaglegallery.R
import com.example.eaglegallery.ui.activities.MainActivity
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.StatusSaverActivity

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch

class HomeFragment : Fragment(),PhotoSelection {

    lateinit var animationLoading: LottieAnimationView

    lateinit var layoutStatus: LinearLayout
    lateinit var statusWhatsApp: LinearLayout
    lateinit var statusLastWeek: RelativeLayout
    lateinit var statusOneYear: RelativeLayout
    lateinit var statusTwoYear: RelativeLayout

    lateinit var imageLastWeek: CircleImageView
    lateinit var imageOneYear: CircleImageView
    lateinit var imageTwoYear: CircleImageView

    lateinit var labelStatus: TextView
    lateinit var statusList: RecyclerView

    var pendingItems = ArrayList<MediaItem>()
    var lastWeekItems = ArrayList<MediaItem>()
    var oneYearItems = ArrayList<MediaItem>()

    /**
     * Precondition: statusAdapter must be assigned before refreshSelection or toggleSelectAll
     * runs, because both dereference it with !!.
     */
    var statusAdapter: MediaAdapter3? = null
    var statusItems = ArrayList<MediaItem>()

    /**
     * Holds the app name across the picker round trip so that onActivityResult can pass it on to
     * StatusSaverActivity.
     */
    var selectedApp: String? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "updatePhotos") {
                loadStatuses()
            }
        }
    }

    override

    /**
     * Only the presence of a data URI is checked. Taking persistable read and write permission
     * keeps the granted tree usable after the app restarts, and then the status screen opens for
     * selectedApp.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent != null && intent.data != null) {
            requireContext().contentResolver.takePersistableUriPermission(
                intent.data!!,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            startActivity(Intent(requireContext(), StatusSaverActivity::class.java).putExtra("whatsapp", selectedApp))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This cast throws ClassCastException when any other activity hosts the fragment.
        // Registering in onCreate means the selection hook is in place before the views exist.
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.selectionPhotoList = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        animationLoading = view.findViewById(R.id.animationLoading)

        layoutStatus = view.findViewById(R.id.layoutStatus)
        statusWhatsApp = view.findViewById(R.id.statusWhatsApp)
        statusLastWeek = view.findViewById(R.id.statusLastWeek)
        imageLastWeek = view.findViewById(R.id.imageLastWeek)
        statusOneYear = view.findViewById(R.id.statusOneYear)
        imageOneYear = view.findViewById(R.id.imageOneYear)
        statusTwoYear = view.findViewById(R.id.statusTwoYear)
        imageTwoYear = view.findViewById(R.id.imageTwoYear)
        labelStatus = view.findViewById(R.id.labelStatus)
        statusList = view.findViewById(R.id.statusList)

        // This call must follow the findViewById calls because loadStatuses writes layoutStatus
        // and animationLoading.
        loadStatuses()

        statusWhatsApp.setOnClickListener(
            HomeClickListener(this, 0)
        )
        statusLastWeek.setOnClickListener(
            HomeClickListener(this, 1)
        )
        statusOneYear.setOnClickListener(
            HomeClickListener(this, 2)
        )
        statusTwoYear.setOnClickListener(
            HomeClickListener(this, 3)
        )

        return view
    }

    override fun onPause() {
        super.onPause()
        try {
            // This has to be the same activity context used for registering in onResume, because
            // unregistering from a different context throws. That exception is swallowed here.
            requireActivity().unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        if (Build.VERSION.SDK_INT >= 33) {
            requireActivity().registerReceiver(receiver, IntentFilter("updatePhotos"), Context.RECEIVER_EXPORTED)
        } else {
            requireActivity().registerReceiver(receiver, IntentFilter("updatePhotos"))
        }
        super.onResume()
    }

    /**
     * Clears every selected flag in statusItems and redraws the whole adapter. MainActivity's own
     * selection is left alone.
     */
    override fun refreshSelection() {
        for (photo: MediaItem in statusItems) {
            photo.selected = false
        }
        statusAdapter!!.notifyDataSetChanged()
    }

    fun loadStatuses() {
        layoutStatus.visibility = View.GONE
        animationLoading.visibility = View.VISIBLE
        lifecycleScope.launch { HomeDataLoader(this@HomeFragment).load(this) }
    }

    fun openStatusPhotos(appName: String, items: ArrayList<MediaItem>) {
        AppUtils.setImageList(items)
        startActivity(
            Intent(context, AlbumPhotosActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("name", appName)
                putExtra("direction", appName)
            }
        )
    }

    /**
     * Only sizes are compared, not contents. With 5 status items and a 5-item list, all flags are
     * cleared and the counter shows "0". With a 3-item list, all 5 items are marked and the
     * counter shows "5".
     */
    fun toggleSelectAll(list: ArrayList<MediaItem>) {
        if (list.size == statusItems.size) {
            refreshSelection()

            if (activity is MainActivity) {
                val mainActivity: MainActivity = activity as MainActivity
                mainActivity.iconSelected.isSelected = false
                // A fresh empty list replaces MainActivity's selection instead of the old list
                // being cleared in place.
                val createList: ArrayList<MediaItem> = ArrayList()
                mainActivity.selectedItems = createList
                mainActivity.tvSelected.text = createList.size.toString()
            }
        } else {
            // updatedList holds the same MediaItem objects that the adapter shows, so
            // MainActivity's selection and the adapter's flags refer to identical items.
            val updatedList = ArrayList<MediaItem>()
            for (i in 0 until statusItems.size) {
                statusItems[i].selected = true
                updatedList.add(statusItems[i])
            }
            statusAdapter!!.notifyDataSetChanged()

            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                mainActivity.iconSelected.isSelected = true
                mainActivity.selectedItems = updatedList
                mainActivity.tvSelected.text = updatedList.size.toString()
            }
        }
    }

    fun openStatusFolder(appName: String) {
        selectedApp = appName
        // On API 29 and above, the folder is reached through a DocumentFile tree. Below that,
        // StatusSaverActivity is opened directly.
        if (Build.VERSION.SDK_INT >= 29) {
            // Precondition: appName must be "whatsapp" or "Business". Any other value leaves uri
            // null, and the !! below then throws.
            val uri = if (appName == "whatsapp") {
                Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")
            } else {
                if (appName != "Business") null else Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses")
            }
            val fromTreeUri = DocumentFile.fromTreeUri(requireContext(), uri!!)!!
            // The tree counts as usable only if it can be read and written, is a directory and
            // exists. Otherwise listFiles stays null and the picker path runs. An accessible but
            // empty folder returns an empty array, not null, so it goes straight to the status
            // screen.
            val listFiles = (if (fromTreeUri.canRead() && fromTreeUri.canWrite() && fromTreeUri.isDirectory() && fromTreeUri.exists()) {
                fromTreeUri.listFiles()
            } else {
                null
            })
            if (listFiles == null) {
                // str starts as the status folder path in the same percent-encoded form as the
                // tree URIs above, and it stays empty for any other app name.
                var str = ""
                if (selectedApp.equals("whatsapp")) {
                    str = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
                } else if (selectedApp.equals("Business")) {
                    str = "Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp Business%2FMedia%2F.Statuses"
                }
                val systemService = requireContext().getSystemService(Context.STORAGE_SERVICE)
                lateinit var intent: Intent
                if (Build.VERSION.SDK_INT >= 29) {
                    intent = (systemService as StorageManager).primaryStorageVolume.createOpenDocumentTreeIntent()

                    // Point the folder picker at the status directory on the primary volume
                    var path: String = intent.getParcelableExtra<Parcelable>(
                        DocumentsContract.EXTRA_INITIAL_URI
                    ).toString()
                    val replace: String = path.replace("/root/", "/document/")
                    val sb: StringBuilder = StringBuilder()
                    sb.append(replace)
                    sb.append("%3A")
                    sb.append(str)
                    str = sb.toString()
                } else {
                    intent = Intent("android.intent.action.OPEN_DOCUMENT_TREE")
                }
                intent.putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    Uri.parse(str)
                )
                intent.addFlags(2)
                intent.addFlags(1)
                intent.addFlags(128)
                intent.addFlags(64)
                // onActivityResult takes the granted tree and opens the status screen.
                startActivityForResult(intent, 111)
            } else {
                // The tree is already readable, so no picker is needed. The app name travels under
                // the "whatsapp" extra key, the same key that onActivityResult uses.
                startActivity(
                    Intent(requireContext(), StatusSaverActivity::class.java).apply {
                        putExtra("whatsapp", appName)
                    }
                )
            }
        } else {
            // Below API 29 there is no tree-permission step, so the status screen opens
            // immediately.
            startActivity(
                Intent(context, StatusSaverActivity::class.java).apply {
                    putExtra("whatsapp", appName)
                }
            )
        }
    }
}

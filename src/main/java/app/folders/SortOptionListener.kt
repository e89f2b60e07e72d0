/*
 * Applies a sort choice to an album's photos when the sort dialog is confirmed. A click on
 * cancel_Rename saves sortField and sortOrder to preferences, sorts host.photos in place by Date,
 * Name or Size in the chosen direction, and attaches a new MediaAdapter over the sorted list. A
 * click on dismiss only closes the dialog, and other ids are ignored. session, host and dialog
 * must be set before any click, and host must be an AlbumPhotosActivity.
 */
package app.folders

import android.app.AlertDialog
import android.content.Context
import android.view.View
import app.album.SortComparator
import app.dates.ActivityDateFunction
import app.gallery.PhotoListHost
import app.gallery.adapters.MediaAdapter
import app.sorting.SortCriterion
import app.start.FileDateComparator
import com.example.eaglegallery.R
import com.example.eaglegallery.session.SharePrefs
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity
import java.util.Collections

class SortOptionListener : View.OnClickListener {
    var dialog: AlertDialog? = null
    lateinit var context: Context
    /**
     * Expected to be "Date", "Name" or "Size"; any other value, or null, is still saved but leaves
     * the order unchanged.
     */
    var sortField: String? = null
    var sortOrder: String? = null
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var host: PhotoListHost
    var view: View? = null
    lateinit var session: SharePrefs

    override fun onClick(view: View) {
        if (view.id == R.id.cancel_Rename) {
            val savedField = this.sortField
            val editor = session.editor
            // The field goes under "NDS" and the order under "ADO"; passing a null value to
            // putString removes that key.
            editor.putString("NDS", savedField)
            editor.apply()
            val savedOrder = this.sortOrder
            editor.putString("ADO", savedOrder)
            editor.apply()
            val typedHost = host as AlbumPhotosActivity
            val criterion = this.sortField
            // Any value other than null or exactly "Ascending Order" counts as descending. That
            // includes "Descending Order", and also "ascending order", because the match is
            // case-sensitive.
            val isDescending = !(
                sortOrder == null ||
                    sortOrder == "Ascending Order"
                )
            if (isDescending) {
                if (criterion != null) {
                    when (criterion) {
                        "Date" -> {
                            // Collections.sort reorders typedHost.photos itself. Every branch then
                            // builds a new MediaAdapter over that list and sets it on recyclerView
                            // instead of notifying the old adapter.
                            Collections.sort(
                                typedHost.photos,
                                SortComparator(ActivityDateFunction(typedHost), 1),
                            )
                            val adapter = MediaAdapter(0, typedHost, typedHost.photos)
                            typedHost.albumPhotosAdapter = adapter
                            typedHost.recyclerView.adapter = adapter
                        }
                        "Name" -> {
                            // The descending branch passes 3 and 4 to SortCriterion where the
                            // ascending branch passes 1 and 2, and passes 1 to SortComparator
                            // where the ascending one passes 0.
                            Collections.sort(
                                typedHost.photos,
                                SortCriterion(3),
                            )
                            typedHost.albumPhotosAdapter = MediaAdapter(
                                0,
                                typedHost,
                                typedHost.photos,
                            )
                            typedHost.recyclerView.adapter = typedHost.albumPhotosAdapter
                        }
                        "Size" -> {
                            Collections.sort(
                                typedHost.photos,
                                SortCriterion(4),
                            )
                            typedHost.albumPhotosAdapter = MediaAdapter(
                                0,
                                typedHost,
                                typedHost.photos,
                            )
                            typedHost.recyclerView.adapter = typedHost.albumPhotosAdapter
                        }
                    }
                }
            } else if (criterion != null) {
                when (criterion) {
                    "Date" -> {
                        // Ascending by date reads dates through FileDateComparator, while the
                        // descending branch uses ActivityDateFunction.
                        Collections.sort(
                            typedHost.photos,
                            SortComparator(
                                FileDateComparator(typedHost),
                                0,
                            ),
                        )
                        typedHost.albumPhotosAdapter = MediaAdapter(
                            0,
                            typedHost,
                            typedHost.photos,
                        )
                        typedHost.recyclerView.adapter = typedHost.albumPhotosAdapter
                    }
                    "Name" -> {
                        Collections.sort(
                            typedHost.photos,
                            SortCriterion(1),
                        )
                        typedHost.albumPhotosAdapter = MediaAdapter(
                            0,
                            typedHost,
                            typedHost.photos,
                        )
                        typedHost.recyclerView.adapter = typedHost.albumPhotosAdapter
                    }
                    "Size" -> {
                        Collections.sort(
                            typedHost.photos,
                            SortCriterion(2),
                        )
                        typedHost.albumPhotosAdapter = MediaAdapter(
                            0,
                            typedHost,
                            typedHost.photos,
                        )
                        typedHost.recyclerView.adapter = typedHost.albumPhotosAdapter
                    }
                }
            }
        } else {
            // Any id other than cancel_Rename or dismiss returns here and leaves the dialog open.
            if (view.id != R.id.dismiss) {
                return
            }
        }
        // Reached for both handled buttons; dialog!! throws if dialog was never assigned.
        dialog!!.dismiss()
    }
}

/*
 * Reads every row of the images table with a raw Room query and builds an ImageEntity for each.
 * Back on the main thread, it shows the empty label when no rows came back and passes the list to
 * VaultAdapterUpdate. dao.primary is cast to RoomDatabase.
 */
package app.vault

import android.view.View
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaultImageLoader(private val dao: TaskHolder, private val activity: VaultActivity) {
    suspend fun load() {
        // A query with zero bind arguments, taken from Room's pool and returned by the release
        // call in the finally block.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM images", 0)

        val database = dao.primary as RoomDatabase
        // Makes load fail when called on the main thread, so callers must run it on a background
        // dispatcher.
        database.assertNotMainThread()
        val cursor = database.query(query, null)
        val images: ArrayList<ImageEntity>

        try {
            val columnIndexId = getColumnIndexOrThrow(cursor, "id")
            val columnIndexName = getColumnIndexOrThrow(cursor, "name")
            val columnIndexImageData = getColumnIndexOrThrow(cursor, "imageData")

            // Presized to the row count so the list does not grow while it fills.
            images = ArrayList<ImageEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val imageId = cursor.getLong(columnIndexId)
                val name = cursor.getString(columnIndexName)
                val imageData = cursor.getBlob(columnIndexImageData)

                images.add(ImageEntity(imageId, name, imageData))
            }
        } finally {
            // The cursor is closed and the query released even when getColumnIndexOrThrow throws
            // because a column is missing.
            cursor.close()
            query.release()
        }

        // Views are only touched on the main thread.
        withContext(Dispatchers.Main) {
            if (images.isEmpty()) {
                activity.tvEmpty.visibility = View.VISIBLE
            } else {
                activity.tvEmpty.visibility = View.GONE
            }
            VaultAdapterUpdate(activity, images).update()
        }
    }
}

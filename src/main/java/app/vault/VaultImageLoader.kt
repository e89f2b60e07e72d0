package app.vault

import android.view.View
import c4.a_2
import com.example.eaglegallery.ui.activities.vault.VaultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l0.l_2
import l0.m_2

class VaultImageLoader(private val dao: TaskHolder, private val activity: VaultActivity) {
    suspend fun load() {
        val query = m_2.v(0, "SELECT * FROM images")

        val database = dao.primary as l_2
        database.b()
        // The cursor is read row by row; columns are resolved by name once before the loop.
        val cursor = database.l(query, null)
        val images: ArrayList<ImageEntity>

        try {
            val columnIndexId = a_2.x(cursor, "id")
            val columnIndexName = a_2.x(cursor, "name")
            val columnIndexImageData = a_2.x(cursor, "imageData")

            // Sized from the row count to avoid regrowth while filling.
            images = ArrayList<ImageEntity>(cursor.count)

            while (cursor.moveToNext()) {
                val imageId = cursor.getLong(columnIndexId)
                val name = cursor.getString(columnIndexName)
                val imageData = cursor.getBlob(columnIndexImageData)

                images.add(ImageEntity(imageId, name, imageData))
            }
        } finally {
            cursor.close()
            query.z()
        }

        // The empty view is toggled from the calling context, not inside the main-thread block
        // below.
        if (images.isEmpty()) {
            activity.txtEmptyView.visibility = View.VISIBLE
        } else {
            activity.txtEmptyView.visibility = View.GONE
        }

        withContext(Dispatchers.Main) {
            VaultAdapterUpdate(activity, images).update()
        }
    }
}

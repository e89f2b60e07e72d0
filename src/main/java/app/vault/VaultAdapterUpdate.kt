/*
 * Swaps in the given list as the vault adapter's items and redraws every row. It touches views, so
 * it belongs on the main thread.
 */
package app.vault

import com.example.eaglegallery.ui.activities.vault.VaultActivity

class VaultAdapterUpdate(private val activity: VaultActivity, private val images: List<ImageEntity>) {
    fun update() {
        activity.adapter.items = images
        activity.adapter.notifyDataSetChanged()
    }
}

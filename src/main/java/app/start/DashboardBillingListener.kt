/*
 * Keeps DashboardActivity.formPending and the stored "Purchased" flag in line with the purchase
 * lists handed to this listener. d only ever sets formPending to true, for response code 0 with a
 * non-empty list, and stores nothing. In b, action 1 sets the flag from whether the list is empty
 * and always stores it. Any other action stores true when purchases are found; for an empty list
 * it clears formPending and queries again for "subs" products, sending results to the activity's
 * purchaseHistoryListener, and stores nothing yet.
 */
package app.start

import android.content.Context
import app.ads.PurchaseQueryParams
import app.media.PurchaseQueryBuilder
import Y4.a_2 as BillingResponse
import com.android.billingclient.api.Purchase
import com.example.eaglegallery.ui.activities.DashboardActivity
import com.google.gson.Gson

class DashboardBillingListener(
    private val activity: DashboardActivity,
    private val action: Int
) : com.android.billingclient.api.e, com.android.billingclient.api.d_2 {
    override fun d(billingResult: BillingResponse, list: List<Purchase>?) {
        if (billingResult.responseCode == 0 && list != null) {
            for (iap in list) {
                activity.formPending = true
            }
        }
    }

    override fun b(billingResult: BillingResponse, list: List<Purchase>) {
        when (action) {
            1 -> {
                // Example: an empty list with action 1 writes Purchased=false, overwriting an
                // earlier true.
                if (list.size == 0) {
                    activity.formPending = false
                }
                else {
                    for (iap in list) {
                        activity.formPending = true
                    }
                }
                val editor = activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).edit()
                Gson()
                editor.putBoolean("Purchased", activity.formPending)
                editor.apply()
            }
            else -> {
                if (list.size == 0) {
                    activity.formPending = false
                    activity.billingClient?.c(PurchaseQueryParams(PurchaseQueryBuilder(3).apply { productType = "subs" }, 0.toByte()), activity.purchaseHistoryListener)
                }
                else {
                    for (iap in list) {
                        activity.formPending = true
                    }
                    val editor = activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).edit()
                    Gson()
                    editor.putBoolean("Purchased", activity.formPending)
                    editor.apply()
                }
            }
        }
    }
}

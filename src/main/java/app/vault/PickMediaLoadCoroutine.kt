/*
 * Runs PickMediaContinuation as an async block on the IO dispatcher in the given scope and waits
 * for its list. It then switches to the main thread to hand that list to PickMediaAdapterSetup.
 */
package app.vault

import com.example.eaglegallery.ui.activities.vault.PickMediaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PickMediaLoadCoroutine(private val scope: CoroutineScope, private val activity: PickMediaActivity) {
    suspend fun load() {
        @Suppress("UNCHECKED_CAST")
        val deferred = scope.async(Dispatchers.IO,
            block = PickMediaContinuation(activity, null) as suspend CoroutineScope.() -> ArrayList<Any?>)

        // If the async block fails, await rethrows its exception, so the adapter is never set up.
        val result = deferred.await()

        withContext(Dispatchers.Main) {
            PickMediaAdapterSetup(activity, result).setUp()
        }
    }
}

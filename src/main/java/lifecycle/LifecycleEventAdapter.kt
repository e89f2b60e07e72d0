/*
 * Lifecycle observer whose behaviour is picked by eventType. Code 0 casts owner to
 * OnDestroyHandler on every event, so a mismatched owner throws even before ON_DESTROY, and calls
 * onDestroy only for ON_DESTROY. Any other code sets ForegroundTracker.lifecycleOwnerInForeground
 * true on ON_START and false on ON_STOP, returning without a write for other events.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.media.ForegroundTracker

/**
 * Adapts lifecycle callbacks into strongly typed bridge invocations.
 */
class LifecycleEventAdapter(
    private val owner: Any,
    private val eventType: Int
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (eventType) {
            0 -> {
                val handler = owner as OnDestroyHandler
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handler.onDestroy()
                }
            }
            else -> {
                (owner as ForegroundTracker).lifecycleOwnerInForeground =
                    when (event) {
                        Lifecycle.Event.ON_START -> true
                        Lifecycle.Event.ON_STOP -> false
                        else -> return
                    }
            }
        }
    }
}

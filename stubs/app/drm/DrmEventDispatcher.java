// Stand-in for ExoPlayer's DRM event dispatcher (of the ExoPlayer copy the code names; not the served API): tells each listener.
package app.drm;

import app.media.PeriodId;
import java.util.concurrent.CopyOnWriteArrayList;

public class DrmEventDispatcher {
    public final CopyOnWriteArrayList<DrmEventListener> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public DrmEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void notifyLoadError(Exception exception) {
        // Each listener is called at once on the calling thread, whereas ExoPlayer's dispatcher
        // posts each call to the handler registered with that listener.
        for (DrmEventListener listener : listeners) {
            listener.onLoadError(windowIndex, mediaPeriodId, exception);
        }
    }

    public void notifyUpstreamDiscarded(int count) {
        for (DrmEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, count);
        }
    }

    public void notifySessionAcquired() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionAcquired(windowIndex, mediaPeriodId);
        }
    }

    public void notifySessionReleased() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmSessionReleased(windowIndex, mediaPeriodId);
        }
    }

    public void notifyKeysLoaded() {
        for (DrmEventListener listener : listeners) {
            listener.onDrmKeysLoaded(windowIndex, mediaPeriodId);
        }
    }

    public void notifyLoadDiscarded() {
        for (DrmEventListener listener : listeners) {
            listener.onLoadDiscarded(windowIndex, mediaPeriodId);
        }
    }
}

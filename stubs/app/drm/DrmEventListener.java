// Stand-in for ExoPlayer's DRM event listener (of the ExoPlayer copy the code names; not the served API).
package app.drm;

import app.media.PeriodId;

public interface DrmEventListener {
    void onLoadError(int windowIndex, PeriodId mediaPeriodId, Exception exception);

    void onUpstreamDiscarded(int windowIndex, PeriodId mediaPeriodId, int count);

    void onDrmSessionAcquired(int windowIndex, PeriodId mediaPeriodId);

    void onDrmSessionReleased(int windowIndex, PeriodId mediaPeriodId);

    void onDrmKeysLoaded(int windowIndex, PeriodId mediaPeriodId);

    void onLoadDiscarded(int windowIndex, PeriodId mediaPeriodId);
}

// Stand-in for ExoPlayer's media source event listener (of the ExoPlayer copy the code names; not the served API).
package app.media;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCompletedAlt(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, LoadInfo loadEventInfo, LoadData mediaLoadData,
            IOException exception, boolean wasCanceled);

    void onUpstreamData(int windowIndex, PeriodId mediaPeriodId, LoadData mediaLoadData);
}

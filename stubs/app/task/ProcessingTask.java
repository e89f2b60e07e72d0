// Stand-in for a Google Mobile Ads search ad task (not served); only the members the app calls.
package app.task;

import android.content.Context;
import android.webkit.WebView;
import com.google.android.gms.internal.ads.y2_2;
import java.util.concurrent.Future;

public class ProcessingTask {
    public Context context;
    public WebView webView;
    public Future<?> signalsFuture;
    public y2_2 adSignals;
    public QueryParams queryParams = new QueryParams();
    public String baseUrl = "";
    public AdConfig adConfig = new AdConfig();

    public static class AdConfig {
        public String adUnitId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}

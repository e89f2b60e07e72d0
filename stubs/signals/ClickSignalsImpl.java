// Stand-in for the Google Mobile Ads click signals (not served); only the members the app calls.
package signals;

import android.content.Context;
import app.ads.AdRequestInfo;

public abstract class ClickSignalsImpl {
    public Context context;

    public abstract Object buildSignals(Context context, String query, Object adUnit, Object format, AdRequestInfo request);
}

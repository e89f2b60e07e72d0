// Stand-in for Google Mobile Ads (AdRequest), under the name some of the app's files use.
package app.ads;

import com.google.android.gms.ads.AdRequest;

public class RequestData extends AdRequest {
    public RequestData(app.ads.RequestBuilder builder) {
        super(builder);
    }
}

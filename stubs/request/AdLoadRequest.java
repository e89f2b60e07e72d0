// Stand-in for Google Mobile Ads (AdRequest), under the name some of the app's files use.
package request;

import com.google.android.gms.ads.AdRequest;

public class AdLoadRequest extends AdRequest {
    public AdLoadRequest(config.AdConfig builder) {
        super(builder);
    }
}

// Stand-in for Google Mobile Ads (AdRequest), under the name some of the app's files use.
package adkit;

import com.google.android.gms.ads.AdRequest;

public class AdQuery extends AdRequest {
    public AdQuery(config.AdConfig builder) {
        super(builder);
    }
}

// Stand-in for Google Mobile Ads (AdRequest), under the name some of the app's files use.
package requests;

import com.google.android.gms.ads.AdRequest;

public class LoadRequest extends AdRequest {
    public LoadRequest(builders.RequestBuilder builder) {
        super(builder);
    }
}

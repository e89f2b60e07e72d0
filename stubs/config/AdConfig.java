// Stand-in for Google Mobile Ads (AdRequest.Builder), under the name some of the app's files use.
package config;

import com.google.android.gms.ads.AdRequest;

public class AdConfig extends AdRequest.Builder {
    public AdConfig(int kind) {
    }
}

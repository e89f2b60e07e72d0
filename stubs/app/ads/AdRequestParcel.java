// Stand-in for Google Mobile Ads (the request as sent to the ad service), from the dashboard's request.
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdRequestParcel {
    public final AdRequest request;

    public AdRequestParcel(AdRequest request) {
        this.request = request;
    }

    public static AdRequestParcel fromRequest(Context context, AdRequest request) {
        return new AdRequestParcel(request);
    }
}

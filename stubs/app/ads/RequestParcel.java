// Stand-in for Google Mobile Ads (the request as sent to the ad service), under AdController's name.
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RequestParcel extends AdRequestParcel {
    public RequestParcel(AdRequest request) {
        super(request);
    }

    public static RequestParcel create(Context context, AdRequest request) {
        return new RequestParcel(request);
    }
}

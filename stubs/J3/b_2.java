// Stand-in for Google Mobile Ads (NativeAd.OnNativeAdLoadedListener): b = loaded.
package J3;

import com.google.android.gms.internal.ads.Ab;

public interface b_2 {
    void b(Ab ad);
}

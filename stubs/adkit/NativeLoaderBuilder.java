// Stand-in for Google Mobile Ads (AdLoader.Builder for native ads).
package adkit;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.x8;

/**
 * Keeps a native-ad listener, an ad listener and options, but build() passes the loader only the
 * ad listener, so the native listener never hears of an ad, unlike the real builder.
 */
public class NativeLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final Delegate delegate = new Delegate();
    public J3.b_2 nativeListener;
    public w3.a_2 adListener;

    public NativeLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** The builder's link to the ad service. */
    public static class Delegate {
        public x8 options;

        public void setOptions(x8 options) throws RemoteException {
            this.options = options;
        }

        public void setNativeAdOptions(x8 options) throws RemoteException {
            setOptions(options);
        }
    }

    public NativeLoaderBuilder forNativeAd(J3.b_2 listener) {
        nativeListener = listener;
        return this;
    }

    public NativeLoaderBuilder withAdListener(w3.a_2 listener) {
        adListener = listener;
        return this;
    }

    public NativeLoader build() {
        return new NativeLoader(context, adListener);
    }
}

// Stand-in for Google Mobile Ads (AdLoader.Builder), with the member names the dashboard uses.
package app.adloader;

import android.content.Context;

import adkit.NativeLoaderBuilder;

/**
 * build() gives a NativeAdLoader that gets only the ad listener, so the native listener is never
 * called.
 */
public class NativeAdLoaderBuilder extends NativeLoaderBuilder {
    public final Delegate loaderBuilderService = delegate;

    public NativeAdLoaderBuilder(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public NativeAdLoaderBuilder setNativeAdListener(J3.b_2 listener) {
        forNativeAd(listener);
        return this;
    }

    public NativeAdLoaderBuilder setAdListener(w3.a_2 listener) {
        withAdListener(listener);
        return this;
    }

    @Override
    public NativeAdLoader build() {
        return new NativeAdLoader(context, adListener);
    }
}

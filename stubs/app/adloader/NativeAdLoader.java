// Stand-in for Google Mobile Ads (AdLoader), with the member names the dashboard uses.
package app.adloader;

import android.content.Context;

import adkit.NativeLoader;

public class NativeAdLoader extends NativeLoader {
    public final Service loaderService = delegate;

    public NativeAdLoader(Context context, w3.a_2 adListener) {
        super(context, adListener);
    }
}

// Stand-in for the Google Mobile Ads flag store (not served), under the name LifecycleHelper uses.
package app.adclient;

import ads.AdsFlags;

public class FlagRegistry extends AdsFlags {
    public static final FlagRegistry shared = new FlagRegistry();

    public final Flags values = flags;
}

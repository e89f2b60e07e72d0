// Stand-in for the Google Mobile Ads flag store (not served), under the name TaskCallable uses.
package app.ads;

import ads.AdsFlags;

public class AdsRuntime extends AdsFlags {
    public static final AdsRuntime settings = new AdsRuntime();

    public final Flags values = flags;
}

// Stand-in for the Google Mobile Ads flag store (not served), under the name TaskCallable uses.
package app.ads;

import adsclient.AdsConfig;

public class AdsRuntime extends AdsConfig {
    public static final AdsRuntime settings = new AdsRuntime();
}

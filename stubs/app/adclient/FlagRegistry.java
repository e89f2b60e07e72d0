// Stand-in for the Google Mobile Ads flag store (not served), under the name LifecycleHelper uses.
package app.adclient;

import adsclient.AdsConfig;

public class FlagRegistry extends AdsConfig {
    public static final FlagRegistry shared = new FlagRegistry();
}

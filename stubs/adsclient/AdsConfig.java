// Stand-in for the Google Mobile Ads flag store (not served), under the name DataHolder uses.
package adsclient;

import ads.AdsFlags;

public class AdsConfig extends AdsFlags {
    public static final AdsConfig instance = new AdsConfig();
}

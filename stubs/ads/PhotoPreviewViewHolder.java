// Stand-in for the Google Mobile Ads flag store (not served), under the name TaggedHolder uses.
package ads;

import adsclient.AdsConfig;

public class PhotoPreviewViewHolder extends AdsConfig {
    public static final PhotoPreviewViewHolder instance = new PhotoPreviewViewHolder();
}

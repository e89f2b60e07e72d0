// Stand-in for Google Mobile Ads (the feature flag store), under the name some of the app's files use.
package app.ads;

public class PhotoPreviewViewHolder extends ads.AdsFlags {
    public static final PhotoPreviewViewHolder instance = new PhotoPreviewViewHolder();
}

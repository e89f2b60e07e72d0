// Stand-in for Google Mobile Ads (NativeAdOptions as sent to the service).
package com.google.android.gms.internal.ads;

public class x8 {
    public final Object[] values;

    public x8(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean customMuteThisAd, int mediaAspectRatio, int swipeDirection, boolean swipeToClick) {
        values = new Object[]{version, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                adChoicesPlacement, videoOptions, customMuteThisAd, mediaAspectRatio, swipeDirection, swipeToClick};
    }
}

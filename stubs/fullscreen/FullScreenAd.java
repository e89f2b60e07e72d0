// Stand-in for Google Mobile Ads (InterstitialAd), under the name some of the app's files use.
package fullscreen;

public class FullScreenAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

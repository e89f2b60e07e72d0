// Stand-in for Google Mobile Ads (InterstitialAd), under the name some of the app's files use.
package interstitial;

public class AdCloseCallback extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

// Stand-in for Google Mobile Ads (InterstitialAd), under the name some of the app's files use.
package app.interstitial;

public class PendingAd extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

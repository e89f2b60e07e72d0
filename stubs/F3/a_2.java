// Stand-in for Google Mobile Ads (InterstitialAd), under the name some of the app's files use.
package F3;

public class a_2 extends com.google.android.gms.ads.interstitial.InterstitialAd {
}

// Stand-in for Google Mobile Ads (InterstitialAd), under the name some of the app's files use.
package ads;

public class AdCloseCallback extends fullscreen.FullScreenAd {
}

// Stand-in for the Google Mobile Ads AdMob adapter (not served).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

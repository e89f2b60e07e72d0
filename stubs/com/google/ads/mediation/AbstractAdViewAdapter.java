// Stand-in for Google Mobile Ads mediation (the adapter of the AdMob network).
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}

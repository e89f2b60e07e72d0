// Stand-in for Google Mobile Ads mediation (MediationInterstitialListener).
package G3;

public interface j_2 {
}

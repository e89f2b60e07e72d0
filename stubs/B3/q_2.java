// Stand-in for the Google Mobile Ads runtime holder (not served): no cookie manager.
package B3;

import android.webkit.CookieManager;

public class q_2 {
    public static final q_2 A = new q_2();

    public final Services e = new Services();

    public static class Services {
        public CookieManager l0() {
            return null;
        }
    }
}

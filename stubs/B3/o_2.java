// Stand-in for a Google Mobile Ads internal form provider (not served).
package B3;

public class o_2 {
    public o_2(Object application, Object dialog, Object webView, Object consent, Object resources, Object client) {
    }
}

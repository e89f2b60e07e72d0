// Stand-in for the UMP client provider (not served).
package k4;

public class p_2 {
    public p_2(K_2 webView, r_2 client) {
    }
}

// Stand-in for the UMP form client (not served).
package k4;

public class r_2 {
    public r_2(Object application, Object webView, Object handler, Object executor, Object formDelegate, Object consent) {
    }
}

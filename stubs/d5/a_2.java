// Stand-in for the Google Mobile Ads query info loader (not served): nothing is generated.
package d5;

public final class a_2 {
    public static void x(Object context, w3.d_2 request, a1.d_2 callback) {
    }
}

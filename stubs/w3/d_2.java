// Stand-in for the Google Mobile Ads request (not served), under the name the code uses.
package w3;

public class d_2 {
    public d_2(q6.b_2 builder) {
    }
}

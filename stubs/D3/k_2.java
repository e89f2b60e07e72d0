// Stand-in for a Google Mobile Ads internal handler holder (not served).
package D3;

public class k_2 {
    public Object v;
}

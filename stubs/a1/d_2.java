// Stand-in for Play Billing (SkuDetailsParams): product type t and product ids u.
package a1;

import java.util.List;

public class d_2 {
    public final int kind;
    public String t;
    public List u;

    public d_2(byte unused, int kind) {
        this.kind = kind;
    }
}

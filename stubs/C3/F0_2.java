// Stand-in for Play Billing (BillingFlowParams): the products to buy.
package C3;

import java.util.ArrayList;

public class F0_2 {
    public final ArrayList products;

    public F0_2(ArrayList products) {
        this.products = products;
    }

    public static h2.a_2 a() {
        return new h2.a_2();
    }
}

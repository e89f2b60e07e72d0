// Stand-in for Play Billing (BillingFlowParams.Builder): products t, d() builds.
package h2;

import java.util.ArrayList;

import C3.F0_2;

public class a_2 {
    public ArrayList t = new ArrayList();

    public F0_2 d() {
        return new F0_2(t);
    }
}

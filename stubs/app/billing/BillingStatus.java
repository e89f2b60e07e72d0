// Stand-in for Play Billing's BillingResult (not served), under the name BackgroundCall uses.
package app.billing;

import Y4.a_2;

public class BillingStatus extends a_2 {
    public final int code;
    public final String message;

    public BillingStatus(int code, String message) {
        super(code, message);
        this.code = code;
        this.message = message;
    }
}

// Stand-in for the request parameters that Play Billing (PendingPurchasesParams, kind 24) and UMP
// consent (ConsentRequestParameters, kind 17) take; one class holds both, the other names extend it.
package billing;

public class BillingOptions {
    public final int kind;

    public BillingOptions(int kind) {
        this.kind = kind;
    }
}

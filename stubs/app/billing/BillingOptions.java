// Stand-in for Play Billing (PendingPurchasesParams), under the name some of the app's files use.
package app.billing;

public class BillingOptions extends billing.BillingOptions {
    public BillingOptions(int kind) {
        super(kind);
    }
}

package app.billing;

import app.ads2.PurchaseAcknowledger;

/**
 * What one purchase attempt needs: where it runs, the purchase flag store and the billing client.
 * Its purchase-updates listener is the app's PurchaseAcknowledger, known under two names.
 */
public final class BillingManager {
    public Object context;
    public Object activity;
    public Object sharePrefs;
    public Object billingClient;
    public final Object purchaseListener = new PurchaseAcknowledger(this);
    /**
     * The same object as purchaseListener; both names reach one PurchaseAcknowledger.
     */
    public final Object listener = purchaseListener;
}

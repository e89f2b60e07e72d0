// Stand-in for Play Billing (QueryPurchasesParams), under the name the dashboard uses.
package app.ads;

import app.media.PurchaseQueryBuilder;

public class PurchaseQueryParams {
    public final PurchaseQueryBuilder builder;

    public PurchaseQueryParams(PurchaseQueryBuilder builder, byte unused) {
        this.builder = builder;
    }
}

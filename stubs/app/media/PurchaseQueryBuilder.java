// Stand-in for Play Billing (QueryPurchasesParams.Builder): the product type to query.
package app.media;

public class PurchaseQueryBuilder {
    public final int kind;
    public String productType;

    public PurchaseQueryBuilder(int kind) {
        this.kind = kind;
    }
}

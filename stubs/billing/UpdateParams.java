// Stand-in for Play Billing's SubscriptionUpdateParams (not served).
package billing;

public final class UpdateParams {
    public String oldPurchaseToken;
    public int replaceMode;
    public String originalTransactionId;

    public UpdateParams(int kind) {
    }
}

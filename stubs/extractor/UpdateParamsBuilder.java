// Stand-in for Play Billing's SubscriptionUpdateParams.Builder (not served).
package extractor;

public final class UpdateParamsBuilder {
    public boolean purchaseInfoOptional;
}

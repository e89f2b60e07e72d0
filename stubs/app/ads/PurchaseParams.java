// Stand-in for Play Billing's BillingFlowParams (not served).
package app.ads;

import java.util.ArrayList;
import java.util.List;

import billing.UpdateParams;

/**
 * Bare fields only: nothing here checks or fills them.
 */
public final class PurchaseParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public UpdateParams updateParams;
    public ArrayList skuDetails;
    public boolean personalized;
    public List productDetailsList;
}

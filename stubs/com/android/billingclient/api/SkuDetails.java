// Stand-in for Play Billing (SkuDetails): a product's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product type, "inapp" or "subs". */
    public String getType() {
        return json.optString("type");
    }
}

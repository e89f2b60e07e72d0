// Stand-in for Play Billing (the BillingResults the client answers with).
package com.android.billingclient.api;

import Y4.a_2;

public final class m_2 {
    public static final a_2 OK = new a_2(0, "");
    public static final a_2 unavailable = new a_2(3, "Billing is not available here.");
    /** FEATURE_NOT_SUPPORTED. */
    public static final a_2 b = new a_2(-2, "Client does not support the feature.");
    /** DEVELOPER_ERROR: a purchase token is missing. */
    public static final a_2 i = new a_2(5, "Invalid purchase token.");
    /** SERVICE_DISCONNECTED. */
    public static final a_2 l = new a_2(-1, "Service connection is disconnected.");
    /** SERVICE_TIMEOUT. */
    public static final a_2 timeout = new a_2(-3, "Timeout communicating with service.");

    /** The setup results the version probe reports: connected, or the service unavailable. */
    public static final app.billing.BillingStatus k = new app.billing.BillingStatus(0, "");
    public static final app.billing.BillingStatus a = new app.billing.BillingStatus(2, "Service unavailable on device.");
}

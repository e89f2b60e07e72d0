/*
 * Handles clicks for the pricing dialog's plan cards and purchase button, choosing behaviour from
 * the action code fixed at construction. Actions 1 to 3 rewrite the dialog's three selection flags
 * so exactly one is true, then ask the dialog to redraw. Action 0 reads those flags in the order
 * monthly, yearly, lifetime. It points the dialog's BillingManager at the dialog's activity and
 * context and builds a fresh billing client with the manager's purchase listener. It then stores
 * that client on the manager and hands a plan-specific listener to the client's e method.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.billing.BillingManager;
import app.codec.EditorWrapper;
import app.common.BillingOptions;
import com.example.eaglegallery.session.SharePrefs;

public final class PlanClickListener implements View.OnClickListener {

    // 0 starts the purchase of the selected plan, 1-3 select the monthly, yearly or lifetime plan
    public final int action;

    /**
     * Shared with the other listeners built by the same PricingDialog, so the selection one card's
     * listener makes is exactly what the purchase button's listener reads.
     */
    public final PricingDialog dialog;

    public PlanClickListener(PricingDialog pricingDialog, int action) {
        this.action = action;
        this.dialog = pricingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PricingDialog pricingDialog = this.dialog;
                // Flags are tested monthly first; since selection clicks keep exactly one flag
                // true and lifetime starts true, one branch normally runs, and if all were false
                // the click would do nothing.
                boolean monthly = pricingDialog.monthlySelected;
                BillingManager billingManager = pricingDialog.billingManager;
                if (monthly) {
                    Activity activity = pricingDialog.activity;
                    Context context = pricingDialog.context;
                    // Each purchase click replaces the manager's activity, context, SharePrefs and
                    // client, so a client stored by an earlier click is no longer referenced from
                    // the manager.
                    billingManager.activity = activity;
                    billingManager.context = context;
                    billingManager.sharePrefs = new SharePrefs(context);
                    BillingOptions options = new BillingOptions(24);
                    // The cast throws ClassCastException if the manager's listener is not a
                    // PurchaseAcknowledger; a null listener stops the purchase with
                    // IllegalArgumentException before any client is built.
                    PurchaseAcknowledger listener = (PurchaseAcknowledger) billingManager.listener;
                    if (listener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    }
                    com.android.billingclient.api.b_2 client = listener != null ? new com.android.billingclient.api.b_2(options, context, listener) : new com.android.billingclient.api.b_2(options, context);
                    billingManager.billingClient = client;
                    // The monthly plan passes an EditorWrapper with code 9, while the yearly and
                    // lifetime branches pass a BillingSetupListener with codes 1 and 0.
                    client.e(new EditorWrapper(billingManager, 9));
                    return;
                }
                if (pricingDialog.yearlySelected) {
                    Activity activity = pricingDialog.activity;
                    Context context = pricingDialog.context;
                    billingManager.activity = activity;
                    billingManager.context = context;
                    // Unlike the other branches, the yearly SharePrefs is built from the activity,
                    // and this branch checks the context for null.
                    billingManager.sharePrefs = new SharePrefs(activity);
                    BillingOptions options = new BillingOptions(24);
                    if (context == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    PurchaseAcknowledger listener = (PurchaseAcknowledger) billingManager.listener;
                    if (listener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    }
                    com.android.billingclient.api.b_2 client = listener != null ? new com.android.billingclient.api.b_2(options, context, listener) : new com.android.billingclient.api.b_2(options, context);
                    billingManager.billingClient = client;
                    client.e(new BillingSetupListener(billingManager, 1));
                    return;
                }
                if (pricingDialog.lifetimeSelected) {
                    Activity activity = pricingDialog.activity;
                    Context context = pricingDialog.context;
                    billingManager.activity = activity;
                    billingManager.context = context;
                    billingManager.sharePrefs = new SharePrefs(context);
                    BillingOptions options = new BillingOptions(24);
                    // Lifetime checks the activity rather than the context because the client
                    // below is built from the activity.
                    if (activity == null) {
                        throw new IllegalArgumentException("Please provide a valid Context.");
                    }
                    PurchaseAcknowledger listener = (PurchaseAcknowledger) billingManager.listener;
                    if (listener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    }
                    com.android.billingclient.api.b_2 client = listener != null ? new com.android.billingclient.api.b_2(options, activity, listener) : new com.android.billingclient.api.b_2(options, activity);
                    billingManager.billingClient = client;
                    // When a() returns true on the new client, e is not called and the click ends
                    // here.
                    if (client.a()) {
                        return;
                    }
                    ((com.android.billingclient.api.b_2) billingManager.billingClient).e(new BillingSetupListener(billingManager, 0));
                    return;
                }
                return;
            }
            case 1: {
                PricingDialog pricingDialog = this.dialog;
                pricingDialog.monthlySelected = true;
                pricingDialog.yearlySelected = false;
                pricingDialog.lifetimeSelected = false;
                pricingDialog.refreshSelection();
                return;
            }
            case 2: {
                PricingDialog pricingDialog = this.dialog;
                pricingDialog.monthlySelected = false;
                pricingDialog.yearlySelected = true;
                pricingDialog.lifetimeSelected = false;
                pricingDialog.refreshSelection();
                return;
            }
            // Handles action 3 and any other code not matched above.
            default: {
                PricingDialog pricingDialog = this.dialog;
                pricingDialog.monthlySelected = false;
                pricingDialog.yearlySelected = false;
                pricingDialog.lifetimeSelected = true;
                pricingDialog.refreshSelection();
                return;
            }
        }
    }
}

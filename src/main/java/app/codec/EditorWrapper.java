package app.codec;

import android.content.Context;

import app.ads.PurchaseQueryParams;
import app.ads2.SkuDetailsCallback;
import app.billing.BillingManager;
import app.media.PurchaseQueryBuilder;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.DashboardActivity;

import java.util.ArrayList;

/**
 * One holder for several roles, picked by kind. Billing kinds are connection listeners:
 * 9 = the pricing dialog's monthly plan, which looks up the monthly product and buys it;
 * 23 = the dashboard, which asks for the in-app purchases the user owns.
 */
public final class EditorWrapper implements c_2 {
    public final Object target;
    public final int kind;

    public EditorWrapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void j(Y4.a_2 result) {
        if (result.b != 0) {
            return;
        }
        switch (kind) {
            case 9: {
                BillingManager manager = (BillingManager) target;
                ArrayList skus = new ArrayList();
                skus.add(((Context) manager.context).getString(R.string.product_id_monthly));
                a1.d_2 params = new a1.d_2((byte) 0, 9);
                params.t = "subs";
                params.u = skus;
                ((b_2) manager.billingClient).d(params, new SkuDetailsCallback(manager, new SkuDetails[]{null}, 0));
                break;
            }
            case 23: {
                DashboardActivity activity = (DashboardActivity) target;
                PurchaseQueryBuilder builder = new PurchaseQueryBuilder(3);
                builder.productType = "inapp";
                activity.getBillingClient().c(new PurchaseQueryParams(builder, (byte) 0), activity.getProductDetailsListener());
                break;
            }
        }
    }

    @Override
    public void o() {
    }
}

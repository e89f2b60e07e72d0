/*
 * When the result passed to j has code field b equal to 0, builds a one-item product query and
 * sends it through the manager's billing client, with a SkuDetailsCallback receiving the reply.
 * Kind 0 queries an "inapp" product and gives the callback kind 1. Any other kind queries a "subs"
 * product and gives it kind 2. The product id is read from a string resource on the manager's
 * context. A non-zero code does nothing, and o changes no state.
 */
package app.ads2;

import android.content.Context;

import app.billing.BillingManager;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class BillingSetupListener implements com.android.billingclient.api.c_2 {

   public final int kind;
   public final BillingManager billingManager;


   public BillingSetupListener(BillingManager billingManager, int kind) {
      this.kind = kind;
      this.billingManager = billingManager;
   }

   @Override
   public final void j(Y4.a_2 result) {
      BillingManager manager;
      SkuDetails[] details;
      Context context;
      switch(this.kind) {
      case 0:
         if(result.b == 0) {
            manager = this.billingManager;
            manager.getClass();
            // One-slot array shared with SkuDetailsCallback, which writes the first returned
            // detail into index 0.
            details = new SkuDetails[]{null};

            // Any exception while building or sending the query is printed and swallowed, so j
            // still returns normally.
            try {
               ArrayList skus = new ArrayList();
               context = (Context)manager.context;
               skus.add(context.getString(2131886432));
               ArrayList skuList = new ArrayList(skus);
               com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)manager.billingClient;
               a1.d_2 params = new a1.d_2((byte)0, 9);
               params.t = "inapp";
               params.u = skuList;
               SkuDetailsCallback callback = new SkuDetailsCallback(manager, details, 1);
               client.d(params, callback);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         break;
      default:
         // Same flow as kind 0; it differs only in the resource id, the "subs" type and callback
         // kind 2.
         if(result.b == 0) {
            manager = this.billingManager;
            manager.getClass();
            details = new SkuDetails[]{null};

            try {
               ArrayList skus = new ArrayList();
               context = (Context)manager.context;
               skus.add(context.getString(2131886434));
               ArrayList skuList = new ArrayList(skus);
               com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)manager.billingClient;
               a1.d_2 params = new a1.d_2((byte)0, 9);
               params.t = "subs";
               params.u = skuList;
               SkuDetailsCallback callback = new SkuDetailsCallback(manager, details, 2);
               client.d(params, callback);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public final void o() {
      int kind = this.kind;
   }

   private final void reconnect() {

   }

   private final void release() {

   }
}

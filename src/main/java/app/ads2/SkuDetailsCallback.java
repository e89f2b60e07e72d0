/*
 * Turns a product query reply into a purchase flow. When the list is non-empty, its first element
 * is written to skuDetails[0]. That element becomes the only entry of an F0_2 params object, which
 * is passed with the manager's activity to the billing client's b. An empty list shows a long
 * toast saying no product was found. Kinds 0, 1 and the others run the same steps, except that
 * kind 1 skips a null list, while the others call size() on it directly.
 */
package app.ads2;

import C3.F0_2;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import app.billing.BillingManager;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public final class SkuDetailsCallback implements com.android.billingclient.api.f_2 {

   public final int kind;
   public final BillingManager billingManager;
   public final SkuDetails[] skuDetails;


   /**
    * skuDetails needs at least one slot; index 0 is overwritten on each non-empty reply.
    */
   public SkuDetailsCallback(BillingManager billingManager, SkuDetails[] skuDetails, int kind) {
      this.kind = kind;
      this.billingManager = billingManager;
      this.skuDetails = skuDetails;
   }

   @Override
   public final void c(Y4.a_2 result, ArrayList list) {
      BillingManager manager;
      Context context;
      switch(this.kind) {
      case 0:
         manager = this.billingManager;
         manager.getClass();
         if(list.size() > 0) {
            SkuDetails[] details = this.skuDetails;
            details[0] = (SkuDetails)list.get(0);
            h2.a_2 builder = F0_2.a();
            ArrayList selected = new ArrayList();
            selected.add(details[0]);
            builder.t = selected;
            F0_2 params = builder.d();
            ((com.android.billingclient.api.b_2)manager.billingClient).b((Activity)manager.activity, params);
         } else {
            context = (Context)manager.context;
            Toast.makeText(context, "No product found", 1).show();
         }
         break;
      case 1:
         manager = this.billingManager;
         manager.getClass();
         // In this branch a null list produces neither a purchase flow nor a toast.
         if(list != null) {
            if(list.size() > 0) {
               SkuDetails[] details = this.skuDetails;
               details[0] = (SkuDetails)list.get(0);
               h2.a_2 builder = F0_2.a();
               ArrayList selected = new ArrayList();
               selected.add(details[0]);
               builder.t = selected;
               F0_2 params = builder.d();
               ((com.android.billingclient.api.b_2)manager.billingClient).b((Activity)manager.activity, params);
            } else {
               context = (Context)manager.context;
               Toast.makeText(context, "No product found", 1).show();
            }
         }
         break;
      default:
         manager = this.billingManager;
         manager.getClass();
         // Same steps as kind 0; BillingSetupListener uses kind 1 for the in-app query and kind 2
         // for subscriptions.
         if(list.size() > 0) {
            SkuDetails[] details = this.skuDetails;
            details[0] = (SkuDetails)list.get(0);
            h2.a_2 builder = F0_2.a();
            ArrayList selected = new ArrayList();
            selected.add(details[0]);
            builder.t = selected;
            F0_2 params = builder.d();
            ((com.android.billingclient.api.b_2)manager.billingClient).b((Activity)manager.activity, params);
         } else {
            context = (Context)manager.context;
            Toast.makeText(context, "No product found", 1).show();
         }
      }

   }
}

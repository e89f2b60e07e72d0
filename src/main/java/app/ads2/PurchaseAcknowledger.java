/*
 * Handles purchase updates (d) and also acts as the listener for each acknowledge request it sends
 * (a). For an update with code 0 and a non-null list, each purchase whose purchaseState is not 4
 * and whose acknowledged flag is false gets an acknowledge request built from its token. A new
 * PurchaseAcknowledger receives that request's result. Whether the request fails locally or its
 * result comes back from the client, a stores the Purchased preference on success or when the item
 * is already owned. For several known failure codes it shows a short toast.
 */
package app.ads2;

import C3.f0_2;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.billing.BillingManager;

import com.android.billingclient.api.Purchase;
import com.example.eaglegallery.session.SharePrefs;
import com.google.android.gms.internal.ads.sx;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class PurchaseAcknowledger implements com.android.billingclient.api.e, com.android.billingclient.api.a_2 {

   public final BillingManager billingManager;


   public PurchaseAcknowledger(BillingManager billingManager) {
      this.billingManager = billingManager;
   }

   @Override
   public void a(Y4.a_2 result) {
      BillingManager manager = this.billingManager;
      manager.getClass();
      int responseCode = result.b;
      if(responseCode == 0) {
         SharePrefs prefs = (SharePrefs)manager.sharePrefs;
         prefs.editor.putBoolean("Purchased", true);
         prefs.editor.apply();
      } else {
         String message;
         Activity activity;
         // Code 7 also records Purchased, because the item is already owned, but it still shows a
         // toast.
         if(responseCode == 7) {
            SharePrefs prefs = (SharePrefs)manager.sharePrefs;
            prefs.editor.putBoolean("Purchased", true);
            prefs.editor.apply();
            activity = (Activity)manager.activity;
            message = "Already owned";
         } else if(responseCode == 1) {
            activity = (Activity)manager.activity;
            message = "User Cancelled";
         } else if(responseCode == 3) {
            activity = (Activity)manager.activity;
            message = "Billing unavailable";
         } else if(responseCode == 8) {
            activity = (Activity)manager.activity;
            message = "Item not owned";
         } else if(responseCode == -1) {
            activity = (Activity)manager.activity;
            message = "Service Disconnected";
         } else if(responseCode == -3) {
            activity = (Activity)manager.activity;
            message = "Service timeout";
         } else {
            // Codes not listed, such as 4 or 5, return without a toast.
            if(responseCode != 2) {
               return;
            }

            activity = (Activity)manager.activity;
            message = "Service unavailable";
         }

         Toast.makeText(activity, message, 0).show();
      }

   }

   @Override
   public void d(Y4.a_2 result, List purchases) {
      BillingManager manager = this.billingManager;
      manager.getClass();
      if(result.b == 0 && purchases != null) {
         Iterator iterator = purchases.iterator();

         while(iterator.hasNext()) {
            Purchase purchase = (Purchase)iterator.next();
            // optInt falls back to 1 when the field is absent, so a purchase with no state is
            // still processed; only state 4 is skipped.
            if(purchase.c.optInt("purchaseState", 1) != 4) {
               JSONObject json = purchase.c;
               // A missing acknowledged field defaults to true, so such purchases count as
               // acknowledged and are skipped.
               if(!json.optBoolean("acknowledged", true)) {
                  // The token comes from "token" and falls back to "purchaseToken" when that key
                  // is missing.
                  String token = json.optString("token", json.optString("purchaseToken"));
                  if(token == null) {
                     throw new IllegalArgumentException("Purchase token must be set");
                  }

                  String checkedToken = json.optString("token", json.optString("purchaseToken"));
                  if(checkedToken == null) {
                     throw new IllegalArgumentException("Purchase token must be set");
                  }

                  f0_2 params = new f0_2(2);
                  params.b = checkedToken;
                  com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2)manager.billingClient;
                  PurchaseAcknowledger listener = new PurchaseAcknowledger(manager);
                  // When client.a() is false, the preset result m_2.l is logged via k and passed
                  // straight to the listener, so a still runs.
                  if(!client.a()) {
                     Y4.a_2 disconnected = com.android.billingclient.api.m_2.l;
                     client.k(com.android.billingclient.api.k_2.a(2, 3, disconnected));
                     listener.a(disconnected);
                  } else {
                     Y4.a_2 error;
                     // An empty token, or a false l flag on the client, each yields a preset
                     // result that is logged and passed to the listener without sending.
                     if(TextUtils.isEmpty(params.b)) {
                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient", "Please provide a valid purchase token.");
                        error = com.android.billingclient.api.m_2.i;
                        client.k(com.android.billingclient.api.k_2.a(26, 3, error));
                        listener.a(error);
                     } else if(!client.l) {
                        error = com.android.billingclient.api.m_2.b;
                        client.k(com.android.billingclient.api.k_2.a(27, 3, error));
                        listener.a(error);
                     } else if(client.j(new K3.p_2(client, params, listener, 4), 30000L, new sx(client, 25, listener), client.f()) == null) {
                        error = client.h();
                        client.k(com.android.billingclient.api.k_2.a(25, 3, error));
                        listener.a(error);
                     }
                  }
               }
            }
         }
      }

   }
}

/*
 * Receives the outcome of a load for either AppOpenManager (kind 0) or StartActivity (any other
 * kind). For kind 0, c stores the delivered b6_2 object and the current time in milliseconds, then
 * clears appOpenAdEnabled. For kind 0, b logs the error and turns both static flags off when both
 * were set. For StartActivity, both methods act only while awaitingAd is true and clear it first,
 * so a later repeat does nothing. There, b opens the next screen directly, while c attaches a
 * kind-1 FullScreenAdapter and shows the ad, leaving navigation to that adapter's a event.
 */
package app.ads2;

import android.util.Log;

import com.example.eaglegallery.ads.AppOpenManager;
import com.example.eaglegallery.ui.activities.StartActivity;
import com.google.android.gms.internal.ads.b6_2;

import java.util.Date;

public final class LoadCallback extends F3.b_2 {

   public final int kind;
   public final Object target;


   public LoadCallback(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void b(w3.i_2 error) {
      StartActivity activity;
      switch(this.kind) {
      case 0:
         Log.e("Error", error.toString());
         if(AppOpenManager.adsEnabled && AppOpenManager.appOpenAdEnabled) {
            AppOpenManager.appOpenAdEnabled = false;
            AppOpenManager.adsEnabled = false;
         }

         return;
      default:
         activity = (StartActivity)this.target;
         if(activity.awaitingAd) {
            activity.awaitingAd = false;
            activity.openNextScreen();
         }

      }
   }

   @Override
   public final void c(Object loaded) {
      b6_2 ad = (b6_2)loaded;
      StartActivity activity;
      switch(this.kind) {
      case 0:
         AppOpenManager manager = (AppOpenManager)this.target;
         manager.appOpenAd = ad;
         manager.loadTime = (new Date()).getTime();
         if(AppOpenManager.appOpenAdEnabled) {
            AppOpenManager.appOpenAdEnabled = false;
         }
         break;
      default:
         activity = (StartActivity)this.target;
         activity.getClass();
         if(activity.awaitingAd) {
            activity.awaitingAd = false;
            FullScreenAdapter callback = new FullScreenAdapter(activity, 1);
            ad.b.s = callback;
            ad.b(activity);
         }
      }

   }
}

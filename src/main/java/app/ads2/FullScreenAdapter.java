/*
 * Forwards the two overridden events, a and d, to a target chosen by kind. Kind 0 targets
 * AppOpenManager: d sets the static isShowingAd flag, while a drops the held ad, clears
 * isShowingAd and calls loadAd. If adsEnabled was set, a then turns both static ad flags off. Kind
 * 1 targets StartActivity, where a opens the next screen and d does nothing. Any other kind treats
 * the target as an ss listener and relays a and d to its s member, logging a RemoteException
 * instead of throwing it.
 */
package app.ads2;

import W3.A_2;

import android.os.RemoteException;
import android.util.Log;

import com.example.eaglegallery.ads.AppOpenManager;
import com.example.eaglegallery.ui.activities.StartActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Ma;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.ss;

public final class FullScreenAdapter extends w3.p_2 {

   public final int kind;
   public final Object target;


   /**
    * The adapter argument is not kept; this constructor always uses kind 2, so events go through
    * the listener branch.
    */
   public FullScreenAdapter(AbstractAdViewAdapter adapter, G3.j_2 listener) {
      super();
      this.kind = 2;
      this.target = listener;
   }

   private final void cleanup() {

   }

   @Override
   public final void a() {
      switch(this.kind) {
      case 0:
         AppOpenManager manager = (AppOpenManager)this.target;
         manager.appOpenAd = null;
         AppOpenManager.isShowingAd = false;
         manager.loadAd();
         if(AppOpenManager.adsEnabled) {
            Log.e("Dismissed", "show Next Screen");
            AppOpenManager.appOpenAdEnabled = false;
            AppOpenManager.adsEnabled = false;
         }
         break;
      case 1:
         StartActivity activity = (StartActivity)this.target;
         activity.getClass();
         activity.openNextScreen();
         break;
      default:
         ss listener = (ss)((G3.j_2)this.target);
         listener.getClass();
         A_2.d("#008 Must be called on the main UI thread.");
         Nd.b("Adapter called onAdClosed.");

         try {
            ((Ma)listener.s).f();
         } catch (RemoteException e) {
            Nd.i("#007 Could not call remote method.", e);
         }
      }

   }

   @Override
   public final void d() {
      ss listener;
      switch(this.kind) {
      case 0:
         AppOpenManager.isShowingAd = true;
         return;
      case 1:
         return;
      default:
         listener = (ss)((G3.j_2)this.target);
         listener.getClass();
         A_2.d("#008 Must be called on the main UI thread.");
         Nd.b("Adapter called onAdOpened.");

         try {
            ((Ma)listener.s).o();
         } catch (RemoteException e) {
            Nd.i("#007 Could not call remote method.", e);
         }
      }

   }

   public FullScreenAdapter(Object target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }
}

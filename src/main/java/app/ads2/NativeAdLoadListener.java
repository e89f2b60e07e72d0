/*
 * Places a delivered Ab object into a host layout. If the controller's activity is not destroyed,
 * finishing or changing configuration, the object previously held in controller.executor has a()
 * called on it and the new one takes its place. A view inflated from layoutId is then filled
 * through AdController.populateNativeAdView. The placeholder is set to GONE, and the container is
 * made visible with the new view as its only child. Otherwise a() is called on the new object and
 * nothing is shown. Both kinds run the same steps; they differ only in where layoutId comes from.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdController;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Ab;

public final class NativeAdLoadListener implements J3.b_2 {

   public final int kind;
   public final AdController controller;
   public final int layoutId;
   public final TextView placeholder;
   public final FrameLayout container;


   public NativeAdLoadListener(AdController controller, int layoutId, TextView placeholder, FrameLayout container) {
      super();
      this.kind = 1;
      this.controller = controller;
      this.layoutId = layoutId;
      this.placeholder = placeholder;
      this.container = container;
   }

   /**
    * Uses a fixed layout resource and kind 0; the other constructor takes the layout from the
    * caller and sets kind 1.
    */
   public NativeAdLoadListener(AdController controller, TextView placeholder, FrameLayout container) {
      super();
      this.kind = 0;
      this.controller = controller;
      this.layoutId = 2131558585;
      this.placeholder = placeholder;
      this.container = container;
   }

   @Override
   public final void b(Ab ad) {
      AdController controller;
      Activity activity;
      switch(this.kind) {
      case 0:
         controller = this.controller;
         activity = (Activity)controller.activity;
         if(!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            J3.c_2 previous = (J3.c_2)controller.executor;
            if(previous != null) {
               previous.a();
            }

            controller.executor = ad;
            NativeAdView adView = (NativeAdView)activity.getLayoutInflater().inflate(this.layoutId, null);
            AdController.populateNativeAdView(ad, adView);
            this.placeholder.setVisibility(8);
            FrameLayout frame = this.container;
            frame.setVisibility(0);
            // Clearing old children first keeps at most one ad view inside the container.
            frame.removeAllViews();
            frame.addView(adView);
         } else {
            ad.a();
         }
         break;
      default:
         controller = this.controller;
         activity = (Activity)controller.activity;
         if(!activity.isDestroyed() && !activity.isFinishing() && !activity.isChangingConfigurations()) {
            J3.c_2 previous = (J3.c_2)controller.executor;
            if(previous != null) {
               previous.a();
            }

            controller.executor = ad;
            NativeAdView adView = (NativeAdView)activity.getLayoutInflater().inflate(this.layoutId, null);
            AdController.populateNativeAdView(ad, adView);
            this.placeholder.setVisibility(8);
            FrameLayout frame = this.container;
            frame.setVisibility(0);
            frame.removeAllViews();
            frame.addView(adView);
         } else {
            ad.a();
         }
      }

   }
}

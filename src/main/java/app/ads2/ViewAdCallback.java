/*
 * On d, adds the held w3.f_2 view to the container and centres it by setting its FrameLayout
 * gravity; every kind runs these same steps. The b override only reads kind, so b leaves the
 * container untouched.
 */
package app.ads2;

import android.view.Gravity;
import android.widget.FrameLayout;

public final class ViewAdCallback extends w3.a_2 {

   public final int kind;
   public final FrameLayout container;
   public final w3.f_2 adView;


   public ViewAdCallback(FrameLayout container, w3.f_2 adView, int kind) {
      super();
      this.kind = kind;
      this.container = container;
      this.adView = adView;
   }

   private final void ignoreFailure(w3.i_2 error) {

   }

   private final void ignoreSecondFailure(w3.i_2 error) {

   }

   private final void ignoreOtherFailure(w3.i_2 error) {

   }

   @Override
   public final void b(w3.i_2 error) {
      int kind = this.kind;
   }

   @Override
   public final void d() {
      FrameLayout.LayoutParams layoutParams;
      switch(this.kind) {
      case 0:
         // Adding first gives the view params from the FrameLayout, which the cast below relies
         // on. Calling d a second time would throw, because a view that already has a parent
         // cannot be added again.
         this.container.addView(this.adView);
         layoutParams = (FrameLayout.LayoutParams)this.adView.getLayoutParams();
         layoutParams.gravity = Gravity.CENTER;
         this.adView.setLayoutParams(layoutParams);
         break;
      case 1:
         this.container.addView(this.adView);
         layoutParams = (FrameLayout.LayoutParams)this.adView.getLayoutParams();
         layoutParams.gravity = Gravity.CENTER;
         this.adView.setLayoutParams(layoutParams);
         break;
      default:
         this.container.addView(this.adView);
         layoutParams = (FrameLayout.LayoutParams)this.adView.getLayoutParams();
         layoutParams.gravity = Gravity.CENTER;
         this.adView.setLayoutParams(layoutParams);
      }

   }
}

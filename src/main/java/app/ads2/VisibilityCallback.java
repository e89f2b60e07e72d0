/*
 * On b, makes the label visible with setVisibility(0) whatever the kind; b is the only event this
 * class overrides.
 */
package app.ads2;

import android.widget.TextView;

public final class VisibilityCallback extends w3.a_2 {

   /**
    * Selects a branch in b, but both branches do the same thing.
    */
   public final int kind;
   public final TextView label;


   public VisibilityCallback(TextView label, int kind) {
      super();
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final void b(w3.i_2 error) {
      TextView view;
      switch(this.kind) {
      case 0:
         view = this.label;
         view.setVisibility(0);
         break;
      default:
         view = this.label;
         view.setVisibility(0);
      }

   }
}

/*
 * Holds the outcome of a load in the shared AdController.queue slot. c casts the delivered object
 * to F3.a_2 and stores it in queue, and b clears queue. Every kind stores in the same way. After
 * clearing, only kinds other than 0 and 1 also call showInterstitial(Boolean.TRUE), so the kind a
 * caller picks decides whether a failed slot triggers that follow-up.
 */
package app.ads2;

import app.ads.AdController;

public final class AdSlotCallback extends F3.b_2 {

   public final int kind;
   public final AdController loader;


   public AdSlotCallback(AdController loader, int kind) {
      super();
      this.kind = kind;
      this.loader = loader;
   }

   @Override
   public final void b(w3.i_2 error) {
      AdController controller;
      switch(this.kind) {
      case 0:
         this.loader.queue = null;
         break;
      case 1:
         this.loader.queue = null;
         break;
      default:
         controller = this.loader;
         controller.queue = null;
         controller.showInterstitial(Boolean.TRUE);
      }

   }

   @Override
   public final void c(Object loaded) {
      F3.a_2 ad = (F3.a_2)loaded;
      AdController controller;
      switch(this.kind) {
      case 0:
         controller = this.loader;
         controller.queue = ad;
         break;
      case 1:
         controller = this.loader;
         controller.queue = ad;
         break;
      default:
         controller = this.loader;
         controller.queue = ad;
      }

   }
}

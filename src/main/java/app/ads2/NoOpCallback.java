/*
 * Overrides a() with an empty body, so the event it receives is ignored.
 */
package app.ads2;

public final class NoOpCallback extends w3.n_2 {


   @Override
   public final void a() {

   }
}

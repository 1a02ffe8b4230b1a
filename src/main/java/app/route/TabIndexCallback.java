/*
 * Holds a tab index for a composer callback; onRemembered reads the index and does nothing more.
 */
package app.route;

import W.Callback;

public final class TabIndexCallback implements Callback {
   public final int tabIndex;

   public TabIndexCallback(int tabIndex) {
      this.tabIndex = tabIndex;
   }

   private final void unusedHookA() {
   }

   private final void unusedHookB() {
   }

   @Override
   public final void onRemembered() {
      int tabIndex = this.tabIndex;
   }
}

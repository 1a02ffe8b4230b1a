/*
 * A two-argument composable callback that redraws one screen with the state, action and flags it
 * captured. mode 0 redraws TransportScreen, and any other mode redraws StopPinSection.
 */
package app.route;

import Q7.Unit;
import app.layout.LayoutScope;
import app.stops.StopScreens;
import d8.Function1;
import d8.Function2;
import W.ComposeUpdaters;
import W.ComposerImpl;

public final class ScreenContentInvoker implements Function2 {
   public final int mode;
   public final LayoutScope state;
   public final Function1 action;
   public final int flags;

   public ScreenContentInvoker(LayoutScope state, Function1 action, int flags, int mode) {
      this.mode = mode;
      this.state = state;
      this.action = action;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int mode = this.mode;
      // Only the first argument is used, as the composer; the second is ignored.
      ComposerImpl composer = (ComposerImpl)first;
      switch (mode) {
         case 0: {
            // The captured flags with their lowest bit ORed in go through updateChangedFlags
            // before the screen is called.
            int changed = ComposeUpdaters.updateChangedFlags(this.flags | 1);
            TransportScreensKt.TransportScreen(this.state, this.action, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = ComposeUpdaters.updateChangedFlags(this.flags | 1);
            StopScreens.StopPinSection(this.state, this.action, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}

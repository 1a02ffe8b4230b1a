/*
 * A four-argument composable body that draws a divider with the transport list's modifier. It
 * skips when the flags masked with 129 equal 128 and the composer is skipping.
 */
package app.route;

import Q7.Unit;
import W.ComposerImpl;
import app.arrivals.SectionComponentsKt;
import d8.Function4;

public final class IconSlotRenderer implements Function4 {
   public static final IconSlotRenderer instance = new IconSlotRenderer();

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object flags) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      if ((((Number)flags).intValue() & 129) == 128 && composerImpl.getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         // The constant 6 goes through as the divider's changed flags.
         SectionComponentsKt.renderDivider(TransportScreensKt.listModifier, composerImpl, 6);
      }

      return Unit.INSTANCE;
   }
}

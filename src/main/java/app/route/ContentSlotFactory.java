/*
 * Three-argument composable bodies chosen by slotId. Slots 0 and 3 draw nothing. Slots 1 and 2
 * each draw an icon from a different painter resource. Any other id, including rememberSlot's 4,
 * returns the given Modifier with a radius applied from the current card colors. Each slot reads
 * the composer from the second argument. SlotComposables wraps these instances.
 */
package app.route;

import D5.RadiusModel;
import Q7.Unit;
import d8.Function3;
import W.ComposerImpl;
import androidx.compose.ui.Modifier;
import h5.BrushSpec;
import app.arrivals.SectionComponentsKt;
import app.dispatch3.DisplayUtils;

public final class ContentSlotFactory implements Function3 {
   public final int slotId;
   public static final ContentSlotFactory emptySlotA = new ContentSlotFactory(0);
   public static final ContentSlotFactory iconSlotA = new ContentSlotFactory(1);
   public static final ContentSlotFactory iconSlotB = new ContentSlotFactory(2);
   public static final ContentSlotFactory emptySlotB = new ContentSlotFactory(3);
   public static final ContentSlotFactory rememberSlot = new ContentSlotFactory(4);

   public ContentSlotFactory(int slotId) {
      this.slotId = slotId;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch (this.slotId) {
         case 0: {
            ComposerImpl composer = (ComposerImpl)second;
            // Flags masked with 17 equal 16 when the changed bits call for no work. In that case,
            // and only while the composer is skipping, the group is skipped. Otherwise these two
            // empty slots simply return.
            if ((((Number)third).intValue() & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1: {
            ComposerImpl composer = (ComposerImpl)second;
            // Same skip test as above; when it fails, the icon is drawn.
            if ((((Number)third).intValue() & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               BrushSpec.Icon(DisplayUtils.painterResource(2131624231, composer), composer, 0);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            ComposerImpl composer = (ComposerImpl)second;
            if ((((Number)third).intValue() & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               BrushSpec.Icon(DisplayUtils.painterResource(2131623977, composer), composer, 0);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            ComposerImpl composer = (ComposerImpl)second;
            if ((((Number)third).intValue() & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Modifier modifier = (Modifier)first;
            ComposerImpl composer = (ComposerImpl)second;
            // The replaceable group has to close with end(false) before the modified Modifier is
            // returned, so that start and end stay paired.
            composer.startReplaceableGroup(1904586221);
            Modifier result = RadiusModel.applyRadius(modifier, SectionComponentsKt.currentCardColors(composer));
            composer.end(false);
            return result;
         }
      }
   }
}

/*
 * Static composable lambdas made once from the slot bodies, each with a fixed key. Go by what each
 * one wraps and not by its field name.
 */
package app.route;

import e0.ComposableLambda;

public abstract class SlotComposables {
   public static final ComposableLambda emptyPrimary;
   public static final ComposableLambda iconPrimary;
   public static final ComposableLambda iconSecondary;
   public static final ComposableLambda emptySecondary;
   public static final ComposableLambda rememberedSlot;

   static {
      ContentSlotFactory slot = ContentSlotFactory.emptySlotA;
      emptyPrimary = new ComposableLambda(494198245, slot, false);
      IconSlotRenderer renderer = IconSlotRenderer.instance;
      // iconPrimary wraps IconSlotRenderer, which draws a divider. iconSecondary and
      // emptySecondary wrap the two icon slots.
      iconPrimary = new ComposableLambda(-670184594, renderer, false);
      slot = ContentSlotFactory.iconSlotA;
      iconSecondary = new ComposableLambda(-1501278487, slot, false);
      slot = ContentSlotFactory.iconSlotB;
      emptySecondary = new ComposableLambda(-639244704, slot, false);
      slot = ContentSlotFactory.emptySlotB;
      // rememberedSlot wraps emptySlotB, which draws nothing; the Modifier-radius slot,
      // rememberSlot, is not wrapped here.
      rememberedSlot = new ComposableLambda(594344754, slot, false);
   }
}

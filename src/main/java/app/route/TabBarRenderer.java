/*
 * Two composable bodies for the transport tab row. Both read the current index from tabState,
 * reuse a remembered TabSelectAction, and draw TabRow with the given tabs. The two modes differ
 * only in their group key and in which TabSelectAction mode they build.
 */
package app.route;

import java.util.List;

import Q7.Unit;
import d8.Function1;
import d8.Function2;
import u8.ContextScope;
import E.TabListState;
import W.ComposerImpl;
import W.EmptyMarker;

public final class TabBarRenderer implements Function2 {
   public final int mode;
   public final List tabs;
   public final TabListState tabState;
   public final ContextScope scope;

   public TabBarRenderer(List tabs, TabListState tabState, ContextScope scope, int mode) {
      this.mode = mode;
      this.tabs = tabs;
      this.tabState = tabState;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.mode) {
         case 0: {
            ComposerImpl composer = (ComposerImpl)first;
            // Flags masked with 3 equal 2 means no changed input. The body is skipped only when
            // that holds and the composer is skipping.
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               TabListState tabState = this.tabState;
               // The index is read before the remembered group, so TabRow gets the index current
               // at this composition.
               int currentIndex = tabState.currentIndex();
               composer.startReplaceableGroup(1942630377);
               ContextScope scope = this.scope;
               // Both checks always run because | does not short-circuit, so the composer records
               // both the scope and the tabState.
               boolean changed = composer.changedInstance(scope) | composer.changed(tabState);
               Object remembered = composer.rememberedValue();
               // A new action is built when the scope instance or tabState changed, or on the
               // first composition, when the slot holds EmptyMarker. Otherwise the earlier one is
               // reused.
               if (changed || remembered == EmptyMarker.instance) {
                  remembered = new TabSelectAction(0, tabState, scope);
                  composer.updateRememberedValue(remembered);
               }

               Function1 onSelect = (Function1)remembered;
               // The group is closed before TabRow runs, so only the remembered action sits inside
               // it.
               composer.end(false);
               TransportScreensKt.TabRow(this.tabs, currentIndex, onSelect, composer, 0);
            }
            return Unit.INSTANCE;
         }
         default: {
            ComposerImpl composer = (ComposerImpl)first;
            if ((((Number)second).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               TabListState tabState = this.tabState;
               int currentIndex = tabState.currentIndex();
               composer.startReplaceableGroup(1942680489);
               ContextScope scope = this.scope;
               boolean changed = composer.changedInstance(scope) | composer.changed(tabState);
               Object remembered = composer.rememberedValue();
               if (changed || remembered == EmptyMarker.instance) {
                  // Mode 1 here, so a tab tap starts TimedRefreshAlt rather than TimedRefresh.
                  remembered = new TabSelectAction(1, tabState, scope);
                  composer.updateRememberedValue(remembered);
               }

               Function1 onSelect = (Function1)remembered;
               composer.end(false);
               TransportScreensKt.TabRow(this.tabs, currentIndex, onSelect, composer, 0);
            }
            return Unit.INSTANCE;
         }
      }
   }
}

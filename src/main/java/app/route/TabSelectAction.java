package app.route;

import Q7.Unit;
import d8.Function1;
import u8.ContextScope;
import p8.AsyncUtils;
import E.TabListState;

/**
 * A tab-select handler. It takes the selected page as an Integer and launches a timed refresh of
 * the tab list for that page in the given scope.
 */
public final class TabSelectAction implements Function1 {
   public final int mode;
   public final ContextScope scope;
   public final TabListState tabs;

   public TabSelectAction(int mode, TabListState tabs, ContextScope scope) {
      this.mode = mode;
      this.scope = scope;
      this.tabs = tabs;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      // The argument must be an Integer: any other type throws ClassCastException before anything
      // is launched.
      int page = (Integer)value;
      switch (mode) {
         case 0: {
            // Mode 0 starts TimedRefresh and any other mode starts TimedRefreshAlt, each with the
            // same tabs and page. The handler returns without waiting for the refresh.
            TimedRefresh refresh = new TimedRefresh(this.tabs, page, null);
            AsyncUtils.launch$default(this.scope, null, 0, refresh, 3);
            return Unit.INSTANCE;
         }
         default: {
            TimedRefreshAlt refresh = new TimedRefreshAlt(this.tabs, page, null);
            AsyncUtils.launch$default(this.scope, null, 0, refresh, 3);
            return Unit.INSTANCE;
         }
      }
   }
}

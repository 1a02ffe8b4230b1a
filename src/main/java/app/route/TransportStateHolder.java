package app.route;

import app.actions.ReceiverDispatcher;
import app.flow.PrimaryKey;
import W.ComposeUpdaters;
import W.MutableState;
import W.SnapshotPolicy;

/**
 * Compose state for the transport screen. The pinned list starts at PrimaryKey.instance and the
 * all-routes selection starts unselected.
 */
public final class TransportStateHolder {
   public final ReceiverDispatcher screenOwner;
   public final MutableState pinnedRoutesState;
   public final MutableState allRoutesState;

   public TransportStateHolder(ReceiverDispatcher screenOwner) {
      this.screenOwner = screenOwner;
      PrimaryKey initial = PrimaryKey.instance;
      SnapshotPolicy policy = SnapshotPolicy.instance;
      this.pinnedRoutesState = ComposeUpdaters.mutableStateOf(initial, policy);
      this.allRoutesState = ComposeUpdaters.mutableStateOf(UnselectedRouteState.instance, policy);
   }

   /** The tabs (loading until the city's routes are read; then a ValueBox of the tab list). */
   public final W.MutableState getContent() {
      return this.pinnedRoutesState;
   }

   /** The route options shown (UnselectedRouteState, or an OptionsList). */
   public final W.MutableState getOptions() {
      return this.allRoutesState;
   }

   /** A tab's page is shown; the view model loads its routes. */
   public final void onTabRequested(Tab tab) {
      this.screenOwner.invoke(tab);
   }
}

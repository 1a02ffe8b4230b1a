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
}

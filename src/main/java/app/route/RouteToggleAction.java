/*
 * Handles a pin or unpin click on a route. mode 0 starts UnpinRouteAction, and any other mode
 * starts PinRouteAction, in the view model's scope. Both then log an analytics event carrying the
 * transport type's ordinal and the route id. Both finish by setting the holder's allRoutesState to
 * UnselectedRouteState.
 */
package app.route;

import P1.ViewScope;
import Q7.Unit;
import app.arrivals.RouteUiState;
import app.timetable.model.TransportType;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.os.Bundle;
import d8.Function0;
import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import L1.ViewModelKt;
import p8.AsyncUtils;

public final class RouteToggleAction implements Function0 {
   public final int mode;
   public final TransportViewModel viewModel;
   public final TransportType transportType;
   public final RouteUiState route;

   public RouteToggleAction(TransportViewModel viewModel, TransportType transportType, RouteUiState route, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.transportType = transportType;
      this.route = route;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            TransportViewModel viewModel = this.viewModel;
            ViewScope scope = ViewModelKt.getViewModelScope(viewModel);
            RouteUiState route = this.route;
            TransportType transportType = this.transportType;
            FirebaseAnalytics fallback = null;
            // The coroutine is started before the event is logged and the options are reset.
            AsyncUtils.launch$default(scope, null, 0, new UnpinRouteAction(viewModel, transportType, route, null), 3);
            int ordinal = transportType.ordinal();
            // A bundle sized for two entries: the transport type as its enum ordinal, and the
            // routeId as a short.
            Bundle bundle = new Bundle(2);
            bundle.putInt("transportType", ordinal);
            bundle.putShort("routeId", route.routeId);

            try {
               FirebaseAnalytics analytics = AnalyticsHolder.analytics;
               (analytics != null ? analytics : fallback).a.zza("b_transport_unpin_route_click", bundle);
            } catch (Exception e) {
               // Any exception from logging is passed to CrashLogger, and the state reset below
               // still runs.
               CrashLogger.instance.logError("Failed to log the event=b_transport_unpin_route_click.", e);
            }

            TransportStateHolder stateHolder = (TransportStateHolder)viewModel.screenState.holder;
            UnselectedRouteState unselected = UnselectedRouteState.instance;
            // Resetting allRoutesState to the shared UnselectedRouteState replaces whatever
            // options were shown when the click was made.
            stateHolder.allRoutesState.setValue(unselected);
            return Unit.INSTANCE;
         }
         default: {
            TransportViewModel viewModel = this.viewModel;
            ViewScope scope = ViewModelKt.getViewModelScope(viewModel);
            RouteUiState route = this.route;
            TransportType transportType = this.transportType;
            FirebaseAnalytics fallback = null;
            // This branch mirrors mode 0 but pins. Only the action class and the event name
            // differ.
            AsyncUtils.launch$default(scope, null, 0, new PinRouteAction(viewModel, transportType, route, null), 3);
            int ordinal = transportType.ordinal();
            Bundle bundle = new Bundle(2);
            bundle.putInt("transportType", ordinal);
            bundle.putShort("routeId", route.routeId);

            try {
               FirebaseAnalytics analytics = AnalyticsHolder.analytics;
               (analytics != null ? analytics : fallback).a.zza("b_transport_pin_route_click", bundle);
            } catch (Exception e) {
               CrashLogger.instance.logError("Failed to log the event=b_transport_pin_route_click.", e);
            }

            TransportStateHolder stateHolder = (TransportStateHolder)viewModel.screenState.holder;
            UnselectedRouteState unselected = UnselectedRouteState.instance;
            // The same reset as the unpin branch: the options state goes back to
            // UnselectedRouteState.
            stateHolder.allRoutesState.setValue(unselected);
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Handles a failed load: it sets the view model's uiState.isLoading to true and logs the error
 * with the route id. Kind 0 reports a failed route-name load, and any other kind reports a failed
 * timetable load with the transport type added. TransitRouteViewModel builds kind 0 for its stops
 * job and kind 1 for its timetable job.
 */
package app.arrivals2;

import p8.y_2;
import p8.z_2;

import app.logging.CrashLogger;

public final class RouteLoadErrorHandler extends U7.a_2 implements z_2 {
    public final int kind;
    public final TransitRouteViewModel viewModel;
    /**
     * Captured when the job is created, so the message names the route that job loaded even if the
     * view model's routeId changes later.
     */
    public final short routeId;

    public RouteLoadErrorHandler(TransitRouteViewModel viewModel, short routeId, int kind) {
        super(y_2.b);
        this.kind = kind;
        this.viewModel = viewModel;
        this.routeId = routeId;
    }

    @Override
    public void h(Throwable error) {
        switch (this.kind) {
            case 0:
                TransitRouteViewModel viewModel = this.viewModel;
                viewModel.uiState.isLoading.setValue(Boolean.TRUE);
                CrashLogger.INSTANCE.logError("Failed to get route name for id=" + routeId, error);
                break;
            default:
                TransitRouteViewModel viewModel2 = this.viewModel;
                viewModel2.uiState.isLoading.setValue(Boolean.TRUE);
                CrashLogger.INSTANCE.logError("Failed to get route timetable. T=" + viewModel2.transportType + ", routeId=" + routeId, error);
                break;
        }
    }
}

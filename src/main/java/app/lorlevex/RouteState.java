/*
 * Pairs a route's UI state with its click handler as a value object. Two instances are equal only
 * when both parts are equal, and the hash mixes both parts.
 */
package app.lorlevex;

import app.arrivals.RouteUiState;
import app.stops.StopBoardRouteClick;

/**
 * A route shown on the stop screen together with its click action.
 */
public final class RouteState
{
    public final RouteUiState routeUiState;
    public final StopBoardRouteClick onClick;

    public RouteState(RouteUiState routeUiState, StopBoardRouteClick onClick)
    {
        this.routeUiState = routeUiState;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RouteState)) {
            return false;
        }
        RouteState other = (RouteState) o;
        // If either field is null, equals or hashCode throws NullPointerException.
        if (!routeUiState.equals(other.routeUiState)) {
            return false;
        }
        if (!onClick.equals(other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Computes 31 times the routeUiState hash plus the onClick hash; for example, hashes 2 and
        // 5 give 67.
        int h = routeUiState.hashCode() * 31;
        h += onClick.hashCode();
        return h;
    }

    @Override
    public final String toString()
    {
        return "Route(routeUiState=" + routeUiState + ", onClick=" + onClick + ")";
    }
}

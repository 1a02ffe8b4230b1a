/*
 * Builds one Stop row from four values: sort key, name, direction text and vehicle map. It
 * attaches the pinned flag plus click and long-click actions bound to the view model and the
 * captured timetable stop.
 */
package app.stops;

import app.arrivals.StopUiState;
import app.route.StopClickAction;
import app.timetable.model.SortKey;
import app.timetable.model.StopEntry;

import functions.Lambda4;

import java.util.Map;

public final class StopFactory implements Lambda4 {
    public final boolean isPinned;
    public final StopsViewModel viewModel;
    public final app.timetable.model.Stop stop;

    public StopFactory(boolean isPinned, StopsViewModel viewModel, app.timetable.model.Stop stop) {
        super();
        this.isPinned = isPinned;
        this.viewModel = viewModel;
        this.stop = stop;
    }

    @Override
    public final Object invoke(Object sortKey, Object stopName, Object routesDirection, Object vehicleType) {
        SortKey key              = (SortKey) sortKey;
        String name              = (String) stopName;
        String arrivalInfo       = (String) routesDirection;
        Map list                 = (Map) vehicleType;

        short id = key.id;
        // The same isPinned flag goes into both the UI state and the long-click action, so the
        // row's display and its long-press behaviour agree on whether the stop is pinned.
        return new Stop(new StopUiState(key, name, arrivalInfo, list, this.isPinned), new StopClickAction(1, this.viewModel, stop), new StopLongClickAction(this.viewModel, stop, this.isPinned, 2));
    }
}

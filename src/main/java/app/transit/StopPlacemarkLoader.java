/*
 * Turns a StopVisit into a StopMarker for the visited stop, or returns null when the stop is not
 * in the arrivals index. create copies the captured source, view model, delay map and stop id set
 * into a fresh instance and stores the visit as stopSignal. invoke runs that instance at once with
 * Q7.w_2.a. invokeSuspend looks the stop up, maps it through StopItemMapper and binds a
 * UiEventHandler to the model and the visit.
 */
package app.transit;

import app.actions.UiEventHandler;
import app.mapping.StopItemMapper;
import app.timetable.model.Stop;
import app.timetable.model.SortKey;
import app.timetable.model.ArrivalsIndex;
import app.arrivals.StopUiState;
import app.visits.StopVisit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class StopPlacemarkLoader extends W7.i implements d8.e_2 {
    /**
     * The visit set by create and read once by invokeSuspend.
     */
    public Object stopSignal;
    public final Object stopSource;
    public final RouteViewModel stopViewModel;
    public final Object stopParams;
    public final Set stopIds;

    public StopPlacemarkLoader(Object obj, RouteViewModel routeViewModel, Object obj2, Set set, U7.d_2 completion) {
        super(2, completion);
        this.stopSource = obj;
        this.stopViewModel = routeViewModel;
        this.stopParams = obj2;
        this.stopIds = set;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 completion) {
        Object obj2 = this.stopParams;
        Set set = this.stopIds;
        StopPlacemarkLoader stopPlacemarkLoader = new StopPlacemarkLoader(this.stopSource, this.stopViewModel, obj2, set, completion);
        stopPlacemarkLoader.stopSignal = obj;
        return stopPlacemarkLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a StopVisit and the second a U7.d_2, or the casts throw.
        return ((StopPlacemarkLoader) create((StopVisit) obj, (U7.d_2) obj2)).invokeSuspend(Q7.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        StopVisit signal = (StopVisit) this.stopSignal;
        Object obj2 = this.stopSource;
        o6.d_2.W(obj2);
        // stopSource must be an ArrivalsIndex; the stop is looked up by a SortKey built from the
        // visit's stopId.
        LinkedHashMap linkedHashMap = ((ArrivalsIndex) obj2).stops;
        SortKey stopId = new SortKey(signal.stopId);
        Stop stop = (Stop) linkedHashMap.get(stopId);
        StopMarker stopMarker = null;
        // A missing stop skips mapping and returns the null stopMarker.
        if (stop != null) {
            RouteViewModel routeViewModel = this.stopViewModel;
            Object obj3 = this.stopParams;
            o6.d_2.W(obj3);
            Map delays = (Map) obj3;
            // With kind 0, the mapped item reports whether its key is in stopIds.
            RouteInfoFactory routeInfoFactory = new RouteInfoFactory(this.stopIds, 0);
            routeViewModel.analyticsLogger.getClass();
            StopUiState stopItem = (StopUiState) StopItemMapper.map(stop, delays, routeInfoFactory);
            // A stopId of 42 gives "sh_42".
            String markerId = "sh_" + (int) signal.stopId;
            UiEventHandler boundAction = new UiEventHandler(6, routeViewModel, signal);
            stopMarker = new StopMarker(markerId, stopItem, boundAction);
        }
        return stopMarker;
    }
}

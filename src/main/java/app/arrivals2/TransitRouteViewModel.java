/*
 * Backs one route's stops and timetable. The constructor reads the transport type and route id
 * from saved state and throws if either is absent. It then builds RouteUiState with callbacks
 * bound to itself, hands an init block to C_2.B, starts the stops and timetable loads, and feeds a
 * schedule update flow into isLoading. Each load keeps its returned job, so the next load cancels
 * the previous one first, and failures go to RouteLoadErrorHandler. A stop tap sends a
 * WidgetConfig on stopEvents, hands a DailySyncJob to the favourites store's scope and logs an
 * analytics event.
 */
package app.arrivals2;

import L1.N;
import L1.E_2;
import L1.H_2;

import app.timetable.model.TransportType;
import app.timetable.model.RouteRef;

import app.pins.ScheduleSourceImpl;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.city.CityRepository;
import app.city.di.CityRepositoryProvider;

import app.weather.sync.WeatherSync;
import app.weather.sync.DailySyncJob;
import app.weather.di.WeatherSyncProvider;

import app.flow.collect.ScheduleSourceHolder;
import app.flow.collect.ScheduleSourceProvider;
import app.flow.ops.FlowOperator;

import app.translate.ui.CoroutineErrorHandler;

import p8.C_2;
import p8.r0_2;
import p8.y0_2;
import p8.y_2;

import r8.x_2;

import kotlinx.coroutines.flow.Flow;

import app.tips.ArrivalListBuilder;
import app.timetable.data.ArrivalListBuilderProvider;

import app.data.history.EntryValue;

import app.cache.keys.WidgetConfig;

import app.actions.BoundAction;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;
import app.core.LazyValue;

public final class TransitRouteViewModel extends N {
    /**
     * onStopClicked hands a DailySyncJob for each tapped entry to this store's scope.
     */
    public final WeatherSync favoritesStore;
    public final CityRepository analyticsSource;
    public final ArrivalListBuilder timetableRepository;
    public final TransportType transportType;
    public final RouteUiState uiState;

    /**
     * timetableJob and stopsJob each hold the last job of their load, so a restart can cancel it
     * before starting another.
     */
    public y0_2 timetableJob;
    public y0_2 headerJob;
    /**
     * Set from saved state in the constructor; both loads and onStopClicked read its current value
     * when they run.
     */
    public short routeId;
    public RouteRef routeSelection;
    /**
     * Written by LoadingFlowCollector with each value of the schedule update flow. It is a
     * separate value from uiState.isLoading, which RouteLoadErrorHandler sets.
     */
    public boolean isLoading;
    public y0_2 stopsJob;

    /** The view model as the default factory makes it, from the destination's saved state. */
    public TransitRouteViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this(new E_2(savedStateHandle));
    }

    public TransitRouteViewModel(E_2 savedState) {
        super();

        // Each dependency is the value of a provider's lazy holder, fetched here in the
        // constructor.
        WeatherSync favoritesStore = (WeatherSync) ((LazyValue) WeatherSyncProvider.INSTANCE.lazy).getValue();
        ScheduleSourceHolder scheduleSourceProvider = (ScheduleSourceHolder) ((LazyValue) ScheduleSourceProvider.INSTANCE.lazy).getValue();
        CityRepository analyticsSource = (CityRepository) ((LazyValue) CityRepositoryProvider.INSTANCE.lazy).getValue();
        ArrivalListBuilder timetableRepository = (ArrivalListBuilder) ((LazyValue) ArrivalListBuilderProvider.INSTANCE.lazy).getValue();

        this.favoritesStore = favoritesStore;
        this.analyticsSource = analyticsSource;
        this.timetableRepository = timetableRepository;

        // A missing transportType throws IllegalStateException, and an unknown name makes valueOf
        // throw IllegalArgumentException.
        String transportTypeStr = (String) savedState.b("transportType");
        if (transportTypeStr == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.transportType = TransportType.valueOf(transportTypeStr);

        // Callbacks bound to this view model; BoundAction runs them by kind (26 swap, 27 start, 28 stop).
        BoundAction onSwapDirection = new BoundAction(
                0,
                this,
                TransitRouteViewModel.class, "onSwapDirectionClicked", "onSwapDirectionClicked()V", 0, 26
        );
        BoundAction onTimetableLongPress = new BoundAction(0, this, TransitRouteViewModel.class, "onLifecycleStart", "onLifecycleStart()V", 0, 27);
        BoundAction onWeatherClick = new BoundAction(0, this, TransitRouteViewModel.class, "onLifecycleStop", "onLifecycleStop()V", 0, 28);
        // uiState must exist before any load is started, because RouteLoadErrorHandler writes
        // uiState.isLoading.
        this.uiState = new RouteUiState(this.transportType, onSwapDirection, onTimetableLongPress, onWeatherClick);

        Integer routeIdInt = (Integer) savedState.b("routeId");
        RouteRef routeSelection;
        int i = routeIdInt != null ? routeIdInt.intValue() : 0;
        // A present routeId is narrowed to short, so 70000 becomes 4464. A missing one leaves
        // routeSelection null and throws below.
        routeSelection = (routeIdInt != null) ? new RouteRef((short) i) : null;

        if (routeSelection == null) {
            throw new IllegalStateException("Required value was null.");
        }

        this.routeId = routeSelection.id;

        P1.a_2 scope = H_2.i(this);
        y_2 dispatcher = y_2.b;
        // The init block RouteInitLambda gets a CoroutineErrorHandler on y_2.b, and its returned
        // job is not kept.
        C_2.B(scope, new CoroutineErrorHandler(dispatcher, 1), 0, new RouteInitLambda(this, null), 2);

        // loadStops also restarts the timetable load, so construction starts both loads.
        loadStops();

        Flow translatorFlow = ((ScheduleSourceImpl) scheduleSourceProvider.source).updates;
        LoadingFlowCollector flowCollector = new LoadingFlowCollector(this, null);
        // The collector is wrapped in FlowOperator(6, ...) and tied to H_2.i(this), the same scope
        // the loads use.
        s8.l_2.p(new FlowOperator(6, translatorFlow, flowCollector), H_2.i(this));
    }

    public final void restartTimetableLoad() {
        short id = routeId;
        r0_2 job = timetableJob;
        // Cancelling first means a repeat call replaces the running load rather than adding one.
        // The handler and loader both get the id read on entry.
        if (job != null) {
            job.cancel(null);
        }
        timetableJob = C_2.B(
                H_2.i(this),
                new RouteLoadErrorHandler(this, id, 1),
                0,
                new TimetableLoader(this, id, null), 2);
    }

    public final void loadStops() {
        short id = routeId;
        r0_2 job = stopsJob;
        if (job != null) {
            job.cancel(null);
        }
        stopsJob = C_2.B(
                H_2.i(this),
                new RouteLoadErrorHandler(this, id, 0),
                0,
                new RouteNameLoader(this, id, null), 2);
        // This runs after stopsJob is stored, so each call to loadStops resets both jobs.
        restartTimetableLoad();
    }

    public final void onStopClicked(short stopId) {
        x_2 stopEvents = uiState.stopEvents;
        short routeId = this.routeId;
        TransportType transport = transportType;
        // The event carries the transport, the current route and the tapped stop, and EntryValue
        // gets the same three values for the sync job.
        stopEvents.g(new WidgetConfig(transport, routeId, stopId));
        EntryValue entry = new EntryValue(transport, this.routeId, stopId);

        WeatherSync widgetTimetable = this.favoritesStore;
        widgetTimetable.getClass();
        DailySyncJob syncEntry = new DailySyncJob(widgetTimetable, entry, null);
        // The sync is handed to the store's own scope with a null handler, apart from this view
        // model's scope.
        C_2.B(widgetTimetable.scope, null, 0, syncEntry, 3);

        // The bundle logs the transport type's ordinal, not its name.
        int transportType = this.transportType.ordinal();
        FirebaseAnalytics parameters = null;
        Bundle bundle = new Bundle(3);
        bundle.putInt("transportType", transportType);
        bundle.putShort("routeId", this.routeId);
        bundle.putShort("stopId", stopId);

        // Any exception from the analytics call is caught and sent to CrashLogger, so the tap
        // handler does not throw it.
        try {
            FirebaseAnalytics defaultInstance = AnalyticsHolder.analytics;
            var l = defaultInstance;
            if (defaultInstance == null) {
                l = parameters;
            }
            l.a.zza("b_route_stops_stop_click", bundle);
        } catch (Exception e) {
            CrashLogger.INSTANCE.logError("Failed to log the event=b_route_stops_stop_click.", e);
        }
    }

    /** A tap on an arrival tip: the screen opens the arrival's trip. */
    public final void onArrivalClicked(app.timetable.model.Arrival arrival) {
        // Only forwards the arrival to timetableEvents; no other state changes here.
        uiState.timetableEvents.g(arrival);
    }
}

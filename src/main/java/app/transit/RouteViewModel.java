/*
 * Resolves its repositories from module providers and wires a ScreenController to onLifecycleStart
 * and onLifecycleStop. It starts collecting network status and the section order when constructed.
 * The static click methods call g on the controller's click fields, record the visit in
 * MyItemsRepository and log an analytics event. restartCollection cancels the Job in searchJob
 * before launching a new one for a route-stops index, and onLifecycleStart relaunches it when
 * isLoading is set. sectionEntries reads a section's rows from the controller's states map.
 */
package app.transit;

import L1.N;

import W.b0_2;

import android.os.Bundle;

import app.callbacks.FunctionRef;
import app.analytics.AnalyticsHolder;
import app.core.ErrorLogger;
import app.core.LazyProvider;
import app.data.MappedFlow;
import app.data.NetworkStatusRepository;
import app.data.StopStore;
import app.events.RouteClick;
import app.flowops.CollectOperator;
import app.flows.CombineLambda;
import app.mapping.EventBus;
import app.mapping.EventBusModule;
import app.mapping.StopItemMapper;
import app.mapping.StopItemMapperModule;
import app.model.StopId;
import app.timetable.model.TransportType;
import app.myitems.MyItemsRepository;
import app.myitemsmodule.MyItemsModule;
import app.network.NetworkModule;
import app.network.NetworkMonitor;
import app.results.LoadedResult;
import app.routes.RouteRepository;
import app.routesmodule.RoutesModule;
import app.screen.ScreenController;
import app.signals.Signals;
import app.stops.StopRepository;
import app.stopsmodule.StopsModule;
import app.visits.RouteVisit;
import app.visits.StopVisit;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;

import s8.I_2;
import s8.J_2;

public final class RouteViewModel extends N {
    /**
     * Maps a timetable Stop and its delays to a StopUiState through StopItemMapper.map;
     * StopPlacemarkLoader reaches it through this field.
     */
    public final StopItemMapper analyticsLogger;
    /**
     * Source of the history and of the route and stop stores, and the target of addRoute and
     * addStop on clicks.
     */
    public final MyItemsRepository lifecycleScope;
    /**
     * Built with references to onLifecycleStart and onLifecycleStop. It also carries the click
     * fields fed by the click methods and the states map read by sectionEntries.
     */
    public final ScreenController lifecycleObserver;
    /**
     * Supplies routeState and optionState to restartCollection.
     */
    public final RouteRepository routeRepository;
    public final StopRepository stopRepository;
    public final EventBus eventSink;
    /** Whether the viewed route-stops are shown (their arrivals are made while the tab is started). */
    public boolean isLoading;
    /** The place of the viewed route-stops in the user's order. */
    public int routeStopsIndex;
    /** Whether the device has a network (StatusCollector keeps it). */
    public boolean isOnline;
    /** The pins of the active city. */
    public final app.transit.FavoritesStore favoritesStore = new app.transit.FavoritesStore();
    /** The viewed routes and stops and the active city (the history of lifecycleScope). */
    public final app.transit.HistoryStore historyStore;
    /** The active city's timetable and arrivals. */
    public final app.city.CityRepository cityRepository = app.city.CityRepositoryHolder.INSTANCE.getInstance().getValue();
    public Job routesFlow;
    public Job stopsFlow;
    /**
     * Job of the current collection from restartCollection. It is null until the first restart,
     * cancelled there before being replaced, and cancelled by onLifecycleStop.
     */
    public Job searchJob;
    public Job favoritesFlow;
    public Job alertsFlow;

    public RouteViewModel() {
        super();
        // Every dependency is pulled from its module's lazy provider, so all are resolved before
        // any field is set.
        MyItemsRepository lifecycleScope = (MyItemsRepository) ((LazyProvider) MyItemsModule.INSTANCE.provider).getValue();
        NetworkMonitor networkMonitor = (NetworkMonitor) ((LazyProvider) NetworkModule.INSTANCE.provider).getValue();
        RouteRepository routeRepository = (RouteRepository) ((LazyProvider) RoutesModule.INSTANCE.provider).getValue();
        StopRepository stopRepository = (StopRepository) ((LazyProvider) StopsModule.INSTANCE.provider).getValue();
        StopItemMapper analyticsLogger = (StopItemMapper) ((LazyProvider) StopItemMapperModule.INSTANCE.provider).getValue();
        EventBus eventSink = (EventBus) ((LazyProvider) EventBusModule.INSTANCE.provider).getValue();
        this.lifecycleScope = lifecycleScope;
        this.routeRepository = routeRepository;
        this.stopRepository = stopRepository;
        this.analyticsLogger = analyticsLogger;
        this.eventSink = eventSink;
        // The favoritesStore and cityRepository initializers run right after super() and before
        // this body, so cityRepository is already set here.
        this.historyStore = new app.transit.HistoryStore(lifecycleScope.history, cityRepository);
        // The controller gets onLifecycleStart and onLifecycleStop by name and descriptor strings,
        // so renaming either method must be matched in these strings.
        this.lifecycleObserver = new ScreenController(new FunctionRef(0, this, RouteViewModel.class, "onLifecycleStart", "onLifecycleStart()V", 0, 10), new FunctionRef(0, this, RouteViewModel.class, "onLifecycleStop", "onLifecycleStop()V", 0, 11));
        s8.g_2 status = ((NetworkStatusRepository) networkMonitor.source).status;
        MappedFlow mappedFlow = new MappedFlow(status, 25);
        StatusCollector statusCollector = new StatusCollector(this, null);
        // The Job from s8.l_2.p is not kept here, so neither restartCollection nor onLifecycleStop
        // cancels this collection.
        s8.l_2.p(new CollectOperator(6, mappedFlow, statusCollector), L1.H_2.i(this));
        // The sections in the user's order: each change of them rebuilds the sections' loads.
        s8.l_2.p(new CollectOperator(6, app.transit.FavoritesStore.sections(), new SectionFlowCollector(this, null)), L1.H_2.i(this));
    }

    /** The rows a section shows now, by their keys. */
    public final Map buildStopMap(SectionKind kind) {
        return sectionEntries(this, kind);
    }

    /**
     * Same result as buildStopMap; both delegate to sectionEntries with this model.
     */
    public final Map sectionState(SectionKind kind) {
        return sectionEntries(this, kind);
    }

    /** The viewed route-stops at place i: their rows and next arrivals, made again every minute while the tab is started. */
    public final void collectRouteStopsHistory(int i) {
        // Saves i first so that a later onLifecycleStart restarts at the same place.
        this.routeStopsIndex = i;
        restartCollection(i);
    }

    /** The tab started: the viewed route-stops' arrivals are made again (every minute). */
    public final void onLifecycleStart() {
        // Restarts only while isLoading is true; when it is false, a start leaves searchJob as it
        // is.
        if (this.isLoading) {
            restartCollection(this.routeStopsIndex);
        }
    }

    /** The tab stopped: the viewed route-stops' arrivals are no longer made. */
    public final void onLifecycleStop() {
        // The null check covers a stop before any restart. searchJob keeps the cancelled Job,
        // which the next restartCollection cancels again, and that second cancel has no effect.
        if (this.searchJob != null) {
            this.searchJob.cancel(null);
        }
    }

    /**
     * A viewed route-stop tapped (app.actions.RouteStopAction kind 4): the same sequence as a route
     * click, for the route-stop.
     */
    public static final void onRouteStopClick(RouteViewModel routeViewModel, app.data.history.EntryValue entry) {
        ((r8.e_2) routeViewModel.lifecycleObserver.routeStopClicks).g(entry);
        // Records the entry in history after it goes to routeStopClicks and before analytics, so a
        // logging failure leaves both steps done.
        app.weather.sync.HistoryKt.add(routeViewModel.lifecycleScope.history, entry);
        Bundle bundle = new Bundle(3);
        // transportType is the route's ordinal; routeId and stopId come from entry.sequence and
        // entry.stopIndex as shorts.
        bundle.putInt("transportType", entry.route.ordinal());
        bundle.putShort("routeId", entry.sequence);
        bundle.putShort("stopId", entry.stopIndex);
        try {
            // Any Exception from logging is caught and passed to ErrorLogger, so the click method
            // returns normally.
            AnalyticsHolder.analytics.a.zza("b_my_route_stop_click", bundle);
        } catch (Exception e) {
            ErrorLogger.instance.log("Failed to log the event=b_my_route_stop_click.", e);
        }
    }

    /** A pinned route tapped (app.actions.ActionRunner kind 2). */
    public static final void openRoute(RouteViewModel routeViewModel, TransportType type, short s) {
        // Takes the same steps as a direct route click: emit, record, then log b_my_route_click.
        onRouteClick(routeViewModel, type, s);
    }

    /**
     * Returns a section's rows as an ordered map from key to value, or R7.w_2.b when there are
     * none.
     */
    public static final Map sectionEntries(RouteViewModel routeViewModel, SectionKey sectionKey) {
        // A missing key, a value that is not a LoadedResult, null data or null entries all end at
        // R7.w_2.b.
        Object value = ((Map) ((b0_2) routeViewModel.lifecycleObserver.states).getValue()).get(sectionKey);
        LoadedResult loadedResult;
        if (value instanceof LoadedResult) {
            loadedResult = (LoadedResult) value;
        } else {
            loadedResult = null;
        }
        Map map;
        if (loadedResult != null) {
            SectionContent content = (SectionContent) loadedResult.data;
            if (content != null) {
                List entries = content.entries;
                if (entries != null) {
                    Iterable iterable = (Iterable) entries;
                    int capacity = R7.C_2.r0(R7.p_2.Y(iterable, 10));
                    // Capacity is floored at 16: a computed 5 becomes 16, while 40 stays 40.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    map = new LinkedHashMap<>(initialCapacity);
                    // Keys keep list order. A repeated key keeps its first place but takes the
                    // later value, as LinkedHashMap.put does.
                    for (SectionEntry entry : (Iterable<SectionEntry>) iterable) {
                        map.put(entry.key, entry.value);
                    }
                    return map;
                }
            }
        }
        map = R7.w_2.b;
        return map;
    }

    /**
     * Emits a RouteClick for the type and route, records a RouteVisit in MyItemsRepository, then
     * logs b_my_route_click.
     */
    public static final void onRouteClick(RouteViewModel routeViewModel, TransportType type, short s) {
        ((r8.e_2) routeViewModel.lifecycleObserver.routeClicks).g(new RouteClick(type, s));
        routeViewModel.lifecycleScope.addRoute(new RouteVisit(type, s));
        int transportType = type.ordinal();
        Bundle bundle = new Bundle(2);
        // A type with ordinal 1 and route 7 gives transportType=1 and routeId=7.
        bundle.putInt("transportType", transportType);
        bundle.putShort("routeId", s);
        try {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            firebaseAnalytics.a.zza("b_my_route_click", bundle);
        } catch (Exception e) {
            // Logging errors stop here, as in onRouteStopClick.
            ErrorLogger.instance.log("Failed to log the event=b_my_route_click.", e);
        }
    }

    /**
     * Same sequence for a stop: emit a StopId, record a StopVisit, then log b_my_stop_click with
     * stopId only.
     */
    public static final void onStopClick(RouteViewModel routeViewModel, short s) {
        ((r8.e_2) routeViewModel.lifecycleObserver.stopClicks).g(new StopId(s));
        routeViewModel.lifecycleScope.addStop(new StopVisit(s));
        Bundle bundle = new Bundle(1);
        bundle.putShort("stopId", s);
        try {
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            firebaseAnalytics.a.zza("b_my_stop_click", bundle);
        } catch (Exception e) {
            ErrorLogger.instance.log("Failed to log the event=b_my_stop_click.", e);
        }
    }

    /**
     * Cancels the previous collection first, so a new call never leaves the earlier Job running.
     */
    public final void restartCollection(final int i) {
        Job previousJob = this.searchJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        final MyItemsRepository repository = this.lifecycleScope;
        s8.g_2 routeItems = repository.routeStore.items;
        // stopStore is cast to StopStore to reach its items; any other store type throws
        // ClassCastException here.
        s8.g_2 stopItems = ((StopStore) repository.stopStore).items;
        CombineLambda combineLambda = new CombineLambda(3, null, 5);
        // Route and stop items are joined by J_2 with a CombineLambda before they enter the
        // four-source I_2.
        J_2 combined = new J_2(routeItems, stopItems, combineLambda);
        final RouteRepository routes = this.routeRepository;
        final s8.N n = routes.routeState;
        // The combiner captures this model and index i, so each restart binds the index current at
        // that call.
        final RouteStateCombiner combiner = new RouteStateCombiner(this, i, null);
        final s8.N n2 = routes.optionState;
        // Sources go in the order Signals.trigger, joined items, routeState, optionState. The
        // result is wrapped in s8.r_2 with an ErrorCatcher, and its Job is stored for later
        // cancellation.
        this.searchJob = s8.l_2.p(new s8.r_2(new I_2(new s8.g_2[]{Signals.trigger, combined, n, n2}, combiner), new ErrorCatcher(3, null, 2)), L1.H_2.i(this));
    }
}

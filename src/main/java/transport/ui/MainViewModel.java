/*
 * View model for search. It reads a saved priority, builds a StopsViewModel whose click callbacks
 * are this class's onRouteClicked and onStopClicked, and starts three flow pipelines with s8.l_2.p
 * in the scope from H_2.i(this). The first pipeline feeds the repository's search flow and active
 * city, with a TimetableLookup, to SearchCollector. The second passes the slot, pinned-stops and
 * info flows to SearchIndexLoader. The third passes the pinned-routes and info flows to
 * BuildRemoteViewsContinuation. search stores the current query through a SearchHistoryJob once it
 * is long enough.
 */
package transport.ui;

import L1.E_2;
import L1.H_2;
import L1.N;
import app.actions.ReceiverDispatcher;
import widget.SearchFunctionAdapter;
import app.city.CityRepository;
import citylistmodule.CityListRepositoryProvider;
import citymodule.CityRepositoryProvider;
import common.LazyValue;
import app.coroutines.ContinuationAdapter;
import mapping.StopMapper;
import mapping.StopStateMapperProvider;
import p8.C_2;
import remoteviews.BuildRemoteViewsContinuation;
import s8.J_2;
import settings.SearchPriority;
import app.weather.sync.SearchHistoryJob;
import app.weather.sync.WeatherSync;
import syncmodule.WeatherSyncProvider;
import app.timetable.TimetableLookup;

public final class MainViewModel extends N {
    public final WeatherSync searchRepository;
    public final StopsViewModel stopsViewModel;

    public MainViewModel(E_2 savedStateHandle) {
        super();
        // The four dependencies come from provider singletons whose lazy values are resolved here,
        // at construction.
        WeatherSync weatherSync1 = (WeatherSync) ((LazyValue) WeatherSyncProvider.INSTANCE.lazy).getValue();
        CityRepository cityRepository1 = (CityRepository) ((LazyValue) CityRepositoryProvider.INSTANCE.lazy).getValue();
        app.city2.CityRepository cityListRepository = (app.city2.CityRepository) ((LazyValue) CityListRepositoryProvider.INSTANCE.lazy).getValue();
        StopMapper routeRepository1 = (StopMapper) ((LazyValue) StopStateMapperProvider.INSTANCE.lazy).getValue();

        this.searchRepository = weatherSync1;

        // A missing saved priority falls back to SearchPriority.Stops. A name that matches no
        // constant makes Enum.valueOf throw IllegalArgumentException, so the fallback does not
        // cover that case.
        String priorityName = (String) savedStateHandle.b("priority");
        SearchPriority priority2;
        if (priorityName == null || (priority2 = SearchPriority.valueOf(priorityName)) == null) {
            priority2 = SearchPriority.Stops;
        }

        // Both adapters bind their method on this instance by name and signature, and
        // StopsViewModel receives them as onRouteClick and onStopClick.
        SearchFunctionAdapter onRouteClick3 = new SearchFunctionAdapter(2, this, MainViewModel.class,
                "onRouteClicked", "onRouteClicked-nR4gZb4(Lcom/exampledev/p/barbuses/data/TransportType;S)V",
                0, 3);
        ReceiverDispatcher onStopClick4 = new ReceiverDispatcher(1, this, MainViewModel.class,
                "onStopClicked", "onStopClicked-q7Vp4ic(S)V",
                0, 18);

        this.stopsViewModel = new StopsViewModel(priority2, routeRepository1, onRouteClick3, onStopClick4);

        J_2 searchFlow = new J_2(
                this.searchRepository.store.getSearchFlow(),
                this.searchRepository.settings.getActiveCity(),
                new TimetableLookup(3, null, 7));
        SearchCollector searchCollector = new SearchCollector(this, null);
        s8.l_2.p(new ContinuationAdapter(6, searchFlow, searchCollector), H_2.i(this));

        kotlinx.coroutines.flow.Flow slotFlow = cityRepository1.slotFlow;
        kotlinx.coroutines.flow.Flow cityListFlow = cityListRepository.pinnedStopsFlow;
        kotlinx.coroutines.flow.Flow infoFlow = cityRepository1.infoFlow;
        s8.l_2.p(s8.l_2.i(slotFlow, cityListFlow, infoFlow, new SearchIndexLoader(this, null)), H_2.i(this));

        kotlinx.coroutines.flow.Flow activeCityFlow = cityListRepository.pinnedRoutesFlow;
        BuildRemoteViewsContinuation builder = new BuildRemoteViewsContinuation(this, null, 1);
        s8.l_2.p(new J_2(activeCityFlow, infoFlow, builder), H_2.i(this));
    }

    public final void search() {
        // If the string from m8.l_2.W0 is shorter than three characters, nothing is stored; e.g. a
        // two-character result returns here.
        String query = m8.l_2.W0(this.stopsViewModel.getQuery()).toString();
        if (query.length() < 3) return;

        WeatherSync repo = this.searchRepository;
        repo.getClass();
        // When m8.l_2.G0 holds for a query of three or more characters, an
        // IllegalArgumentException is thrown before any job is made.
        if (m8.l_2.G0(query)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SearchHistoryJob job = new SearchHistoryJob(repo, query);
        // The job goes to C_2.B with the repository's own scope, not this view model's scope.
        C_2.B(repo.scope, null, 0, job, 3);
    }

    /**
     * A found stop chosen (bound as StopsViewModel.onStopClick): the choice goes to the screen,
     * which opens the stop's board, the stop to the viewed stops and the query to the history,
     * as a route does (widget.SearchFunctionAdapter, kind 3).
     */
    public final void onStopClicked(short stopId) {
        this.stopsViewModel.searchTrigger.g(new app.timetable.model.SortKey(stopId));
        app.weather.sync.HistoryKt.add(this.searchRepository, new app.data.history.StopHistoryEntry(stopId));
        // search() re-reads the current query, so the query reaches the history only if it passes
        // the length rule.
        search();
        android.os.Bundle bundle = new android.os.Bundle(1);
        bundle.putShort("stopId", stopId);
        // A failure while logging the analytics event is reported to CrashLogger instead of
        // propagating, so the work done above stands.
        try {
            app.analytics.AnalyticsHolder.analytics.logEvent("b_search_stop_click", bundle);
        } catch (Exception e) {
            app.logging.CrashLogger.INSTANCE.report("Failed to log the event=b_search_stop_click.", e);
        }
    }
}

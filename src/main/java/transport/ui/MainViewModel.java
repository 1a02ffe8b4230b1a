package transport.ui;

import L1.E_2;
import L1.H_2;
import L1.N;
import app.actions.ReceiverDispatcher;
import widget.SearchFunctionAdapter;
import city.CityRepository;
import citylist.CityListRepository;
import citylistmodule.CityListRepositoryProvider;
import citymodule.CityRepositoryProvider;
import common.LazyValue;
import app.coroutines.ContinuationAdapter;
import app.pins.CityDataSource;
import mapping.StopStateMapper;
import mapping.StopStateMapperProvider;
import p8.C_2;
import remoteviews.BuildRemoteViewsContinuation;
import s8.J_2;
import settings.SearchPriority;
import app.weather.sync.SearchHistoryJob;
import app.weather.sync.WeatherSync;
import syncmodule.WeatherSyncProvider;
import app.timetable.TimetableLookup;

/**
 * Wires three flows into its own scope, so all of them stop when the view model is cleared.
 */
public final class MainViewModel extends N {
    public final WeatherSync searchRepository;
    public final StopsViewModel stopsViewModel;

    public MainViewModel(E_2 savedStateHandle) {
        super();
        WeatherSync weatherSync1 = (WeatherSync) ((LazyValue) WeatherSyncProvider.INSTANCE.lazy).getValue();
        CityRepository cityRepository1 = (CityRepository) ((LazyValue) CityRepositoryProvider.INSTANCE.lazy).getValue();
        CityListRepository cityListRepository = (CityListRepository) ((LazyValue) CityListRepositoryProvider.INSTANCE.lazy).getValue();
        StopStateMapper routeRepository1 = (StopStateMapper) ((LazyValue) StopStateMapperProvider.INSTANCE.lazy).getValue();

        this.searchRepository = weatherSync1;

        String priorityName = (String) savedStateHandle.b("priority");
        SearchPriority priority2;
        // A missing saved priority falls back to Stops; a name that does not match throws from
        // valueOf.
        if (priorityName == null || (priority2 = SearchPriority.valueOf(priorityName)) == null) {
            priority2 = SearchPriority.Stops;
        }

        // Method references bound to this view model, named by their JVM signatures.
        SearchFunctionAdapter onRouteClick3 = new SearchFunctionAdapter(2, this, MainViewModel.class,
                "onRouteClicked", "onRouteClicked-nR4gZb4(Lcom/exampledev/p/barbuses/data/TransportType;S)V",
                0, 3);
        ReceiverDispatcher onStopClick4 = new ReceiverDispatcher(1, this, MainViewModel.class,
                "onStopClicked", "onStopClicked-q7Vp4ic(S)V",
                0, 18);

        this.stopsViewModel = new StopsViewModel(priority2, routeRepository1, onRouteClick3, onStopClick4);

        J_2 searchFlow = new J_2(
                this.searchRepository.store.entries,
                ((CityDataSource) this.searchRepository.settings).changes,
                new TimetableLookup(3, null, 7));
        SearchCollector searchCollector = new SearchCollector(this, null);
        // The search history list drives the suggestion rows through SearchCollector.
        s8.l_2.p(new ContinuationAdapter(6, searchFlow, searchCollector), H_2.i(this));

        s8.N slotFlow = cityRepository1.slotFlow;
        s8.N cityListFlow = cityListRepository.cityListFlow;
        s8.N infoFlow = cityRepository1.infoFlow;
        // Combines the slot, city list and info flows; each emission rebuilds the stop search
        // index.
        s8.l_2.p(s8.l_2.i(slotFlow, cityListFlow, infoFlow, new LoadCollector(this, null, 0)), H_2.i(this));

        s8.N activeCityFlow = cityListRepository.activeCityFlow;
        BuildRemoteViewsContinuation builder = new BuildRemoteViewsContinuation(this, null, 1);
        s8.l_2.p(new J_2(activeCityFlow, infoFlow, builder), H_2.i(this));
    }

    public final void search() {
        String query = m8.l_2.W0(this.stopsViewModel.getQuery()).toString();
        // Queries shorter than three characters after trimming are not saved.
        if (query.length() < 3) return;

        WeatherSync repo = this.searchRepository;
        repo.getClass();
        // Never true after the length check, but the requirement throws if it ever is.
        if (m8.l_2.G0(query)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        SearchHistoryJob job = new SearchHistoryJob(repo, query, null);
        // The save runs on the repository's own scope, so it is not cancelled along with this view
        // model.
        C_2.B(repo.scope, null, 0, job, 3);
    }
}

/*
 * View model for the stops screen. The constructor resolves its dependencies from lazily built
 * modules and combines the city repository's slot and info flows with the pinned-stops flow
 * through a StopsLoader. That loader publishes the screen state into pinnedStopsState, and the
 * combined flow is collected in the view model's scope through a pipeline with a TimetableLookup.
 * When bit 0 of the flags is set, it also launches an ObserveStopCoroutine with the stop loader.
 */
package app.stops;

import app.city.CityRepository;
import app.timetable.TimetableLookup;
import app.weather.sync.WeatherSync;

import async.AsyncUtils;

import citydata.CityRepositoryModule;

import flows.DataFlow;
import flows.FlowOps;
import flows.FlowPipeline;

import lifecycle.BaseViewModel;
import lifecycle.ViewModelScopes;

import app.dispatch2.ActionDispatcher;
import loader.StopLoaderModule;

import mapping.StopMapper;
import mapping.StopMapperModule;

import pins.PinnedStopsModule;

import screen.ScreenStateHolder;

import settings.WeatherSyncModule;

import support.LazyValue;

import java.util.HashMap;

public final class StopsViewModel extends BaseViewModel {

    public final boolean autoRefresh;
    public final WeatherSync settings;
    public final app.city2.CityRepository repository;
    public final ScreenStateHolder pinnedStopsState;
    /**
     * Maps a route name to its open flag and is read by StopsLoader on every rebuild; routes
     * missing from the map show closed.
     */
    public final HashMap expandedRoutes;

    public StopsViewModel() {
        // 63 has bit 0 set, so the no-argument constructor turns auto refresh on.
        this(63);
    }

    public StopsViewModel(int flags) {
        boolean autoRefresh = true;
        // Only bit 0 is tested here; for example, flags 62 leaves it clear and turns auto refresh
        // off.
        if ((flags & 1) == 0) {
            autoRefresh = false;
        }

        // All dependencies are resolved before any field is set; the stop loader, city repository
        // and mapper are kept only in locals.
        ActionDispatcher stopLoader =
                (ActionDispatcher) ((LazyValue) StopLoaderModule.definition.lazy).getValue();

        WeatherSync weatherSync =
                (WeatherSync) ((LazyValue) WeatherSyncModule.definition.lazy).getValue();

        CityRepository cityRepository =
                (CityRepository) ((LazyValue) CityRepositoryModule.definition.lazy).getValue();

        app.city2.CityRepository pinnedRepository =
                (app.city2.CityRepository) ((LazyValue) PinnedStopsModule.definition.lazy).getValue();

        StopMapper stopMapper =
                (StopMapper) ((LazyValue) StopMapperModule.definition.lazy).getValue();

        this.autoRefresh = autoRefresh;
        this.settings = weatherSync;
        this.repository = pinnedRepository;

        // Created before the flows are combined, because StopsLoader writes into its content on
        // each emission.
        this.pinnedStopsState = new ScreenStateHolder(15);
        // Must exist before collection starts, since StopsLoader reads it for every route.
        this.expandedRoutes = new HashMap<>();

        DataFlow activePickerFlow = FlowOps.combine(
                cityRepository.slotFlow,
                this.repository.pinnedStopsFlow,
                cityRepository.infoFlow,
                new StopsLoader(
                        this,
                        stopMapper,
                        null
                )
        );

        TimetableLookup action = new TimetableLookup(this, null);

        // Collection runs in this view model's scope, so it is tied to that scope's lifetime.
        FlowOps.collectIn(new FlowPipeline(activePickerFlow, action), ViewModelScopes.scopeOf(this));

        if (autoRefresh) {
            AsyncUtils.launch(
                    ViewModelScopes.scopeOf(this),
                    null,
                    0,
                    new ObserveStopCoroutine(stopLoader, this, null),
                    3
            );
        }
    }

    /** The screen state, as the Kotlin screens read it. */
    public final ScreenStateHolder getScreen() {
        return this.pinnedStopsState;
    }
}

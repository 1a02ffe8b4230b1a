/*
 * State for the route-stop widget screen. The constructor takes a city repository, a pin DAO and a
 * settings repository from their providers, creates a nullable observable state and two shared
 * flows, and launches collection of the theme setting into that state through
 * WidgetStateCollector. When a pin request is supplied, it also launches a coroutine that handles
 * the request. All of this runs in the view model's own scope.
 */
package app.widget2;

import app.settings3.AppConfig;

import app.coroutines.ContinuationAdapter;

import flows.EventFlow;
import flows.Flows;

import inject.LazyValue;

import jobs.AsyncUtils;

import lifecycle.ScreenViewModel;
import lifecycle.ViewModelScopes;

import app.timetable.model.PinRequest;

import app.timetable.CityRepository;

import runtime.ComposeUpdaters;
import runtime.InputViewModel;
import runtime.Policies;

import app.flow.collect.SettingsModule;
import app.flow.collect.SettingsRepository;

import app.coroutines.ConfigHolder17;
import app.pins.PinDao;

import app.pins.OffsetFlow;

public final class RouteStopViewModel extends ScreenViewModel {
    public final int id;
    public final InputViewModel state;
    public final CityRepository repository;
    public final PinDao settings;
    public final EventFlow pageFlow;
    public final EventFlow eventFlow;

    public RouteStopViewModel(int i, PinRequest request) {
        super();
        CityRepository cityRepository = (CityRepository) AppConfig.config.value.getValue();
        // The settings repository is used only to obtain the theme setting flow and is not stored.
        SettingsRepository availability = (SettingsRepository) ((H2.g_2) SettingsModule.instance.settingsRepository).getValue();
        PinDao stopCollector = (PinDao) ConfigHolder17.config.value.getValue();

        this.id = i;
        this.repository = cityRepository;
        this.settings = stopCollector;
        // Starts as null and stays null until the theme flow emits. From then on,
        // WidgetStateCollector writes each ThemeSettingValue into it.
        this.state = ComposeUpdaters.mutableValueOf(null, Policies.DEFAULT_POLICY);
        this.pageFlow = Flows.sharedFlow(0, 7);
        this.eventFlow = Flows.sharedFlow(2, 2);

        R2.d_2 availabilityFlow = availability.themeSettingFlow();
        WidgetStateCollector widgetStateCollector = new WidgetStateCollector(this, null);
        // The flow runs in the view model scope, so collection ends when that scope does.
        Flows.launchIn(new ContinuationAdapter(6, availabilityFlow, widgetStateCollector), ViewModelScopes.scope(this));

        // With a null request no pinned-event coroutine starts. The rest of construction is the
        // same either way.
        if (request != null) {
            AsyncUtils.launch(ViewModelScopes.scope(this), null, 0, new RouteStopPinnedEventCoroutine(this, request, null), 3);
        }
    }
}

package app.widget2;

import cityinject.CityRepositoryProvider;

import app.coroutines.ContinuationAdapter;

import flows.EventFlow;
import flows.Flows;

import inject.LazyValue;

import jobs.AsyncUtils;

import lifecycle.ScreenViewModel;
import lifecycle.ViewModelScopes;

import app.timetable.model.PinRequest;

import repository.CityRepository;

import runtime.ComposeUpdaters;
import runtime.InputViewModel;
import runtime.Policies;

import status.StatusProvider;
import status.StatusRepository;

import stops.StopCollector;
import stops.StopCollectorProvider;

import app.pins.OffsetFlow;

/**
 * The repositories come from lazy providers, so the first construction may create them.
 */
public final class RouteStopViewModel extends ScreenViewModel {
    public final int id;
    public final InputViewModel state;
    public final CityRepository repository;
    public final StopCollector settings;
    public final EventFlow pageFlow;
    public final EventFlow eventFlow;

    public RouteStopViewModel(int i, PinRequest request) {
        super();
        CityRepository cityRepository = (CityRepository) ((LazyValue) CityRepositoryProvider.INSTANCE.lazy).getValue();
        StatusRepository availability = (StatusRepository) ((LazyValue) StatusProvider.INSTANCE.lazy).getValue();
        StopCollector stopCollector = (StopCollector) ((LazyValue) StopCollectorProvider.INSTANCE.lazy).getValue();

        this.id = i;
        this.repository = cityRepository;
        this.settings = stopCollector;
        // Starts out null until the first Status emission arrives from the availability flow.
        this.state = ComposeUpdaters.mutableValueOf(null, Policies.DEFAULT_POLICY);
        // Different sharedFlow arguments give the page and event flows different buffering
        // behavior.
        this.pageFlow = Flows.sharedFlow(0, 7);
        this.eventFlow = Flows.sharedFlow(2, 2);

        OffsetFlow availabilityFlow = availability.observe();
        WidgetStateCollector widgetStateCollector = new WidgetStateCollector(this, null);
        // Collection is tied to the view model scope, so it stops when the view model is cleared.
        Flows.launchIn(new ContinuationAdapter(6, availabilityFlow, widgetStateCollector), ViewModelScopes.scope(this));

        // The pinned-event coroutine is launched only when a pin request was passed in.
        if (request != null) {
            AsyncUtils.launch(ViewModelScopes.scope(this), null, 0, new RouteStopPinnedEventCoroutine(this, request, null), 3);
        }
    }
}

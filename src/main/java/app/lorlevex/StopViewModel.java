package app.lorlevex;

import L1.E_2;
import L1.H_2;
import L1.N;
import app.city.CityRepository;
import app.city.di.CityRepositoryProvider;
import app.flow.ops.FlowOperator;
import transport.ui.StopBoardLoadCollector;
import app.pins.di.PinnedStopsRepositoryProvider;
import app.timetable.model.SortKey;
import app.util.LazyValue;
import app.weather.di.WeatherSyncProvider;
import app.weather.sync.WeatherSync;
import app.widget4.ActionAdapter;
import p8.C_2;
import p8.r0_2;
import p8.y0_2;
import kotlinx.coroutines.flow.Flow;

/**
 * View model of the stop screen for the stop given by the "stopId" argument.
 */
public final class StopViewModel extends N
{
    /**
     * Field names do not match types: arrivalsRepository holds the CityRepository and settings
     * holds the PinnedStopsRepository.
     */
    public final WeatherSync repository;
    public final CityRepository arrivalsRepository;
    public final app.city2.CityRepository settings;
    public final short stopId;
    public final PinState pinState;
    public y0_2 collectJob;

    /**
     * Requires an Integer "stopId" in the saved state; without it, construction throws
     * IllegalStateException.
     */
    /** The view model as the default factory makes it, from the destination's saved state. */
    public StopViewModel(androidx.lifecycle.SavedStateHandle savedStateHandle)
    {
        this(new E_2(savedStateHandle));
    }

    public StopViewModel(E_2 savedStateHandle)
    {
        super();

        // resolve dependencies from their lazy holders
        WeatherSync repository = (WeatherSync) ((LazyValue) WeatherSyncProvider.INSTANCE.lazyValue).getValue();
        CityRepository arrivalsRepository =
                (CityRepository) ((LazyValue) CityRepositoryProvider.INSTANCE.lazyValue).getValue();
        app.city2.CityRepository arrival =
                (app.city2.CityRepository) ((LazyValue) PinnedStopsRepositoryProvider.INSTANCE.lazyValue).getValue();

        this.repository = repository;
        this.arrivalsRepository = arrivalsRepository;
        this.settings = arrival;

        Integer stopId = (Integer) savedStateHandle.b("stopId");
        // Narrowed to short, so values outside the short range wrap: 40000 becomes -25536.
        SortKey key = stopId == null ? null : new SortKey((short) stopId.intValue());
        // key is null only when "stopId" was absent.
        if (key == null) {
            throw new IllegalStateException("Required value was null.");
        }
        this.stopId = key.id;

        // Must be assigned before the collectors below start, because PinSetCollector writes into
        // pinState.
        this.pinState = new PinState(
                new ActionAdapter(0, this, StopViewModel.class,
                        "onPinToggled", "onPinToggled()V", 0, 7),
                new ActionAdapter(0, this, StopViewModel.class,
                        "onPinWidgetClicked", "onPinWidgetClicked()V", 0, 8));

        {
            // combine the three sources and collect them in the view model scope
            s8.l_2.p(s8.l_2.i(
                    this.arrivalsRepository.slotFlow,
                    this.arrivalsRepository.infoFlow, this.settings.stopsFlow,
                    new StopBoardLoadCollector(this, null, 1)), H_2.i(this));
        }

        {
            Flow travel = this.settings.pinnedIdsFlow;

            // keep the pinned flag in sync with the set of pinned stops
            PinSetCollector collector = new PinSetCollector(this, null);

            // Emissions of pinnedIdsFlow go to the collector through ContinuationAdapter, which
            // runs in the view model scope.
            s8.l_2.p(new FlowOperator(
                    6, travel, collector), H_2.i(this));
        }

        // restart the collecting job
        r0_2 prevJob = this.collectJob;
        // In the constructor collectJob is still null, so cancel never runs here.
        if (prevJob != null) {
            prevJob.cancel(null);
        }

        y0_2 prevJob2 = C_2.B(
                H_2.i(this), null, 0, new BuildRemoteViewsListContinuation(this, null), 3);
        // Kept so a later restart can cancel this job first.
        this.collectJob = prevJob2;
    }
}

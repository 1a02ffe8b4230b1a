package app.widget3;

import app.coroutines.ContinuationAdapter;
import app.flow.collect.StopFlowSource;
import app.flow.collect.StopFlowSourceModule;
import app.settings3.AppConfig;
import app.timetable.TimetableRepository;
import app.timetable.model.StopRequest;
import async.AsyncUtils;
import collectors.StopCollector;
import collectors.StopCollectorModule;
import lazy.LazyValue;
import lifecycle.ViewModel;
import lifecycle.ViewModelScopes;
import runtime.ComposeUpdaters;
import runtime.InputViewModel;
import runtime.SnapshotPolicies;
import sharedflow.EventFlow;
import sharedflow.FlowOps;

/**
 * Holds state for the widget configuration screen of one widget id.
 */
public final class TimetableViewModel extends ViewModel {
    public final EventFlow errorState;
    public final EventFlow loadingState;
    public final TimetableRepository repository;
    public final StopCollector settings;
    public final InputViewModel selectedStop;
    public final int widgetId;

    public TimetableViewModel(int i, StopRequest stopRequest) {
        TimetableRepository repository = (TimetableRepository) ((LazyValue) AppConfig.config.provider).getValue();
        StopFlowSource collector = (StopFlowSource) ((LazyValue) StopFlowSourceModule.instance.provider).getValue();
        StopCollector settings = (StopCollector) ((LazyValue) StopCollectorModule.instance.provider).getValue();
        this.widgetId = i;
        this.repository = repository;
        this.settings = settings;
        this.selectedStop = ComposeUpdaters.mutableStateOf(null, SnapshotPolicies.structural);
        // Loading events keep no replay; error events replay the last two.
        this.loadingState = FlowOps.create(0, 7);
        this.errorState = FlowOps.create(2, 2);
        // Collection is tied to the view model scope and stops when that scope is cleared.
        FlowOps.launchIn(new ContinuationAdapter(6, collector.observe(), new StateCollector(this, null)), ViewModelScopes.scopeOf(this));
        // The logging job runs only when a stop request was passed in; null skips it.
        if (stopRequest != null) {
            AsyncUtils.launch(ViewModelScopes.scopeOf(this), null, 0, new LogPinnedWidgetEventJob(this, stopRequest, null), 3);
        }
    }
}

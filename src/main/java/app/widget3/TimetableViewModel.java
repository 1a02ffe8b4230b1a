/*
 * Holds the state of the widget configuration screen for one widget id. The constructor takes its
 * repositories from shared holders, creates selectedStop as null along with two event flows, and
 * starts collecting the theme setting flow through StateCollector, which copies each value into
 * selectedStop. When a StopRequest is given, it also launches LogPinnedWidgetEventJob. Both jobs
 * run in this view model's scope.
 */
package app.widget3;

import app.coroutines.ContinuationAdapter;
import app.flow.collect.SettingsModule;
import app.flow.collect.SettingsRepository;
import app.settings3.AppConfig;
import app.timetable.CityRepository;
import app.timetable.model.StopRequest;
import async.AsyncUtils;
import app.coroutines.ConfigHolder15;
import app.pins.StopDao;
import lifecycle.ViewModel;
import lifecycle.ViewModelScopes;
import runtime.ComposeUpdaters;
import runtime.InputViewModel;
import runtime.SnapshotPolicies;
import sharedflow.EventFlow;
import sharedflow.FlowOps;

public final class TimetableViewModel extends ViewModel {
    public final EventFlow errorState;
    public final EventFlow loadingState;
    public final CityRepository repository;
    public final StopDao settings;
    public final InputViewModel selectedStop;
    public final int widgetId;

    public TimetableViewModel(int i, StopRequest stopRequest) {
        CityRepository repository = (CityRepository) AppConfig.config.value.getValue();
        // The settings repository only starts the theme collection below and is not kept in a
        // field.
        SettingsRepository collector = (SettingsRepository) ((H2.g_2) SettingsModule.instance.settingsRepository).getValue();
        StopDao settings = (StopDao) ConfigHolder15.config.value.getValue();
        this.widgetId = i;
        this.repository = repository;
        this.settings = settings;
        // With the structural policy, writing a value equal to the current one does not notify
        // readers.
        this.selectedStop = ComposeUpdaters.mutableStateOf(null, SnapshotPolicies.structural);
        this.loadingState = FlowOps.create(0, 7);
        this.errorState = FlowOps.create(2, 2);
        FlowOps.launchIn(new ContinuationAdapter(6, collector.themeSettingFlow(), new StateCollector(this, null)), ViewModelScopes.scopeOf(this));
        if (stopRequest != null) {
            AsyncUtils.launch(ViewModelScopes.scopeOf(this), null, 0, new LogPinnedWidgetEventJob(this, stopRequest, null), 3);
        }
    }
}

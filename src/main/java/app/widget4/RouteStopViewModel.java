/*
 * ViewModel behind a route-and-stop widget screen. It reads cityId, transportType, routeId and
 * stopId from the SavedStateHandle and takes two repositories from lazily created providers. It
 * binds four of its own methods into the callbacks bundle and starts uiState from UiStateLoader.
 * Without a cityId it follows the preferred-city flow, launches MissingCityLoader and loads the
 * timetable at once. With a cityId it launches CityLoader and logs an analytics event carrying all
 * four identifiers. reloadTimetable keeps the newest TimetableLoader job in timetableHighlightJob.
 */
package app.widget4;

import app.actions.RequestNotificationPermission;

import app.analytics.AnalyticsHolder;
import app.core.AppLog;
import app.core.LazyValue;
import app.coroutines.FlowOps;
import app.notes.NotesRepository;
import app.storage.NotesRepositoryProvider;
import app.sync.WeatherSyncProvider;
import app.timetable.model.RouteRef;
import app.timetable.model.SortKey;
import app.timetable.model.TransportType;
import app.weather.sync.WeatherSync;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class RouteStopViewModel extends ViewModel {
    public final NotesRepository settingsRepository;
    /**
     * Null when the saved state holds no cityId. The constructor then takes the preferred-city
     * path instead of launching CityLoader.
     */
    public final String cityId;
    public final TransportType transportType;
    /**
     * Kept as the short taken from RouteRef. A stored Integer outside the short range is cut by
     * the cast, so 70000 becomes 4464.
     */
    public final short routeId;
    public final short stopId;
    public final WidgetItems callbacks;
    public final p8.G_2 uiState;

    public final WeatherSync timetableRepository;

    /**
     * Null until reloadTimetable first runs. Each later call cancels the job held here and
     * replaces it.
     */
    public p8.y0_2 timetableHighlightJob;

    public RouteStopViewModel(SavedStateHandle savedStateHandle) {
        super();
        WeatherSync weatherSync = (WeatherSync) ((LazyValue) WeatherSyncProvider.INSTANCE.lazyValue).getValue();
        NotesRepository notesRepository = (NotesRepository) ((LazyValue) NotesRepositoryProvider.INSTANCE.lazyValue).getValue();
        timetableRepository = weatherSync;
        settingsRepository = notesRepository;
        cityId = (String) savedStateHandle.get("cityId");
        // transportType is required and must name a TransportType constant. A missing key throws
        // IllegalStateException, and an unknown name makes valueOf throw IllegalArgumentException.
        Object requireNotNull = savedStateHandle.get("transportType");
        if (requireNotNull == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Required value was null.");
            throw illegalStateException;
        }
        transportType = TransportType.valueOf((String) requireNotNull);
        Integer routeValue = (Integer) savedStateHandle.get("routeId");
        // A missing routeId leaves routeRef null, and the constructor then throws
        // IllegalStateException. stopId below follows the same rule.
        RouteRef routeRef = routeValue != null ? new RouteRef((short) routeValue.intValue()) : null;
        if (routeRef == null) {
            IllegalStateException illegalStateException2 = new IllegalStateException("Required value was null.");
            throw illegalStateException2;
        }
        routeId = routeRef.id;
        Integer stopValue = (Integer) savedStateHandle.get("stopId");
        SortKey stopKey = stopValue != null ? new SortKey((short) stopValue.intValue()) : null;
        if (stopKey == null) {
            IllegalStateException illegalStateException3 = new IllegalStateException("Required value was null.");
            throw illegalStateException3;
        }
        stopId = stopKey.id;
        // These adapters bind ViewModel methods by name and JVM signature: the lifecycle start and
        // stop handlers, the timetable-board click taking a short, and the pin-widget handler. The
        // trailing int is different for each adapter.
        ActionAdapter appAction = new ActionAdapter(0, this, RouteStopViewModel.class, "onLifecycleStart", "onLifecycleStart()V", 0, 0);
        ActionAdapter appAction2 = new ActionAdapter(0, this, RouteStopViewModel.class, "onLifecycleStop", "onLifecycleStop()V", 0, 1);
        RequestNotificationPermission requestNotificationPermission = new RequestNotificationPermission(1, this, RouteStopViewModel.class, "onTimetableBoardClicked", "onTimetableBoardClicked-q7Vp4ic(S)V", 0, 16);
        ActionAdapter appAction3 = new ActionAdapter(0, this, RouteStopViewModel.class, "onPinWidgetClicked", "onPinWidgetClicked()V", 0, 2);
        // This must come after stopId is assigned, because stopId is passed as the first argument.
        callbacks = new WidgetItems(stopId, appAction, appAction2, requestNotificationPermission, appAction3);
        // uiState is created before the city check, so both branches below run with it already
        // set.
        uiState = p8.C_2.g(ViewModelKt.getViewModelScope(this), new UiStateLoader(this, null));
        if (cityId == null) {
            // The preferred-city flow is collected in the ViewModel scope through FlowOps with
            // PreferredCityHandler. Its collection ends when that scope ends.
            s8.N preferredCityFlow = this.settingsRepository.preferredCityFlow;
            PreferredCityHandler preferredCityHandler = new PreferredCityHandler(this, null);
            s8.l_2.p(new FlowOps(6, preferredCityFlow, preferredCityHandler), ViewModelKt.getViewModelScope(this));
            p8.C_2.B(ViewModelKt.getViewModelScope(this), null, 0, new MissingCityLoader(this, null), 3);
            // Only this branch starts the timetable load from the constructor. The cityId branch
            // does not call reloadTimetable here.
            reloadTimetable();
            return;
        }
        p8.C_2.B(ViewModelKt.getViewModelScope(this), null, 0, new CityLoader(this, null), 3);
        // The transport type is logged by its ordinal, so reordering the TransportType constants
        // changes the logged value.
        int ordinal = this.transportType.ordinal();
        Bundle bundle = new Bundle(4);
        bundle.putString("cityId", cityId);
        bundle.putInt("transportType", ordinal);
        bundle.putShort("routeId", routeId);
        bundle.putShort("stopId", stopId);
        // Any exception from the analytics call is caught and sent to AppLog, so a logging failure
        // does not stop construction.
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            analytics.a.zza("b_widget_rs_click", bundle);
        } catch (Exception e) {
            AppLog.INSTANCE.error("Failed to log the event=b_widget_rs_click.", e);
        }
    }

    public final void reloadTimetable() {
        // Any earlier job is cancelled before a new one starts, so repeated calls leave only the
        // newest TimetableLoader job referenced.
        p8.r0_2 previousJob = timetableHighlightJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        timetableHighlightJob = p8.C_2.B(ViewModelKt.getViewModelScope(this), null, 0, new TimetableLoader(this, null), 3);
    }
}

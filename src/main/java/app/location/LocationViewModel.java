/*
 * Tracks whether the device location can be searched for, and starts that search. The constructor
 * takes repositories from lazy providers, builds a PermissionObserver with callbacks for
 * permission results and for the screen stopping, registers for provider-change broadcasts, and
 * then calls checkPermissions. checkPermissions reads both location permissions and hands them to
 * requestLocationUpdates. That method publishes a LocationStatus and, when a permission is held
 * and GPS is on, launches the location coroutine. The listener, cancellation signal and job are
 * shared mutable state, and stopLocationUpdates and lifecycleOnStop release them.
 */
package app.location;

import app.actions.BoundAction;
import app.actions.DispatchAction;
import app.actions.ReceiverDispatcher;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.CancellationSignal;

import java.util.Map;

import compat.ContextHelper;

import geo.GeoRepository;

import geoinject.GeoRepositoryProvider;

import inject.LazyValue;

import jobs.AsyncUtils;
import jobs.CoroutineTask;
import jobs.JobHandle;

import lifecycle.ContextViewModel;
import lifecycle.ViewModelScopes;

import places.PlaceStore;

import placesinject.PlaceStoreProvider;

import prefs.LocationSettings;
import prefs.LocationSettingsProvider;

public final class LocationViewModel extends ContextViewModel {
    /**
     * Holds the newest location coroutine. requestLocationUpdates cancels the previous one before
     * assigning a new one.
     */
    public CoroutineTask locationJob;
    public final PermissionObserver permissionObserver;
    /**
     * stopLocationUpdates removes this listener from the location manager and sets the field to
     * null.
     */
    public LocationCallback locationListener;
    public final ProvidersReceiver providersReceiver;
    public final LocationManager locationManager;
    /**
     * stopLocationUpdates cancels this signal and clears it, so any pending request is dropped
     * each time updates stop or restart.
     */
    public CancellationSignal cancellationSignal;
    public final GeoRepository repository;
    public final PlaceStore permissionsState;
    public final LocationSettings settings;

    public LocationViewModel(Application application) {
        super(application);
        GeoRepository geoRepository = (GeoRepository) ((LazyValue) GeoRepositoryProvider.INSTANCE.lazy).getValue();
        PlaceStore placeStore = (PlaceStore) ((LazyValue) PlaceStoreProvider.INSTANCE.lazy).getValue();
        LocationSettings availability = (LocationSettings) ((LazyValue) LocationSettingsProvider.INSTANCE.lazy).getValue();

        repository = geoRepository;
        permissionsState = placeStore;
        settings = availability;

        // The permission result is delivered to onLocationPermissionsGrantStatusChanged through
        // this dispatcher, and the stop event is delivered to lifecycleOnStop through dispatch2
        // below.
        ReceiverDispatcher dispatch = new ReceiverDispatcher(
                1, this, LocationViewModel.class,
                "onLocationPermissionsGrantStatusChanged",
                "onLocationPermissionsGrantStatusChanged(Ljava/util/Map;)V", 0, 3);
        DispatchAction action = new DispatchAction(this, 6);
        BoundAction dispatch2 = new BoundAction(
                0, this, LocationViewModel.class,
                "lifecycleOnStop", "lifecycleOnStop()V", 0, 16);
        permissionObserver = new PermissionObserver(dispatch2, action, dispatch);
        LocationManager systemService = ContextHelper.getSystemService(application, LocationManager.class);
        // Without a LocationManager nothing here can work, so construction fails immediately.
        if (systemService == null) {
            throw new IllegalStateException("Location service is not found.");
        }
        locationManager = systemService;
        providersReceiver = new ProvidersReceiver(this, 0);
        // The receiver stays registered for the whole life of the view model and is unregistered
        // only in onCleared.
        application.registerReceiver(providersReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // This runs last, once every final field is assigned, because requestLocationUpdates reads
        // locationManager and permissionObserver.
        checkPermissions();
    }

    @Override
    public final void onCleared() {
        application.unregisterReceiver(providersReceiver);
        stopLocationUpdates();
    }

    public final void stopLocationUpdates() {
        CancellationSignal signal = cancellationSignal;
        // Both null checks turn the call into a no-op when nothing is pending, which lets it run
        // before every new request and again on stop or clear.
        if (signal != null) {
            signal.cancel();
            cancellationSignal = null;
        }
        LocationCallback listener = locationListener;
        if (listener != null) {
            locationManager.removeUpdates(listener);
            locationListener = null;
        }
    }

    /** The system's permission request answered: the search runs again with what is granted now. */
    public final void onLocationPermissionsGrantStatusChanged(Map result) {
        // The map is not read. The granted state is queried again from the context.
        checkPermissions();
    }

    /** The screen stopped: the location is no longer asked for. */
    public final void lifecycleOnStop() {
        stopLocationUpdates();
        // Cancelling the job as well as the updates stops a search that is still in progress.
        if (locationJob != null) {
            locationJob.cancel(null);
        }
    }

    /** Looks for the location and the stops near it again (the list pulled, a retry). */
    public final void refresh() {
        checkPermissions();
    }

    public final void checkPermissions() {
        Context application = this.application;
        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held.
        boolean coarse = application.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0;
        boolean fine = application.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0;
        requestLocationUpdates(coarse, fine);
    }

    public final void requestLocationUpdates(boolean coarse, boolean fine) {
        // Releasing the old listener and signal first stops two requests from running at the same
        // time.
        stopLocationUpdates();
        if (coarse || fine) {
            // Only the "gps" provider is checked, even when only coarse access is granted. For
            // example, coarse=true, fine=false with GPS on gives SEARCHING and launches with
            // fine=false; GPS off gives GPS_DISABLED; no permission gives NO_PERMISSION whatever
            // the GPS state.
            if (locationManager.isProviderEnabled("gps")) {
                permissionObserver.setStatus(LocationStatus.SEARCHING);
                JobHandle lastJob = locationJob;
                if (lastJob != null) {
                    lastJob.cancel(null);
                }
                // The fine flag goes to both the error handler and the coroutine, so both know
                // whether precise location was granted.
                locationJob = AsyncUtils.launch(ViewModelScopes.scope(this), new LocationErrorHandler(this, fine), 0,
                        new LocationRequestCoroutine(this, fine, null), 2);
            } else {
                permissionObserver.setStatus(LocationStatus.GPS_DISABLED);
            }
        } else {
            permissionObserver.setStatus(LocationStatus.NO_PERMISSION);
        }
    }
}

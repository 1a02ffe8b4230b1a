/*
 * Runs one Nearby search. It suspends until a single location arrives from the chosen provider,
 * then stops the location updates, then either marks the tab NOT_AVAILABLE or loads the stops
 * around the location and publishes them with their tap handlers. From API 30 it makes a one-shot
 * getCurrentLocation request with a cancellation signal; before that it requests continuous
 * updates on the main looper. Each handle is stored on the view model before its request is made.
 */
package app.location

import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.content.ContextCompat
import jobs.SuspendedCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.function.Consumer
import kotlin.coroutines.Continuation

/**
 * The Nearby tab's search: the device's current location (from the GPS with the precise
 * permission, else from the network), then the stops near it, which the tab lists; a tap on one
 * sends its id. No location found shows as such.
 */
class LocationRequestCoroutine(
    private val viewModel: LocationViewModel,
    private val fine: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.locationManager
        // The precise permission picks GPS; without it only the network provider is asked, and the
        // result is later flagged as approximate.
        val provider = if (fine) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val location = suspendCancellableCoroutine<Location?> { continuation ->
            val call = SuspendedCall(continuation)
            if (Build.VERSION.SDK_INT >= 30) {
                val signal = CancellationSignal()
                viewModel.cancellationSignal = signal
                manager.getCurrentLocation(provider, signal, ContextCompat.getMainExecutor(viewModel.getApplication()), LocationConsumer(call) as Consumer<Location>)
            } else {
                val listener = LocationCallback(call)
                viewModel.locationListener = listener
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
            }
        }
        // Runs only after the suspension has resumed, so it is never called while the request is
        // still pending.
        viewModel.stopLocationUpdates()
        if (location == null) {
            viewModel.permissionObserver.setStatus(LocationStatus.NOT_AVAILABLE)
            return
        }
        val observer = viewModel.permissionObserver
        val stops = viewModel.repository.nearbyStops(location.latitude, location.longitude)
        // A tap sends the stop's id into the conflated channel. The second argument is true when
        // fine is false, which marks the list as approximate.
        observer.showStops(stops.map { stop -> WidgetItems(stop) { observer.locationSettings.trySend(stop.id) } }, !fine)
    }
}

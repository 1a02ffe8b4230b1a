/*
 * Pins a route-stop widget. A PinRequest is built from the active city and the view model's
 * transport type, route and stop, then rendered to views. The views are sent on pinEvents together
 * with the provider and an Intent for the pinned callback.
 */
package app.widget4

import android.content.Intent
import android.os.Build
import app.settings3.AppConfig
import app.state.AppStateHolder
import app.timetable.CityRepository
import app.timetable.model.PinRequest
import app.flow.WidgetIntentData
import kotlinx.coroutines.CoroutineScope

class PinWidgetCoroutine(val viewModel: TimetableRouteStopViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cityId = (AppConfig.config.value.value as CityRepository).getActiveCityId()
        val request = PinRequest(cityId, viewModel.transportType, viewModel.routeId, viewModel.stopId)
        val pinEvents = viewModel.callbacks.pinEvents
        val views = AppStateHolder.appState.value.widgets.routeStop.render(request)
        val provider = AppStateHolder.appState.value.widgets.routeStop.provider
        val pinIntents = AppStateHolder.appState.value
        val intent = Intent("com.example.p.barbuses.action.WIDGET_PINNED")
        val sdkInt = Build.VERSION.SDK_INT
        val widgets = pinIntents.widgets
        // API level 35 and above targets pinnedReceiverApi35; lower levels target pinnedReceiver.
        intent.setComponent(if (sdkInt >= 35) widgets.routeStop.pinnedReceiverApi35 else widgets.routeStop.pinnedReceiver)
        // The receiver must read these same keys, a to e.
        intent.putExtra("a", "RouteStop")
        intent.putExtra("b", request.cityId)
        intent.putExtra("c", request.stops.name)
        intent.putExtra("d", request.routeId)
        intent.putExtra("e", request.stopId)
        // trySend never suspends, and the scope parameter goes unused.
        pinEvents.trySend(WidgetIntentData(views, provider, intent))
    }
}

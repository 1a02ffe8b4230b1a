/*
 * Builds and sends a widget pin request for the current stop. It resolves the active city, forms a
 * StopRequest with the stop key and takes the preview views and provider component from the app
 * state's widget config. It then posts a PinWidgetRequest, which StopTimetableScreen passes on to
 * WidgetsHelper.
 */
package app.lorlevex

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import app.settings3.AppConfig
import app.state.AppStateHolder
import app.timetable.CityRepository
import app.timetable.model.StopRequest
import app.ui.events.PinWidgetRequest
import app.widget4.WidgetItems

class WidgetPinRequester(private val viewModel: UpdateWidgetContinuation) {

    suspend operator fun invoke() {
        val cityId = (AppConfig.config.value.value as CityRepository).getActiveCityId()
        val router = StopRequest(cityId, viewModel.stopKey)
        val remoteViews = AppStateHolder.appState.value.widgets.config.createViews(router)
        val appWidgetProvider = AppStateHolder.appState.value.widgets.config.component
        val instance = AppStateHolder.appState.value
        // From API 35 the primary component receives the intent, and older releases use the
        // secondary one.
        val componentCompat: ComponentName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            instance.widgets.config.primary
        } else {
            instance.widgets.config.secondary
        }
        // The intent carries the fixed StopTimetableBoard value together with the request's city
        // id and stop id.
        val serviceIntent = Intent("com.example.p.barbuses.action.WIDGET_PINNED").apply {
            component = componentCompat
            putExtra("a", "StopTimetableBoard")
            putExtra("b", router.cityId)
            putExtra("e", router.stopId)
        }
        // trySend does not suspend, and its result is ignored here.
        viewModel.state.updateSender.trySend(
            PinWidgetRequest(
                remoteViews = remoteViews,
                appWidgetProvider = appWidgetProvider,
                serviceIntent = serviceIntent
            )
        )
    }

}

/*
 * Reads pin-request extras from an intent into request objects, throwing IllegalStateException as
 * soon as a required extra is missing; CityLookupHolder shares one parser. Route-stop requests
 * need city, transport, route and stop, while stop-board requests need only city and stop.
 */
package app.intent

import android.content.Intent
import app.timetable.model.PinRequest
import app.timetable.model.StopRequest
import app.timetable.model.TransportType

/**
 * Reads a widget's configuration back from the WIDGET_PINNED intent that the app builds when it asks
 * the launcher to pin a widget (app/widget4/PinWidgetCoroutine, app/lorlevex/WidgetPinRequester):
 * extra "a" the widget kind, "b" the city, "c" the transport type's name, "d" the route, "e" the
 * stop. A missing extra is a broken contract and throws.
 */
class IntentRepository {
    enum class WidgetType { RouteStop, StopTimetableBoard }

    /**
     * valueOf throws IllegalArgumentException for a name that no TransportType has.
     */
    fun readRouteStopItem(intent: Intent) = PinRequest(
        city(intent),
        TransportType.valueOf(checkNotNull(intent.getStringExtra("c")) { "Transport type is not found!" }),
        short(intent, "d"),
        short(intent, "e"),
    )

    fun readStopTimetableBoardItem(intent: Intent) = StopRequest(city(intent), short(intent, "e"))

    private fun city(intent: Intent) = checkNotNull(intent.getStringExtra("b")) { "City is not found!" }

    private fun short(intent: Intent, key: String): Short {
        // The check comes first because getShortExtra returns the default 0 for a missing key,
        // which could not be told apart from a real id of 0.
        check(intent.hasExtra(key)) { "Extra $key is not found!" }
        return intent.getShortExtra(key, 0)
    }
}

/** Hands out the intent parser (findLookup). */
class CityLookupHolder private constructor() {
    private val lookup = IntentRepository()

    fun findLookup() = lookup

    companion object {
        @JvmField
        val instance = CityLookupHolder()
    }
}

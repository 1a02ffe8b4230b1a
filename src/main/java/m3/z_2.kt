package m3

import app.settings3.AppConfig
import app.timetable.CityRepository
import bridge.FlowBridge

/**
 * The active city's data as the home screen asks for it (MainViewModel's arrivalsRepository, a
 * minified name that no file holds): whether it is ready ([isReady]: the city's timetable is
 * downloaded and in use) and [h], whether a newer timetable is in use than the one the user was
 * last told of (V3.w_2's updated).
 */
class z_2 {
    private val cities = AppConfig.config.value.value as CityRepository

    @JvmField
    val h: s8.N = FlowBridge((U3.a_2.a.b.value as V3.w_2).updated)

    suspend fun isReady(): Boolean = cities.isActiveCityScheduled()
}

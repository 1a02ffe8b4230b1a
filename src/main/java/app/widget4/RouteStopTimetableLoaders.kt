/*
 * Holds the suspend blocks that RouteStopViewModel launches to fill the timetable screen. Each
 * block reads the view model's cityId to choose between the selected city's data (null) and the
 * city named in the arguments (non-null). The header and timetable loaders fetch data; the two
 * city loaders check or switch the selected city first. PreferredCityHandler turns later changes
 * of the selected city into reloads.
 */
package app.widget4

import app.cache.keys.LookupKey
import app.settings3.AppConfig
import app.timetable.CityRepository as CitiesRepository
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/*
 * The loads of the route-stop timetable screen (RouteStopViewModel launches them). The screen reads
 * the timetable of the city in its arguments (a widget's tap), else of the selected city.
 */

/** The route's number and name and the stop's name, for the top bar. */
class UiStateLoader(private val viewModel: RouteStopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> RouteStopHeader {
    override suspend fun invoke(scope: CoroutineScope): RouteStopHeader {
        val repository = viewModel.cityRepository
        val city = viewModel.cityId
        // With no cityId, the selected city's routes of this transport type are read. Otherwise
        // that city's details are loaded, and getValue throws NoSuchElementException if they hold
        // no entry for the type.
        val routes = if (city == null) repository.refreshCity(viewModel.transportType) else repository.loadCityDetails(city).getValue(viewModel.transportType)
        // getValue also throws when the route id is missing from the map, and that fails the whole
        // header load.
        val route = routes.getValue(RouteRef(viewModel.routeId))
        // For the selected city, this suspends until the index state holds a non-null value, then
        // takes that first value.
        val index = if (city == null) repository.indexState.filterNotNull().first() else repository.loadCityStatus(city)
        // A stop id with no entry gives null, and the cast to Stop then throws.
        val stop = index.stopsById[SortKey(viewModel.stopId)] as Stop
        return RouteStopHeader(LookupKey(viewModel.transportType, route.label, route.suffix), stop.stopCode)
    }
}

/** The route's timetable at the stop in day tabs and hour sections (StopBoardSectionsCoroutine). */
class TimetableLoader(private val viewModel: RouteStopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.cityRepository
        val city = viewModel.cityId
        val variant = if (city == null) {
            repository.refreshSlot(viewModel.transportType, viewModel.routeId)
        } else {
            repository.loadSlotInfo(city, viewModel.transportType, viewModel.routeId)
        }
        // The sections coroutine is invoked directly rather than launched, so it runs as part of
        // this loader with the variant just fetched.
        StopBoardSectionsCoroutine(variant, viewModel)()
    }
}

/** Without a city in the arguments: a change of the selected city reads the timetable again. */
class PreferredCityHandler(private val viewModel: RouteStopViewModel, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    /**
     * Starts false so that the first city value the collection receives is skipped. For values A
     * then B, A only sets the flag and B calls reloadTimetable.
     */
    private var seen = false

    override suspend fun invoke(city: Any?) {
        if (seen) viewModel.reloadTimetable()
        seen = true
    }
}

/** Without a city in the arguments the selected city's timetable is shown: one must be selected. */
class MissingCityLoader(private val viewModel: RouteStopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null first value of the preferred-city flow throws IllegalStateException with this
        // message, and that fails the launched block.
        checkNotNull(viewModel.settingsRepository.preferredCityFlow.first()) { "Active city is not found!" }
    }
}

/** A widget's city (in the arguments) becomes the selected city, so the app goes on in it. */
class CityLoader(private val viewModel: RouteStopViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Assumes the config's current value is the cities repository; any other value throws
        // ClassCastException.
        val cities = AppConfig.config.value.value as CitiesRepository
        // Meant for the case with a city in the arguments; a null cityId throws
        // IllegalStateException here.
        val city = checkNotNull(viewModel.cityId)
        // The selection is written only when the argument city differs from the active one, so an
        // already active city is left as it is.
        if (cities.readActiveCityId() != city) cities.selectCity(city)
    }
}

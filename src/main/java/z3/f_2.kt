/*
 * Loads the selected city's shifted dates into c.a for the day-shifts screen. On creation it
 * launches one coroutine that watches the active city together with the day-shifts flow. On each
 * emission it reads the city's weekdays from the schedule provider, maps them to d_2 rows sorted
 * by year and then day of year, and stores them. Any exception ends that coroutine; the handler
 * then stores an empty list and logs the error.
 */
package z3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.CrashLogger
import app.providers.ProviderRegistry
import app.settings3.AppConfig
import app.timetable.CityRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import typeface.ScheduleCacheHolder

/**
 * The day-shifts screen's view model: the selected city's shifted dates, each with the day whose
 * timetable runs on it, in date order, read again when the city or its day shifts change. On a
 * load error the list is empty and the error is logged (app/actions/LoadErrorHandler kind 4).
 */
class f_2 : ViewModel() {
    /**
     * The repository is fetched once, when the view model is built.
     */
    private val repository = AppConfig.config.value.value as CityRepository

    /** [DayShiftsState.a]: null while loading, then the loaded list (N2.d_2 of a List<d_2>). */
    @JvmField val c = DayShiftsState()

    private val errors = CoroutineExceptionHandler { _, e ->
        c.a.value = N2.d_2(emptyList<d_2>())
        CrashLogger.log("Failed to load day shifts.", e)
    }

    init {
        viewModelScope.launch(errors) {
            // collectLatest cancels a read still in progress when the city or the shifts emit
            // again. A null city throws at the !! and ends collection through the handler.
            combine(repository.localSource.activeCity, repository.remoteSource.dayShiftsFlow) { city, shifts -> city to shifts[city] }
                .collectLatest { (city, _) ->
                    val shifts = (ScheduleCacheHolder.CACHE.value.value as ProviderRegistry).scheduleFor(city!!.value).readWeekdays()
                    // Sorting by year and then day of year puts day 300 of one year before day 5
                    // of the next.
                    c.a.value = N2.d_2(shifts.map { (date, day) -> d_2(date, day) }.sortedWith(compareBy({ it.date.year }, { it.date.dayOfYear })))
                }
        }
    }
}

class DayShiftsState {
    /**
     * Starts as null, which the screen shows as loading.
     */
    @JvmField val a: MutableState<N2.d_2?> = mutableStateOf(null)
}

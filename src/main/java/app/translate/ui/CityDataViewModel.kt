/*
 * Drives the city data download screen. When created, the view model launches a coroutine that
 * finds the chosen city, and loadCity downloads that city's data. Both launch in viewModelScope
 * with a handler that replaces the screen state with an error carrying a retry, and that logs the
 * failure. The binder is the shared state: the city's name, the displayed state and a conflated
 * event channel that the screen navigates on.
 */
package app.translate.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SettingValue
import app.logging.CrashLogger
import app.settings2.CityRetryClickAction
import app.settings3.AppConfig
import app.timetable.CityRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/** The load-city-data view model under the name CityLoader and CitySelector give it. */
typealias CityViewModel = CityDataViewModel

/**
 * The load-city-data screen's view model: the chosen city's name while its timetable and day shifts
 * download (CityLoader), the event that goes on once they are in (CitySelector), a failure with
 * its retry (CityRetryClickAction kind 2, retryLoading).
 */
class CityDataViewModel : ViewModel() {
    /**
     * This is read once, at construction. The cast requires the config's value to be an
     * app.timetable.CityRepository.
     */
    val loader = CityDataLoader(AppConfig.config.value.value as CityRepository)
    val viewBinder = CityDataBinder()

    /**
     * Kotlin runs initializers top to bottom, so the coroutine that start launches already finds
     * loader and viewBinder set.
     */
    init {
        start()
    }

    private fun start() {
        // A failure here retries with start itself, so each retry looks up the city again from the
        // beginning.
        viewModelScope.launch(errors { start() }, block = CityLoader(this))
    }

    /** Downloads [cityId]'s data, then goes on. */
    fun loadCity(cityId: String) {
        // The retry action carries cityId, so a retry downloads the same city that failed.
        viewModelScope.launch(errors(CityRetryClickAction(2, this, cityId)), block = CitySelector(this, cityId))
    }

    /**
     * Each launch gets its own handler. It runs only for uncaught failures of that coroutine, not
     * for cancellation, and it sets the error state before logging.
     */
    private fun errors(retry: () -> Any?) = CoroutineExceptionHandler { _, error ->
        viewBinder.state.value = CityLoadError(retry)
        CrashLogger.log("Failed to load city data.", error)
    }

    companion object {
        /** Shows the city loading again and downloads it once more. */
        @JvmStatic
        fun retryLoading(viewModel: CityDataViewModel, cityId: String) {
            // The loading state is set first, so the error disappears at once, before the new
            // download begins.
            viewModel.viewBinder.state.value = LoadingState(viewModel.viewBinder.primary)
            viewModel.loadCity(cityId)
        }
    }
}

/** The city repository as the load-city-data screen uses it. */
class CityDataLoader(private val repository: CityRepository) {
    /** The chosen city. */
    suspend fun currentCity() = repository.getActiveCity()

    /** The chosen city's first download: its timetable and day shifts (CityRepository.loadDayShifts). */
    suspend fun selectCity(cityId: String) = repository.loadDayShifts(cityId)
}

/**
 * The load-city-data screen's state: the city's name ([primary]), what the screen shows ([state]:
 * null before the city is known) and the event that goes on ([events]).
 */
class CityDataBinder {
    var primary: SettingValue? = null
    val state = mutableStateOf<CityScreenState?>(null)
    /**
     * CONFLATED keeps only the latest event. An event sent before the screen collects is kept, and
     * repeated sends collapse into one.
     */
    val events = Channel<Unit>(Channel.CONFLATED)
}

/** What the load-city-data screen shows: the city loading ([LoadingState]) or a failure ([CityLoadError]). */
interface CityScreenState

/** A failed load, with its [retry]. */
class CityLoadError(val retry: () -> Any?) : CityScreenState

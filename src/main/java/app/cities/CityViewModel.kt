/*
 * Loads the city list as soon as the view model is created and runs every load and pick in
 * viewModelScope with one exception handler. A failure in either one puts a retry action into
 * nameHolder.retry and logs the error. A new load clears that retry first, so the retry is offered
 * only between a failure and the next attempt.
 */
package app.cities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.CrashLogger
import app.settings3.AppConfig
import app.state.ScreenStateHolder
import app.timetable.CityRepository
import app.widget4.ActionAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The choose-city screen's view model (y3.i in the compiled code): the cities of the repository as a
 * list to pick from, or the only one picked at once (CityListLoader); a pick is saved and sends the
 * event that goes on (CitySelector). A failed load or pick shows its retry, which loads the cities
 * again (the role of app/actions/LoadErrorHandler kind 3).
 */
class CityViewModel : ViewModel() {
    /**
     * The configured repository is read once, when the view model is built, and the cast fails if
     * AppConfig holds a value of another type.
     */
    val cityRepository = AppConfig.config.value.value as CityRepository
    val nameHolder = ScreenStateHolder<CityResolverHolder?>(null)

    private val errors = CoroutineExceptionHandler { _, error ->
        // The retry is the bound reference of loadCities that app/widget4/ActionAdapter's kind 13 runs.
        val retry = ActionAdapter(0, this, CityViewModel::class.java, "loadCities", "loadCities()V", 0, 13)
        // Each failure stores a new lambda over the bound reference, which replaces any earlier
        // retry.
        nameHolder.retry.value = { retry() }
        CrashLogger.log("Failed to load cities.", error)
    }

    init {
        reload()
    }

    /** Loads the cities (loadCities in the compiled references). */
    fun reload() {
        nameHolder.retry.value = null
        viewModelScope.launch(errors) { CityListLoader(this@CityViewModel).load() }
    }

    fun selectCity(cityId: String) {
        // Unlike reload, a pick leaves any retry already shown in place.
        viewModelScope.launch(errors) { CitySelector(this@CityViewModel, cityId).select() }
    }
}

/** A city list to pick from: [cities], each pick handed to [onCitySelected]. */
class CityResolverHolder(val cities: List<AvailableCity>, val onCitySelected: (AvailableCity) -> Unit)

/** The cities the repository offers (CityRepository.fetchAvailableCities). */
suspend fun CityRepository.getCities() = fetchAvailableCities()

/** Saves [cityId] as the chosen city (CityRepository.selectCity). */
suspend fun CityRepository.select(cityId: String) = selectCity(cityId)

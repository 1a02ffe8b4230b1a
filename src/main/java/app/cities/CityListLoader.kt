/*
 * Reads the cities from the view model's repository. If there is one city, it selects that city at
 * once. Otherwise it builds a named list and publishes it as the screen state, along with a
 * callback that selects the tapped city.
 */
package app.cities

import com.cyribex.p.barbuses.R
import app.analytics.Analytics
import app.logging.CrashLogger
import app.flow.AndroidString
import app.flow.TextValue

/**
 * Loads available cities from the repository and manages the city selector UI.
 */
class CityListLoader(
    private val viewModel: CityViewModel
) {

    suspend fun load() {
        val cities = viewModel.cityRepository.getCities()
        // An empty list throws IllegalStateException here, so no state is published and nothing is
        // selected.
        check(cities.isNotEmpty()) { "Cities not found!" }

        if (cities.size == 1) {
            val city = cities.first()
            viewModel.selectCity(city.primary)
            // A failing analytics call is only logged and never undoes the selection, which has
            // already run.
            try {
                Analytics.firebaseAnalytics.logEvent("b_choose_city_auto", null)
            } catch (e: Exception) {
                CrashLogger.log("Failed to log the event=b_choose_city_auto.", e)
            }
        } else {
            // Ids "brest" and "baranavicy" get localized string resources, and any other id shows
            // its fallback text as-is.
            val fetchedCities = cities.map { city ->
                val name = when (city.primary) {
                    "brest" -> AndroidString(R.string.placeName_brest)
                    "baranavicy" -> AndroidString(R.string.placeName_baranavicy)
                    else -> TextValue(city.fallback)
                }

                AvailableCity(city.primary, name)
            }

            // A non-null state makes ScreenSurface show this list instead of the header.
            viewModel.nameHolder.state.value = CityResolverHolder(fetchedCities) {
                viewModel.selectCity(it.cityId)
            }
        }
    }
}

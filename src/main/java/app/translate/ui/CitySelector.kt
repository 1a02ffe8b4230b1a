/*
 * Stores the chosen city, then signals an event with trySend, which never suspends; its result is
 * ignored.
 */
package app.translate.ui

import kotlinx.coroutines.CoroutineScope

class CitySelector(
    private val model: CityViewModel,
    private val cityName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        model.loader.selectCity(cityName)
        model.viewBinder.events.trySend(Unit)
    }
}

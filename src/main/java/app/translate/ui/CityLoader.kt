/*
 * Reads the current city and maps two known primary names to integer values, using the text
 * fallback for any other name. It publishes that value as both the binder's primary value and a
 * new LoadingState, and only then starts loading the city.
 */
package app.translate.ui

import kotlinx.coroutines.CoroutineScope
import app.flow.IntValue
import app.flow.TextValue

class CityLoader(
    private val model: CityViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val name = model.loader.currentCity()

        val image = when (name.primary) {
            "baranavicy" -> IntValue(2131623997)
            "brest" -> IntValue(2131623999)
            else -> TextValue(name.fallback)
        }

        model.viewBinder.apply {
            primary = image

            state.value = LoadingState(
                city = image,
            )
        }

        model.loadCity(name.primary)
    }
}

/*
 * Builds the choose-city screen. ChooseCityScreen gets a CityViewModel, renders its name holder
 * through ScreenSurface and navigates when the holder emits an event. ScreenSurface picks one of
 * three views from the holder: an error with retry when a retry action exists, the card list when
 * state is set, or a title header. Each card passes its own city to the state's onCitySelected
 * callback.
 */
package app.cities

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyribex.p.barbuses.R
import app.flow.NavigateOnEvent
import app.navigator.Navigator
import app.state.ScreenStateHolder
import app.stops.SelectorFunction
import app.translate.ui.TransitScreenLambda
import app.ui.common.ErrorWithRetry
import bridge.Content
import e0.a_2
import bridge.Call

/**
 * Each city card is 80 dp tall and fills the available width.
 */
val CARD_SIZE = 80.dp
val CARD_MODIFIER = Modifier.height(CARD_SIZE).fillMaxWidth()

/** The city list's sizes as the compiled city row reads them (dp). */
object CityListDefaults {
    // Taking .value drops the unit, so itemHeight is the float 80f and follows any change to
    // CARD_SIZE.
    @JvmField val itemHeight = CARD_SIZE.value
}

/** The choose-city destination (choose_city) as the nav graph calls it (app/widget2/WidgetLambda kind 2). */
fun cityScreen(navigator: Navigator, composer: Composer, changed: Int) =
    Call.composable(composer) { ChooseCityScreen(navigator) }

/** Screen for choosing the city. */
@Composable
fun ChooseCityScreen(
    navigator: Navigator,
) {
    // viewModel() returns the instance scoped to the current owner, so recomposition reuses the
    // same CityViewModel and its holder.
    val viewModel = viewModel<CityViewModel>()

    ScreenSurface(viewModel.nameHolder)
    // Navigates further once the city has been selected.
    NavigateOnEvent(viewModel.nameHolder.events, navigator)
}

@Composable
fun ScreenSurface(
    holder: ScreenStateHolder<CityResolverHolder?>,
) {
    Surface(Modifier.fillMaxSize()) {
        val state = holder.state.value
        // A failed load shows its retry.
        val retry = holder.retry.value
        // The retry check comes first, so the error view replaces the list even when a state is
        // also present.
        if (retry != null) ErrorWithRetry(stringResource(com.cyribex.p.barbuses.R.string.cities_error), retry) else
        if (state != null) {
            CityList(state.cities, state.onCitySelected, Modifier)
        } else {
            // Shown while state is null, which includes the loader's single-city path, since that
            // path never publishes a list.
            CityHeader(Modifier)
        }
    }
}

@Composable
fun CityList(
    cities: List<AvailableCity>,
    onCitySelected: (AvailableCity) -> Unit,
    modifier: Modifier
) {
    // 30 dp of padding surrounds the whole list, with 16 dp gaps between cards.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(30.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Item keys come from SelectorFunction(2) applied to each city; LazyColumn throws on
        // duplicate keys, so these must stay unique.
        items(cities, { SelectorFunction(2).invoke(it) }) {
            CityItem(it, onCitySelected, CARD_MODIFIER)
        }
    }
}

@Composable
fun CityItem(
    city: AvailableCity,
    onCitySelected: (AvailableCity) -> Unit,
    modifier: Modifier
) {
    // The click passes this card's city object rather than an index, so list order does not affect
    // which city is selected.
    Card({ onCitySelected(city) }, modifier) {
        // The row shows the city's badge, its name resolved in the composition and a start icon.
        CityRow(this, city)
    }
}

/** A city's row in its card ([scope], the card's column): kind 20 of the compiled TransitScreenLambda. */
@Composable
private fun CityRow(scope: ColumnScope, city: AvailableCity) =
    Content.of<@Composable (Any?) -> Unit>(remember(city) { a_2(-1823410458, TransitScreenLambda(city, 20), true) })(scope)

@Composable
fun CityHeader(
    modifier: Modifier,
) {
    // Centres the title and prompt both ways, with 30 dp side padding so long prompts wrap inside
    // the screen.
    Column(
        modifier.padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.choose_route_title),
            style = MaterialTheme.typography.headlineLarge,
        )
        Text(
            stringResource(R.string.choose_route_prompt),
            Modifier.padding(top = 14.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall,
        )
    }
}

/*
 * Compose UI for the stops screens. StopScreen and StopOptionsScreen each get a StopsViewModel,
 * draw its ScreenModel through StopOptionsList and forward the screen's event channel to their
 * caller. StopOptionsList draws the content surface and, when the state is OptionsList, also an
 * options sheet. StopPinSection shows one toggle group with its stops, and ConfirmDialog shows a
 * message card with a confirm action.
 */
package app.stops

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screen.ScreenModel
import app.ui.AppIcons
import app.ui.Dimens
import app.ui.IconAction
import app.ui.MessageCard
import app.ui.OptionsSheet
import app.ui.ToggleRow
import app.ui.events.ObserveEvents
import app.ui.events.ScreenEvent
import app.ui.events.UiText

val optionsModifier: Modifier = Modifier.fillMaxWidth()

/**
 * This is the same instance as optionsModifier, so toggle rows fill the width too.
 */
val toggleModifier: Modifier = optionsModifier

/**
 * Because of composed, rememberScrollState runs at each place the modifier is used, so each of
 * those places keeps its own scroll state.
 */
val contentModifier: Modifier = Modifier
    .padding(horizontal = Dimens.paddingHorizontal)
    .composed { verticalScroll(rememberScrollState()) }

@Composable
fun StopScreen(
    padding: PaddingValues,
    navController: (ScreenEvent) -> Unit,
    onEvent: (ScreenEvent) -> Unit,
    onMessage: (UiText) -> Unit,
) {
    // With no factory given, the default factory is used, scoped to the current
    // ViewModelStoreOwner.
    val viewModel: StopsViewModel = viewModel()
    val screen = viewModel.screen

    StopOptionsList(screen, padding, navController)
    // Forward one-off events and messages posted by the view model
    ObserveEvents(screen.events, onEvent)
    // Only this screen forwards messages; StopOptionsScreen does not observe them.
    ObserveEvents(screen.messages, onMessage)
}

@Composable
fun StopOptionsScreen(
    padding: PaddingValues,
    onEvent: (ScreenEvent) -> Unit,
) {
    // A factory only matters when the instance is created. If a StopsViewModel already exists for
    // this owner, that instance is returned.
    val viewModel: StopsViewModel = viewModel(factory = StopViewModelFactory())
    val screen = viewModel.screen

    // Unlike StopScreen, this passes null as the navigation callback.
    StopOptionsList(screen, padding, null)
    ObserveEvents(screen.events, onEvent)
}

@Composable
fun StopOptionsList(
    screen: ScreenModel,
    padding: PaddingValues,
    navController: ((ScreenEvent) -> Unit)?,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        StopContent(screen, padding, navController)
    }

    when (val state = screen.state.value) {
        StopScreenState.Empty -> {
            // Nothing to show
        }
        is OptionsList -> {
            // The sheet is composed only while the state is OptionsList. A switch to Empty removes
            // it on the next recomposition.
            OptionsSheet(
                state.onDismiss,
                AppIcons.stopOptions,
                state.stopName,
                stringResource(2131624012),
                state.actions,
                state.onDismiss,
                null
            )
        }
    }
}

@Composable
fun StopPinSection(
    item: StopToggleOption,
) {
    Column(
        modifier = optionsModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val label = item.label
        val checked = item.checked.value
        // Keying on item keeps one callback instance per item across recompositions, and a new
        // item builds a new one.
        val onCheckedChange = remember(item) { { value: Boolean -> item.onCheckedChange(value) } }

        // Each stop is cast to Stop, so an element of any other type throws ClassCastException.
        ToggleRow(
            label,
            checked,
            onCheckedChange,
            toggleModifier,
        ) {
            // The group's stops.
            Column { for (stop in item.stops) StopRow(stop as Stop) }
        }

        // A 1 dp divider ends every section.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
    }
}

@Composable
fun ConfirmDialog(onConfirm: () -> Unit) {
    val title = stringResource(2131624229)
    val message = stringResource(2131624094)

    // The confirm icon runs onConfirm, and the card is padded on both axes by Dimens values.
    MessageCard(
        title,
        message,
        AppIcons.message,
        IconAction(AppIcons.confirm, onConfirm),
        Modifier.padding(horizontal = Dimens.paddingHorizontal, vertical = Dimens.paddingVertical)
    )
}

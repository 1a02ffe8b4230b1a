/*
 * Shows the settings list and opens the My-tab editor or the theme screen when the view model
 * signals a tap on their rows. The nav-graph entry wraps SettingsScreen for a raw composer call.
 * The start-tab dialog appears only while the view model holds a current choice.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.flow.UiHelpers
import app.navigator.Navigator
import app.settings.SettingsViewModel
import app.trips.ui.TripItemRenderer
import app.settings2.ScreenContent
import bridge.Call
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.launch
import settings.StartTab

/** The settings list (settings_list) as the nav graph calls it (app/actions/ComposeContentLambda kind 3). */
fun NavigationScreen(openMyTab: Navigator, openTheme: Navigator, composer: Composer, changed: Int) =
    Call.composable(composer) { SettingsScreen(openMyTab, openTheme) }

/**
 * The settings list: the app's name, then the rows of the settings (SettingsViewModel); the rows
 * to the My-tab editor and to the theme screen go there, the start tab's row offers its choices.
 */
@Composable
fun SettingsScreen(openMyTab: Navigator, openTheme: Navigator) {
    // Scoped to the current ViewModelStoreOwner, so recompositions reuse the same instance.
    val viewModel: SettingsViewModel = viewModel()
    // Keyed on the view model, so the collectors restart only if a different instance arrives.
    LaunchedEffect(viewModel) {
        // Runs in a child coroutine because each `for` over a channel suspends until the channel
        // closes. Without the launch, the theme loop below would never start.
        launch { for (click in viewModel.myTabClicks) openMyTab() }
        for (click in viewModel.themeClicks) openTheme()
    }
    // The Scaffold's padding goes to the list as content padding, so the first row starts below
    // the top bar.
    Scaffold(topBar = ScreenContent.topBar) { padding ->
        val items = viewModel.settingItems
        LazyColumn(Modifier.fillMaxSize(), contentPadding = padding) {
            item { ScreenContent.header() }
            // Each row is drawn by TripItemRenderer kind 1, given the whole list and the row's
            // index.
            items(items.size) { TripItemRenderer(items, 1).invoke(this, it) }
        }
    }
    // onStartTabChosen receives null on dismiss or cancel, and the tapped tab otherwise.
    viewModel.startTabChoice.value?.let { StartTabChoice(it, viewModel::onStartTabChosen) }
}

/** The start tab's choices, the one in use marked; a tap chooses. */
@Composable
private fun StartTabChoice(current: StartTab, onChosen: (StartTab?) -> Unit) = AlertDialog(
    onDismissRequest = { onChosen(null) },
    confirmButton = {},
    dismissButton = { TextButton(onClick = { onChosen(null) }) { Text(stringResource(R.string.timetable_switch_cancel)) } },
    title = { Text(stringResource(R.string.setting_color_scheme)) },
    text = {
        androidx.compose.foundation.layout.Column {
            // One row for each StartTab entry, in declaration order.
            for (tab in StartTab.entries) {
                Row(Modifier.fillMaxWidth().clickable { onChosen(tab) }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // onClick is null, so the row's clickable handles the tap and the whole row is
                    // the target.
                    RadioButton(selected = tab == current, onClick = null)
                    Text(stringResource(UiHelpers.colorResFor(tab)), Modifier.padding(start = 16.dp), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    },
)

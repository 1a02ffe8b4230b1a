/*
 * Renders one of three timetable sections from the shared TimetableState, chosen by the kind given
 * to the constructor. Kind 0 shows the selected city's name. Kind 1 shows when the last update
 * check ran, with an optional warning icon. Any other kind shows the scrolling timetable list.
 * Content's argument is used only by the list branch, which expects the Scaffold padding.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.warning.warningIcon
import app.state.TimetableState
import app.ui.RawText
import app.ui.ResourceText
import app.ui.UiText
import app.ui.resolve

/**
 * kind is fixed per instance, so an instance always draws the same section; ShowContent builds one
 * with kind 2.
 */
class TimetableHeaderContent(
    private val state: TimetableState,
    private val kind: Int,
) {

    /**
     * Kinds 0 and 1 ignore scope; the list branch casts it to PaddingValues and fails at runtime
     * for anything else, null included.
     */
    @Composable
    fun Content(scope: Any?) {
        when (kind) {
            0 -> {
                // Name of the selected city
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Cities with the ids baranavicy and brest get a ResourceText; any other city
                    // gets a RawText of its own name.
                    val city = state.city.value
                    val cityName: UiText? = if (city != null) {
                        when (city.id) {
                            "baranavicy" -> ResourceText(2131623997)
                            "brest" -> ResourceText(2131623999)
                            else -> RawText(city.name)
                        }
                    } else {
                        null
                    }
                    // resolve() turns either UiText into a string; with no city loaded, the Text
                    // stays in place with an empty string.
                    val text = cityName?.resolve()
                    Text(
                        text = text ?: "",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            1 -> {
                // Time of the last timetable update check
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon appears only when showWarning is set; spacedBy then adds 16dp
                    // between icon and text, and with no icon the text starts at the row's
                    // padding.
                    if (state.lastCheck.value.showWarning) {
                        Icon(
                            imageVector = warningIcon,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    val lastCheck = state.lastCheck
                    // The format string gets two arguments: the date's format() result and the
                    // time's toString().
                    Text(
                        text = stringResource(
                            2131624293,
                            lastCheck.value.was.date.format(),
                            lastCheck.value.was.time.toString(),
                        ),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            else -> {
                // Here the Scaffold padding becomes the list's content padding, and timetableItems
                // fills the list from the same state.
                val padding = scope as PaddingValues
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = padding,
                ) {
                    timetableItems(state)
                }
            }
        }
    }
}

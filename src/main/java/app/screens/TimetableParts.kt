/*
 * Draws the timetable-versions screen. Its top bar goes back through the activity's dispatcher.
 * The dialog parts render a SlotChangeConfirmationDialog, whose confirm and cancel actions come
 * from the view model. The list extension reads TimetableState and adds the header, the versions
 * and the comparison items. The comparison items depend on which DiffCalcState the state holds.
 */
package app.screens

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.arrivals2.IndexedLambda
import app.arrivals2.ListItemContent
import bridge.items
import app.state.TimetableState
import app.trips.ui.TripItemRenderer
import com.cyribex.p.barbuses.R

// The parts of the Kotlin timetable-versions screen (TimetableComposables.kt,
// TimetableHeaderContent.kt) that are missing from the tree; their compiled twins are
// ScreenContentFactory (top bar), SlotDialogContentFactory and ComposableContents (dialog) and
// app/dispatch2/LambdaDispatcher.kt kind 18 (the list).

/** The top bar: the screen's title and the back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimetableTopBar() {
    // Null when no back-dispatcher owner is provided; the back button then does nothing.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    TopAppBar(
        title = { Text(stringResource(R.string.timetable_versions_title)) },
        navigationIcon = {
            IconButton(onClick = { dispatcher?.onBackPressed() }) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
            }
        },
    )
}

/** The slot-change dialog is dismissed as it is cancelled. */
val SlotChangeConfirmationDialog.onDismiss: () -> Unit get() = { onCancel.invoke() }

/**
 * The confirm button runs the dialog's onConfirm directly.
 */
@Composable
fun TimetableDialogConfirmButton(dialog: SlotChangeConfirmationDialog) =
    TextButton(onClick = dialog.onConfirm) { Text(stringResource(R.string.timetable_switch_confirm)) }

/**
 * The dismiss button runs onDismiss, which forwards to onCancel, so dismissing and cancelling act
 * alike.
 */
@Composable
fun TimetableDialogDismissButton(dialog: SlotChangeConfirmationDialog) =
    TextButton(onClick = dialog.onDismiss) { Text(stringResource(R.string.timetable_switch_cancel)) }

@Composable
fun TimetableDialogIcon() = Icon(Icons.Outlined.SwapHoriz, contentDescription = null)

@Composable
fun TimetableDialogTitle() = Text(stringResource(R.string.timetable_switch_title))

@Composable
fun TimetableDialogText() = Text(stringResource(R.string.timetable_switch_text))

/**
 * The screen's list: the city, the last update check (once it is read), the versions, then the
 * comparison: its button, the note that it needs two versions, the routes and stops that differ,
 * or the error with its retry; nothing while it runs.
 */
fun LazyListScope.timetableItems(state: TimetableState) {
    // Fixed string keys keep these rows' identity across recompositions. They must differ from
    // each other and from the other items' keys.
    item("a") { TimetableHeaderContent(state, 0).Content(null) }
    // The last-check row appears only once lastCheck holds a value.
    if (state.lastCheck.value != null) item("b") { TimetableHeaderContent(state, 1).Content(null) }
    val versions = state.entries.value
    // One row per version. Content types come from IndexedLambda kind 3 and the rows from
    // TripItemRenderer kind 3.
    items(versions.size, contentType = IndexedLambda(versions, 3)) { TripItemRenderer(versions, 3).invoke(this, it) }
    // CalcNoneState.hidden matches none of the branches and falls to else, so nothing follows the
    // versions while the comparison runs.
    when (val calc = state.calcState.value) {
        is CalcDiffButton -> item("d") {
            // The button runs the state's own callback, which starts the comparison.
            TextButton(onClick = calc.onCalcDiffClick, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.timetable_compare)) }
        }
        is CalcError -> item("e") {
            Column(Modifier.fillMaxWidth().padding(32.dp, 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(stringResource(R.string.timetable_compare_error), color = MaterialTheme.colorScheme.error)
                // Retry runs the callback stored in the error.
                TextButton(onClick = { calc.onRetryClick.invoke() }) { Text(stringResource(R.string.timetable_compare_retry)) }
            }
        }
        // Matched by equality with the idle value, not by type.
        CalcNoneState.idle -> item("f") { Note(R.string.timetable_compare_idle) }
        is DiffCalcResult -> {
            item("g") { Note(R.string.timetable_compare_result) }
            // The "no differences" note appears only when both lists are empty, after the result
            // heading.
            if (calc.transport.isEmpty() && calc.stops.isEmpty()) {
                item("h") { Note(R.string.timetable_compare_none) }
            }
            if (calc.transport.isNotEmpty()) {
                item("i") { Note(R.string.transport) }
                val routes = calc.transport
                // No keys and a null content type for every route. Each row is built from
                // ListItemContent kind 5 over the routes and the result.
                items(routes.size, null, { null }, e0.a_2(-1091073711, ListItemContent(routes, calc, 5), true))
            }
            if (calc.stops.isNotEmpty()) {
                item("j") { Note(R.string.stops) }
                val stops = calc.stops
                // Same pattern as the versions, with kind 4.
                items(stops.size, contentType = IndexedLambda(stops, 4)) { TripItemRenderer(stops as List<Any>, 4).invoke(this, it) }
            }
        }
        else -> {}
    }
}

/**
 * A full-width heading line in titleSmall style, used for every note and section title of the
 * comparison.
 */
@Composable
private fun Note(text: Int) = Text(
    stringResource(text),
    Modifier.fillMaxWidth().padding(16.dp, 12.dp),
    style = MaterialTheme.typography.titleSmall,
)

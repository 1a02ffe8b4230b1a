/*
 * Builds the route-search form: origin and destination stop fields with suggestion menus, a date
 * field and a time field that open pickers, transport mode chips, a switch and a find-route
 * button. Every value shown is read from a RouteSearchState, and every user action is passed back
 * through that state's callbacks, so the composables keep almost no state of their own. Date and
 * time dialogs are drawn whenever the state exposes a PickerDialog, and confirming hands the
 * chosen OrdinalDate or Time to that dialog's onConfirm. dateTimeSection connects the view model
 * and navigation, while dateTimeContent only needs a state and padding.
 */
package app.compose.content

import android.text.format.DateFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyribex.p.barbuses.R
import app.navigation.Navigator
import app.stops.StopPicker
import app.time.OrdinalDate
import app.time.Time
import app.ui.common.Animations
import app.ui.common.HandleNavigation
import app.ui.dialogs.TimePickerDialog
import app.ui.icons.DestinationIcon
import app.ui.icons.OriginIcon
import app.ui.settings.SwitchRow
import app.ui.theme.disabledFieldColors
import java.util.Calendar

/**
 * Horizontal inset shared by the section labels, the fields and the stop toggles, so their edges
 * line up.
 */
val contentPadding = 16.dp

@Composable
fun dateTimeSection(padding: PaddingValues, navigator: Navigator) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the form
    // state survives recomposition instead of being rebuilt.
    val viewModel: RouteSearchViewModel = viewModel()
    val state = viewModel.state
    dateTimeContent(state, padding)
    // Navigation requests raised by the state are handed to the navigator here, after the content
    // is composed.
    HandleNavigation(state.navigation, navigator)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun dateTimeContent(state: RouteSearchState, padding: PaddingValues) {
    Column(Modifier.fillMaxSize().padding(padding)) {
        // Weight 1f gives the scrolling column all height left over by the find-route button,
        // which keeps that button pinned at the bottom while the form scrolls.
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                val keyboard = LocalSoftwareKeyboardController.current
                val hasDestination = state.destination.textFieldValue.text.length > 0
                // Recreated whenever the destination switches between empty and filled
                val onStopSelected = remember(keyboard, hasDestination) {
                    { if (state.destination.textFieldValue.text.isNotEmpty()) keyboard?.hide() }
                }
                // The two stop toggles share the row's remaining width with the swap button on the
                // right.
                Column(Modifier.weight(1f)) {
                    val origin = state.origin
                    // Both fields show an error when origin and destination hold the same text.
                    // For example, "A" and "A" gives true. Two empty fields give false because of
                    // the length check.
                    val sameStop = origin.textFieldValue.text.length > 0 &&
                        origin.textFieldValue.text == state.destination.textFieldValue.text
                    dateTimeToggle(state.origin, sameStop, 2131624078, OriginIcon) {
                        state.onOriginSelected(it)
                        onStopSelected()
                    }
                    dateTimeToggle(state.destination, sameStop, 2131624296, DestinationIcon) {
                        state.onDestinationSelected(it)
                        onStopSelected()
                    }
                }
                // Swaps origin and destination through the state, then may hide the keyboard just
                // as a suggestion pick does.
                IconButton(
                    onClick = {
                        state.swapStops()
                        onStopSelected()
                    },
                    modifier = Modifier.padding(end = 10.dp),
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }
            Text(
                stringResource(2131624050),
                Modifier.padding(start = contentPadding, top = 12.dp, end = contentPadding),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
            // Picks a label template by where the selected date falls relative to today, filling
            // in the formatted date. Dates beyond the day after tomorrow show the bare formatted
            // date.
            val dateText = when (state.selection.dayOffset) {
                RelativeDay.TODAY -> stringResource(2131624299, state.selection.selectedDate.date.format())
                RelativeDay.TOMORROW -> stringResource(2131624301, state.selection.selectedDate.date.format())
                RelativeDay.DAY_AFTER_TOMORROW -> stringResource(2131623974, state.selection.selectedDate.date.format())
                RelativeDay.LATER -> state.selection.selectedDate.date.format()
            }
            // The field is disabled so it never takes focus or opens the keyboard, and the
            // clickable modifier receives the tap instead. The clip keeps the click ripple inside
            // the outlined shape.
            OutlinedTextField(
                value = dateText,
                onValueChange = {},
                modifier = Modifier.padding(start = contentPadding, top = 8.dp, end = contentPadding)
                    .fillMaxWidth()
                    .clip(OutlinedTextFieldDefaults.shape)
                    .clickable(onClick = state::onDateClick),
                enabled = false,
                leadingIcon = { Icon(Icons.Default.DateRange, contentDescription = null) },
                colors = disabledFieldColors(),
            )
            Row(
                Modifier.padding(start = contentPadding, top = 8.dp, end = contentPadding).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Read-only in the same way as the date field. Tapping it asks the state to open
                // the time picker.
                OutlinedTextField(
                    value = state.selection.selectedDate.time.toString(),
                    onValueChange = {},
                    modifier = Modifier.weight(1f)
                        .clip(OutlinedTextFieldDefaults.shape)
                        .clickable(onClick = state::onTimeClick),
                    enabled = false,
                    leadingIcon = { Icon(Icons.Default.Notifications, contentDescription = null) },
                    colors = disabledFieldColors(),
                )
                TextButton(onClick = state::onNowClick, modifier = Modifier.padding(start = 16.dp)) {
                    Text(stringResource(R.string.now))
                }
            }
            // Modes are offered but none of them is selected
            val modesMissing = !state.modes.isEmpty() && !state.hasSelectedMode.value
            // The modes label turns to the error color under the same condition that reveals the
            // warning below.
            Text(
                stringResource(2131624304),
                Modifier.padding(start = contentPadding, top = 12.dp, end = contentPadding),
                color = if (modesMissing) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
            FlowRow(
                Modifier.padding(horizontal = contentPadding).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each chip's selected flag comes from the mode itself. A click only reports the
                // mode to the state, which decides how the selection changes.
                state.modes.forEach { mode ->
                    FilterChip(
                        selected = mode.selected,
                        onClick = { state.onModeClick(mode) },
                        label = { Text(mode.name) },
                    )
                }
            }
            // The warning slides in or out with the shared animations instead of appearing
            // abruptly, so the layout below does not jump.
            AnimatedVisibility(modesMissing, enter = Animations.enter, exit = Animations.exit) {
                Text(
                    stringResource(R.string.no_mode_selected),
                    Modifier.padding(horizontal = contentPadding),
                    color = MaterialTheme.colorScheme.error,
                )
            }
            // The switch writes straight into state.toggle.checked, without going through a state
            // callback.
            SwitchRow(
                stringResource(2131623970),
                state.toggle.checked.value,
                { state.toggle.checked.value = it },
                Modifier.fillMaxWidth(),
            ) {
                Text(state.toggle.description, style = MaterialTheme.typography.bodySmall)
            }
        }
        Button(
            onClick = state::onFindRouteClick,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
        ) {
            Text(stringResource(R.string.find_route))
        }
    }
    // Each dialog is composed only while its holder in the state is non-null. Closing it depends
    // on the state clearing that holder in response to onDismiss or onConfirm.
    val datePicker = state.datePicker.value
    if (datePicker != null) {
        datePickerDialog(datePicker)
    }
    val timePicker = state.timePicker.value
    if (timePicker != null) {
        timePickerDialog(timePicker)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun datePickerDialog(dialog: PickerDialog<OrdinalDate>) {
    // Remembered without keys, so "today" is fixed when the dialog first composes and stays so
    // while it is shown.
    val today = remember { OrdinalDate.fromCalendar(Calendar.getInstance()).toEpochMillis() }
    val selectableDates = remember { SelectableFrom(today) }
    val date = dialog.value
    val millis = date.toEpochMillis()
    // The picker opens on the current value's month. The year range runs from that value's year to
    // the next one, so a date in year Y allows only years Y and Y+1.
    val pickerState = rememberDatePickerState(
        initialSelectedDateMillis = millis,
        initialDisplayedMonthMillis = millis,
        yearRange = date.year..date.year + 1,
        initialDisplayMode = DisplayMode.Picker,
        selectableDates = selectableDates,
    )
    // Confirm does nothing when the picker has no selected date. Otherwise the selected
    // milliseconds are turned back into an OrdinalDate before they are passed on.
    DatePickerDialog(
        onDismissRequest = dialog.onDismiss,
        confirmButton = {
            TextButton(onClick = {
                pickerState.selectedDateMillis?.let { dialog.onConfirm(OrdinalDate.fromEpochMillis(it)) }
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = dialog.onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
    ) {
        DatePicker(pickerState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun timePickerDialog(dialog: PickerDialog<Time>) {
    val time = dialog.value
    // Follows the device's 12- or 24-hour setting for how the picker displays hours.
    val is24Hour = DateFormat.is24HourFormat(LocalContext.current)
    // The initial hour and minute are read only when the state is first remembered, so later
    // changes to dialog.value do not reset a dialog that is already open.
    val timeState = rememberTimePickerState(time.hours, time.minutes, is24Hour)
    // Starts on the dial. The edit button flips to keyboard entry and back.
    val showDial = remember { mutableStateOf(true) }
    TimePickerDialog(
        onDismiss = dialog.onDismiss,
        confirmButton = {
            TextButton(onClick = { dialog.onConfirm(Time(timeState.hour, timeState.minute)) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = dialog.onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        modeToggleButton = {
            IconButton(onClick = { showDial.value = !showDial.value }) {
                Icon(Icons.Default.Edit, contentDescription = null)
            }
        },
    ) {
        // Both views share timeState, so switching modes keeps the time already chosen.
        if (showDial.value) {
            TimePicker(timeState)
        } else {
            TimeInput(timeState)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun dateTimeToggle(picker: StopPicker, sameStop: Boolean, labelRes: Int, icon: ImageVector, onChange: (String) -> Unit) {
    // The menu's open state lives in the picker, so the caller's state can open or close it.
    ExposedDropdownMenuBox(
        expanded = picker.expanded.value,
        onExpandedChange = { picker.expanded.value = it },
        modifier = Modifier.padding(start = contentPadding).fillMaxWidth(),
    ) {
        OutlinedTextField(
            value = picker.textFieldValue,
            onValueChange = picker::onValueChange,
            modifier = Modifier.menuAnchor().fillMaxWidth(),
            label = { Text(stringResource(labelRes)) },
            leadingIcon = { Icon(icon, contentDescription = null) },
            isError = sameStop,
            singleLine = true,
        )
        ExposedDropdownMenu(
            expanded = picker.expanded.value,
            onDismissRequest = { picker.expanded.value = false },
        ) {
            // Choosing a suggestion only calls onChange and does not set expanded itself.
            picker.suggestions.forEach { suggestion ->
                DropdownMenuItem(text = { Text(suggestion) }, onClick = { onChange(suggestion) })
            }
        }
    }
}

/*
 * Connects the date and time pickers to RouteSearchState. A PickerDialog placed in datePicker or
 * timePicker holds its start value and callbacks. Confirming writes the picked part into
 * selectedDateTime, and both confirming and dismissing set the dialog back to null.
 */
package app.compose.content

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import app.time.DateTime
import app.time.OrdinalDate
import app.time.Time

/** A picker open over the route search: the [value] it starts at, what confirming and dismissing do. */
class PickerDialog<T>(val onConfirm: (T) -> Unit, val onDismiss: () -> Unit, val value: T)

/** Confirms a picker of [state]: kind 1 the date picked (kept with the time), kind 2 the time (kept with the date); the picker closes. */
class PickerConfirm<T>(private val state: RouteSearchState, private val kind: Int) : (T) -> Unit {
    override fun invoke(value: T) {
        val current = state.selectedDateTime.value
        // The other half of the date and time is read at confirmation, not when the picker opened,
        // so a Now click in between is kept. Any kind but 1 takes the time branch.
        if (kind == 1) {
            state.selectedDateTime.value = DateTime(value as OrdinalDate, current.time)
            state.datePicker.value = null
        } else {
            state.selectedDateTime.value = DateTime(current.date, value as Time)
            state.timePicker.value = null
        }
    }
}

/** Closes a picker of [state] with nothing changed: kind 3 the date picker, kind 4 the time picker. */
class PickerDismiss(private val state: RouteSearchState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind but 3 closes the time picker.
        if (kind == 3) state.datePicker.value = null else state.timePicker.value = null
    }
}

/** The dates of the date picker that can be chosen: from [from] (a day's start in UTC) on. */
@OptIn(ExperimentalMaterial3Api::class)
class SelectableFrom(private val from: Long) : SelectableDates {
    /**
     * The bound itself is selectable: a value equal to from passes.
     */
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis >= from
}

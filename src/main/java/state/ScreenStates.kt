package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.screens.CalcNoneState
import app.screens.DiffCalcState
import app.screens.SlotChangeConfirmationDialog
import app.screens.TimetableUpdateLastCheck
import app.screens.TimetableVersion
import app.timetable.model.LocalizedName
import bridge.StateBridge

/**
 * The timetable-versions screen's state (app.screens.TimetableViewModel.uiState). The code names
 * it four ways: state.ScreenStates (Java), app.state.TimetableState and app.state.StateHolder
 * (Kotlin), timetable.SlotChangeState (the cancel action); each state is a StateBridge, as the
 * compiled code casts them. [entries]/[items] are the version rows, [calcState]/[current] the
 * comparison, [dialog]/[pendingChange] the slot-change dialog; [lastCheck] holds no value until
 * the first check time is read (the list shows its row only once it has one).
 */
class ScreenStates {
    @JvmField val city = state<LocalizedName?>(null)
    @JvmField val lastCheck = state<TimetableUpdateLastCheck>(null)
    @JvmField val entries = state<List<TimetableVersion>>(emptyList())
    @JvmField val calcState = state<DiffCalcState>(CalcNoneState.hidden)
    @JvmField val dialog = state<SlotChangeConfirmationDialog?>(null)

    val items get() = entries
    val current get() = calcState
    val pendingChange get() = dialog

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(value: T?) = StateBridge(mutableStateOf(value)) as MutableState<T>
}

/*
 * Connects the timetable-versions screen to the city repository. In init, three coroutines fill
 * the screen state: the city, the versions of each city-and-slots pair, and the active city's last
 * update check. The companion functions handle taps: selectEntry opens the switch dialog, activate
 * switches the slot, and calculateDiff runs the comparison and stores a result or an error with
 * its retry. All writes go to uiState, which the screen reads.
 */
package app.screens

import androidx.lifecycle.viewModelScope
import app.actions.DispatchAction
import app.actions.UiEventHandler
import app.city.RecordSync
import app.logging.CrashLogger
import app.settings3.AppConfig
import app.timetable.CityRepository
import app.timetable.model.LocalizedName
import app.timetable.model.StopEntry
import base.ValuePair
import continuations.Continuation2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import state.ScreenStates

/**
 * The timetable-versions screen's view model (TimetableScreenViewModel in the Kotlin screen):
 * the selected city, the last update check (TimetableLastCheckUpdater), the downloaded versions
 * (StopListUpdater), the slot-change dialog (selectEntry) and the comparison of two versions
 * (calculateDiff), all read from and written through the city repository.
 */
class TimetableViewModel : lifecycle.BaseViewModel() {
    /**
     * Cast from the app configuration, so it fails with ClassCastException if that value is not a
     * CityRepository.
     */
    @JvmField val repository = AppConfig.config.value.value as CityRepository
    @JvmField val uiState = ScreenStates()
    val state get() = uiState

    /**
     * The init loaders and activate use this handler, so their failures are logged instead of
     * crashing. calculateDiff catches its own errors.
     */
    private val errors = CoroutineExceptionHandler { _, e -> CrashLogger.log("Failed to load the timetable versions.", e) }

    init {
        viewModelScope.launch(errors, block = loadCity(this))
        viewModelScope.launch(errors) {
            // collectLatest cancels handling of the previous pair when a new city-and-slots pair
            // arrives.
            repository.citySlotsFlow.collectLatest { (city, slots) -> run(StopListUpdater(this@TimetableViewModel, null), ValuePair(city, slots)) }
        }
        viewModelScope.launch(errors) {
            // Emits again whenever the active city or the metadata changes. The value is null when
            // the active city has no metadata.
            combine(repository.localSource.activeCity, repository.remoteSource.getMetadataFlow()) { city, checks ->
                checks[city]?.lastUpdateCheckMillis
            }.collectLatest { run(TimetableLastCheckUpdater(this@TimetableViewModel, null), it) }
        }
    }

    /** Runs a compiled collector body (it never suspends) with the continuation it casts. */
    private suspend fun run(body: Function2<Any?, Any?, Any?>, value: Any?) =
        suspendCoroutineUninterceptedOrReturn<Any?> { body.invoke(value, Continuation2.wrap(it)) }

    companion object {
        /** A tap on a version: a version not in use asks to switch to it (the dialog). */
        @JvmStatic
        fun selectEntry(viewModel: TimetableViewModel, entry: StopEntry, isLatest: Boolean) {
            // Tapping the version already in use does nothing.
            if (entry.isActive) return
            // Confirm goes to UiEventHandler kind 30 with this model and entry, and cancel goes to
            // DispatchAction kind 16 on the UI state.
            viewModel.uiState.dialog.value =
                SlotChangeConfirmationDialog(UiEventHandler(30, viewModel, entry), DispatchAction(viewModel.uiState, 16))
        }

        /** Confirmed: the entry's slot becomes the active one. */
        @JvmStatic
        fun activate(viewModel: TimetableViewModel, entry: StopEntry) {
            // The dialog closes before the switch runs, so it does not wait for the repository.
            viewModel.uiState.dialog.value = null
            viewModel.viewModelScope.launch(viewModel.errors) { viewModel.repository.activateSlot(entry.slot) }
        }

        /** Lists the routes and stops that differ between two versions of the city's timetable. */
        @JvmStatic
        fun calculateDiff(viewModel: TimetableViewModel, name: String, first: StopEntry, second: StopEntry) {
            // The hidden state shows nothing in place of the comparison until the result or error
            // replaces it.
            viewModel.uiState.calcState.value = CalcNoneState.hidden
            viewModel.viewModelScope.launch {
                // Assigned once, with either the result or the error.
                viewModel.uiState.calcState.value = try {
                    val diff = RecordSync(app.city.CityRepository(), name, first, second)
                    val routes = ArrayList<Route>()
                    // Flattens the routes by type. For example, types with 2 and 1 labels give 3
                    // Route rows, in map order.
                    for ((type, labels) in diff.routes) labels.mapTo(routes) { Route(type, it.label, it.suffix) }
                    // Stop codes are deduplicated, keeping the first occurrence's order.
                    DiffCalcResult(routes, diff.stops.map { it.stopCode }.distinct())
                } catch (e: Exception) {
                    CrashLogger.log("Failed to calculate the timetable diff.", e)
                    // Retrying runs the comparison again with the same name and versions.
                    CalcError(StopPairAction(viewModel, name, first, second))
                }
            }
        }
    }
}

typealias TimetableScreenViewModel = TimetableViewModel

/** The selected city (the repository's active one), as the screen's header reads it. */
suspend fun CityRepository.getCity(): LocalizedName = getActiveCity()

/**
 * The id is the name's primary value, and the displayed name is its fallback.
 */
val LocalizedName.id: String get() = primary
val LocalizedName.name: String get() = fallback

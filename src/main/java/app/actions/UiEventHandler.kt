package app.actions

import app.model.SettingRequest
import app.screens.TimetableViewModel
import app.settings.SettingsViewModel
import app.timetable.model.StopEntry
import base.ValuePair

/**
 * A click handler on [first] (and [second]); [kind] picks which. The R8-merged lambda group that the code
 * builds as UiEventHandler(kind, a, b) has no declaration in the tree; these are the kinds of the
 * screens in the build:
 * - 24: the settings' start-tab row ([first] the view model, [second] the tab now): its choices;
 * - 29: the timetable versions' "compare" button ([first] the view model, [second] the city and its
 *   versions): the active version against the newest other one;
 * - 30: the slot-change dialog's confirm ([second] the version to put in use); its number is not in the
 *   tree (the dialog is built in the missing view model).
 */
class UiEventHandler(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            29 -> {
                val pair = second as ValuePair
                val versions = pair.second as List<*>
                val active = versions.first { (it as StopEntry).isActive } as StopEntry
                val other = versions.filter { it !== active }.maxBy { (it as StopEntry).dataVersionMillis } as StopEntry
                TimetableViewModel.calculateDiff(first as TimetableViewModel, pair.first as String, active, other)
            }
            24 -> (first as SettingsViewModel).onStartTabClicked(second as SettingRequest)
            30 -> TimetableViewModel.activate(first as TimetableViewModel, second as StopEntry)
            else -> error("Unknown click kind=$kind")
        }
    }

    override fun equals(other: Any?) = other is UiEventHandler && other.kind == kind && other.first == first && other.second == second
    override fun hashCode() = (kind * 31 + first.hashCode()) * 31 + second.hashCode()
}

/*
 * Holds the route header fields, option actions and dismiss action that the options bottom sheet
 * displays.
 */
package app.route

import app.actions.DispatchAction
import app.actions.OptionAction
import app.timetable.model.TransportType

internal data class OptionsList(
    val transportType: TransportType,
    val routeNumber: String,
    val routeName: String,
    val actions: List<OptionAction>,
    val onDismiss: DispatchAction
) : OptionsState

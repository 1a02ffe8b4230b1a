/*
 * State that makes StopOptionsList show the options sheet for one stop.
 */
package app.stops

import app.actions.ScreenLambda

data class OptionsList(
    val stopName: String,
    val actions: List<app.actions.OptionAction>,
    val onDismiss: ScreenLambda,
) : StopScreenState

package app.location

import app.arrivals.StopUiState

/** A stop near the location, as the Nearby tab lists it, and what its tap does. */
class WidgetItems(val stop: StopUiState, val onClick: () -> Unit)

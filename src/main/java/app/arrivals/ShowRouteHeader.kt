package app.arrivals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.timetable.model.TransportType

/** A route's number as its badge (RouteBadge), as the timetable screen's route rows show it. */
@Composable
fun ShowRouteHeader(transportType: TransportType, number: String, modifier: Modifier) = RouteBadge(transportType, number, modifier)

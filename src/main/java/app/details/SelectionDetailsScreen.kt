package app.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.DirectionsWalk
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.TransitDefaults
import app.flow.transportTypeIcon
import app.pages.TripSummary
import app.trips.ui.SourceStop
import app.trips.ui.TargetStop
import app.trips.ui.Trip
import app.trips.ui.TripListItem
import app.trips.ui.Waiting
import app.trips.ui.Walking
import app.viewmodels.SelectionViewModel
import com.cyribex.p.barbuses.R

/**
 * An optimal route's details (optimal_route_details): where it goes from and to and when it
 * leaves, then its legs: the stops it starts and ends at, each ride (route, direction, times, the
 * stops it calls at), each walk and wait between.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionDetailsScreen(viewModel: SelectionViewModel) {
    val route = viewModel.selected.value ?: return
    val query = viewModel.query
    Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.route_details_title)) }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            item { TripSummary(query?.stopNameFrom.orEmpty(), query?.stopNameTo.orEmpty(), route.departure, Modifier.fillMaxWidth()) }
            items(route.details) { item ->
                TripListRow(item)
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}

/** One leg of the details. */
@Composable
fun TripListRow(item: TripListItem) {
    when (item) {
        is SourceStop -> LegRow(Icons.Outlined.TripOrigin, item.name, null)
        is TargetStop -> LegRow(Icons.Outlined.Place, item.name, null)
        is Trip -> LegRow(
            transportTypeIcon(item.transportType),
            stringResource(TransitDefaults.getIconResId(item.transportType)) + item.routeNumber + " " +
                stringResource(R.string.towards, item.routeDirection.substringAfterLast(" — ")),
            stringResource(R.string.route_details_ride, item.firstStopDeparture.time.toString(), item.lastStopArrival.time.toString(), item.stops.size - 1),
        )
        is Waiting -> LegRow(Icons.Outlined.Schedule, stringResource(R.string.route_details_wait, item.duration.totalMinutes), null)
        is Walking -> LegRow(
            Icons.AutoMirrored.Outlined.DirectionsWalk,
            stringResource(R.string.route_details_walk, item.duration.totalMinutes, item.distanceMeters),
            null,
        )
    }
}

@Composable
private fun LegRow(icon: ImageVector, title: String, subtitle: String?) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Column {
            Text(title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) {
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

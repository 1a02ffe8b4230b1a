/*
 * Draws the selected route in a scaffold with a titled top bar over a lazy list. The list holds a
 * summary built from the view model's query and the route's departure, then a rendered row and a
 * divider for each detail entry.
 */
package app.details

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pages.TripSummary
import app.trips.ui.TripItemRenderer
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
    // The early return draws nothing, not even the top bar, while no route is selected.
    val route = viewModel.selected.value ?: return
    val query = viewModel.query
    Scaffold(Modifier.fillMaxSize(), topBar = { TopAppBar(title = { Text(stringResource(R.string.route_details_title)) }) }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // A missing query gives empty stop names instead of dropping the summary row.
            item { TripSummary(query?.stopNameFrom.orEmpty(), query?.stopNameTo.orEmpty(), route.departure, Modifier.fillMaxWidth()) }
            items(route.details.size) {
                // Each row gets a renderer over the whole details list and is invoked with this
                // item scope and its index, so the renderer picks its own entry.
                TripItemRenderer(route.details, 0).invoke(this, it)
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
            }
        }
    }
}

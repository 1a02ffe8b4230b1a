/*
 * Draws one leg chip of a route card from its RouteItem. A ride becomes a rounded chip in the
 * secondary container colour with a 16 dp transport icon and the route number. A change becomes a
 * plain row with a transfer icon and its length in minutes.
 */
package app.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TransferWithinAStation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow.transportTypeIcon
import com.cyribex.p.barbuses.R

/** A leg chip of a route card: a ride's transport icon and route number, or a change's minutes. */
@Composable
fun RouteLeg(leg: RouteItem) {
    // The when covers the sealed RouteItem exhaustively, so a new leg type fails to compile here
    // until it gets a branch.
    when (leg) {
        is Trip -> Surface(shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
            Row(
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no content description, so screen readers announce only the route
                // number beside it.
                Icon(transportTypeIcon(leg.transportType), null, Modifier.size(16.dp))
                Text(leg.routeNumber, style = MaterialTheme.typography.labelLarge)
            }
        }
        is Transfer -> Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.TransferWithinAStation, null, Modifier.size(16.dp))
            // Only totalMinutes reaches minutes_short, so a long change shows as a single minute
            // count with no hours part.
            Text(stringResource(R.string.minutes_short, leg.duration.totalMinutes), style = MaterialTheme.typography.labelMedium)
        }
    }
}

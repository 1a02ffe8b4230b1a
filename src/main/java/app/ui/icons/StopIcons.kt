package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.ui.graphics.vector.ImageVector

/** The origin's icon (as on an optimal route's summary). */
val OriginIcon: ImageVector get() = Icons.Outlined.TripOrigin

/** The destination's icon (as on an optimal route's summary). */
val DestinationIcon: ImageVector get() = Icons.Outlined.Place

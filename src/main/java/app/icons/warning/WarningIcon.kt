package app.icons.warning

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Warning

/** The warning mark (Material's Outlined.Warning). */
val warningIcon = Icons.Outlined.Warning

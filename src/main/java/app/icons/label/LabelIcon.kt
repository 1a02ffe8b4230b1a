package app.icons.label

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Label

/** A label mark before a line of text (Material's Outlined.Label). */
@Suppress("DEPRECATION")
val labelIcon = Icons.Outlined.Label

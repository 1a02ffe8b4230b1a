package app.icons.check

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check

/** The check mark (Material's Outlined.Check). */
val checkIcon = Icons.Outlined.Check

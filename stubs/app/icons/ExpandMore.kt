// Bridge: material icons' Filled.ExpandMore under an invented name.
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.ExpandMore as FilledExpandMore

val ExpandMore: ImageVector get() = Icons.Filled.FilledExpandMore

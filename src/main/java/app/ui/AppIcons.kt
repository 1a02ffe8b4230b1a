package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the stops screen: its options sheet, the hint card and its confirm button, the placeholder row's arrow. */
object AppIcons {
    val stopOptions: ImageVector get() = Icons.Outlined.Place
    val message: ImageVector get() = Icons.Outlined.Info
    val confirm: ImageVector get() = Icons.Filled.Check
    val footer: ImageVector get() = Icons.Filled.ExpandMore
}

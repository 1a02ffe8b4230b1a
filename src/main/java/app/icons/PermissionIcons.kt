package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.WrongLocation
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the Nearby tab's screens. */
object PermissionIcons {
    /** The list's icon when no stop is near. */
    val allGranted: ImageVector get() = Icons.Outlined.WrongLocation
}

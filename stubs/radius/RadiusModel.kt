// Bridge: a material icon getter under an invented name: disabledOptionIcon() is
// Icons.Outlined.BookmarkAdd (the "pin" action; see D5.u0.I).
package radius

import androidx.compose.ui.graphics.vector.ImageVector

object RadiusModel {
    @JvmStatic fun disabledOptionIcon(): ImageVector = D5.u0.I()
}

// Bridge: a material icon getter under an invented name: enabledOptionIcon() is
// Icons.Outlined.BookmarkRemove (the "unpin" action; see a.a_2.C); permissionIcon() is
// Icons.Outlined.AlarmOn (the exact-alarm prompt).
package icons

import androidx.compose.material.icons.outlined.AlarmOn
import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun enabledOptionIcon(): ImageVector = a.a_2.C()
    @JvmStatic fun permissionIcon(): ImageVector = androidx.compose.material.icons.Icons.Outlined.AlarmOn
}

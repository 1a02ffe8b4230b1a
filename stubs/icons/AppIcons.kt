// Bridge: a material icon getter under an invented name: enabledOptionIcon() is
// Icons.Outlined.BookmarkRemove (the "unpin" action; see a.a_2.C).
package icons

import androidx.compose.ui.graphics.vector.ImageVector

object AppIcons {
    @JvmStatic fun enabledOptionIcon(): ImageVector = a.a_2.C()
}

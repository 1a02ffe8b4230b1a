// Bridge: a material icon getter under a minified name: C() is Icons.Outlined.BookmarkRemove
// (the "unpin" action); d is the cache in which compiled code keeps the Outlined.DepartureBoard
// icon it builds; E() is Icons.Outlined.Warning (the sections editor's warning).
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BookmarkRemoveKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    public static ImageVector d;

    private a_2() {}

    public static ImageVector E() {
        return androidx.compose.material.icons.outlined.WarningKt.getWarning(Icons.Outlined.INSTANCE);
    }

    public static ImageVector C() {
        return BookmarkRemoveKt.getBookmarkRemove(Icons.Outlined.INSTANCE);
    }
}

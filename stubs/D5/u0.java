// Bridge: a material icon getter under a minified name: I() is Icons.Outlined.BookmarkAdd (the
// "pin" action).
package D5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BookmarkAddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class u0 {
    private u0() {}

    public static ImageVector I() {
        return BookmarkAddKt.getBookmarkAdd(Icons.Outlined.INSTANCE);
    }
}

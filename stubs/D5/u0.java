// Bridge: helpers R8 merged under a minified name: I() is Icons.Outlined.BookmarkAdd (the "pin"
// action), v(modifier, shape) is Modifier.clip.
package D5;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BookmarkAddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class u0 {
    private u0() {}

    public static androidx.compose.ui.Modifier v(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    public static ImageVector I() {
        return BookmarkAddKt.getBookmarkAdd(Icons.Outlined.INSTANCE);
    }
}

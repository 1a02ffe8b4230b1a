// Bridge: a material icon getter under a minified name: C() is Icons.Outlined.BookmarkRemove
// (the "unpin" action); d is the cache in which compiled code keeps the Outlined.DepartureBoard
// icon it builds; E() is Icons.Outlined.Warning (the sections editor's warning). R8 also keeps
// here Kotlin's JvmClassMappingKt.getKotlinClass, B(class) (a navigator's KClass).
package a;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BookmarkRemoveKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    public static ImageVector d;

    private a_2() {}

    public static kotlin.reflect.KClass B(Class type) {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(type);
    }

    public static ImageVector E() {
        return androidx.compose.material.icons.outlined.WarningKt.getWarning(Icons.Outlined.INSTANCE);
    }

    public static ImageVector C() {
        return BookmarkRemoveKt.getBookmarkRemove(Icons.Outlined.INSTANCE);
    }
}

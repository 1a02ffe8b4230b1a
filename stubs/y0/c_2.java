// Bridge: helpers R8 merged under a minified name: z is Kotlin's compareValues, H() the material
// icon Outlined.BookmarkBorder (an unpinned stop's mark).
package y0;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int z(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector H() {
        return androidx.compose.material.icons.outlined.BookmarkBorderKt.getBookmarkBorder(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}

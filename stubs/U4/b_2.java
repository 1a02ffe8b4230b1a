// Bridge: a minified icon getter: N is the material icon Outlined.Palette (the settings' theme
// row), E Icons.AutoMirrored.Filled.ArrowBack (the search's back arrow); the field d caches the
// Filled.Start icon that a city's row builds.
package U4;

public final class b_2 {
    private b_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector d;

    public static androidx.compose.ui.graphics.vector.ImageVector N() {
        return androidx.compose.material.icons.outlined.PaletteKt.getPalette(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    public static androidx.compose.ui.graphics.vector.ImageVector E() {
        return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE);
    }
}

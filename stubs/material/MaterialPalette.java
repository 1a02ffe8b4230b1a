// Bridge: material3's ColorScheme under the invented type name that compiled code stores colour
// schemes under (a Java type cannot be an alias, so it holds the real one).
package material;

import androidx.compose.material3.ColorScheme;

public final class MaterialPalette {
    public final ColorScheme scheme;

    public MaterialPalette(ColorScheme scheme) {
        this.scheme = scheme;
    }
}

// Bridge: Compose's Offset(x, y) packed as a long, under an invented name.
package geometry;

public final class Offsets {
    private Offsets() {}

    public static long pack(float x, float y) {
        return draw.DrawScope.pack(x, y);
    }
}

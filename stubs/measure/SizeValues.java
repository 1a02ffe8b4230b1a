// Bridge: Size.height of a packed size, under an invented name.
package measure;

public final class SizeValues {
    private SizeValues() {}

    public static float getHeight(long size) {
        return draw.DrawScope.second(size);
    }
}

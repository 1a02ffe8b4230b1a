// Bridge: Offset.y of a packed offset, under an invented name.
package measure;

public final class PointerEvent {
    private PointerEvent() {}

    public static float getY(long offset) {
        return draw.DrawScope.second(offset);
    }
}

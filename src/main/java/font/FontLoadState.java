/*
 * Result of a font load: the loaded value, plus a cached flag that decides whether Measurer stores
 * and reuses it.
 */
package font;

import snapshot.ObservableState;

public final class FontLoadState implements ObservableState {
    public final Object value;
    public final boolean cached;

    public FontLoadState(Object value, boolean cached) {
        this.value = value;
        this.cached = cached;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}

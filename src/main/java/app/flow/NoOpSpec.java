/*
 * A ScrollSpec that does nothing. Both scale methods return 0L whatever their arguments, awaitUnit
 * returns ComposerKt.zeroResult(), and createEmptyValue returns a PackedValue wrapping 0L.
 * UiHelpers holds one shared instance of it.
 */
package app.flow;

import continuations.Continuation2;
import coroutines.ComposerKt;
import scroll.ScrollSpec;
import units.PackedValue;

public final class NoOpSpec implements ScrollSpec {

    @Override
    public final long scaleLong(int factor, long value) {
        return 0L;
    }

    @Override
    public final long scaleLongPair(int factor, long first, long second) {
        return 0L;
    }

    @Override
    public final Object awaitUnit(long duration, Continuation2 unit) {
        return ComposerKt.zeroResult();
    }

    @Override
    public final Object createEmptyValue(long factor, long duration, Continuation2 first) {
        return new PackedValue(0L);
    }
}

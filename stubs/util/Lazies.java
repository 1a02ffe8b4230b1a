// Bridge: kotlin.LazyKt.lazy(mode, initializer) under an invented name; the mode is given as the
// LazyThreadSafetyMode ordinal plus one (2 is PUBLICATION, as the serialization plugin uses).
package util;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class Lazies {
    public static Lazy create(int mode, Function0 initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.values()[mode - 1], initializer);
    }
}

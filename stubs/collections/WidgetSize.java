// Bridge: Kotlin's setOf(vararg) under an invented name (toSet).
package collections;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class WidgetSize {
    private WidgetSize() {}

    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}

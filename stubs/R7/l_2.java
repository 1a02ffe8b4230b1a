// Bridge: Kotlin's Array.toCollection(destination) under a minified name (q0).
package R7;

import java.util.Collection;
import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {}

    public static Collection q0(Object[] array, Collection destination) {
        return ArraysKt.toCollection(array, destination);
    }
}

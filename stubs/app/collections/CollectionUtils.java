// Bridge: Kotlin's listOf(vararg) under an invented name (the nav graph's argument lists).
package app.collections;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}

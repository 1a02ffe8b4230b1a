// Bridge: Kotlin's Iterable.sortedWith(comparator) under an invented name (arguments swapped).
package collections;

import java.util.Comparator;
import java.util.List;

public final class CollectionUtilsKt {
    private CollectionUtilsKt() {}

    public static List sortedWith(Comparator comparator, Iterable iterable) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }
}

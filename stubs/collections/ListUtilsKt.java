// Bridge: Kotlin's List.lastIndex under an invented name.
package collections;

import java.util.List;

public final class ListUtilsKt {
    private ListUtilsKt() {}

    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}

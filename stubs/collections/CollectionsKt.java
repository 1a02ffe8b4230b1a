// Bridge: Kotlin's List.lastIndex under another invented name.
package collections;

import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static int lastIndex(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}

// Bridge: Kotlin's MutableList.sortWith(comparator) under a minified name (a0): a stable sort.
package R7;

import java.util.Comparator;
import java.util.List;

public final class s_2 {
    private s_2() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a0(List list, Comparator comparator) {
        if (list.size() > 1) java.util.Collections.sort(list, comparator);
    }
}

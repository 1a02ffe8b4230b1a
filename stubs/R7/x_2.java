// Bridge: the minified kotlin.collections.EmptySet; b is its INSTANCE (emptySet()).
package R7;

import java.util.Set;

public final class x_2 {
    public static final Set b = kotlin.collections.SetsKt.emptySet();
}

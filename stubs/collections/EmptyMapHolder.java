// Bridge: kotlin.collections.EmptyMap.INSTANCE (emptyMap()) under an invented name.
package collections;

import java.util.Map;

public final class EmptyMapHolder {
    public static final Map instance = kotlin.collections.MapsKt.emptyMap();
}

// Bridge: Kotlin's emptyList() under an invented name (the field emptyList).
package collections;

import java.util.List;

public final class Constants {
    private Constants() {}

    public static final List emptyList = kotlin.collections.CollectionsKt.emptyList();
}

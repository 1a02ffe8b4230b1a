// Bridge: Kotlin's String.startsWith(prefix, ignoreCase) under a minified name (u0).
package m8;

import kotlin.text.StringsKt;

public final class s_2 {
    private s_2() {}

    public static boolean u0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}

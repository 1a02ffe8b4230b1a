// Bridge: Kotlin's string functions under a minified name: W0 trim, G0 isBlank, x0 contains
// (with ignoreCase).
package m8;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {}

    public static CharSequence W0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean G0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean x0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}

// Bridge: Kotlin's String.indexOf(string, startIndex, ignoreCase) in its $default form under an
// invented name.
package text;

import kotlin.text.StringsKt;

public final class StringSearch {
    private StringSearch() {}

    public static int indexOf(String text, String search, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, search, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }
}

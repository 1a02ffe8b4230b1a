/*
 * Reads the run of digits at the start of a string as an int and memoises each successful parse in
 * a shared static map.
 */
package app.schedule;

import java.util.HashMap;

public abstract class LeadingIntParser {

    public static final HashMap<String, Integer> parsedCache = new HashMap(256);

    // Parses the digits at the start of the string; results are cached per string.
    public static int parseLeadingInt(String string) {

        Integer integer = parsedCache.get(string);
        if (integer != null) {
            return (int) integer;
        }

        final StringBuilder stringBuilder = new StringBuilder(2);
        final int last = string.length();

        char character;
        // Scanning stops at the first non-digit: "12b3" gives 12, while an empty string or one
        // starting with a non-digit reaches the exception below.
        for (int i = 0; i < last; ++i) {
            character = string.charAt(i);
            if (Character.isDigit(character)) {
                stringBuilder.append(character);
            } else {
                break;
            }
        }

        if (stringBuilder.length() > 0) {

            // A digit run too long for int makes parseInt throw; failures are never cached.
            final int num = Integer.parseInt(stringBuilder.toString());

            parsedCache.put(string, num);
            return num;

        } else {
            throw new IllegalStateException(("String=" + string + " doesn't contain digits.").toString());
        }
    }
}

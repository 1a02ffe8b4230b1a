/*
 * Android logger that adds a bracketed context prefix to messages and decides its minimum level
 * once, at construction, from Log.isLoggable.
 */
package app.log;

import android.util.Log;

import java.util.Locale;

public final class TaggedLogger {
    public final String prefix;
    public final String tag;
    public final int minLevel;

    public TaggedLogger(String tag, String... parts) {
        int length = parts.length;
        String prefixValue;
        if (length == 0) {
            prefixValue = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String part = parts[i];
                // Adds a comma only after something follows '['. So parts "a" and "b" give the
                // prefix "[a,b] ".
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            prefixValue = builder.append("] ").toString();
        }
        int i = 2;
        this.prefix = prefixValue;
        this.tag = tag;
        int tagLength = tag.length();
        Object[] args = { tag, 23 };
        // Android limits log tags to 23 characters, so a longer tag throws here.
        if (tagLength > 23) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", args));
        }
        // Picks the first level from 2 (VERBOSE) to 7 (ASSERT) that is loggable for the tag. If
        // none is, minLevel ends at 8 and no level passes.
        for (; i <= 7 && !Log.isLoggable(this.tag, i); i++) {}
        this.minLevel = i;
    }

    public final void debug(String message, Object... args) {
        // Level 3 is DEBUG.
        if (this.minLevel <= 3) {
            formatMessage(message, args);
        }
    }

    public final String formatMessage(String message, Object... args) {
        // String.format runs only when args are given, so a message containing '%' with no args is
        // left untouched.
        String formatted = args.length > 0 ? String.format(Locale.US, message, args) : message;
        return this.prefix.concat(formatted);
    }

    public final void verbose(String message, Object... args) {
        // Level 2 is VERBOSE, so this passes only when verbose logging is enabled for the tag.
        if (this.minLevel <= 2) {
            formatMessage(message, args);
        }
    }
}

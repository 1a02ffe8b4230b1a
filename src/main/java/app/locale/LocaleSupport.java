/*
 * Holds a single process-wide LocaleResolver, chosen once in the static initializer: a ViewBinder
 * on SDK 24 and above, and a ByteCodec below that.
 */
package app.locale;

import app.codec.ByteCodec;

import android.os.Build;

import app.dispatch3.ViewBinder;

public abstract class LocaleSupport {
    public static final LocaleResolver localeProvider;

    // Picks the resolver implementation by SDK level
    static {
        if (Build.VERSION.SDK_INT >= 24) {
            ViewBinder localeApi = new ViewBinder(26);
            localeProvider = localeApi;
        } else {
            ByteCodec compatApi = new ByteCodec(17);
            localeProvider = compatApi;
        }
    }
}

/*
 * Supplies a LocaleConfig and resolves a Locale from a tag string.
 */
package app.locale;

import java.util.Locale;

public interface LocaleResolver {
    LocaleConfig getConfig();

    Locale findLocale(String localeTag);
}

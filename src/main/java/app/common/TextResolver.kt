/*
 * Casts the composer to runtime.Composer and delegates to UiHelpers.resolveText; any other
 * composer type throws ClassCastException.
 */
package app.common

import app.flow.SettingValue
import app.flow.UiHelpers

/** A text to show, resolved in the composition, under the name the compiled rows use (app.flow.UiHelpers.resolveText). */
object TextResolver {
    @JvmStatic
    fun resolve(value: SettingValue, composer: Any): String = UiHelpers.resolveText(value, composer as runtime.Composer)
}

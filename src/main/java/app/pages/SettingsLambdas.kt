/*
 * Recomposes the root navigation when the composer restarts this scope, passing the stored
 * controller and modifier back to homeScreen.
 */
package app.pages

import app.filter.Modifier
import app.runtime.Composer
import app.transit4.TransitKeys

/**
 * The restart block of the root navigation (app.transit4.TransitKeys.homeScreen), kind 13 of the
 * R8-merged restart blocks of app/pages/SettingsLambda.java, moved here under the name its caller
 * uses: composes it again with its navigation, modifier and flags.
 */
class SettingsLambda(
    @JvmField val navController: S1.z_2,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val modifier: Modifier,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Bit 0 is set on the stored mask before changedFlags adjusts it; this is the mark Compose
        // restart lambdas use to force the body to run again.
        TransitKeys.homeScreen(navController, modifier, composer as Composer, runtime.ComposeUpdaters.changedFlags(changed or 1))
        return Unit
    }
}

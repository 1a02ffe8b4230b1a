/*
 * Passes AppThemeLocals.colorScheme and an identity lambda to W.CompositionLocal.
 */
package app.theme

/** The app's own colours (AppThemeLocals.colorScheme) as compiled composables read them (a W.CompositionLocal). */
object LocalAppColors {
    @JvmField val current = W.CompositionLocal(AppThemeLocals.colorScheme) { it }
}

/*
 * current reads AppThemeLocals.colorScheme in a read-only composable getter and wraps it in
 * AppColors, which turns four packed scheme values into Compose Colors.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app's own colours (AppThemeLocals.colorScheme) as the stop board's rows read them, as colours. */
object LocalAppColorScheme {
    /**
     * A new AppColors is built on each read from whichever scheme is provided.
     */
    val current: AppColors
        @Composable @ReadOnlyComposable get() = AppColors(AppThemeLocals.colorScheme.current)
}

/** The colours of an AppColorScheme that the stop board uses. */
class AppColors(scheme: AppColorScheme) {
    /**
     * Color(ULong) reads the number as Color's packed value, so each field must hold those bits,
     * not plain ARGB.
     */
    val transportBusContainer = Color(scheme.transportBusContainer.toULong())
    val transportBusOnContainer = Color(scheme.transportBusOnContainer.toULong())
    val arrivalAlmostHereContainer = Color(scheme.arrivalAlmostHereContainer.toULong())
    val arrivalAlmostHereOnContainer = Color(scheme.arrivalAlmostHereOnContainer.toULong())
}

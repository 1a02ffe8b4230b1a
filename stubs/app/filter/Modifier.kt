// Bridge: Compose's Modifier and Alignment under invented names, as the root navigation
// (app.transit4.TransitKeys.homeScreen) takes and hands them on: wrappers of the real ones
// (AlignmentValues.defaultAlignment is NavHost's default, TopStart).
package app.filter

class Modifier(@JvmField val real: androidx.compose.ui.Modifier)

class Alignment(@JvmField val real: androidx.compose.ui.Alignment)

object AlignmentValues {
    @JvmField val defaultAlignment = Alignment(androidx.compose.ui.Alignment.TopStart)
}

// Bridge: Navigation's NavBackStackEntry under an invented name (held: real; an app.nav.state.NavBackStackEntry).
package navigation

class BackStackEntry(@JvmField val real: androidx.navigation.NavBackStackEntry) : app.nav.state.NavBackStackEntry

// Bridge: Navigation's NavBackStackEntry under an invented name (held: real).
package navigation

class BackStackEntry(@JvmField val real: androidx.navigation.NavBackStackEntry)

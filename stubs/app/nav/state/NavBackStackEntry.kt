// Bridge: Navigation's NavBackStackEntry under an invented name, as destination bodies cast it:
// navigation.BackStackEntry (what bridge.NavDestinations and T1.p_2 hand them) is one.
package app.nav.state

/**
 * This is empty, unlike Navigation's NavBackStackEntry class, which holds arguments and a
 * lifecycle.
 */
interface NavBackStackEntry

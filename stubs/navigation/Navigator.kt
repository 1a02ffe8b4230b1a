// Bridge: Navigation's NavHostController and NavGraph under invented names (navigation.Navigator is
// S1.z_2, with currentEntryFlow and backStack of navigation.BackStackEntry; GraphDestination).
package navigation

typealias Navigator = S1.z_2
typealias GraphDestination = androidx.navigation.NavGraph

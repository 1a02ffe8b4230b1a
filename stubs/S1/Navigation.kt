// Bridge: Navigation's pieces under minified names: G_2 a Navigator (rememberNavController's extra
// ones; none are given), x_2 a NavGraphBuilder (held: real), D_2 a NavType (held; E_2.f the string
// type, E_2.b the int type), f_2 an argument (type, nullable), e_2 a NamedNavArgument (name,
// argument; real is Navigation's), A_2 NavOptions (as app.nav.state.NavigationOptions), B_2
// NavOptionsBuilder (a animations, b restore state, c single top, d pop up to id, e inclusive,
// f save state), w_2 a destination (g its id; o no id), h_2 a back stack entry.
package S1

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

interface G_2

class x_2(@JvmField val real: NavGraphBuilder)

class D_2(@JvmField val real: NavType<*>)

object E_2 {
    @JvmField val f = D_2(NavType.StringType)
    @JvmField val b = D_2(NavType.IntType)
}

class f_2(@JvmField val type: D_2, @JvmField val nullable: Boolean)

class e_2(name: String, argument: f_2) {
    @JvmField
    val real = navArgument(name) {
        type = argument.type.real
        nullable = argument.nullable
    }
}

class A_2(singleTop: Boolean, restoreState: Boolean, popUpToId: Int, inclusive: Boolean, saveState: Boolean, enter: Int, exit: Int) {
    @JvmField
    val real = app.nav.state.NavigationOptions(singleTop, restoreState, popUpToId, inclusive, saveState, enter, exit).real
}

class B_2 {
    @JvmField var a = B2.c_2()
    @JvmField var b = false
    @JvmField var c = false
    @JvmField var d = -1
    @JvmField var e = false
    @JvmField var f = false
}

class w_2(@JvmField val g: Int) {
    companion object {
        @JvmField val o = 0
    }
}

/** A destination's back stack entry as Kotlin code declares it (bridge.NavDestinations hands one on). */
typealias h_2 = navigation.BackStackEntry

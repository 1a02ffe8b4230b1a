// Bridge: Navigation's pieces under minified names: G_2 a Navigator (rememberNavController's extra
// ones; none are given), x_2 a NavGraphBuilder (held: real), D_2 a NavType (held; E_2.f the string
// type, E_2.b the int type), f_2 an argument (type, nullable), e_2 a NamedNavArgument (a name,
// b argument; real is Navigation's), A_2 NavOptions (as app.nav.state.NavigationOptions), B_2
// NavOptionsBuilder (a animations, b restore state, c single top, d pop up to id, e inclusive,
// f save state), w_2 a destination (g its id; o no id), h_2 a back stack entry; x_2's f NavigatorProvider
// (H_2) and h its destinations, u_2 NavDestinationBuilder, m_2 NavDeepLinkDslBuilder, q_2 NavDeepLink.
package S1

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument

interface G_2

class x_2(@JvmField val real: NavGraphBuilder) {
    /** Its navigator provider, and the destinations added to its graph. */
    @JvmField val f = H_2(real.provider)
    @JvmField val h = Destinations(real)
}

/** A graph builder's destinations as compiled code adds them (add is NavGraphBuilder.addDestination). */
class Destinations(private val builder: NavGraphBuilder) {
    fun add(destination: Any?): Boolean {
        builder.addDestination(destination as androidx.navigation.NavDestination)
        return true
    }
}

/** NavigatorProvider: b(kClass) is getNavigator, its navigator given as compiled code casts it (the dialog's T1.o_2). */
class H_2(@JvmField val real: androidx.navigation.NavigatorProvider) {
    /**
     * Whatever class is asked for, this stub fetches the DialogNavigator and throws
     * IllegalArgumentException unless the class is T1.o_2, whereas NavigatorProvider.getNavigator
     * returns the navigator registered for the class it is given.
     */
    fun b(type: kotlin.reflect.KClass<*>): Any {
        val navigator = real.getNavigator(androidx.navigation.compose.DialogNavigator::class.java)
        require(type == T1.o_2::class) { "Navigator of $type" }
        return T1.o_2(navigator)
    }
}

/** NavDestinationBuilder as compiled code fills it: c its arguments by name (S1.f_2), a() builds the destination. */
abstract class u_2 {
    @JvmField val c = LinkedHashMap<String, f_2>()
    abstract fun a(): androidx.navigation.NavDestination
}

/** NavDeepLinkDslBuilder as compiled code fills it: a the URI pattern, b the action. */
class m_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}

/** A NavDeepLink (its URI pattern and action); real is Navigation's. */
class q_2(uriPattern: String?, action: String?) {
    @JvmField val real = androidx.navigation.navDeepLink {
        this.uriPattern = uriPattern
        this.action = action
    }
}

open class D_2(@JvmField val real: NavType<*>)

object E_2 {
    @JvmField val f = D_2(NavType.StringType)
    @JvmField val b = D_2(NavType.IntType)
}

open class f_2(@JvmField val type: D_2, @JvmField val nullable: Boolean)

open class e_2(name: String, argument: f_2) {
    /** Its name and its type (Navigation's NamedNavArgument's name and argument). */
    @JvmField val a = name
    @JvmField val b = argument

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

// Bridge: Navigation's NavOptions (single top, restore state, pop up to an id, inclusive, save
// state, enter and exit animations) and NavOptionsBuilder (its fields with their defaults) under
// invented names; Destination is a destination's id (defaultId: none), GraphBuilder a
// NavGraphBuilder (held: real).
package app.nav.state

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions

/**
 * The pop enter and pop exit animations are never set, so they keep NavOptions' unset default.
 */
class NavigationOptions(singleTop: Boolean, restoreState: Boolean, popUpToId: Int, inclusive: Boolean, saveState: Boolean, enter: Int, exit: Int) {
    @JvmField
    val real: NavOptions = NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
        .setPopUpTo(popUpToId, inclusive, saveState).setEnterAnim(enter).setExitAnim(exit).build()
}

class NavigationOptionsBuilder {
    @JvmField var singleTop = false
    @JvmField var restoreState = false
    @JvmField var popUpToId = -1
    @JvmField var popUpToInclusive = false
    @JvmField var popUpToSaveState = false
    @JvmField var animations = navanim.AnimationSet()
}

class Destination(@JvmField val id: Int) {
    companion object {
        @JvmField val defaultId = 0
    }
}

class GraphBuilder(@JvmField val real: NavGraphBuilder)

// Bridge: navigation's NavHostController under a minified name: a NavHostController itself (so
// compiled code's fields and casts hold the real controller), made and kept in the composition
// by remember() as rememberNavController makes it (Compose's screen and dialog navigators, its
// state saved with the saved instance state).
package S1

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

open class z_2(context: Context) : NavHostController(context) {
    init {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }

    companion object {
        @Composable
        fun remember(): z_2 {
            val context = LocalContext.current
            return rememberSaveable(saver = Saver({ it.saveState() }, { z_2(context).apply { restoreState(it) } })) { z_2(context) }
        }
    }
}

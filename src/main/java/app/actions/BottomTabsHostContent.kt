/*
 * Supplies composable content for menu items as two-argument functions. One class draws either a
 * text from a string resource or an icon; the other shows a progress indicator or an update icon,
 * depending on a boolean. Instances are made through the factories and held as shared values.
 */
package app.actions

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EventRepeat
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.StarRate
import androidx.compose.material.icons.outlined.Update
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bridge.Call

/**
 * The bodies of the home menu's composable singletons (ComposableSingletons$BottomTabsHostKt, an
 * R8 lambda group that no file holds): an item's text ([text], a string resource) or icon.
 */
class BottomTabsHostContent private constructor(private val text: Int?, private val icon: ImageVector?) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        // A non-null text wins; otherwise the icon must be set, or the !! throws
        // NullPointerException.
        Call.composable(composer as Composer) { if (text != null) Text(stringResource(text)) else Icon(icon!!, null) }
        return Unit
    }

    companion object {
        /**
         * The factories are the only way to build an instance, and each sets exactly one of text
         * and icon, which keeps the check above sound.
         */
        @JvmStatic fun text(id: Int) = BottomTabsHostContent(id, null)
        @JvmStatic fun icon(icon: ImageVector) = BottomTabsHostContent(null, icon)

        /**
         * Created once when the class loads and shared, so every composition reuses the same
         * instances.
         */
        @JvmField val routesIcon = icon(Icons.Outlined.EventRepeat)
        @JvmField val stopsIcon = icon(Icons.Outlined.Settings)
        @JvmField val mineIcon = icon(Icons.Outlined.Email)
        @JvmField val settingsIcon = icon(Icons.Outlined.StarRate)
    }
}

/**
 * The leading icon of the home menu's first item, the timetable versions (an R8 lambda group that
 * no file holds; kind 1): a progress indicator while [flag] (a timetable update runs), else its icon.
 */
class FlagContent(private val flag: Boolean, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any {
        Call.composable(composer as Composer) {
            // The indicator is sized to 24 dp, the default Material icon size, so switching
            // between it and the icon keeps the item's layout.
            if (flag) CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) else Icon(Icons.Outlined.Update, null)
        }
        return Unit
    }
}

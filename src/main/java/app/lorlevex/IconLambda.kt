/*
 * Provides composable content selected by an integer kind. Kinds 0 and 1 draw a 48 dp row with an
 * outlined icon and a string label. Any other kind turns the receiver Modifier into a decorated
 * one using the current decoration. Both the top-level values and the companion fields create
 * instances with these kinds, and the companion fields expose invoke as composable lambdas that
 * take a receiver.
 */
package app.lorlevex

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.material.icons.outlined.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.currentDecoration
import app.modifier.decorated
import com.cyribex.p.barbuses.R

val ACCESS_TIME = IconLambda(0)

val AUTO_MIRRORED_LIST = IconLambda(1)

val MODIFIER_WRAPPER = IconLambda(2)

class IconLambda(val kind: Int) {
    companion object {
        /** The labelled rows as compiled code takes them (ComposableLambdas): composable lambdas of a receiver. */
        @JvmField val ACCESS_TIME: @Composable (Any?) -> Any? = { receiver -> IconLambda(0)(receiver) }
        @JvmField val AUTO_MIRRORED_LIST: @Composable (Any?) -> Any? = { receiver -> IconLambda(1)(receiver) }
    }

    @Composable
    operator fun invoke(receiver: Any?): Any? {
        // Label rows ignore the receiver and return Unit. Only the modifier branch returns a
        // value, and it throws ClassCastException when the receiver is not a Modifier.
        when (kind) {
            0 -> IconLabelRow(Icons.Outlined.AccessTime, R.string.config_active)
            1 -> IconLabelRow(Icons.AutoMirrored.Outlined.List, R.string.config_past)
            // the remaining kind builds a composed modifier from the receiver
            else -> return (receiver as Modifier).decorated(currentDecoration())
        }
        return Unit
    }

    @Composable
    private fun IconLabelRow(icon: ImageVector, labelRes: Int) {
        // The fixed 48 dp height with vertical centring keeps icon and text aligned whatever the
        // label's font size.
        Row(Modifier.height(48.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null)
            Text(
                stringResource(labelRes),
                Modifier.padding(start = 12.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}

// Bridge: foundation-layout under invented names that the main host
// (app/location/NavigationContentLambda.kt) uses: ColumnPolicy (MeasurePolicy) and
// ColumnPolicies.remember (a Column's measure policy), PaddingBox (PaddingValues), InsetPadding
// (a scaffold's content padding; bottom() in dp), PaddingConsumer (consumeWindowInsets of a
// padding), SizeModifiers.weighted (a column child's weight), Spacers.spacer (Spacer).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import bridge.Call

typealias ColumnPolicy = MeasurePolicy
typealias PaddingBox = PaddingValues

data class InsetPadding(@JvmField val real: PaddingValues) {
    fun bottom(): Float = real.calculateBottomPadding().value
}

@OptIn(ExperimentalLayoutApi::class)
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PaddingConsumer(padding: PaddingValues, flags: Int): Modifier = Modifier.consumeWindowInsets(padding)

object ColumnPolicies {
    @JvmStatic
    fun remember(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        app.layout.ColumnLayouts.a(arrangement, alignment, composer, changed)
}

object SizeModifiers {
    @JvmStatic
    fun weighted(modifier: Modifier, weight: Float): Modifier = bridge.Scopes.weightInColumn(modifier, weight, true)
}

object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = Call.composable(composer) { Spacer(modifier) }
}

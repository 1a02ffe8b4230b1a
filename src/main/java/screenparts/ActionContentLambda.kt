package screenparts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.arrivals.BrushShapePair
import bridge.Call

/**
 * Content of a button (R8-merged content lambdas; [kind] selects which): kind 11, a card's action
 * button, shows the action's icon.
 */
class ActionContentLambda(private val value: Any?, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            11 -> Call.composable(composer) { Icon((value as BrushShapePair).brush, contentDescription = null) }
            else -> throw IllegalArgumentException("ActionContentLambda kind $kind")
        }
    }
}

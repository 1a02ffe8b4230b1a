/*
 * Each time the effect runs, second's current value is cast to Boolean and copied into the
 * editor's dragging flag. The returned onDispose does nothing, so dragging keeps its last value
 * after disposal. Any kind other than 4 throws IllegalStateException.
 */
package app.actions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.settings4.MyTabSettingsModel

/**
 * An effect keyed by a state, chosen by [kind]: 4, the sections editor's, tells the editor whether a
 * row is being dragged ([second], a derived state), so a half-done move is not saved.
 */
class ScopedLambda(private val kind: Int, private val first: Any?, private val second: Any?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        check(kind == 4) { "ScopedLambda kind $kind" }
        (first as MyTabSettingsModel).dragging = (second as W.J0_2).value as Boolean
        return scope.onDispose {}
    }
}

/*
 * Implements DisposableEffectResult with an empty dispose, so nothing runs when the effect
 * restarts or leaves the composition.
 */
package app.theme;

import androidx.compose.runtime.DisposableEffectResult;

/** What SystemBarsEffect gives back: nothing is undone when the effect leaves. */
public final class DisposeResult implements DisposableEffectResult {
    public final int kind;

    public DisposeResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}

/*
 * Diff-calculation state that offers a calculate button. It holds only the click handler, and its
 * equality, hash and toString come from that handler.
 */
package app.screens;

import app.actions.UiEventHandler;

public final class CalcDiffButton implements DiffCalcState {
    /**
     * StopListUpdater builds this handler from the view model and the current value pair.
     */
    public final UiEventHandler onCalcDiffClick;

    public CalcDiffButton(UiEventHandler uiEventHandler) {
        this.onCalcDiffClick = uiEventHandler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalcDiffButton)) {
            return false;
        }
        // A new handler instance counts as a different state unless UiEventHandler equality says
        // otherwise.
        return this.onCalcDiffClick.equals(((CalcDiffButton) other).onCalcDiffClick);
    }

    @Override
    public final int hashCode() {
        return this.onCalcDiffClick.hashCode();
    }

    @Override
    public final String toString() {
        return "CalcDiffButton(onCalcDiffClick=" + this.onCalcDiffClick + ")";
    }
}

/*
 * Holds the two callbacks of a confirmation dialog, confirm and cancel, as a value type with
 * equality, hash and toString over both. SlotDialogContentFactory reads these fields to wire up
 * its two buttons.
 */
package app.screens;

import app.actions.DispatchAction;
import app.actions.UiEventHandler;

public final class SlotChangeConfirmationDialog {
    public final DispatchAction onCancel;
    public final UiEventHandler onConfirm;

    /**
     * The constructor takes confirm first and then cancel.
     */
    public SlotChangeConfirmationDialog(UiEventHandler uiEventHandler, DispatchAction dispatchAction) {
        this.onConfirm = uiEventHandler;
        this.onCancel = dispatchAction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlotChangeConfirmationDialog)) {
            return false;
        }
        SlotChangeConfirmationDialog slotChangeConfirmationDialog = (SlotChangeConfirmationDialog) other;
        // Two dialogs are equal only if both callbacks are equal.
        return this.onConfirm.equals(slotChangeConfirmationDialog.onConfirm) && this.onCancel.equals(slotChangeConfirmationDialog.onCancel);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as onConfirm times 31 plus onCancel.
        return this.onCancel.hashCode() + (this.onConfirm.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SlotChangeConfirmationDialog(onConfirm=" + this.onConfirm + ", onCancel=" + this.onCancel + ")";
    }
}

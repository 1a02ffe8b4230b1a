/*
 * Provides the confirm and cancel buttons of a SlotChangeConfirmationDialog as composable slots.
 * Index 0 gives a text button that runs onConfirm with ContentL as its label. Any other index
 * gives one that runs onCancel with ContentM. Each case skips when the changed flags allow it and
 * the composer is skipping.
 */
package app.screens;

import material.Buttons;

import runtime.Composer;

import functions.ContentSlot;

import base.Unit;

public final class SlotDialogContentFactory implements ContentSlot {
    /**
     * 0 selects the confirm button, and every other value selects the cancel button.
     */
    public final int index;
    /**
     * The dialog state whose callbacks are read each time the slot is composed.
     */
    public final SlotChangeConfirmationDialog state;

    public SlotDialogContentFactory(SlotChangeConfirmationDialog slotChangeConfirmationDialog, int index) {
        this.index = index;
        this.state = slotChangeConfirmationDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The flag arguments follow the composer calling convention, and the label
                    // content is passed as a shared constant.
                    Buttons.textButton(this.state.onConfirm, null, false, null, null, null, ComposableContents.ContentL, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Buttons.textButton(this.state.onCancel, null, false, null, null, null, ComposableContents.ContentM, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

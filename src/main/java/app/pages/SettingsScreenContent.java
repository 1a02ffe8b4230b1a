/*
 * Supplies three settings-screen slots from one class, chosen by each singleton's fixed variant.
 * Variant 0 shows the tab label, 1 the settings icon, and any other value an icon button. That
 * button's click action is remembered per back-press dispatcher, and its content is the wrapper
 * around variant 1. Every branch may skip its group when the flags allow.
 */
package app.pages;

import lang.Unit;

import material.IconButtonKt;
import material.IconKt;
import material.TextKt;

import runtime.Composer;
import runtime.RememberSentinel;

import app.trips.ui.DispatcherAction;

import activity.BackDispatcherOwner;
import activity.BackPressedDispatcher;

import activitycompose.BackDispatcherOwners;

import app.dispatch3.DisplayUtils;

import icons.AppIcons;

import functions.ContentSlot;
import functions.Supplier;

public final class SettingsScreenContent implements ContentSlot {
    public static final SettingsScreenContent tabContent = new SettingsScreenContent(0);
    public static final SettingsScreenContent sectionContent = new SettingsScreenContent(1);
    public static final SettingsScreenContent backHandlerContent = new SettingsScreenContent(2);
    public final int variant;

    public SettingsScreenContent(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Supplier supplier;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws unless the low two flag bits equal 2 while the composer is skipping. For
                // example, 2 & 3 = 2 skips, while 3 & 3 = 3 draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text(DisplayUtils.getString(com.stopwatch.arrivals.R.string.s_tab_my, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    IconKt.Icon(AppIcons.settingsIcon(), null, null, 0L, composer2, 48, 12);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // With no owner, dispatcher stays null and the action is still built with that
                    // null.
                    BackDispatcherOwner owner = BackDispatcherOwners.current(composer3);
                    BackPressedDispatcher dispatcher;
                    if (owner != null) {
                        dispatcher = owner.getOnBackPressedDispatcher();
                    } else {
                        dispatcher = null;
                    }
                    // Opens a replaceable group that end(false) below must close on this same
                    // path; returning in between would unbalance it.
                    composer3.startReplaceGroup(961305701);
                    // The action is rebuilt only when the dispatcher changed or nothing was
                    // remembered yet (EMPTY sentinel); otherwise the stored callback is reused.
                    boolean changed = composer3.changed(dispatcher);
                    Object remembered = composer3.rememberedValue();
                    if (changed || remembered == RememberSentinel.EMPTY) {
                        remembered = new DispatcherAction(dispatcher, 1);
                        composer3.updateRememberedValue(remembered);
                    }
                    supplier = (Supplier) remembered;
                    composer3.end(false);
                    // tabItemAlt wraps variant 1, so the button shows the settings icon.
                    IconButtonKt.IconButton(supplier, null, false, null, SettingsComposables.tabItemAlt, composer3, 196608, 30);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Implements seven composable content slots in one class and picks the body by index in invoke.
 * Every case checks the changed flags and the composer's skipping state, then either emits its
 * content or skips to the group end. Cases 0, 2 and 3 show string-resource text, and cases 1 and 4
 * show icons. Case 5 builds an icon button that triggers a back press. The default case builds a
 * TopAppBar from ComposableContents slots that lead back to cases 0 and 5, with case 5 using case
 * 4 as its icon.
 */
package app.screens;

import material.AppBarKt;
import material.Buttons;
import material.IconKt;
import material.TextKt;

import runtime.Composer;
import runtime.ComposerDefaults;

import activity.BackDispatcherOwners;

import app.dispatch3.DisplayUtils;

import backicons.BackIcons;

import backpress.OnBackPressedDispatcher;
import backpress.OnBackPressedDispatcherOwner;

import callbacks.BackPressAction;

import functions.ContentSlot;
import functions.Supplier;

import icons.AppIcons;

import base.Unit;

public final class ScreenContentFactory implements ContentSlot {
    public static final ScreenContentFactory ContentZero = new ScreenContentFactory(0);
    public static final ScreenContentFactory ContentOne = new ScreenContentFactory(1);
    public static final ScreenContentFactory ContentTwo = new ScreenContentFactory(2);
    public static final ScreenContentFactory ContentThree = new ScreenContentFactory(3);
    public static final ScreenContentFactory ContentFour = new ScreenContentFactory(4);
    public static final ScreenContentFactory ContentFive = new ScreenContentFactory(5);
    public static final ScreenContentFactory ContentSix = new ScreenContentFactory(6);
    /**
     * Selects the case in invoke. Every value from 6 upward reaches the default case, and only 0
     * through 6 have constants.
     */
    public final int index;

    public ScreenContentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        OnBackPressedDispatcherOwner dispatcherOwner;
        OnBackPressedDispatcher onBackPressedDispatcher;
        boolean dispatcherChanged;
        Object remembered;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Content is skipped only when the low two bits of changed equal 2 and the
                // composer reports it may skip. For example, changed = 2 while skipping jumps to
                // the group end, while changed = 0 always emits.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text(DisplayUtils.stringResource(2131624290, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    IconKt.Icon(AppIcons.leadingIcon(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    TextKt.Text(DisplayUtils.stringResource(2131624081, composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    TextKt.Text(DisplayUtils.stringResource(2131624082, composer4), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    IconKt.Icon(BackIcons.backArrow(), null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // There may be no back dispatcher owner. In that case a null dispatcher is
                    // remembered and passed to BackPressAction.
                    dispatcherOwner = BackDispatcherOwners.current(composer6);
                    onBackPressedDispatcher = dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null;
                    // This replace group keeps the remembered action in a stable slot across
                    // recompositions. It must be closed by the end call below.
                    composer6.startReplaceGroup(-1080201915);
                    dispatcherChanged = composer6.changed(onBackPressedDispatcher);
                    remembered = composer6.rememberedValue();
                    // A BackPressAction is created only on first composition or when the
                    // dispatcher changes; otherwise the remembered one is reused, so the button
                    // keeps the same click handler.
                    if (dispatcherChanged || remembered == ComposerDefaults.Empty) {
                        remembered = new BackPressAction(onBackPressedDispatcher, 10);
                        composer6.updateRememberedValue(remembered);
                    }
                    // Closes the replace group opened above. The start and end calls must stay
                    // paired.
                    composer6.end(false);
                    // The remembered action becomes the click handler, and ContentB, the back
                    // arrow from case 4, is the button content.
                    Buttons.iconButton((Supplier) remembered, null, false, null, ComposableContents.ContentB, composer6, 196608, 30);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changed).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // The bar is given ContentA, the text from case 0, and ContentC, the back
                    // button from case 5. The flag arguments follow the composer calling
                    // convention.
                    AppBarKt.TopAppBar(ComposableContents.ContentA, androidx.compose.foundation.layout.c_2.a, ComposableContents.ContentC, null, 0.0f, null, null, null, composer7, 438, 248);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * Provides five shared composable bodies, selected by kind. Every branch first tests the changed
 * flags against the composer and calls K() instead of emitting when that test passes. Kinds 0, 2
 * and 4 hand the values from U4.b_2.E(), DisplayUtils.Z() and f8.a_2.y() to u2_2.a. Kind 3 hands a
 * string from DisplayUtils.r0 to m5_2.b. Kind 1 finds the back-press dispatcher, keeps one
 * CapturedAction per dispatcher in the composer, and passes it to D2_2.g together with
 * ComposableLambdas.homeLambda, which wraps kind 0.
 */
package app.lorlevex;

import S.D2_2;
import S.m5_2;
import S.u2_2;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import app.dispatch3.DisplayUtils;
import app.ui.CapturedAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content blocks of the stop screen, selected by {@link #kind}:
 * icons, the back button and a text label.
 */
public final class ScreenLambda implements Function2
{
    /**
     * These are the singletons for kinds 0 to 4; ComposableLambdas wraps each one in its own
     * e0.a_2 holder.
     */
    public static final ScreenLambda MainContent = new ScreenLambda(0);
    public static final ScreenLambda BackHandlerContent = new ScreenLambda(1);
    public static final ScreenLambda ActionBarContent = new ScreenLambda(2);
    public static final ScreenLambda PlaceholderContent = new ScreenLambda(3);
    public static final ScreenLambda FallbackContent = new ScreenLambda(4);

    /**
     * Values 0 to 3 each pick their own branch. Every other value, including negatives, falls to
     * the default branch that FallbackContent uses.
     */
    public final int kind;

    public ScreenLambda(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        switch (kind) {
            case 0: {
                W.o_2 currentComposer = (W.o_2) composer;
                // skip when nothing changed and the composer allows skipping
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    u2_2.a(U4.b_2.E(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                W.o_2 currentComposer = (W.o_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    // When no owner is found, the dispatcher stays null and a CapturedAction is
                    // still built around null.
                    OnBackPressedDispatcherOwner owner = c.f_2.a(currentComposer);
                    OnBackPressedDispatcher onBackPressedDispatcher;
                    if (owner != null) {
                        onBackPressedDispatcher = owner.getOnBackPressedDispatcher();
                    } else {
                        onBackPressedDispatcher = null;
                    }
                    // remember the back action for the current dispatcher
                    currentComposer.Q(-2062796332);
                    boolean dispatcherChanged = currentComposer.h(onBackPressedDispatcher);
                    Object remembered = currentComposer.G();
                    // A new CapturedAction is built only when h returns true or G returns the
                    // W.k_2.a marker. Otherwise the stored object is reused, so the onClick passed
                    // on keeps the same identity across calls for the same dispatcher.
                    if (dispatcherChanged || remembered == W.k_2.a) {
                        remembered = new CapturedAction(onBackPressedDispatcher, 9);
                        currentComposer.a0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    currentComposer.p(false);
                    D2_2.g(onClick, null, false, null, ComposableLambdas.homeLambda, currentComposer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                W.o_2 currentComposer = (W.o_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    u2_2.a(DisplayUtils.Z(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                W.o_2 currentComposer = (W.o_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    // The text for m5_2.b comes from a fixed resource id, looked up through
                    // DisplayUtils.r0 with the current composer.
                    m5_2.b(DisplayUtils.r0(2131624042, currentComposer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            null, currentComposer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                W.o_2 currentComposer = (W.o_2) composer;
                if ((((Number) changed).intValue() & 3) == 2 && currentComposer.x()) {
                    currentComposer.K();
                } else {
                    u2_2.a(f8.a_2.y(), null, null, 0L, currentComposer, 48, 12);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

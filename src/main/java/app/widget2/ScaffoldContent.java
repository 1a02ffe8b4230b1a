package app.widget2;

import A.o0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * This content lambda takes a scope argument, and kind 0 selects one layout callee while any other
 * kind selects the other: the route-stop widget configuration's route pick (the transport tab's
 * list) and the board's stop pick (the stops tab's list).
 */
public final class ScaffoldContent implements Function3 {
    public final int kind;
    public final Function1 content;

    public ScaffoldContent(Function1 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changed) {
        switch (kind) {
            case 0:
                {
                    o0_2 scope = (o0_2) scopeArg;
                    W.o_2 composer = (W.o_2) composerArg;
                    int intValue = ((Number) changed).intValue();
                    // Record whether the scope argument changed
                    if ((intValue & 6) == 0) {
                        // A result of 4 means the scope changed and 2 means it is the same, and
                        // the lambda only computes this when the caller left both bits clear.
                        intValue |= composer.f(scope) ? 4 : 2;
                    }
                    // With mask 0x13 the value 18 means the scope is unchanged and no forced
                    // recompose is pending, so the body can be skipped.
                    if ((intValue & 0x13) == 18 && composer.x()) {
                        composer.K();
                    } else {
                        // Only the scope bits in the range 0xe are forwarded to the callee, and
                        // the invocation bits are dropped.
                        int scopeFlags = intValue & 0xe;
                        app.route.TransportScreensKt.TransportScreen(scope, content, composer, scopeFlags);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    o0_2 scope = (o0_2) scopeArg;
                    W.o_2 composer = (W.o_2) composerArg;
                    int intValue = ((Number) changed).intValue();
                    if ((intValue & 6) == 0) {
                        intValue |= composer.f(scope) ? 4 : 2;
                    }
                    if ((intValue & 0x13) == 18 && composer.x()) {
                        composer.K();
                    } else {
                        int scopeFlags = intValue & 0xe;
                        app.stops.StopScreensKt.StopOptionsScreen(scope, content, composer, scopeFlags);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * Supplies navigation transitions from two shared instances chosen by configActivity. stopFactory
 * (0) returns an enter transition and routeFactory (1) returns an exit transition. Both use the
 * same tween spec.
 */
package app.widget3;

import animation.EnterExitTransitions;
import animation.TransitionScope;
import animspec.AnimationSpecs;
import functions.SuspendFunction1;

public final class TimetableFactory implements SuspendFunction1 {
    public static final TimetableFactory routeFactory;
    public static final TimetableFactory stopFactory;
    public final int configActivity;

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0 takes the exit branch.
        switch (this.configActivity) {
            case 0:
                TransitionScope scope = (TransitionScope) obj;
                return EnterExitTransitions.enter(AnimationSpecs.tween(0, 0, null, 7), 2);
            default:
                TransitionScope scope2 = (TransitionScope) obj;
                return EnterExitTransitions.exit(AnimationSpecs.tween(0, 0, null, 7), 2);
        }
    }

    static {
        int i = 0;
        stopFactory = new TimetableFactory(i);
        routeFactory = new TimetableFactory(1);
    }

    public TimetableFactory(int i) {
        this.configActivity = i;
    }
}

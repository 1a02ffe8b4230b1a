/*
 * Enter and exit transitions for a navigation host, provided as two shared instances chosen by
 * kind. Kind 0 returns Transitions.enter and any other kind returns Transitions.exit. Both are
 * built from AnimationSpecs.spec(0, 0, null, 7) with 2 as the second argument. The scope is cast
 * but not otherwise used.
 */
package app.transit4;

import app.functions.SuspendFunction1;

import app.anim.AnimationSpecs;
import app.transition.TransitionScope;
import app.transition.Transitions;

public final class RouteTransitionFunction implements SuspendFunction1 {
    public static final RouteTransitionFunction enterTransition =
            new RouteTransitionFunction(0);
    public static final RouteTransitionFunction exitTransition =
            new RouteTransitionFunction(1);
    public final int kind;

    public RouteTransitionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (kind) {
            case 0: {
                TransitionScope transitionScope = (TransitionScope) scope;
                return Transitions.enter(AnimationSpecs.spec(0, 0, null, 7), 2);
            }
            default: {
                TransitionScope transitionScope = (TransitionScope) scope;
                return Transitions.exit(AnimationSpecs.spec(0, 0, null, 7), 2);
            }
        }
    }
}

/*
 * Two shared instances that turn a transition scope into an animation. Mode 0 returns an enter
 * transition and any other mode an exit transition, both built from the same spec arguments. The
 * scope is cast but not otherwise read.
 */
package app.widget2;

import animation.TransitionScope;
import animation.Transitions;

import animationspec.AnimationSpecs;

import functions.Lambda1;

public final class WidgetStateMapper implements Lambda1 {
    public static final WidgetStateMapper INSTANCE_ZERO = new WidgetStateMapper(0);
    public static final WidgetStateMapper INSTANCE_ONE = new WidgetStateMapper(1);
    public final int mode;

    public WidgetStateMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                TransitionScope enterScope = (TransitionScope) obj;
                return Transitions.enterTransition(AnimationSpecs.specOf(0, 0, null, 7), 2);
            default:
                TransitionScope exitScope = (TransitionScope) obj;
                return Transitions.exitTransition(AnimationSpecs.specOf(0, 0, null, 7), 2);
        }
    }
}

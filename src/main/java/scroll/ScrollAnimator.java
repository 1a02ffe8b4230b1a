/*
 * Starts a fling by passing the velocity, boxed as a Float, to the injected ValueProvider along
 * with the caller's continuation. If the provider suspends, the suspension marker is passed back
 * so the caller suspends as well; otherwise the unit value reports completion. PAGER_HOLDER pairs
 * the save and restore functions into one shared ValueSaver.
 */
package scroll;

import common.UnitValue;

import coroutine.ContinuationHandle;

import motion.ValueProvider;

import saving.DefaultSavers;

import state.ValueSaver;

import suspension.SuspendState;

public final class ScrollAnimator {
    public static final ValueSaver PAGER_HOLDER;
    public final ValueProvider animationHandler;

    static {
        SaveFunction summaryUpdate = SaveFunction.INSTANCE;
        RestoreFunction validationCategory = RestoreFunction.INSTANCE;
        ValueSaver defaultSaver = DefaultSavers.DEFAULT;
        PAGER_HOLDER = new ValueSaver(summaryUpdate, validationCategory);
    }

    public ScrollAnimator(ValueProvider defaultScrollAnimationHandler) {
        this.animationHandler = defaultScrollAnimationHandler;
    }

    public final Object startFling(float velocity, ContinuationHandle continuation) {
        final Object outcome = this.animationHandler.provide(continuation, new Float(velocity));
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return UnitValue.INSTANCE;
    }
}

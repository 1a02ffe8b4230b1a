package app.ui.input;

import app.coroutines.SuspendEmitContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of the view models' onEach (app.coroutines.ContinuationAdapter kind 6): each value
 * goes to the compiled suspend lambda [action] first, then to [downstream]. Its emit suspends in
 * SuspendEmitContinuation, the frame it resumes from; the value waits in [pending] meanwhile (a
 * collector takes one value at a time).
 */
public final class InputCollector implements FlowCollector<Object> {
    private final FlowCollector<Object> downstream;
    private final Function2<Object, Object, Object> action;
    private Object pending;

    public InputCollector(FlowCollector<Object> downstream, Function2<Object, Object, Object> action) {
        this.downstream = downstream;
        this.action = action;
    }

    @Override
    public Object emit(Object value, Continuation<? super kotlin.Unit> continuation) {
        SuspendEmitContinuation frame;
        if (continuation instanceof SuspendEmitContinuation && (((SuspendEmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendEmitContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            @SuppressWarnings("unchecked")
            Continuation<Object> completion = (Continuation<Object>) continuation;
            frame = new SuspendEmitContinuation(this, bridge.Continuations.wrap(completion));
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(frame.result);
                pending = value;
                frame.label = 1;
                if (action.invoke(value, bridge.Continuations.wrap(frame)) == suspended) {
                    return suspended;
                }
                // fall through: the action is done
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.label = 2;
                if (downstream.emit(pending, frame) == suspended) {
                    return suspended;
                }
                // fall through: the value is handed on
            case 2:
                kotlin.ResultKt.throwOnFailure(frame.result);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

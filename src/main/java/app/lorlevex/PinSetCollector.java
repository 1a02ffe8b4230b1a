/*
 * Turns each emitted set of pinned stops into the pinned flag of the view model's PinState.
 * StopViewModel wraps one instance in a FlowOperator over pinnedIdsFlow. invoke builds a fresh
 * copy through create, stores the set in that copy's stopIds, and runs invokeSuspend on it at
 * once, so no value carries over from one emission to the next.
 */
package app.lorlevex;

import app.timetable.model.SortKey;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import d8.Function2;

import java.util.Set;

/**
 * Updates the pinned flag of the stop screen from each emitted set of pinned stops.
 */
public final class PinSetCollector extends SuspendLambda implements Function2
{
    /**
     * Holds the emitted set for this copy only; the instance StopViewModel builds keeps it null.
     */
    public Object stopIds;
    public final StopViewModel viewModel;

    public PinSetCollector(StopViewModel viewModel, Continuation completion)
    {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object stopIds, Continuation completion)
    {
        PinSetCollector collector = new PinSetCollector(viewModel, completion);
        collector.stopIds = stopIds;
        return collector;
    }

    @Override
    public final Object invoke(Object stopIds, Object completion)
    {
        PinSetCollector collector = (PinSetCollector) create((Set) stopIds,
                (Continuation) completion);
        collector.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object sortKey)
    {
        o6.d_2.W(sortKey);
        // A match needs an element in the set that equals a SortKey built from the short stopId.
        boolean isPinned = ((Set) this.stopIds).contains(new SortKey(viewModel.stopId));
        viewModel.pinState.pinned.setValue(Boolean.valueOf(isPinned));
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument callback bound to a stop id. Kind 0 forwards the click to
 * RouteViewModel.onStopClick, and any other kind wraps the id in a SortKey and passes it to a
 * ReceiverDispatcher.
 */
package app.transit;

import app.timetable.model.SortKey;

import app.actions.ReceiverDispatcher;

import functions.Supplier;

import lang.Unit;

public final class ItemClickAction implements Supplier {
    public final int kind;
    public final Object target;
    public final short stopId;

    public ItemClickAction(Object target, short stopId, int kind) {
        this.kind = kind;
        this.target = target;
        this.stopId = stopId;
    }

    @Override
    public final Object invoke() {
        // target must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                RouteViewModel.onStopClick((RouteViewModel) target, stopId);
                return Unit.INSTANCE;
            default:
                ((ReceiverDispatcher) target).invoke(new SortKey(stopId));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Supplier that runs a diff calculation: invoking it calls TimetableViewModel.calculateDiff with
 * the stored view model, name and two StopEntry objects. CalcError keeps one of these as its retry
 * action.
 */
package app.screens;

import app.timetable.model.StopEntry;

import functions.Supplier;

import base.Unit;

public final class StopPairAction implements Supplier {
    public final StopEntry first;
    public final String name;
    public final StopEntry second;
    public final TimetableViewModel viewModel;

    /**
     * The fields are passed to calculateDiff in this same order.
     */
    public StopPairAction(TimetableViewModel timetableViewModel, String name, StopEntry first, StopEntry second) {
        this.viewModel = timetableViewModel;
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        TimetableViewModel.calculateDiff(this.viewModel, this.name, this.first, this.second);
        return Unit.INSTANCE;
    }
}

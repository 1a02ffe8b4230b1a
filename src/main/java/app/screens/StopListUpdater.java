/*
 * Turns a value pair into timetable screen state. The pair's second element, a list of StopEntry,
 * is sorted by dataVersionMillis and mapped to TimetableVersion rows, which are published to
 * uiState.entries. Each row's action selects its entry through the view model. The
 * diff-calculation state is then set to idle when there are fewer than two rows, or to a
 * CalcDiffButton whose handler captures the view model and the pair.
 */
package app.screens;

import state.ScreenStates;

import runtime.InputViewModel;

import app.actions.UiEventHandler;

import app.timetable.model.StopEntry;

import collections.CollectionUtilsKt;
import collections.Constants;
import collections.ListUtilsKt;

import formatting.TimeFormats;

import kotlin.jvm.functions.Function2;

import continuations.Continuation2;

import suspending.SuspendLambda;

import results.ResultKt;

import base.Unit;
import base.ValuePair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StopListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ValuePair bound by create. Only its second element is read here, but the whole pair is
     * handed to the diff handler.
     */
    public Object value;
    public final TimetableViewModel viewModel;

    public StopListUpdater(TimetableViewModel timetableViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = timetableViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        StopListUpdater stopListUpdater = new StopListUpdater(this.viewModel, continuation);
        stopListUpdater.value = value;
        return stopListUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StopListUpdater stopListUpdater = (StopListUpdater) create((ValuePair) value, (Continuation2) continuation);
        Object unit = Unit.INSTANCE;
        stopListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ValuePair pair = (ValuePair) this.value;
        List list = (List) pair.second;
        List sorted;
        // A null list yields the empty list, so both state fields are still updated, with no rows
        // and the idle calc state.
        if (list != null) {
            Iterable iterable = list;
            sorted = CollectionUtilsKt.sortedWith(new DepartureTimeComparator(), iterable);
        } else {
            sorted = Constants.emptyList;
        }
        // Pre-sized to the sorted count, because exactly one row is added per entry.
        ArrayList items = new ArrayList<>(sorted.size());
        int size = ((Collection) sorted).size();
        // entries after a highlighted one get a different title
        boolean seenHighlighted = false;
        for (int i = 0; i < size; i++) {
            StopEntry stopEntry = (StopEntry) sorted.get(i);
            // Marks only the final row. With 3 entries, only index 2 gets true.
            boolean isLast = i == ListUtilsKt.lastIndex(sorted);
            // Active entries get a fixed title and an action of kind 0. Inactive entries get kind
            // 1 and the title chosen below.
            if (stopEntry.isActive) {
                String time = TimeFormats.formatTime(stopEntry.dataVersionMillis);
                StopLongClickAction action = new StopLongClickAction(this.viewModel, stopEntry, isLast, 0);
                items.add(new TimetableVersion(2131624043, time, stopEntry.isActive, isLast, (kotlin.jvm.functions.Function0) action));
                seenHighlighted = true;
            } else {
                // For sorted entries that are inactive, active, inactive, the first gets
                // 2131624234 and the third gets 2131623996.
                int titleRes = seenHighlighted ? 2131623996 : 2131624234;
                String time = TimeFormats.formatTime(stopEntry.dataVersionMillis);
                StopLongClickAction action = new StopLongClickAction(this.viewModel, stopEntry, isLast, 1);
                items.add(new TimetableVersion(titleRes, time, stopEntry.isActive, isLast, (kotlin.jvm.functions.Function0) action));
            }
        }
        // Rows are published before the calc state. For example, 1 row gives idle and 2 rows give
        // a CalcDiffButton.
        ScreenStates uiState = this.viewModel.uiState;
        ((InputViewModel) uiState.entries).setValue(items);
        ((InputViewModel) uiState.calcState).setValue(items.size() < 2 ? CalcNoneState.idle : new CalcDiffButton(new UiEventHandler(29, this.viewModel, pair)));
        return Unit.INSTANCE;
    }
}

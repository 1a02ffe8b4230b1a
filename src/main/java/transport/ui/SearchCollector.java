/*
 * Collector body that turns each emitted list of names into suggestion rows for StopsViewModel.
 * Each name becomes a SuggestionItem with a handler of kind 20 bound to the view model and that
 * name. The new list replaces stops, and updateResults refreshes the shown state. invoke makes a
 * fresh instance for each value and runs the body with Unit at once.
 */
package transport.ui;

import Q7.Unit;
import U7.Continuation;
import W7.SuspendLambda;
import app.actions.UiEventHandler;
import d8.Function2;

import java.util.ArrayList;
import java.util.List;

public final class SearchCollector extends SuspendLambda implements Function2 {
    public final MainViewModel owner;
    public Object names;

    public SearchCollector(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    /**
     * The value is stored on the copy, and invokeSuspend reads it as a List.
     */
    @Override
    public final Continuation create(Object names, Continuation continuation) {
        SearchCollector collector = new SearchCollector(this.owner, continuation);
        collector.names = names;
        return collector;
    }

    /**
     * The input must be a List, or the cast fails before any work is done.
     */
    @Override
    public final Object invoke(Object input, Object continuation) {
        SearchCollector collector = (SearchCollector) create((List) input, (Continuation) continuation);
        Object unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o6.d_2.W(result);
        List stopNames = (List) this.names;
        StopsViewModel viewModel = this.owner.stopsViewModel;
        viewModel.getClass();

        List items = new ArrayList(R7.p_2.Y(stopNames, 10));
        // Every element must be a String; a non-String element fails the cast during iteration.
        for (String name : (Iterable<String>) stopNames) {
            UiEventHandler handler = new UiEventHandler(20, viewModel, name);
            items.add(new SuggestionItem(name, handler));
        }
        // The new stops show only while m8.l_2.G0 holds for the query, because only then does
        // updateResults wrap stops in Suggestions.
        viewModel.stops = items;
        viewModel.updateResults();
        return Unit.INSTANCE;
    }
}

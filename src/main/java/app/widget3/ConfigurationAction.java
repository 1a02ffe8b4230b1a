/*
 * Handles two jobs, chosen by configActivity. With 0 it fills a navigation graph builder with the
 * routes "a" and "b". With any other value it reacts to a picked SortKey: it starts a logging
 * coroutine in the view model's scope, then navigates to "b" without waiting for that coroutine.
 * Both paths use the view model and navigation node given at construction, and both return Unit.
 */
package app.widget3;

import app.actions.ComposeContentLambda;
import app.nav.state.Destination;
import app.nav.state.GraphBuilder;
import app.nav.state.NavGraphNode;
import app.nav.state.NavigationOptions;
import app.nav.state.NavigationOptionsBuilder;
import app.timetable.model.SortKey;
import app.widget2.FinishDestination;
import async.AsyncUtils;
import core.Unit;
import functions.SuspendFunction1;
import lambdas.ComposableLambda;
import lifecycle.ViewModelScopes;
import navanim.AnimationSet;
import navcompose.ComposableDestinations;
import navgraph.Alignments;

public final class ConfigurationAction implements SuspendFunction1 {
    /**
     * Mode read by invoke: 0 expects a GraphBuilder argument, and every other value expects a
     * SortKey.
     */
    public final int configActivity;
    public final TimetableViewModel message;
    public final NavGraphNode windowContext;

    public ConfigurationAction(TimetableViewModel timetableViewModel, NavGraphNode navGraphNode, int i) {
        this.configActivity = i;
        this.message = timetableViewModel;
        this.windowContext = navGraphNode;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        TimetableViewModel timetableViewModel = this.message;
        NavGraphNode navGraphNode = this.windowContext;
        switch (this.configActivity) {
            case 0:
                GraphBuilder destination = (GraphBuilder) obj;
                // Route "a" gets content built from both the view model and the navigation node;
                // route "b" below gets only the view model.
                ComposableDestinations.composable(destination, "a", null, null, null, null, new ComposableLambda(-1877218703, new ComposeContentLambda(2, timetableViewModel, navGraphNode), true), 254);
                ComposableDestinations.composable(destination, "b", null, null, null, null, new ComposableLambda(2054845800, new FinishDestination(timetableViewModel, 1), true), 254);
                return unit;
            default:
                // Only the SortKey's id is kept, as a short, and it is handed to the logging
                // coroutine.
                short value = ((SortKey) obj).id;
                // Launched in the view model's scope and not awaited, so the navigation below
                // proceeds at once.
                AsyncUtils.launch(ViewModelScopes.scopeOf(timetableViewModel), null, 0, new PinnedWidgetEventLogger(timetableViewModel, value, null), 3);
                NavigationOptionsBuilder builder = new NavigationOptionsBuilder();
                int destinationId = Destination.defaultId;
                // Popping up to the graph's start destination, inclusive of it, removes every
                // entry up to and including that destination, so Back from "b" does not return to
                // the screens left behind.
                builder.popUpToId = Alignments.findStartDestination(navGraphNode.getGraph()).id;
                builder.popUpToInclusive = true;
                // The popped entries' state is not saved, so they are built fresh if visited
                // again.
                builder.popUpToSaveState = false;
                AnimationSet navOptions = builder.animations;
                // singleTop, restoreState and the enter and exit animations are passed on
                // unchanged from the builder's defaults.
                NavGraphNode.navigate(navGraphNode, "b", new NavigationOptions(builder.singleTop, builder.restoreState, builder.popUpToId, builder.popUpToInclusive, builder.popUpToSaveState, navOptions.enter, navOptions.exit), 4);
                return unit;
        }
    }
}

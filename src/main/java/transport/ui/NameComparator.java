/*
 * Comparator for search rows that gives each side 0 when m8.s_2.u0 holds for its text against the
 * current query and 1 otherwise, and compares the two numbers with y0.c_2.z. Index 0 compares
 * StopResult names; any other index compares RouteResult titles and numbers.
 */
package transport.ui;

import java.util.Comparator;

import m8.s_2;

public final class NameComparator implements Comparator {
    public final int index;
    public final StopsViewModel viewModel;

    public NameComparator(StopsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    // Items whose text starts with the query are ordered first
    @Override
    public final int compare(Object first, Object second) {
        // The query is read afresh on each compare, so it must not change during a sort.
        switch (this.index) {
            case 0:
                // Index 0 casts both items to StopResult and tests only stop.name.
                String str = ((StopResult) first).stop.name;
                StopsViewModel viewModel = this.viewModel;
                return y0.c_2.z(!s_2.u0(str, viewModel.getQuery(), true) ? 1 : 0, !s_2.u0(((StopResult) second).stop.name, viewModel.getQuery(), true) ? 1 : 0);
            default:
                // A route scores 0 if either its title or its number passes the test, so a match
                // on the number alone ranks the same as a match on the title.
                RouteResult firstRoute = (RouteResult) first;
                String title = firstRoute.route.title;
                StopsViewModel viewModel2 = this.viewModel;
                Integer num = (!s_2.u0(title, viewModel2.getQuery(), true) && !s_2.u0(firstRoute.route.number, viewModel2.getQuery(), true)) ? 1 : 0;
                RouteResult secondRoute = (RouteResult) second;
                return y0.c_2.z(num, (s_2.u0(secondRoute.route.title, viewModel2.getQuery(), true) || s_2.u0(secondRoute.route.number, viewModel2.getQuery(), true)) ? 0 : 1);
        }
    }
}

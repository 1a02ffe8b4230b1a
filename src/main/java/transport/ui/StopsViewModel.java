/*
 * Holds the search query and shown state and computes the rows. setQuery stores the query and
 * calls updateResults, which collectors also call after replacing stops or stopsByRoute. When
 * m8.l_2.G0 holds for the query, the state is Suggestions built from stops. Otherwise the query is
 * normalized, entries of stopsByRoute and routesByStop whose keys match it through m8.l_2.x0 are
 * gathered and sorted by NameComparator, and they are laid out under two headers in an order set
 * by filterType. That list is published as Results in resultState.
 */
package transport.ui;

import R7.EmptyList;
import R7.EmptyMap;
import R7.s_2;
import W.N;
import W.b0_2;
import app.actions.ReceiverDispatcher;
import widget.SearchFunctionAdapter;
import app.dispatch3.DisplayUtils;
import mapping.StopMapper;
import r8.e_2;
import settings.SearchPriority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StopsViewModel {
    /**
     * Rows from stopsByRoute go under stopsHeader, and rows from routesByStop go under
     * transportHeader.
     */
    public static final Header stopsHeader = new Header("h_stops", 2131624272);
    public static final Header transportHeader = new Header("h_transport", 2131624304);
    public final SearchPriority filterType;
    public final StopMapper routeRepository;
    public final SearchFunctionAdapter onRouteClick;
    public final ReceiverDispatcher onStopClick;
    public final b0_2 queryState;
    public final b0_2 resultState;
    public final e_2 searchEvents;
    public final e_2 searchTrigger;
    public Object stops;
    public Object stopsByRoute;
    public Object routesByStop;

    public StopsViewModel(SearchPriority filterType, StopMapper routeRepository, SearchFunctionAdapter onRouteClick,
                          ReceiverDispatcher onStopClick) {
        this.filterType = filterType;
        this.routeRepository = routeRepository;
        this.onRouteClick = onRouteClick;
        this.onStopClick = onStopClick;
        N policyStateFlow = N.g;

        // The state starts with an empty query and Suggestions of an empty list, and stops and
        // both maps start empty.
        this.queryState = W.c_2.M("", policyStateFlow);
        EmptyList initial = EmptyList.INSTANCE;
        this.resultState = W.c_2.M(new Suggestions((List) initial), policyStateFlow);
        this.searchEvents = r8.j_2.a(-1, 0, 6);
        // onStopClicked in MainViewModel emits a SortKey through searchTrigger.
        this.searchTrigger = r8.j_2.a(-1, 0, 6);
        this.stops = initial;
        EmptyMap empty = EmptyMap.INSTANCE;
        this.routesByStop = empty;
        this.stopsByRoute = empty;
    }

    public final String getQuery() {
        return (String) this.queryState.getValue();
    }

    /** The query typed (or a suggestion chosen): the results follow it. */
    public final void setQuery(String query) {
        this.queryState.setValue(query);
        updateResults();
    }

    /**
     * updateResults rebuilds the whole shown list on each call from the current query and the
     * three stored collections.
     */
    public final void updateResults() {
        if (m8.l_2.G0(getQuery())) {
            this.resultState.setValue(new Suggestions((List) this.stops));
            return;
        }
        String query = DisplayUtils.normalize(getQuery());
        // A query that normalizes to an empty string gives Results with no rows, not Suggestions.
        if (query.length() == 0) {
            this.resultState.setValue(new Results(EmptyList.INSTANCE));
            return;
        }
        ArrayList routeItems2 = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.stopsByRoute).entrySet()) {
            if (m8.l_2.x0((CharSequence) entry.getKey(), query, true)) {
                // Values of stopsByRoute are collections whose rows are all added, while each
                // matching value of routesByStop is added as a single row.
                routeItems2.addAll((Collection) entry.getValue());
            }
        }
        // Sorting runs only when there are two or more rows.
        if (routeItems2.size() > 1) {
            s_2.a0(routeItems2, new NameComparator(this, 0));
        }

        ArrayList stops2 = new ArrayList();
        for (Map.Entry entry1 : (Set<Map.Entry>) ((Map) this.routesByStop).entrySet()) {
            if (m8.l_2.x0((CharSequence) entry1.getKey(), query, true)) {
                stops2.add(entry1.getValue());
            }
        }
        if (stops2.size() > 1) {
            s_2.a0(stops2, new NameComparator(this, 1));
        }
        int size = routeItems2.size();
        // The capacity covers both groups plus two headers; e.g. 3 rows from stopsByRoute and 2
        // from routesByStop give 7.
        int capacity = stops2.size() + size + 2;
        ArrayList list = new ArrayList(capacity);

        // Ordinal 0 puts the rows from stopsByRoute first, ordinal 1 puts the rows from
        // routesByStop first, and any other ordinal throws I1.e_2.
        int i2 = this.filterType.ordinal();
        if (i2 != 0) {
            if (i2 != 1) {
                throw new I1.e_2();
            } else {
                // A header is added only when its group is non-empty; e.g. with no matches in
                // routesByStop the list is just stopsHeader and its rows.
                if (!stops2.isEmpty()) {
                    list.add(transportHeader);
                    list.addAll(stops2);
                }
                if (!routeItems2.isEmpty()) {
                    list.add(stopsHeader);
                    list.addAll(routeItems2);
                }
            }
        } else {
            if (!routeItems2.isEmpty()) {
                list.add(stopsHeader);
                list.addAll(routeItems2);
            }
            if (!stops2.isEmpty()) {
                list.add(transportHeader);
                list.addAll(stops2);
            }
        }

        resultState.setValue(new Results(list));
    }
}

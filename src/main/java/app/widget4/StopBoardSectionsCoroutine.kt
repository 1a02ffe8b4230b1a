/*
 * Builds the stop board for one route variant and stop. Each timetable interval becomes a group,
 * and each group is split into hour sections of route items. Along the way, the group, section and
 * item of the next arrival are located. The result is written to viewModel.callbacks.state, and a
 * saved group selection takes priority over the computed one.
 */
package app.widget4

import app.actions.ClickAction
import app.time.DateTime
import app.time.TimeUtils
import app.timetable.model.RankedRoute
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import java.util.TreeMap

class StopBoardSectionsCoroutine(
    val variant: RouteVariant,
    val viewModel: TimetableRouteStopViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val timetable = variant.timetable
        val intervals = timetable[SortKey(viewModel.stopId)]
        val id = viewModel.stopId
        // A stop missing from the variant's timetable throws. The message carries the stop key,
        // the transport ordinal and the route.
        if (intervals == null) {
            throw IllegalStateException(("Missing id=" + SortKey(id) + ". T=" + viewModel.transportType.ordinal + ", R=" + RouteRef(viewModel.routeId)).toString())
        }
        val now = DateTime.now()
        val arrival = viewModel.cityRepository.getNextArrival(now, id, variant)

        val groups = ArrayList<ListGroup>(intervals.size)
        var selectedGroup = -1
        var selectedSection = -1
        var selectedItem = -1
        var groupIndex = 0
        for (entry in intervals.entries) {
            // selectedGroup is the position, in iteration order, of the interval equal to
            // arrival.interval.
            if (entry.key == arrival.interval) {
                selectedGroup = groupIndex
            }
            // Routes of the interval grouped by their hour, in ascending order.
            val byHour = entry.value.groupByTo(TreeMap<Int, MutableList<RankedRoute>>()) {
                TimeUtils.normalizedHours(it.route.notes)
            }
            val sections = ArrayList<ListSection>(byHour.size)
            var sectionIndex = 0
            for (hourEntry in byHour.entries) {
                var hour = hourEntry.key
                val minTime = TimeUtils.MIN_TIME
                // Hours past midnight keep their TreeMap key, so they sort after 23, but their
                // labels count from 0: key 25 is shown as 1. Only one 24 is subtracted.
                if (hour >= 24) {
                    hour -= 24
                }
                val labelTitle = hour.toString()
                val routes = hourEntry.value
                val size = routes.size
                val items = ArrayList<ListItem>(size)
                for (i in 0 until size) {
                    val rankedRoute = routes[i]
                    // Section and item are recorded only inside the selected group, and a later
                    // matching route overwrites an earlier one.
                    if (selectedGroup == groupIndex && rankedRoute.route == arrival.departure) {
                        selectedItem = i
                        selectedSection = sectionIndex
                    }
                    val title = rankedRoute.route.title
                    // Each item's click carries the view model, the interval entry and the ranked
                    // route, with 4 passed as given.
                    val onClick = ClickAction(viewModel, entry, rankedRoute, 4)
                    val delay = rankedRoute.delay
                    items.add(ListItem(title, delay, onClick))
                }
                sections.add(ListSection(labelTitle, items))
                sectionIndex++
            }
            groups.add(ListGroup(entry.key, sections))
            groupIndex++
        }
        // The arrival must be found at all three levels. Otherwise check throws
        // IllegalStateException and no state is written.
        check(selectedGroup >= 0)
        check(selectedSection >= 0)
        check(selectedItem >= 0)
        val savedGroup = viewModel.callbacks.selection().index
        // A saved index of 0 or more overrides the computed group. For example, a saved 2 shows
        // group 2 even when the arrival is in group 0.
        val shownGroup = if (savedGroup >= 0) savedGroup else selectedGroup
        val state = StopBoardSections(shownGroup, groups, selectedGroup, selectedSection, selectedItem)
        viewModel.callbacks.state.value = state
    }
}

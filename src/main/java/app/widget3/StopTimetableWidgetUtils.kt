/*
 * Loads and renders the data for the stop timetable board widget. loadWidgetData resolves the
 * stop, loads the route labels and gathers arrivals through AllStopsArrivalsLoader. It then
 * flattens the per-type lists, drops nulls, sorts with RouteComparator and wraps the rows together
 * with the feed time. buildRemoteViews renders a single row by index. It picks a layout and fills
 * in the route, the direction and up to two minute counts, using dashes whenever data or the row
 * is missing.
 */
package app.widget3

import android.content.Context
import android.widget.RemoteViews
import app.logging.CrashLogger
import app.city.CityRepositoryHolder
import app.dispatch3.DisplayUtils
import app.time.DateTime
import app.time.TimeUtils
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.widget3.TimetableData as WidgetItems
import com.cyribex.p.barbuses.R
import kotlinx.coroutines.coroutineScope
import resources.TransportTypeResources

object StopTimetableWidgetUtils {

    suspend fun loadWidgetData(
        chain: String,
        stop: Short,
        feed: DateTime
    ): WidgetItems? {
        val allStopsArrivals = try {
            val repository = CityRepositoryHolder.instance.value
            // A missing stop raises an error that the catch below turns into a null result.
            val timetable = repository.loadCityStatus(chain)
                .stopsById[SortKey(stop)] as Stop? ?: error("Stop id=${SortKey(stop)} wasn't found!")
            val routes = repository.loadCityDetails(chain)

            // coroutineScope waits for every child load and rethrows a child's failure, which the
            // surrounding catch logs.
            coroutineScope {
                AllStopsArrivalsLoader(
                    timetable = timetable,
                    repository = repository,
                    chain = chain,
                    feed = feed,
                    stop = SortKey(stop),
                    routes = routes
                ).load(scope = this)
            }.flatten()
                .filterNotNull()
                .toMutableList()
                .apply { sortWith(RouteComparator()) }
        } catch (exception: Exception) {
            CrashLogger.log(
                "Failed to get data for a widget config c=$chain-s=$stop",
                exception
            )
            return null
        }

        // An empty list when no route has any upcoming arrival.
        return WidgetItems(
            if (allStopsArrivals.all { it.stops.isEmpty() }) emptyList() else allStopsArrivals,
            feed
        )
    }

    @JvmStatic
    fun buildRemoteViews(
        context: Context,
        widgetItems: WidgetItems?,
        index: Int
    ): RemoteViews {
        val item = widgetItems?.entries?.getOrNull(index)
        // With no data, nowTimeMinutes is -1, but then item is null too, so it never enters any
        // subtraction.
        val nowTimeMinutes = widgetItems?.stopInfo?.time?.let(TimeUtils::toNormalizedMinutes) ?: -1

        val closestArrival = item?.stops?.getOrNull(0)
        // The difference is in normalized minutes. For example, a departure at minute 605 with now
        // at 603 gives 2. With no arrival the value is 99, which keeps the urgent layout from
        // being chosen.
        val nextMinDiffMillis = if (closestArrival != null) {
            TimeUtils.toNormalizedMinutes(closestArrival.departure.time) - nowTimeMinutes
        } else {
            99
        }

        return RemoteViews(
            context.packageName,
            when {
                // An arrival within 3 minutes, including zero or a negative difference, takes the
                // time_1 layout. Other rows alternate by index parity, so index 4 gets time_0 and
                // index 5 gets time_2.
                closestArrival != null && nextMinDiffMillis <= 3 -> {
                    R.layout.app_widget_layout_stop_timetable_board_3_time_1
                }

                index % 2 == 0 -> {
                    R.layout.app_widget_layout_stop_timetable_board_3_time_0
                }

                else -> {
                    R.layout.app_widget_layout_stop_timetable_board_3_time_2
                }
            }
        ).apply {
            val routeText = if (item != null) {
                // The transport type name and the direction label are joined with no separator.
                context.getString(TransportTypeResources.nameRes(item.route)) + item.direction.label
            } else {
                "—"
            }
            setTextViewText(R.id.route_id, routeText)

            val stopName = item?.direction?.suffix
            val stopTextText = if (stopName != null) {
                DisplayUtils.formatDirection(stopName)
            } else {
                "—"
            }
            setTextViewText(R.id.stop_name, stopTextText)

            val arrivalViewIds = listOf(R.id.arrival_1, R.id.arrival_2)
            // This inner index shadows the row index and covers only the first two arrivals, one
            // per view id.
            arrivalViewIds.forEachIndexed { index, viewId ->
                var remainMinutesText: String? = null
                if (item != null) {
                    val arrival = item.stops.getOrNull(index)
                    if (arrival != null) {
                        val arrivalAtMinute = TimeUtils.toNormalizedMinutes(arrival.departure.time)
                        val minTillArrival = arrivalAtMinute - nowTimeMinutes

                        remainMinutesText = when {
                            // Differences above 99 show as ">99", so 120 displays as ">99". Values
                            // of 99 or less, including negative ones, are shown as they are.
                            minTillArrival <= 99 -> minTillArrival.toString()
                            else -> ">99"
                        }
                    }
                }

                setTextViewText(
                    viewId,
                    remainMinutesText ?: "—"
                )
            }
        }
    }

}

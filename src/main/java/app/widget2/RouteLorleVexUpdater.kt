/*
 * Builds and pushes the RemoteViews for route-stop home screen widgets. The companion either
 * broadcasts update requests or, for each widget id, reads that widget's PinRequest from the pin
 * store and hands it to updateWidget. On API 31 and later, updateWidget installs a size-keyed map
 * of layouts; on older devices it installs one layout sized from the widget's maximum height. Both
 * paths go through buildViewListForDevice, which adds the exact-alarm permission, and then
 * buildViewList. buildViewList loads the route, stop, schedule and next arrival, groups departures
 * by hour and renders each requested type as an hour table or a short next-departure card. The
 * click intent is cached in RouteLorleVexProvider.intentToStart, which is shared across calls.
 */
package app.widget2

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import app.city.CityRepositoryHolder
import app.logging.CrashLogger
import app.coroutines.ConfigHolder17
import app.pins.PinDao
import app.timetable.model.Arrival
import app.timetable.model.CityId
import app.timetable.model.PinRequest
import app.timetable.model.RankedRoute
import app.timetable.model.RouteLabel
import app.state.AppStateHolder
import resources.TransportTypeResources
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.dispatch3.DisplayUtils
import app.time.DateTimeCompanion
import app.time.TimeUtils
import app.widget.WidgetViewFactory
import java.util.TreeMap
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.first

class RouteLorleVexUpdater {

    companion object {

        /**
         * Height of the fixed header, in dip, that is subtracted before counting how many hour
         * rows fit in normalUpdate.
         */
        private const val HEADER_HEIGHT_DIP = 30
        /**
         * Height of one hour row in dip: normalUpdate divides by it, and responsiveUpdate grows
         * each size step by it.
         */
        private const val MINUTE_HEIGHT_DIP = 25

        /**
         * Appends one hour row to table_body: an hour label, then one cell per departure in that
         * hour. The cell at selectedStopIndex gets the arrival layout only when targetArrival is
         * non-null. Callers pass the arrival only for the row holding the upcoming departure, so
         * each built view highlights at most one cell.
         */
        private fun addStopSection(views: RemoteViews, context: Context, selectedStopIndex: Int,
                                   targetArrival: Arrival?, stop: Map.Entry<*, *>) {
            val stopView = RemoteViews(
                context.packageName,
                R.layout.widget_route_stop_section
            )

            // Only the Map.Entry type is checked at runtime; a key or element of another type
            // fails later, when it is read.
            @Suppress("UNCHECKED_CAST")
            stop as Map.Entry<Int, List<RankedRoute>>

            run {
                // Hours of 24 or more are shown wrapped, so a key of 25 prints "1: ".
                val hours = stop.key
                // The hour label uses the arrival-hour layout on the highlighted row and the
                // schedule layout on every other row.
                val hourView = RemoteViews(
                    context.packageName,
                    if (targetArrival != null)
                        R.layout.widget_route_stop_arrival_hour else R.layout.widget_route_stop_schedule_minute
                )
                hourView.setTextViewText(
                    R.id.minute,
                    "${if (hours >= 24) hours - 24 else hours}: "
                )
                stopView.addView(R.id.minute_container, hourView)
            }

            stop.value.forEachIndexed { i, arrival ->
                val arrivalView = RemoteViews(
                    context.packageName,
                    if (targetArrival != null && i == selectedStopIndex)
                        R.layout.widget_route_stop_arrival_minute else R.layout.widget_route_stop_schedule_minute
                )
                // Each cell shows the route's label for that departure.
                arrivalView.setTextViewText(R.id.minute, arrival.route.label)
                stopView.addView(R.id.minute_container, arrivalView)
            }

            views.addView(R.id.table_body, stopView)
        }

        suspend fun updateWidgets(
            appContext: Context,
            manager: AppWidgetManager,
            appWidgetIds: IntArray,
            newOptions: Bundle?
        ) {
            // first() suspends until the pin flow emits and then takes the current map. An id with
            // no entry yields null details, which later renders the "no stop" message.
            appWidgetIds.forEach { id ->
                val details = (ConfigHolder17.config.value.value as PinDao).pinRequests.first()[id]
                // Calls updateWidget on the updater held by RouteLorleVexProvider, not on an
                // instance created here.
                RouteLorleVexProvider.updater.updateWidget(appContext, manager, id, details, newOptions)
            }
        }

        @JvmStatic
        fun requestUpdate(context: Context, appWidgetIds: IntArray) {
            // An empty id array sends no broadcast at all.
            if (appWidgetIds.isNotEmpty()) {
                // Explicit broadcast to the provider, carrying the same action and ids extra that
                // the system uses for widget update broadcasts.
                val intent = Intent(context, RouteLorleVexProvider::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val extras = Bundle(1)
                extras.putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
                intent.putExtras(extras)
                context.sendBroadcast(intent)
            }
        }

        @JvmStatic
        fun requestUpdateAll(context: Context) {
            // Collects every id bound to the provider component. When none are placed,
            // requestUpdate's empty check skips the broadcast.
            requestUpdate(
                context,
                AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(ComponentName(context, RouteLorleVexProvider::class.java))
            )
        }
    }

    /**
     * Returns the PendingIntent that opens the app at this pin's route stop. It reuses the intent
     * cached on the provider when it was built for this exact PinRequest object.
     */
    private fun createRouteStopIntent(context: Context, details: PinRequest): PendingIntent {
        val cached = RouteLorleVexProvider.intentToStart
        // Reuse the intent built for the same pin.
        val routeIntent = if (cached != null && cached.first === details) {
            cached.second
        } else {
            val navigator = AppStateHolder.appState.value
            val intent = Intent("com.example.p.barbuses.action.VIEW_ROUTE_STOP")
            intent.component = navigator.mainActivity
            intent.data = Uri.Builder()
                .scheme("app")
                .authority(details.stops.name)
                .appendPath(details.routeId.toString())
                .appendPath(details.stopId.toString())
                .appendPath(details.cityId)
                .build()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The cache holds only one pair, so building for a different pin overwrites it.
            RouteLorleVexProvider.intentToStart = Pair(details, intent)
            intent
        }
        // PendingIntents match on action, data and component. Pins with different URIs therefore
        // get separate PendingIntents even though every call uses request code 0, while the same
        // URI is updated in place.
        return PendingIntent.getActivity(
            context, 0, routeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Builds one view with the default type and forces the exact-alarm flag to true, so the
     * countdown is not hidden by the permission check. Index 0 always exists because exactly one
     * type is passed.
     */
    suspend fun buildSingleView(appContext: Context, details: PinRequest): RemoteViews {
        return buildViewList(appContext, details, listOf(TransportTypes.defaultType), true)[0]
    }

    private suspend fun normalUpdate(
        appContext: Context,
        updater: AppWidgetManager,
        widgetId: Int,
        details: PinRequest?,
        newOptions: Bundle?
    ) {
        // Options passed with the change take precedence; otherwise the stored options for this
        // widget are read.
        val options = newOptions ?: updater.getAppWidgetOptions(widgetId)
        val maxHeight = if (options != null) {
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
        } else {
            -1
        }
        // For example, a max height of 130 gives 100, then 100/25 = 4 hour rows. Missing options
        // give -1, then -31, then -31/25 = -1, which is raised to 1.
        val height = maxHeight - HEADER_HEIGHT_DIP
        val minutes = max(1, height / MINUTE_HEIGHT_DIP)
        // The value becomes maxRoutes in buildViewList: the number of hour rows the table may
        // show.
        val type = NumberedType(minutes)
        val list = buildViewListForDevice(appContext, details, listOf(type))
        updater.updateAppWidget(widgetId, list[0])
    }

    /**
     * Lets the launcher pick a layout by the widget's current size. The RemoteViews(Map)
     * constructor needs API 31, hence the annotation.
     */
    @RequiresApi(31)
    private suspend fun responsiveUpdate(
        appContext: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        details: PinRequest?
    ) {
        // TransportTypes.types must hold at least 11 entries in this order, or the indexing below
        // throws.
        val responsiveViewList = buildViewListForDevice(appContext, details, TransportTypes.types)
        val map = HashMap<SizeF, RemoteViews>(11)
        // Entry 0 serves the smallest size, 100x40.
        map[SizeF(100f, 40f)] = responsiveViewList[0]
        for (index in 1 until 11) {
            // Entries 1 to 10 serve a width of 180 and heights from 65 (40+25) up to 290 (40+250),
            // one extra hour row per step.
            map[SizeF(180f, 40f + index * MINUTE_HEIGHT_DIP)] = responsiveViewList[index]
        }
        manager.updateAppWidget(appWidgetId, RemoteViews(map))
    }

    suspend fun updateWidget(
        appContext: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        details: PinRequest?,
        newOptions: Bundle?
    ) {
        // VERSION_CODES.S is API 31, the level responsiveUpdate requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            responsiveUpdate(appContext, manager, appWidgetId, details)
        } else {
            normalUpdate(appContext, manager, appWidgetId, details, newOptions)
        }
    }

    private suspend fun buildViewListForDevice(
        appContext: Context,
        details: PinRequest?,
        types: List<TransportType>
    ): List<RemoteViews> {
        // canScheduleExactAlarms exists only from API 31, so older devices pass true. When it is
        // false, both layouts hide the countdown.
        return buildViewList(appContext, details, types, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.canScheduleExactAlarms()
            } else {
                true
            })
    }

    /**
     * Logic for displaying a list of routes under a route stop widget.
     * One view is built for each item in [types].
     * @param appContext is needed for inflating the layout views.
     * @param details is exactly identifier of a route stop to display.
     * @param types is a list of list items that need to be displayed.
     */
    private suspend fun buildViewList(
        appContext: Context,
        details: PinRequest?,
        types: List<TransportType>,
        srtictExactAlarm: Boolean
    ): List<RemoteViews> {
        // Every return path yields exactly one view per entry of types, in the same order; each
        // check below asserts this.
        val result = ArrayList<RemoteViews>(types.size)
        // Show a message when no details passed.
        if (details == null) {
            // One message view object is shared by all entries, since the content does not depend
            // on the type.
            val message = WidgetViewFactory.createMessageViews(
                appContext,
                appContext.getString(R.string.widget_error_no_stop)
            )
            // Same for all the types, so reuse an object.
            repeat(types.size) {
                result.add(message)
            }
            check(types.size == result.size) { "Result list was built incorrectly." }
            return result
        }

        val dataFacade = CityRepositoryHolder.instance.value
        // These stay nullable so that an exception part-way through the try leaves them null and
        // falls into the "no data" branch below.
        var routeLabel: RouteLabel? = null
        var stopName: String? = null
        val now = DateTimeCompanion.now()
        var stopSchedule: Map<*, *>? = null
        var arrival: Arrival? = null
        try {
            // The route label is looked up by city, then by stops, then by RouteRef; a missing key
            // at either map step gives null.
            routeLabel = dataFacade.loadCityDetails(details.cityId)[details.stops]?.get(RouteRef(details.routeId))
            // The stop's stopCode is used as the name shown in the widget.
            stopName = (dataFacade.loadCityStatus(details.cityId).stopsById[SortKey(details.stopId)] as Stop?)?.stopCode
            val slotInfo = dataFacade.loadSlotInfo(details.cityId, details.stops, details.routeId)
            stopSchedule = slotInfo.stopSchedules.value[details.stopId]
            // Resolves the next arrival at this stop for the current time from the loaded slot
            // info.
            arrival = dataFacade.cityResolver.fetchArrivals(
                CityId(details.cityId), now, details.stopId, slotInfo
            )
        } catch (e: Exception) {
            // Failures are logged, not rethrown, so the widget still shows the "no data" message.
            CrashLogger.logError(
                "Failed to get data for a widget config " +
                        "c=${details.cityId}-t=${details.stops}-r=${details.routeId}-s=${details.stopId}", e
            )
        }
        // If any of the four values is missing, every type gets the "no data" message instead of a
        // table.
        if (stopSchedule == null || routeLabel == null || stopName == null || arrival == null) {
            CrashLogger.logError(
                "Not all data found for a widget config " +
                        "c=${details.cityId}-t=${details.stops}-r=${details.routeId}-s=${details.stopId}",
                null
            )
            val message = WidgetViewFactory.createMessageViews(
                appContext,
                appContext.getString(R.string.widget_error_no_data)
            )
            repeat(types.size) {
                result.add(message)
            }
            check(types.size == result.size) { "Result list was built incorrectly." }
            return result
        }

        // Departures grouped by hour.
        val gridStops = TreeMap<Int, MutableList<RankedRoute>>()
            .apply {
                (R7.C_2.q0(arrival.vehicleType, stopSchedule) as Iterable<RankedRoute>).forEach { u ->
                    val hours = TimeUtils.normalizedHours(u.route.time)
                    // The TreeMap keeps hour keys ascending, so list positions below follow time
                    // order.
                    this.getOrPut(hours) { ArrayList() }.add(u)
                }
            }

        // Copies the entries into a list so hours can be addressed by index when picking the
        // visible window.
        val gridStopsList = ArrayList<Map.Entry<Int, MutableList<RankedRoute>>>(gridStops.size)
        var selectedHourIndex = -1
        var selectedMinuteIndex = -1
        var hourIndex = 0
        for (entry in gridStops.entries) {
            gridStopsList.add(entry)
            entry.value.forEachIndexed { minuteIndex, u ->
                // Remember the position of the upcoming departure.
                if (u.route == arrival.departure) {
                    selectedHourIndex = hourIndex
                    selectedMinuteIndex = minuteIndex
                }
            }
            hourIndex++
        }
        // If the upcoming departure is not in the grouped schedule, these throw
        // IllegalStateException out of buildViewList; the try above does not catch them.
        check(selectedHourIndex >= 0)
        check(selectedMinuteIndex >= 0)

        for (type in types) {
            val newViews: RemoteViews
            when (type) {
                is NumberedType -> {
                    // The maximum number of hour rows this layout may show.
                    val maxRoutes = type.value
                    newViews = RemoteViews(
                        appContext.packageName,
                        R.layout.widget_route_stop
                    )
                    // The localized transport-type name and the route label are joined with no
                    // separator.
                    newViews.setTextViewText(
                        R.id.route_name,
                        appContext.getString(TransportTypeResources.nameRes(details.stops)) + routeLabel.label
                    )

                    // Start: Get the highlighted minute.
                    val minutesUntilNextArrival: String?
                    val hasSelectedArrivalMinute: Boolean
                    // A countdown is shown only when today is the arrival's schedule date and
                    // exact alarms are allowed.
                    if (now.date == arrival.schedule
                        // Make sure it was an exact alarm needed.
                        && srtictExactAlarm
                    ) {
                        val difference = arrival.departure.time.minus(now.time)
                        // Only departures less than an hour away get a minute countdown and a
                        // highlighted cell. For 14:20 to 14:50 the difference is 0h30m, so 30 is
                        // formatted.
                        if (difference.hours <= 0) {
                            minutesUntilNextArrival =
                                appContext.getString(R.string.widget_arrival_frequency_minutes, difference.minutes)
                            hasSelectedArrivalMinute = true
                        } else {
                            // More than an hour away, do not display any
                            // countdown.
                            minutesUntilNextArrival = null
                            hasSelectedArrivalMinute = false
                        }
                    } else {
                        minutesUntilNextArrival = null
                        hasSelectedArrivalMinute = false
                    }
                    if (minutesUntilNextArrival == null) {
                        // Simply hide a minute if there's no minute.
                        newViews.setViewVisibility(R.id.minutes, View.GONE)
                    } else {
                        newViews.setViewVisibility(R.id.minutes, View.VISIBLE)
                        newViews.setTextViewText(R.id.minutes, minutesUntilNextArrival)
                    }
                    // End: Get the highlighted minute

                    newViews.setTextViewText(
                        R.id.route_direction,
                        appContext.getString(R.string.widget_route_info, DisplayUtils.formatDirection(routeLabel.suffix))
                    )
                    newViews.setTextViewText(
                        R.id.stop_name,
                        stopName
                    )
                    // Clears table_body before adding rows, so rows from the inflated layout are
                    // not kept.
                    newViews.removeAllViews(R.id.table_body)

                    // Start: Fill the table view of the widget
                    if (gridStopsList.size < 2) {
                        addStopSection(
                            newViews, appContext, selectedMinuteIndex,
                            if (hasSelectedArrivalMinute)
                                arrival
                            else
                                null, gridStopsList[selectedHourIndex])
                    } else {
                        // Start one hour earlier when the upcoming departure is
                        // the first one of its hour.
                        val startPosition =
                            if (maxRoutes == 1)
                                selectedHourIndex
                            else if (selectedHourIndex == 0)
                                0
                            else if (selectedMinuteIndex == 0)
                                selectedHourIndex - 1
                            else
                                selectedHourIndex
                        // For example, 3 rows out of 5 hours, or all hours when fewer than
                        // maxRoutes exist.
                        val maxElements = min(maxRoutes, gridStopsList.size)
                        // Keep all the shown hours within the collection.
                        val firstPosition =
                            min(startPosition, gridStopsList.size - maxElements)

                        addStopSection(
                            newViews, appContext,
                            selectedMinuteIndex,
                            if (hasSelectedArrivalMinute && selectedHourIndex == firstPosition)
                                arrival
                            else
                                null,
                            gridStopsList[firstPosition])
                        // Adds the other maxElements-1 rows. The clamp keeps the last index,
                        // firstPosition+maxElements-1, no greater than size-1.
                        for (bodyElementPosition in 0 until maxElements - 1) {
                            val graphElementPosition = firstPosition + 1 + bodyElementPosition
                            addStopSection(
                                newViews, appContext,
                                selectedMinuteIndex,
                                if (hasSelectedArrivalMinute && selectedHourIndex == graphElementPosition)
                                    arrival
                                else
                                    null,
                                gridStopsList[graphElementPosition])
                        }
                    }
                    // End: Fill the table view of the widget
                    // Make the whole widget open the parent app.
                    val widgetView =
                        WidgetViewFactory.buildWidgetViews(appContext, newViews, createRouteStopIntent(appContext, details))
                    // The table layout is wrapped so a tap opens the app at this route stop.
                    result.add(widgetView)
                }
                is AllType -> {
                    // Start: Get the highlighted minute.
                    newViews = RemoteViews(appContext.packageName, R.layout.widget_short_route_stop)
                    // The short card shows the next departure time together with an
                    // hours-and-minutes countdown.
                    val cityNowIsTheDateOfTheArrival =
                        (now.date == arrival.schedule)
                    val departure = arrival.departure
                    // Make sure it was an exact alarm needed.
                    val minutesUntilNextArrival: String? = if (cityNowIsTheDateOfTheArrival && srtictExactAlarm) {
                        val difference = departure.time.minus(now.time)
                        // For example, 1h05 gives the hours text, a space, then the minutes text
                        // for 5. For 0h00 or less, the "less than a minute" text is used.
                        buildString {
                            val hours = difference.hours
                            if (hours > 0) {
                                append(appContext.getString(R.string.widget_arrival_frequency_hours, hours))
                                append(' ')
                            }
                            val minutes = difference.minutes
                            if (hours <= 0 && minutes <= 0) {
                                append(
                                    appContext.getString(
                                        R.string.widget_arrival_frequency_way_less_minute
                                    )
                                )
                            } else {
                                append(appContext.getString(R.string.widget_arrival_frequency_minutes, minutes))
                            }
                        }
                    } else {
                        null
                    }
                    if (minutesUntilNextArrival == null) {
                        // Simply hide a minute if there's no minute.
                        newViews.setViewVisibility(R.id.minutes, View.GONE)
                    } else {
                        newViews.setViewVisibility(R.id.minutes, View.VISIBLE)
                        newViews.setTextViewText(R.id.minutes, minutesUntilNextArrival)
                    }
                    // End: Get the highlighted minute

                    newViews.setTextViewText(R.id.departure_time, departure.toString())
                    newViews.setTextViewText(
                        R.id.route_name,
                        appContext.getString(TransportTypeResources.nameRes(details.stops)) + routeLabel.label
                    )
                    newViews.setTextViewText(
                        R.id.stop_name,
                        stopName
                    )
                    // Unlike the table layout, the direction is not wrapped in widget_route_info
                    // here.
                    newViews.setTextViewText(
                        R.id.route_direction,
                        DisplayUtils.formatDirection(routeLabel.suffix)
                    )

                    // Make the whole widget open the parent app.
                    val widgetView =
                        WidgetViewFactory.buildWidgetViews(appContext, newViews, createRouteStopIntent(appContext, details))
                    // The card is wrapped with the same click intent as the table layout.
                    result.add(widgetView)
                }
            }
        }
        // Confirms that one view was added per type across both branches.
        check(types.size == result.size) { "Result list was built incorrectly." }
        return result
    }
}

/*
 * Builds and installs the RemoteViews for stop timetable board widgets. updateAppWidgets reads
 * each widget's StopRequest from StopDao and passes it to updateWidget. updateWidget asks
 * buildRemoteViewsList for one view per WidgetSize and installs them, as a size-keyed map on
 * Android S and later or as the Large layout alone before that. buildRemoteViewsList shows message
 * views when the stop is missing or can't be resolved; otherwise buildRemoteViews fills the header
 * and the departure list. The broadcast helpers send ACTION_APPWIDGET_UPDATE to the provider for
 * chosen widget ids.
 */
package app.widget3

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
import app.city.CityRepositoryHolder
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.StopRequest
import app.time.DateTime
import app.time.DateTimeCompanion
import app.logging.CrashLogger
import app.widget.WidgetViewFactory
import app.widget2.RemoteViewsHelper
import app.widget2.RemoteViewsHelper.addCollectionItem
import app.widget2.RemoteViewsHelper.newCollectionBuilder
import app.widget2.RemoteViewsHelper.setAdapterItems
import app.widget2.RemoteViewsHelper.withStableIds
import app.widget2.RemoteViewsHelper.withViewTypeCount
import app.coroutines.ConfigHolder15
import app.pins.StopDao
import kotlinx.coroutines.flow.first
import com.cyribex.p.barbuses.R
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetService
import java.util.Calendar

object StopTimetableBoardWidgetHelper {

    /**
     * Widgets are updated one after another. For each id the first value of stopRequests is
     * awaited and indexed by that id, so a widget with no saved request gets null and shows the
     * unspecified-stop message.
     */
    suspend fun updateAppWidgets(
        context: Context,
        manager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { appWidgetId ->
            val stop = (ConfigHolder15.config.value.value as StopDao).stopRequests.first()[appWidgetId]
            updateWidget(context, manager, appWidgetId, stop)
        }
    }

    /**
     * Builds a broadcast to the provider that refreshes only this widget. The widget id is also
     * the request code, so each widget keeps its own PendingIntent, and FLAG_UPDATE_CURRENT
     * replaces the extras of an existing one. FLAG_IMMUTABLE is required for PendingIntents on
     * Android S and later.
     */
    fun createUpdatePendingIntent(context: Context, appWidgetId: Int): PendingIntent {
        val ids = intArrayOf(appWidgetId)
        val intent = Intent(context, StopTimetableBoardWidgetProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtras(Bundle(1).apply { putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids) })
        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @JvmStatic
    fun sendUpdateBroadcast(context: Context, appWidgetIds: IntArray) {
        if (appWidgetIds.isNotEmpty()) {
            val intent = Intent(context, StopTimetableBoardWidgetProvider::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtras(Bundle(1).apply { putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds) })
            context.sendBroadcast(intent)
        }
    }

    @JvmStatic
    fun sendUpdateBroadcastToAll(context: Context) {
        // Collects every placed instance of this widget; with none installed the empty array makes
        // sendUpdateBroadcast a no-op.
        val thisWidget = ComponentName(context, StopTimetableBoardWidgetProvider::class.java)
        val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(thisWidget)
        sendUpdateBroadcast(context, appWidgetIds)
    }

    /**
     * Fills one layout for one size. The layout follows the color scheme, the header for the size
     * shows the time, and the list is bound either through the adapter service or as inline
     * collection items.
     */
    suspend fun buildRemoteViews(
        context: Context,
        appWidgetId: Int,
        size: WidgetSize,
        stop: StopRequest,
        stopName: String,
        dateTime: DateTime
    ): RemoteViews {
        val colorScheme = WidgetViewFactory.getColorScheme(context)
        // One layout per color scheme
        val layoutId = when (colorScheme.ordinal) {
            // Ordinals 0 to 6 each pick a layout; any other ordinal throws
            // NoWhenBranchMatchedException.
            0 -> 2131427419
            1 -> 2131427418
            2 -> 2131427417
            3 -> 2131427421
            4 -> 2131427420
            5 -> 2131427423
            6 -> 2131427422
            else -> throw NoWhenBranchMatchedException()
        }
        val views = RemoteViews(context.packageName, layoutId)
        views.setTextViewText(R.id.stopNamePlate, stopName)
        // Small and Large differ only in which header is visible, which time text is filled and
        // which header takes the tap; the other header is set to GONE so only one shows.
        when (size) {
            WidgetSize.Small -> {
                views.setViewVisibility(R.id.headerLarge, View.GONE)
                views.setViewVisibility(R.id.headerSmall, View.VISIBLE)
                views.setTextViewText(R.id.currentTimeTextFull, dateTime.time.toString())
                // loadLargeViews passes INVALID_APPWIDGET_ID, so its views get no tap-to-refresh
                // action; the same holds for the Large branch.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val pendingIntent = createUpdatePendingIntent(context, appWidgetId)
                    views.setOnClickPendingIntent(R.id.headerSmall, pendingIntent)
                }
            }

            WidgetSize.Large -> {
                views.setViewVisibility(R.id.headerLarge, View.VISIBLE)
                views.setViewVisibility(R.id.headerSmall, View.GONE)
                views.setTextViewText(R.id.currentTimeText, dateTime.time.toString())
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val pendingIntent = createUpdatePendingIntent(context, appWidgetId)
                    views.setOnClickPendingIntent(R.id.headerLarge, pendingIntent)
                }
            }
        }

        if (!ApiLevels.hasS12Api) {
            // Items are served by StopTimetableBoardWidgetService
            val intent = Intent(context, StopTimetableBoardWidgetService::class.java).apply {
                // Extras a, b and c carry the city id, the stop id and the moment as epoch
                // milliseconds.
                putExtra("a", stop.cityId)
                putExtra("b", stop.stopId)
                // The moment is rebuilt in the default time zone from year, day of year, hour and
                // minute, with seconds and milliseconds zeroed. So 14:05:37.250 becomes
                // 14:05:00.000, and calls within the same minute give the same value.
                putExtra(
                    "c",
                    Calendar.getInstance().apply {
                        set(Calendar.YEAR, dateTime.date.year)
                        set(Calendar.DAY_OF_YEAR, dateTime.date.dayOfYear)
                        set(Calendar.HOUR_OF_DAY, dateTime.time.hours)
                        set(Calendar.MINUTE, dateTime.time.minutes)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }.timeInMillis,
                )
                // Intents that differ only in extras compare as equal. Setting the intent's own
                // URI form, which includes the extras, as data keeps a distinct adapter intent for
                // each city, stop and minute.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            views.setRemoteAdapter(R.id.stopListView, intent)
            // errorView is shown while the adapter supplies no items.
            views.setEmptyView(R.id.stopListView, R.id.errorView)
        } else {
            // Items are passed to the views directly
            val timetableWidgetData = StopTimetableWidgetUtils
                .loadWidgetData(
                    chain = stop.cityId,
                    stop = stop.stopId,
                    feed = dateTime
                )

            // Each item added below is keyed by its entry's sortKey.
            val builder = newCollectionBuilder()
                .let(::withStableIds)
                .let(::withViewTypeCount)

            // When loadWidgetData returns null the builder stays empty and the list falls back to
            // errorView.
            if (timetableWidgetData != null) {
                // Each item view is built from the whole data set plus its index.
                timetableWidgetData.entries.forEachIndexed { index, entry ->
                    val entryView = StopTimetableWidgetUtils
                        .buildRemoteViews(
                            context = context,
                            widgetItems = timetableWidgetData,
                            index = index
                        )
                    addCollectionItem(builder, entry.sortKey, entryView)
                }
            }
            setAdapterItems(views, builder.build())
            views.setEmptyView(R.id.stopListView, R.id.errorView)
        }
        return views
    }

    /**
     * Gives a single Large layout with no widget id, so it has no refresh tap action. The list
     * holds exactly one element, so first() always succeeds.
     */
    suspend fun loadLargeViews(context: Context, stop: StopRequest): RemoteViews {
        val list = buildRemoteViewsList(
            context = context,
            appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID,
            stop = stop,
            sizes = listOf(WidgetSize.Large)
        )
        return list.first()
    }

    /**
     * Returns exactly one RemoteViews per entry of sizes, in the same order, which updateWidget
     * relies on when pairing them by index. For sizes [Small, Large] and a resolvable stop the
     * result is [small board, large board]; otherwise both slots hold the same message views.
     */
    suspend fun buildRemoteViewsList(
        context: Context,
        appWidgetId: Int,
        stop: StopRequest?,
        sizes: List<WidgetSize>
    ): ArrayList<RemoteViews> {
        val result: ArrayList<RemoteViews> = ArrayList(sizes.size)
        if (stop == null) {
            val messageViews = WidgetViewFactory.createMessageViews(
                context = context,
                text = context.getString(R.string.widget_config_stop_message_unspecified),
            )
            // For an unconfigured widget the same message views object fills every slot.
            repeat(sizes.size) { result.add(messageViews) }
        } else {
            // The displayed name is the stop's stopCode. Any exception here collapses to null,
            // whether loading the city fails or the stop id is absent from stopsById.
            val stopName = try {
                val city = CityRepositoryHolder.instance.value.loadCityStatus(id = stop.cityId)
                (city.stopsById[SortKey(stop.stopId)] as Stop?)?.stopCode
                    ?: error("Stop=${SortKey.formatId(stop.stopId)} wasn't found!")
            } catch (ex: Exception) {
                null
            }
            if (stopName != null) {
                // All sizes share one timestamp, so every layout shows the same time.
                val dateTime = DateTimeCompanion.now()
                sizes.forEach { size ->
                    val view = buildRemoteViews(
                        context = context,
                        appWidgetId = appWidgetId,
                        size = size,
                        stop = stop,
                        stopName = stopName,
                        dateTime = dateTime,
                    )
                    result.add(view)
                }
            } else {
                // A configured stop that can no longer be resolved is logged and shown as a
                // changed-stop message.
                CrashLogger.instance.log(
                    message = "Not all data found for the widget config c=${stop.cityId}-s=${stop.stopId}", error = null
                )
                val messageViews = WidgetViewFactory.createMessageViews(
                    context = context,
                    text = context.getString(R.string.widget_stop_message_changed),
                )
                repeat(sizes.size) { result.add(messageViews) }
            }
        }
        // Guards the one-view-per-size rule that callers index against.
        check(sizes.size == result.size) { "Result list was built incorrectly." }
        return result
    }

    /**
     * Installs fresh views for one widget; a null stop yields the unspecified-stop message.
     */
    suspend fun updateWidget(
        context: Context,
        manager: AppWidgetManager,
        appWidgetId: Int,
        stop: StopRequest?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android S and later, views are built for every WidgetSize and keyed by a SizeF.
            val sizes = WidgetSize.entries
            val viewsList = buildRemoteViewsList(context, appWidgetId, stop, sizes)
            val viewMapping = HashMap<SizeF, RemoteViews>(sizes.size).apply {
                // Small maps to 100 by 40 and Large to 180 by 40. viewsList[index] lines up with
                // sizes[index] because buildRemoteViewsList keeps the order of sizes.
                sizes.forEachIndexed { index, size ->
                    when (size) {
                        WidgetSize.Small -> put(
                            /* key = */ SizeF(/* width = */ 100F, /* height = */ 40F),
                            /* value = */ viewsList[index],
                        )
                        WidgetSize.Large -> put(
                            /* key = */ SizeF(/* width = */ 180F, /* height = */ 40F),
                            /* value = */ viewsList[index],
                        )
                    }
                }
            }
            val views = RemoteViewsHelper.createRemoteViews(viewMapping)
            manager.updateAppWidget(appWidgetId, views)
        } else {
            // Older releases get only the Large layout.
            val views = buildRemoteViewsList(
                context = context,
                appWidgetId = appWidgetId,
                stop = stop,
                sizes = listOf(WidgetSize.Large),
            )
            manager.updateAppWidget(appWidgetId, views.first())
        }
    }
}

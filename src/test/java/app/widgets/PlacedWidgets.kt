/*
 * Sets up the app state that the widget tests share: a clock at 10:00, Brest downloaded and
 * selected, and a home screen to place widgets on. Providers are re-registered so that each one
 * gets only the broadcasts that name it. The constructor fixes a specific order: time zone first,
 * then analytics and receivers, then the repositories and app state, and last the city load. It
 * ends by recording which coroutines in its scope live for good. settle delivers pending
 * broadcasts and waits only for newer work. close must follow every instance, since the time zone
 * and the scope are shared by the whole process.
 */
package app.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import app.analytics.AnalyticsHolder
import app.city.CityRepository
import app.city.CityRepositoryHolder
import app.config.AppState
import app.coroutines.ConfigHolder15
import app.coroutines.ConfigHolder17
import app.di.TestServices
import app.pins.PinDao
import app.pins.PutEntry
import app.pins.PutOptionEntry
import app.pins.StopDao
import app.settings3.AppConfig
import app.state.AppStateHolder
import app.timetable.model.PinRequest
import app.timetable.model.StopRequest
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.SimpleTimeZone
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAppWidgetManager
import app.timetable.CityRepository as CitiesRepository

/**
 * The app as the widget tests need it: Brest downloaded, the app state that WidgetSetupAction
 * builds, widgets placed on a home screen (Robolectric's AppWidgetManager) with their configs, and
 * the clock at 10:00 (the default time zone moved so that it is 10:00 now).
 */
class PlacedWidgets {
    val context = RuntimeEnvironment.getApplication()
    /**
     * Every widget coroutine watched by settle runs in this scope; close cancels it.
     */
    val scope: CoroutineScope = TestServices.start()
    val appState: AppState
    private val home: ShadowAppWidgetManager = shadowOf(AppWidgetManager.getInstance(context))
    /**
     * The zone in force before the constructor replaces it, which close puts back.
     */
    private val zone = TimeZone.getDefault()
    /**
     * Widget ids are handed out from 1 upward per instance; bind takes ids outside this count.
     */
    private var nextId = 1
    private var longLived: Set<Job>

    init {
        // Kotlin's % keeps the sign of the dividend, so the first offset lies strictly between
        // minus and plus one day. It is then folded into the range from minus twelve hours
        // (exclusive) to plus twelve hours. At 15:00 UTC the offset is -5 h. At 23:00 UTC it is
        // -13 h, which becomes +11 h. Either way the local time becomes exactly 10:00 at this
        // moment.
        val day = 86_400_000L
        var offset = (10 * 3_600_000L - System.currentTimeMillis() % day) % day
        if (offset > day / 2) offset -= day
        if (offset <= -day / 2) offset += day
        // Everything built after this point, including the app state and the city load, sees the
        // shifted zone.
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "TenInTheMorning"))
        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(context)
        deliverToComponentOnly(context)
        CityRepositoryHolder.repository.value = lazy { CityRepository() }
        appState = WidgetSetupAction(context, 0).invoke() as AppState
        AppStateHolder.provider.value = lazyOf(appState)
        // Fetches the city list, selects Brest and loads its day shifts before any widget is
        // drawn.
        TestServices.runWithMainLooper {
            val cities = AppConfig.config.value.value as CitiesRepository
            cities.fetchAvailableCities()
            cities.selectCity("brest")
            cities.loadDayShifts("brest")
        }
        // The repository's flows live as long as the scope; the widgets' work ends.
        CityRepositoryHolder.instance.value
        // Scope children at this point never finish; settle leaves them out of its wait.
        longLived = scope.coroutineContext[Job]!!.children.toSet()
    }

    /** The work running now is long-lived (flows a screen shared in the app's scope); settle does not wait for it. */
    fun keepRunning() {
        // Must be called after a screen starts its shared flows; otherwise settle would wait
        // forever for jobs that stay active.
        longLived = scope.coroutineContext[Job]!!.children.toSet()
    }

    companion object {
        /**
         * Robolectric hands an explicit broadcast also to every receiver whose filter matches, so
         * each provider would draw the other's widgets; Android delivers it to its component only.
         */
        fun deliverToComponentOnly(context: Application) {
            // A copy of the list, since the loop unregisters and registers receivers while going
            // through it.
            for (wrapper in shadowOf(context).registeredReceivers.toList()) {
                val provider = wrapper.broadcastReceiver as? AppWidgetProvider ?: continue
                context.unregisterReceiver(provider)
                // An empty filter matches no implicit broadcast, so the provider receives only
                // broadcasts that name it.
                context.registerReceiver(provider, IntentFilter(), Context.RECEIVER_NOT_EXPORTED)
            }
        }
    }

    fun close() {
        scope.cancel()
        TimeZone.setDefault(zone)
    }

    /** The widget [id] of the provider on the home screen (as a restore brings it back). */
    fun bind(id: Int, provider: Class<out AppWidgetProvider>) = home.bindAppWidgetId(id, ComponentName(context, provider))

    /** A new widget of the provider on the home screen, with nothing drawn yet. */
    fun place(provider: Class<out AppWidgetProvider>): Int {
        // Ids come out in placement order, 1, 2, 3 and so on.
        val id = nextId++
        home.bindAppWidgetId(id, ComponentName(context, provider))
        return id
    }

    /**
     * runBlocking returns only after the store has taken the entry, so a broadcast sent next finds
     * the config.
     */
    fun configure(id: Int, request: PinRequest) = runBlocking {
        (ConfigHolder17.config.value.value as PinDao).dispatch(PutEntry(id, request, null))
    }

    fun configure(id: Int, request: StopRequest) = runBlocking {
        (ConfigHolder15.config.value.value as StopDao).dispatch(PutOptionEntry(id, request, null))
    }

    /** Delivers the broadcasts sent so far and waits for the work they started in the app's scope. */
    fun settle() {
        // Three rounds, so broadcasts sent by work from one round are delivered and waited for in
        // the next.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idle()
            // Children listed once per round; jobs launched during the wait are picked up by the
            // following round.
            val work = scope.coroutineContext[Job]!!.children.toList() - longLived
            // Work may wait for the main thread (a broadcast sent from the background), so it runs on.
            while (work.any { it.isActive }) {
                // The pause lets background threads advance between runs of the main looper.
                Thread.sleep(5)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /** What the home screen shows for the widget. */
    fun view(id: Int): View? = home.getViewFor(id)
}

/*
 * A TestRule that puts a services watcher outside Compose's Android rule, so the services start
 * before the activity launches and end after it closes. On start it resets the per-process
 * ViewModel factory and cancels the jobs App started. It then starts TestServices, installs fresh
 * repositories, optionally selects and downloads a city, and finally runs the caller's before
 * hook. On finish it cancels the scope and lets the main scope's jobs and pending DataStore edits
 * end. settle and waitFor poll in real time against the composed content.
 */
package app.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsHolder
import app.city.CityRepository
import app.city.CityRepositoryHolder
import app.city2.PinsHolder
import app.city2.CityRepository as PinsRepository
import app.di.TestServices
import app.pins.appDataStore
import app.settings3.AppConfig
import app.theme.ThemeContent
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.AppTheme
import settings.ThemeSettingValue
import app.timetable.CityRepository as CitiesRepository
import app.weather.di.CityComponentHolder

/**
 * A screen as it runs from the app's start until MainActivity joins the screens: the real App
 * (Robolectric starts it), fresh services, a city chosen and downloaded through the app's
 * repository, and an activity whose content is composed under the app's theme.
 */
class AppScreenRule(
    private val city: String? = "brest",
    activity: Class<out ComponentActivity> = ComponentActivity::class.java,
    private val before: () -> Unit = {},
) : TestRule {
    val app = RuntimeEnvironment.getApplication()
    @Suppress("UNCHECKED_CAST")
    val compose = createAndroidComposeRule(activity as Class<ComponentActivity>)
    // Set in starting; reading it before the rule starts throws.
    lateinit var scope: CoroutineScope

    override fun apply(base: Statement, description: Description): Statement {
        val services = object : TestWatcher() {
            override fun starting(description: Description) {
                // Registers ComponentActivity with the shadow package manager so the compose rule
                // can launch it.
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                // The factory of AndroidViewModels is one instance per process, which holds the
                // application it was first made with (a device has one); each test has its own.
                ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
                // This runs before TestServices.start, so the app's own jobs are gone before the
                // new services exist.
                stopAppStart()
                scope = TestServices.start()
                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app)
                // The lazies defer building each repository until first use, after the services
                // have started.
                CityRepositoryHolder.repository.value = lazy { CityRepository() }
                PinsHolder.repository.value = lazy { PinsRepository() }
                // A null city skips selection, leaving a fresh install.
                city?.let(::select)
                // The hook runs last, so it already sees the selected city.
                before()
            }

            override fun finished(description: Description) {
                scope.cancel()
                // Robolectric empties the main looper's queue for the next test: an edit whose
                // transform is dropped with it holds the DataStore for ever. The history jobs in the
                // app's main scope, and the edits begun on the main thread, end first.
                TestServices.runWithMainLooper {
                    CityComponentHolder.scope.value.coroutineContext.job.children.forEach { it.join() }
                    // DataStore runs edits one after another, so this empty edit ends only once
                    // the edits begun before it have ended.
                    appDataStore().edit {}
                }
            }
        }
        return RuleChain.outerRule(services).around(compose).apply(base, description)
    }

    /**
     * Stops the jobs App.onCreate launched (the city list's sync, the day shifts' schedule): they
     * would act, with the services they started with, on the test's own city.
     */
    private fun stopAppStart() {
        (AppConfig.config.value.value as CitiesRepository).scope.coroutineContext[Job]!!.children.forEach { it.cancel() }
    }

    /** Chooses [city] and downloads its timetable, as the city screens do. */
    fun select(city: String) = TestServices.runWithMainLooper {
        // The order matters: the city list is fetched, then the city is selected, and only then
        // are its day shifts loaded.
        val cities = AppConfig.config.value.value as CitiesRepository
        cities.fetchAvailableCities()
        cities.selectCity(city)
        cities.loadDayShifts(city)
    }

    /**
     * Waits, in real time, until [condition] holds: what a screen reads and writes goes through the
     * DataStore and the timetable files on other threads (the compose rule's own waitUntil counts
     * the test clock, which does not wait for them).
     */
    fun settle(condition: () -> Boolean) {
        // This allows 200 rounds of 25 ms sleep, about five seconds plus idle waits, before
        // failing.
        repeat(200) {
            // Each check comes after the composition is idle, so recompositions caused by
            // background writes are applied first.
            compose.waitForIdle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("The screen did not settle")
    }

    /** Waits until a node with [text] in it is shown. */
    fun waitFor(text: String) = settle { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Shows [content] in the activity under the app's theme (green, light). */
    fun setContent(content: @Composable () -> Unit) = compose.setContent {
        // The theme's trailing false is passed as given; the doc comment above calls this light.
        ThemeContent.render(ThemeSettingValue(AppTheme.Green, false), false, content)
    }
}

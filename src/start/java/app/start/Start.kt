/*
 * Runs the app under Robolectric, drives it with the steps of a system property, and prints after
 * each step what the screen, the placed widgets, the work and the alarms show, saving screenshots
 * beside the printout. start() opens the launcher activity, then hands each step to run(), which
 * touches Compose nodes, plays the system (permissions, location, alarms, work) or acts as the
 * launcher (adding, tapping and deleting widgets). Before each printout, show() calls settle(),
 * which repeats tick() until the output stops changing. tick() advances the clocks, reports the
 * location fix, announces new widgets, starts the activities the app asked for and pops the
 * finished ones. The task, the widget maps and the notes are shared by all of these; notes gather
 * between printouts and are emptied by show().
 */
package app.start

import android.app.Activity
import android.app.AlarmManager
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.appwidget.AppWidgetProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.util.Xml
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.TouchInjectionScope
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexProvider
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetProvider
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.io.PrintStream
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The start command (README "Run the app"): the app as a person starts it, under Robolectric as its
 * host, which plays the device, the system and the launcher. Robolectric makes the real App; then
 * the launcher activity of the manifest starts, with the storage stand-in on the folder the POM's
 * start profile names. The steps of -Dsteps follow, split by ";" (README lists them). After the
 * start and each step the app settles, the topmost activity's windows are printed ("*" marks what
 * can be tapped), with the placed widgets, the work "ut" and "uds" and the alarms, and screenshots go
 * to -Dshots (a folder).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class Start {
    /**
     * The rule launches no activity itself; activities start through ActivityScenario, and the
     * rule is used only to find and drive their Compose nodes and to advance Compose's clock.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Defaults to target/start and is created when the test class is built, so every later save()
     * can write into it without checking.
     */
    private val shots = File(System.getProperty("shots", "target/start")).apply { mkdirs() }
    /**
     * Resolved on first use, as are the system services and shadows below; the shadows give the
     * controls a test needs (binding widget ids, firing alarms, simulating fixes) on top of the
     * services the app sees.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val home by lazy { shadowOf(AppWidgetManager.getInstance(app)) }
    private val alarms by lazy { shadowOf(app.getSystemService(AlarmManager::class.java)) }
    private val locations by lazy { shadowOf(app.getSystemService(LocationManager::class.java)) }
    /**
     * Step names for the widget kinds; widget steps take the keys, announce() visits providers in
     * this order, and widgetTexts() finds the key again from a provider's class name.
     */
    private val kinds = mapOf("route-stop" to RouteLorleVexProvider::class.java, "board" to StopTimetableBoardWidgetProvider::class.java)

    /** The app's task, bottom first: each activity with the widget id it configures for the launcher, if any. */
    private val task = ArrayList<Pair<ActivityScenario<Activity>, Int?>>()
    /** The widgets on the home screen, in the order they came, with their providers. */
    private val widgets = LinkedHashMap<Int, ComponentName>()
    /** The launcher's host view of each widget, tagged with the views it last applied. */
    private val hosts = HashMap<Int, AppWidgetHostView>()
    /** What happened between two printouts (activities handed on, results, the system's questions). */
    private val notes = ArrayList<String>()
    /**
     * The device's position, null until a location step sets it; report() does nothing while it is
     * null.
     */
    private var fix: Location? = null
    /**
     * The shadow only remembers the last requested permission, so the identity check against this
     * value keeps one request from being answered twice.
     */
    private var answered: ShadowActivity.PermissionsRequest? = null
    /**
     * The System.nanoTime() up to which the looper and Compose clocks have been advanced; tick()
     * moves it forward by exactly the whole milliseconds it advanced.
     */
    private var clock = System.nanoTime()

    @Test
    fun start() {
        // Robolectric prints each broadcast's receivers to System.err; the printout leaves them out.
        System.setErr(object : PrintStream(System.err, true) {
            // Only format calls whose pattern starts with "Intent = " are swallowed, returning
            // this so chained calls still work; everything else is printed as before.
            override fun format(format: String, vararg args: Any?): PrintStream = if (format.startsWith("Intent = ")) this else super.format(format, *args)
        })
        // The system runs work only when a work: step says so, on an executor of its own.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        // Android delivers an explicit broadcast to its component only; Robolectric also to every
        // provider whose filter matches, so each provider would draw the other's widgets.
        for (wrapper in shadowOf(app).registeredReceivers.toList()) {
            // toList() copies the registrations, so unregistering inside the loop does not change
            // the list being walked; receivers that are not widget providers stay as they are.
            val provider = wrapper.broadcastReceiver as? AppWidgetProvider ?: continue
            app.unregisterReceiver(provider)
            // With an empty filter no action matches the provider by filter any more, so the
            // broadcasts that send() addresses to a provider's component are what reach it.
            app.registerReceiver(provider, IntentFilter(), Context.RECEIVER_NOT_EXPORTED)
        }
        // Pin requests from the app are then accepted; a pinned widget is bound by the shadow and
        // picked up by announce() on the next tick.
        home.setRequestPinAppWidgetSupported(true)
        // A null widget id launches without waiting for a result; the !! fails the run at once if
        // the manifest has no launcher activity.
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null)
        // For example "tap:Stops; wait:2;;" gives ["tap:Stops", "wait:2"]: pieces are trimmed and
        // empty ones dropped, and an absent property gives no steps.
        val steps = System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        // The start is printed as step 0 and the steps count from 1, so their screenshot names
        // follow on as 01, 02 and so on.
        show(0, "start")
        for ((i, step) in steps.withIndex()) {
            run(step)
            show(i + 1, step)
        }
    }

    private fun run(step: String) {
        // Only the first colon splits, so an argument may hold colons of its own:
        // "drag:@10,20:-100" gives verb "drag" and argument "@10,20:-100"; a step without a colon
        // gets an empty argument.
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> touch(arg) { click(it) }
            "long" -> touch(arg) { longClick(it) }
            "drag" -> arg.substringBeforeLast(":").let { at ->
                val dy = arg.substringAfterLast(":").toFloat() * app.resources.displayMetrics.density
                // The text before the last colon says where, the number after it is the distance
                // in dp; at density d, -100 dp becomes -100·d px, moved in ten equal moves between
                // down and up.
                touch(at) { down(it); repeat(10) { moveBy(Offset(0f, dy / 10)) }; up() }
            }
            "type" -> listOf(hasSetTextAction() and isFocused(), hasSetTextAction())
                .map { compose.onAllNodes(it) }.first { it.fetchSemanticsNodes().isNotEmpty() }.onFirst().performTextInput(arg)
            "enter" -> compose.onAllNodes(hasSetTextAction() and isFocused()).onFirst().performImeAction()
            "back" -> topmost().let { window ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            }
            "wait" -> settle((arg.toDoubleOrNull() ?: 0.0).times(1000).toLong())
            "allow", "deny" -> answer(verb == "allow")
            "location" -> arg.split(",").map { it.trim().toDouble() }.let { (lat, lon) ->
                fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon }
                // The device has the new fix before the app hears that the providers are on.
                listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).forEach { locations.setProviderEnabled(it, true) }
                // report() only feeds providers that are enabled, so both providers are switched
                // on before the fix is reported.
                report()
                app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
            }
            "gps" -> {
                check(arg == "on" || arg == "off") { "Unknown step $step (gps:on, gps:off)" }
                // Only the GPS provider changes; the network provider keeps whatever state it had.
                gps(LocationManager.GPS_PROVIDER, arg == "on")
            }
            "alarms" -> {
                // Allowed on the settings page, then back in the app.
                check(arg == "on") { "Unknown step $step (alarms:on)" }
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(app.packageName))
                // Leaving and coming back stops and then resumes the top activity, so whatever the
                // app checks on resume sees the new permission state.
                away()
            }
            "alarm" -> alarms.fireAlarm(alarms.peekNextScheduledAlarm() ?: error("No alarm is scheduled"))
            "work" -> work(arg)
            "away" -> away()
            "replaced" -> app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
            "widget" -> addWidget(ComponentName(app, kinds[arg] ?: error("Unknown widget $arg (${kinds.keys.joinToString()})")))
            "widget-tap" -> widgetView(arg.toInt())?.let { clickable(it) }?.performClick() ?: error("Widget $arg has nothing to tap")
            "widget-delete" -> deleteWidget(arg.toInt())
            "storage" -> System.setProperty(FirebaseStorage.DIR_PROPERTY, arg)
            else -> error("Unknown step $step (see README, Run the app)")
        }
    }

    // The screen

    /** The top activity's window and the windows over it (dialogs, menus), bottom first. */
    private fun windows(): List<View> {
        // mViews holds every window's root view in the order they were added, so everything after
        // the top activity's decor view is a window opened over it.
        val views = windowManager("mViews")
        var decor: View? = null
        // onActivity returns the scenario, so the elvis returns only when the task is empty.
        task.lastOrNull()?.first?.onActivity { decor = it.window.decorView } ?: return emptyList()
        // If the decor view is not in the list, indexOf gives -1, which is raised to 0, and every
        // window is kept.
        return views.drop(views.indexOf(decor).coerceAtLeast(0)).map { it as View }
    }

    /**
     * The windows that a touch reaches, topmost first: down to the first that takes all touches and
     * keys (a dialog, a menu, an activity), past those that let others through (a field's suggestions).
     */
    private fun touchable(): List<View> {
        // mViews and mParams are parallel lists: the same index gives a window's root view and its
        // layout parameters.
        val views = windowManager("mViews")
        val params = windowManager("mParams")
        val through = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        val top = windows().reversed().ifEmpty { error("The app is closed") }
        // A window lets touches through only if it has one of the two flags; for example
        // [activity, dialog, popup marked not focusable] reversed is popup, dialog, activity, and
        // the dialog is the first without either flag, so popup and dialog are kept. If no window
        // blocks, indexOfFirst gives -1, take(0) is empty, and all windows are kept.
        return top.take(top.indexOfFirst { (params[views.indexOf(it)] as WindowManager.LayoutParams).flags and through == 0 } + 1).ifEmpty { top }
    }

    private fun topmost() = touchable().last()

    /** The window manager's list [name]: its windows' root views (mViews) or their layout parameters (mParams). */
    private fun windowManager(name: String) =
        WindowManagerGlobal::class.java.getDeclaredField(name).apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<*>

    /** The window that shows [node], none if its root is gone or not a window's. */
    private fun windowOf(node: SemanticsNode) = (node.root as? ViewRootForTest)?.view?.rootView

    /**
     * Touches the topmost window: at @X,Y (dp from its top-left), else where TEXT (or a content
     * description) is drawn, the whole text before a part, its node scrolled clear into view first.
     */
    private fun touch(at: String, gesture: TouchInjectionScope.(Offset) -> Unit) {
        if (at.startsWith("@")) {
            val window = topmost()
            val density = app.resources.displayMetrics.density
            // For example "@100,50" at density 2 gives (200, 100) in pixels from the window's
            // top-left.
            val (x, y) = at.drop(1).split(",").map { it.trim().toFloat() * density }
            val roots = compose.onAllNodes(isRoot())
            val i = roots.fetchSemanticsNodes().indexOfFirst { windowOf(it) === window }
            check(i >= 0) { "The topmost window shows no Compose content" }
            // performTouchInput works in the root node's own coordinates, so the root's place in
            // the window is subtracted: with the root at (0, 48), the touch lands at (200, 52).
            val root = roots[i].fetchSemanticsNode().positionInWindow
            // Called before the touch, so popups over the window hear of it first, as they would
            // on a device.
            outside(window)
            roots[i].performTouchInput { gesture(Offset(x, y) - root) }
        } else {
            // Only windows a touch can reach are searched, topmost first, so a dialog's text wins
            // over the same text behind it.
            val node = node(at, touchable())
            // Scrolling first means the centre that is touched lies on the node and not on a bar
            // drawn over the list.
            clear(node)
            // Uses the window the node was found in, which may lie under popups that must hear of
            // the touch.
            outside(windowOf(node.fetchSemanticsNode()))
            node.performTouchInput { gesture(center) }
        }
    }

    /** Tells the windows over [window] that watch for it (a field's suggestions) that a touch went down outside them. */
    private fun outside(window: View?) {
        val params = windowManager("mParams")
        for (over in touchable().takeWhile { it !== window }) {
            val flags = (params[windowManager("mViews").indexOf(over)] as WindowManager.LayoutParams).flags
            // The synthetic event has zero times and coordinates; only its ACTION_OUTSIDE action
            // matters to a window that watches for it.
            if (flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0) over.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        }
    }

    /** The unmerged node showing [text] in the first of [windows] that has one (the whole text before a part), else searched for down their lists. */
    private fun node(text: String, windows: List<View>): SemanticsNodeInteraction {
        // The whole-text matcher comes first: "Stop" finds a node reading exactly "Stop" before
        // one reading "Stops nearby".
        val matchers = listOf(false, true).map { part -> hasText(text, part) or hasContentDescription(text, part) }
        fun find(matcher: SemanticsMatcher): SemanticsNodeInteraction? {
            val all = compose.onAllNodes(matcher, useUnmergedTree = true)
            val nodes = all.fetchSemanticsNodes()
            // The windows are tried in their given order and each gives its first matching node,
            // so the first window with any match decides.
            return windows.firstNotNullOfOrNull { window -> nodes.indexOfFirst { windowOf(it) === window }.takeIf { it >= 0 }?.let { all[it] } }
        }
        // A node already in the tree is taken without scrolling anything.
        matchers.firstNotNullOfOrNull { find(it) }?.let { return it }
        // If nothing is found, each scrollable list in a reachable window is asked to scroll to
        // the text, whole text through every list before any part.
        val lists = compose.onAllNodes(hasScrollAction(), useUnmergedTree = true)
        for (matcher in matchers) {
            for ((i, list) in lists.fetchSemanticsNodes().withIndex()) {
                if (windowOf(list) !in windows) continue
                // A list that does not hold the node makes the scroll fail; the failure is ignored
                // and the search goes on with the next list.
                runCatching { lists[i].performScrollToNode(matcher) }
                // The search runs again after each scroll because the scrolled-in node is composed
                // only then.
                find(matcher)?.let { return it }
            }
        }
        error("Nothing that a touch reaches shows \"$text\"")
    }

    /**
     * Scrolls each list around [node] until the node is inside it and clear of what is drawn over
     * the list (a bar, a button), as far as the list scrolls.
     */
    private fun clear(node: SemanticsNodeInteraction) {
        // Scrollable ancestors are collected innermost first, and only their ids are kept, because
        // nodes fetched before a scroll describe the old layout.
        val lists = generateSequence(node.fetchSemanticsNode().parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.map { it.id }.toList()
        for (id in lists) {
            // The target and its list are fetched again each round, so the bounds reflect the
            // scrolls done by inner lists.
            val target = node.fetchSemanticsNode()
            val list = generateSequence(target.parent) { it.parent }.first { it.id == id }
            val box = list.boundsInRoot
            var top = box.top
            var bottom = box.bottom
            // Nodes on the path from the root down to the list are only walked through, never
            // counted as covering it.
            val ancestors = generateSequence(list.parent) { it.parent }.map { it.id }.toSet()
            // What can be tapped outside the list and over it (a bar, a button) narrows where its rows are clear.
            fun over(n: SemanticsNode) {
                // An ancestor is walked through without being measured; its other children may be
                // bars over the list.
                if (n.id in ancestors) return n.children.forEach { over(it) }
                // The list's own subtree is skipped, so its rows never narrow it.
                if (n.id == list.id) return
                val b = n.boundsInRoot
                if (SemanticsActions.OnClick in n.config && b.overlaps(box) && b.width > 0) {
                    // With the list box at 0..700 and a button at 640..700, the button's centre
                    // 670 lies below the box's centre 350, so the clear bottom becomes 640.
                    if (b.center.y > box.center.y) bottom = minOf(bottom, b.top) else top = maxOf(top, b.bottom)
                }
                // Children of a clickable node are walked too, so nested buttons also narrow the
                // clear area.
                n.children.forEach { over(it) }
            }
            generateSequence(list) { it.parent }.last().let { over(it) }
            val at = target.boundsInRoot
            val dy = if (SemanticsProperties.VerticalScrollAxisRange !in list.config) 0f
            else if (at.bottom > bottom) at.bottom - bottom else if (at.top < top) at.top - top else 0f
            val dx = if (SemanticsProperties.HorizontalScrollAxisRange !in list.config) 0f
            else if (at.right > box.right) at.right - box.right else if (at.left < box.left) at.left - box.left else 0f
            if (dx != 0f || dy != 0f) {
                // If the list has no scroll action, nothing happens; waiting for idle lets the
                // next, outer list see the new positions.
                list.config[SemanticsActions.ScrollBy].action?.invoke(dx, dy)
                compose.waitForIdle()
            }
        }
    }

    // The system

    /** Starts [intent]'s activity over the task (the one under it stops), or alone with FLAG_ACTIVITY_CLEAR_TASK. */
    private fun open(intent: Intent, widget: Int?) {
        // Every scenario in the task is closed before the list is emptied.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.onEach { it.first.close() }.clear()
        // Moving the previous top to CREATED stops it, as a device does when another activity
        // covers it.
        task.lastOrNull()?.first?.moveToState(Lifecycle.State.CREATED)
        // A configuration activity is launched for a result, so tick() can read the code it
        // finishes with; all others are launched plainly.
        task += (if (widget != null) ActivityScenario.launchActivityForResult<Activity>(intent) else ActivityScenario.launch<Activity>(intent)) to widget
    }

    /** The user leaves the app and comes back. */
    private fun away() {
        // CREATED stops the activity and RESUMED starts and resumes it again, the lifecycle of
        // leaving and coming back.
        task.last().first.moveToState(Lifecycle.State.CREATED)
        task.last().first.moveToState(Lifecycle.State.RESUMED)
    }

    /** Answers the top activity's pending permission request as the system's dialog does (it pauses the activity). */
    private fun answer(allow: Boolean) {
        val scenario = task.last().first
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // Fails when nothing has been asked since the last answer.
            check(request != null && request !== answered) { "No permission request is pending" }
            answered = request
            val names = request.requestedPermissions
            // The app's permissions change before the activity is told, so a check made inside the
            // result callback already sees the new state.
            if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
            // STARTED pauses the activity, as the system's dialog does while it is shown.
            scenario.moveToState(Lifecycle.State.STARTED)
            val granted = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // The dialog's result, through which the activity also closes the request, so the next one is asked again.
            val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { granted })
            // The result is delivered through the activity's own hidden dispatch method, called by
            // reflection, with every requested name given the same grant or denial.
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, result))
            // The activity is resumed again once the dialog is gone.
            scenario.moveToState(Lifecycle.State.RESUMED)
        }
    }

    /** Turns the location [provider] on or off, as the system tells the apps. */
    private fun gps(provider: String, on: Boolean) {
        locations.setProviderEnabled(provider, on)
        // The broadcast follows the change, so a receiver that asks the location service finds the
        // new state.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    /** The system runs the unique work [name] now: its constraints, initial delay and period delay met. */
    private fun work(name: String) {
        // Only work that is not finished (enqueued, running or blocked) is released; any other
        // state makes the check fail with the work's name.
        val waiting = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().filter { !it.state.isFinished }
        check(waiting.isNotEmpty()) { "No work $name is waiting" }
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        for (info in waiting) {
            driver.setAllConstraintsMet(info.id)
            driver.setInitialDelayMet(info.id)
            // The period delay is marked only for periodic work; one-time work needs only its
            // constraints and initial delay.
            if (info.periodicityInfo != null) driver.setPeriodDelayMet(info.id)
        }
    }

    /**
     * The device's part between two looks: the main looper's clock and Compose's (a snackbar's
     * timeout, the composition's delays) catch up with real time, the GPS reports its fix, the
     * launcher announces new widgets, activities the app asked for start, finished ones hand back
     * their result.
     */
    private fun tick() {
        // For example 250.7 ms since the last tick gives 250: both clocks advance by 250 ms, and
        // clock moves by exactly that much, so the 0.7 ms carries over to the next tick.
        val millis = (System.nanoTime() - clock) / 1_000_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.mainClock.advanceTimeBy(millis, ignoreFrameDuration = true)
        clock += millis * 1_000_000
        // Reporting on every tick keeps fresh fixes coming, as a GPS does while it is on.
        report()
        // Picks up widgets the app pinned through the shadow since the last tick.
        announce()
        // Drains every activity start the app asked for; the sequence ends when the shadow has
        // none left.
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
            when {
                // Only activities of the app join the task; permission requests are merely noted
                // and wait for an allow or deny step, and anything else is noted as handed to
                // another app.
                intent.component?.packageName == app.packageName -> open(intent, null).also { notes += "-- started ${intent.component!!.shortClassName} ${intent.action ?: ""} ${intent.dataString ?: ""}" }
                intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS ->
                    notes += "-- the system asks: allow ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.joinToString()}? (allow, deny)"
                else -> notes += "-- handed to another app: $intent"
            }
        }
        // Loops, so a chain of activities finishing together is popped in one tick.
        while (task.isNotEmpty() && finishing(task.last().first)) {
            val (scenario, widget) = task.removeAt(task.size - 1)
            if (widget != null) {
                val result = scenario.result
                notes += "-- the configuration of widget $widget finished: ${if (result.resultCode == Activity.RESULT_OK) "OK" else "canceled"} ${result.resultData?.extras ?: ""}"
                // A launcher drops a widget whose configuration was canceled.
                if (result.resultCode != Activity.RESULT_OK) deleteWidget(widget)
            }
            scenario.close()
            // The activity below, stopped when the popped one opened, comes back to the front.
            task.lastOrNull()?.first?.moveToState(Lifecycle.State.RESUMED)
        }
    }

    /** The enabled location providers report the device's fix. */
    private fun report() = fix?.let { fix ->
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // Disabled providers report nothing, so turning GPS off keeps its fixes from the app.
            if (!app.getSystemService(LocationManager::class.java)!!.isProviderEnabled(provider)) continue
            // Each report is a copy stamped with the current wall and elapsed times, so the app
            // sees a fresh fix and not the one set at the location step.
            locations.simulateLocation(Location(fix).apply {
                this.provider = provider
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
    }

    /**
     * A destroyed activity counts as finishing; only a living one is asked whether it is
     * finishing.
     */
    private fun finishing(scenario: ActivityScenario<Activity>): Boolean {
        var finishing = true
        if (scenario.state != Lifecycle.State.DESTROYED) scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    // The launcher

    /** Adds a widget as a launcher does: a new id bound to the provider, announced, then its configuration for a result. */
    private fun addWidget(provider: ComponentName) {
        // The shadow's own counter is read and advanced, so ids handed out here never collide with
        // those the shadow hands out for pinned widgets.
        val id = ReflectionHelpers.getStaticField<Int>(ShadowAppWidgetManager::class.java, "nextWidgetId")
        ReflectionHelpers.setStaticField(ShadowAppWidgetManager::class.java, "nextWidgetId", id + 1)
        home.bindAppWidgetId(id, provider)
        announce()
        // A provider without a configuration activity stays placed with nothing more to do.
        val configure = info(provider).third ?: return
        // The widget id goes both into the intent and into the task entry, so tick() can report
        // the configuration's result and drop the widget if it was canceled.
        open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(ComponentName(app, configure)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id), id)
    }

    /** Tells the providers of widgets newly bound (added, pinned): ENABLED for the first of its kind, then UPDATE. */
    private fun announce() {
        for (provider in kinds.values.map { ComponentName(app, it) }) {
            for (id in AppWidgetManager.getInstance(app).getAppWidgetIds(provider)) {
                if (id in widgets) continue
                // ENABLED goes out only when no widget of this provider is known yet: the first
                // route-stop widget, id 1, gets ENABLED then UPDATE [1]; a second, id 2, gets only
                // UPDATE [2].
                if (provider !in widgets.values) send(provider, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
                // Recording the id before its UPDATE goes out means the next tick will not
                // announce it again.
                widgets[id] = provider
                send(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)) }
            }
        }
    }

    /** Removes widget [id]: DELETED, and DISABLED after the last of its kind. */
    private fun deleteWidget(id: Int) {
        val provider = widgets.remove(id) ?: error("No widget $id")
        // It is also dropped from the shadow's own map, so neither widgetView() nor a later look
        // finds its info or last views.
        ReflectionHelpers.getField<MutableMap<Int, Any>>(home, "widgetInfos").remove(id)
        send(provider, AppWidgetManager.ACTION_APPWIDGET_DELETED) { putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id) }
        if (provider !in widgets.values) send(provider, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
    }

    /**
     * The intent names the provider's component, the path the empty-filter registration in start()
     * leaves open.
     */
    private fun send(provider: ComponentName, action: String, extras: Intent.() -> Unit = {}) =
        app.sendBroadcast(Intent(action).setComponent(provider).apply(extras))

    /** The widget info XML of [provider]: its minimum width and height in pixels, and its configuration activity. */
    private fun info(provider: ComponentName): Triple<Int, Int, String?> {
        val pm = app.packageManager
        val parser = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA).loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)
        // Skips to the first start tag, the root element, whose attributes hold the values read
        // below.
        while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
        // obtainStyledAttributes needs its attribute ids sorted, so the array is sorted and each
        // value is looked up by its index in the sorted array.
        val names = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.configure).sortedArray()
        val a = app.obtainStyledAttributes(Xml.asAttributeSet(parser), names)
        // A missing size reads as 0 and a missing configuration activity as null.
        return Triple(a.getDimensionPixelSize(names.indexOf(android.R.attr.minWidth), 0), a.getDimensionPixelSize(names.indexOf(android.R.attr.minHeight), 0),
            a.getString(names.indexOf(android.R.attr.configure))).also { a.recycle() }
    }

    /**
     * What the home screen shows for widget [id], laid out at its minimum size: the app's last views
     * applied in the launcher's host view, as in a launcher (a list's adapter is set only there).
     */
    private fun widgetView(id: Int): View? {
        val (width, height) = info(widgets[id] ?: return null)
        // The views come from the shadow's record of what the app last sent for this id; any
        // missing link gives null.
        val views = ReflectionHelpers.getField<RemoteViews?>(ReflectionHelpers.getField<Map<Int, Any>>(home, "widgetInfos")[id] ?: return null, "lastRemoteViews") ?: return null
        // One host view per widget is kept, so views applied once keep their state between looks.
        val view = hosts.getOrPut(id) { AppWidgetHostView(app) }
        // The views are applied again only when the app sent a different RemoteViews object; the
        // tag holds the one last applied, compared by identity.
        if (view.tag !== views) view.apply { removeAllViews(); addView(views.apply(app, this)); tag = views }
        // The widget is measured and placed at exactly its minimum size from the provider info.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
        return view
    }

    private fun clickable(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view.hasOnClickListeners() -> view
        // Depth first, in child order, so the first visible view with a click listener is the one
        // tapped.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
        else -> null
    }

    // The printout

    /** Lets the app run for at least [millis] (its clock with real time), then until what it shows stays the same for a second (20 s at most). */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var last = ""
        var same = 0
        // For example settle(2000) runs at least 2 s, then until ten looks in a row, about a
        // second at 100 ms apart, are the same; 20 s after that it returns regardless.
        while (System.currentTimeMillis() < end + 20_000) {
            tick()
            if (task.isNotEmpty()) compose.waitForIdle()
            // Alarms are compared without their time left, since that would change on every look
            // and keep the loop from settling.
            val now = (if (task.isEmpty()) "" else screen()) + widgetTexts() + system(false)
            same = if (now == last) same + 1 else 0
            last = now
            if (same >= 10 && System.currentTimeMillis() >= end) return
            Thread.sleep(100)
        }
    }

    /** Prints the screen, the widgets and the system's state, and saves the screenshots. */
    private fun show(n: Int, step: String) {
        // With no minimum time, only the stable second is waited for.
        settle(0)
        println("\n== $n $step")
        notes.forEach { println(it) }
        notes.clear()
        // Step 7 gives "07", which names 07.png and 07-widget-3.png.
        val name = "%02d".format(n)
        if (task.isEmpty()) println("-- the app is closed (the home screen shows)") else screenshot(name)
        for (id in widgets.keys) {
            val view = widgetView(id) ?: continue
            // Three times the screenshot's scale, on a grey home screen.
            val picture = Bitmap.createBitmap(view.width * 3, view.height * 3, Bitmap.Config.ARGB_8888)
            Canvas(picture).apply { drawColor(Color.DKGRAY); scale(3f, 3f) }.also { view.draw(it) }
            save(picture, File(shots, "$name-widget-$id.png"))
        }
        // trim() drops the newline that starts the widget and system lines.
        println((widgetTexts() + system(true)).trim())
    }

    /** Prints the screen and saves a screenshot of the top activity's windows. */
    private fun screenshot(name: String) {
        println(screen())
        val windows = windows()
        // The first window is the activity's, whose size sets the picture's size.
        val root = windows.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The windows placed as the window manager does, dimmed behind a dialog.
        val canvas = Canvas(bitmap)
        val params = windowManager("mParams")
        for (view in windows) {
            val window = params[windowManager("mViews").indexOf(view)] as WindowManager.LayoutParams
            // The dimming goes over everything drawn so far, so only the windows under a dialog
            // are darkened.
            if (window.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((window.dimAmount * 255).toInt(), 0, 0, 0))
            // For example a 300×200 dialog centred on a 720×1560 root lands at (210, 680).
            val at = Rect().also { Gravity.apply(window.gravity, view.width, view.height, Rect(0, 0, root.width, root.height), window.x, window.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        save(bitmap, File(shots, "$name.png"))
    }

    private fun save(bitmap: Bitmap, file: File) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("-- screenshot $file")
    }

    /**
     * The texts of the top activity's windows, in order, from their Compose semantics and plain views;
     * what can be tapped but shows no text is given by its centre, @X,Y in dp in its window.
     */
    private fun screen(): String {
        val lines = ArrayList<String>()
        val density = app.resources.displayMetrics.density
        // Depth grows only under nodes that printed something, so wrappers without text add no
        // indentation.
        fun walk(node: SemanticsNode, depth: Int) {
            val c = node.config
            // Content descriptions show in square brackets, a field's text in angle brackets and a
            // checkbox's state in parentheses, before the plain texts.
            var texts = (c.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
                listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.let { "<$it>" }, c.getOrNull(SemanticsProperties.ToggleableState)?.takeIf { c.getOrNull(SemanticsProperties.Role) == Role.Checkbox }?.let { "($it)" }) +
                c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
            val tappable = SemanticsActions.OnClick in c
            // With the centre at (300, 600) px and density 2, the line reads "@150,300", the form
            // a tap step takes back.
            if (texts.isEmpty() && tappable) node.boundsInWindow.center.let { texts = listOf("@%d,%d".format((it.x / density).toInt(), (it.y / density).toInt())) }
            if (texts.isNotEmpty()) lines += "  ".repeat(depth) + (if (tappable) "* " else "") + texts.joinToString(" ")
            node.children.forEach { walk(it, if (texts.isEmpty()) depth else depth + 1) }
        }
        val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes()
        for (window in windows()) {
            // Every window after the first is preceded by this line, so what lies over the
            // activity is told apart.
            if (window !== windows().first()) lines += "-- over it:"
            roots.filter { windowOf(it) === window }.forEach { walk(it, 0) }
            // Plain views of the same window follow its Compose nodes.
            texts(window).forEach { lines += "  (view) $it" }
        }
        return lines.joinToString("\n")
    }

    /** Each placed widget's shown texts. */
    private fun widgetTexts(): String = widgets.entries.joinToString("") { (id, provider) ->
        val texts = widgetView(id)?.let { texts(it) }.orEmpty()
        "\n-- widget $id (${kinds.entries.first { it.value.name == provider.className }.key}): ${texts.joinToString(" | ")}"
    }

    /** The texts of the plain views shown in [view]'s tree. */
    private fun texts(view: View): List<String> = when {
        // Hidden views and everything under them are left out.
        view.visibility != View.VISIBLE -> emptyList()
        // Empty texts are dropped.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The state of the work "ut" and "uds" and the scheduled alarms ([due]: in how long each goes off). */
    private fun system(due: Boolean): String {
        // Each unique work shows the states of its work items joined by "/", or none if nothing
        // was enqueued under that name.
        val work = listOf("ut", "uds").joinToString(", ") { name ->
            "$name " + (WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().joinToString("/") { it.state.name }.ifEmpty { "none" })
        }
        val scheduled = alarms.scheduledAlarms.joinToString(", ") { alarm ->
            val at = alarm.triggerAtTime - if (alarm.type == AlarmManager.RTC || alarm.type == AlarmManager.RTC_WAKEUP) System.currentTimeMillis() else SystemClock.elapsedRealtime()
            (if (due) "in ${at / 1000} s " else "") + "to ${alarm.operation?.let { shadowOf(it).savedIntent.component?.shortClassName }}"
        }.ifEmpty { "none" }
        // Starts with a newline so it follows the widget lines.
        return "\n-- work: $work; alarms: $scheduled"
    }
}

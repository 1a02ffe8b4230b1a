package app.start

import androidx.activity.ComponentActivity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.WorkManager
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Run the app"): the app as a person starts it, under Robolectric as its
 * host. Robolectric makes the real App; then the launcher activity of the manifest starts, with the
 * storage stand-in on the folder the POM's start profile names. The steps of -Dsteps follow, split
 * by ";": tap:TEXT and long:TEXT (a node with that text or content description), type:TEXT (into
 * the focused field, else the first), back, wait (until the screen settles) or wait:SECONDS (real
 * time). After the start and each step the app settles, every node's texts are printed ("*" marks
 * what can be tapped), and a screenshot of the activity goes to -Dshots (a folder).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
class Start {
    @get:Rule val compose = createEmptyComposeRule()
    private val shots = File(System.getProperty("shots", "target/start")).apply { mkdirs() }
    private lateinit var scenario: ActivityScenario<ComponentActivity>

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A device starts WorkManager through the manifest's provider, which Robolectric does not run.
        WorkManager.initialize(app, Configuration.Builder().build())
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val steps = System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        show(0, "start")
        for ((i, step) in steps.withIndex()) {
            if (closed()) return
            run(step)
            show(i + 1, step)
        }
    }

    private fun run(step: String) {
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> node(arg).performClick()
            "long" -> node(arg).performTouchInput { longClick() }
            "type" -> listOf(hasSetTextAction() and isFocused(), hasSetTextAction())
                .map { compose.onAllNodes(it) }.first { it.fetchSemanticsNodes().isNotEmpty() }.onFirst().performTextInput(arg)
            "back" -> scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            "wait" -> settle((arg.toDoubleOrNull() ?: 0.0).times(1000).toLong())
            else -> error("Unknown step $step (tap:TEXT, long:TEXT, type:TEXT, back, wait, wait:SECONDS)")
        }
    }

    /** The first node showing [text] (or with it as content description), whole before in part, one that can be tapped first, scrolled into view. */
    private fun node(text: String): SemanticsNodeInteraction {
        val matchers = listOf(false, true).flatMap { part -> (hasText(text, part) or hasContentDescription(text, part)).let { listOf(it and hasClickAction(), it) } }
        val nodes = matchers.map { compose.onAllNodes(it) }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() } ?: error("Nothing on screen shows \"$text\"")
        return nodes.onFirst().also { runCatching { it.performScrollTo() } }
    }

    /** Whether the activity has finished (back from the start screen). */
    private fun closed(): Boolean {
        var finishing = true
        if (scenario.state != Lifecycle.State.DESTROYED) scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    /** Lets the app run in real time for at least [millis], then until its screen stays the same for a second (20 s at most). */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        var last = ""
        var same = 0
        while (!closed() && System.currentTimeMillis() < end + 20_000) {
            compose.waitForIdle()
            val now = screen()
            same = if (now == last) same + 1 else 0
            last = now
            if (same >= 10 && System.currentTimeMillis() >= end) return
            Thread.sleep(100)
        }
    }

    /** Prints the screen and what the app handed to other apps (Robolectric opens none), and saves a screenshot. */
    private fun show(n: Int, step: String) {
        settle(0)
        if (closed()) return println("\n== $n $step\n-- the app has closed")
        println("\n== $n $step\n${screen()}")
        val app = RuntimeEnvironment.getApplication()
        generateSequence { shadowOf(app).nextStartedActivity }.filter { it.component?.packageName != app.packageName }
            .forEach { println("-- started $it") }
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            // The activity's window, then the windows over it (menus, dialogs), placed as the window manager does.
            val canvas = Canvas(bitmap)
            val (views, params) = listOf("mViews", "mParams").map {
                WindowManagerGlobal::class.java.getDeclaredField(it).apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<*>
            }
            for ((view, window) in views.zip(params)) {
                view as View
                window as WindowManager.LayoutParams
                if (window.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((window.dimAmount * 255).toInt(), 0, 0, 0))
                val at = Rect().also { Gravity.apply(window.gravity, view.width, view.height, Rect(0, 0, root.width, root.height), window.x, window.y, it) }
                canvas.save()
                canvas.translate(at.left.toFloat(), at.top.toFloat())
                view.draw(canvas)
                canvas.restore()
            }
            val file = File(shots, "%02d.png".format(n))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("-- screenshot $file")
        }
    }

    /** Every node's texts, in order, from the Compose roots and the plain views of the resumed activity. */
    private fun screen(): String {
        val lines = ArrayList<String>()
        fun walk(node: SemanticsNode, depth: Int) {
            val c = node.config
            val texts = (c.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "[$it]" } +
                listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.let { "<$it>" }) +
                c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text })
            if (texts.isNotEmpty()) lines += "  ".repeat(depth) + (if (SemanticsActions.OnClick in c) "* " else "") + texts.joinToString(" ")
            node.children.forEach { walk(it, if (texts.isEmpty()) depth else depth + 1) }
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, 0) }
        fun views(view: View) {
            if (view is TextView && view.isShown && view.text.isNotEmpty()) lines += "  (view) ${view.text}"
            if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it)) }
        }
        scenario.onActivity { views(it.window.decorView) }
        return lines.joinToString("\n")
    }
}

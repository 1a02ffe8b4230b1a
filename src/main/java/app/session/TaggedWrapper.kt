/*
 * Holds one integer kind and one target object, and each interface method casts the target to the
 * type that method expects. Each constructor fixes the kind and builds or stores a matching
 * target, so only the methods suited to that target type work on a given instance. The methods
 * cover session timing and session events, running a batch of database statements in one
 * transaction, turning raw pointer input into change records by keeping per-pointer state,
 * lock-free updates of a store state cell, tab click and page selection, and switch binding. The
 * companion object holds a lazily created preference-backed singleton and some static helpers.
 */
package app.session

import adapters.BoundHolder
import android.app.ActivityManager
import android.content.Context
import android.database.SQLException
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.ui.input.BindingLambda
import branches.NoBranchMatchedException
import closing.Closeables
import collections.LongMap
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import app.layout.ComposeErrors
import config.AppSettings
import credentials.AuthOptions
import app.layout2.DivContext
import app.layout2.DivViewGroup
import encoding.Encodings
import entities.EntityTemplate
import enums.EnumOrdinals
import events.PointerInputEvent
import extras.ModelExtras
import failures.StatementFailure
import files.FileStore
import flows.StateCell
import flows.StateCells
import graphics.GenericOutline
import graphics.Outline
import graphics.OutlineShape
import graphics.PathHandle
import helpers.Borders
import helpers.ModelProviderArgs
import lifecycle.ModelFactory
import lifecycle.ModelStore
import logging.DebugLog
import measurement.ConsentParser
import measurement.ConsentStatus
import measurement.EventListener
import measurement.EventRecorder
import measurement.MeasurementHost
import measurement.SessionTracker
import model.BorderModel
import model.ImageData
import nodes.TreeNode
import org.json.JSONException
import org.json.JSONObject
import pager.PagerTabs
import pager.TabItem
import passkey.PasskeyApi
import passkey.ResultCallback
import pointers.PointerChange
import pointers.PointerData
import pointers.PointerEventBatch
import pointers.PointerSnapshot
import positions.PositionMapper
import readers.StreamReader
import reports.ReportController
import reports.SettingsTask
import storage.DatabaseHandle
import storage.ExecutionResult
import storage.Statement
import storage.StatementCompiler
import storestate.DataState
import storestate.FinalState
import storestate.ReadErrorState
import storestate.StoreState
import storestate.UninitializedState
import app.dispatch.Callback
import app.dispatch.PageSelectedEvent
import tabs.TabsLayout
import telemetry.TelemetryClient
import telemetry.TelemetryService
import templates.InMemoryTemplates
import templates.TemplateProvider
import text.StringBuilders
import textviews.TextViewHelper
import units.Direction
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnits
import variables.ValueBinder
import vectors.ObjectVector
import views.BorderedView
import views.DivSwitchView
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A method whose target type does not match what the constructor stored fails with a
 * ClassCastException at its first cast.
 */
class TaggedWrapper : SuccessContinuation<AppSettings?, Void?>, Callback, RemoteCall<Api.AnyClient, Any?>,
    TemplateProvider, OutlineShape, ValueBinder, EventListener {

    /**
     * Selects behaviour only in the constructor taking just a kind and in accept; the other
     * methods rely on the target's type alone.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor used, for example a StateCell, a LongMap of pointer
     * snapshots, a TabsLayout, a SessionTracker or a function returning a database handle.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(api: PasskeyApi, options: AuthOptions) {
        kind = 23
        target = options
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 loads the account and the options into the preference store at once, so the singleton
     * from getOrCreateInstance holds both from the start.
     */
    constructor(context: Context) {
        kind = 0
        val store = PreferenceStore.from(context)
        target = store
        store.loadAccount()
        store.loadOptions()
    }

    constructor(databaseProvider: () -> Any?) {
        kind = 16
        target = databaseProvider
    }

    constructor(fileStore: FileStore) {
        kind = 18
        // The settings JSON file sits directly under the store's root directory, which must be a
        // File or the cast throws.
        target = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * The AtomicBoolean allows the flag to be read and changed across threads without locking.
     */
    constructor(enabled: Boolean) {
        kind = 11
        target = AtomicBoolean(enabled)
    }

    constructor(store: ModelStore, factory: ModelFactory, extras: ModelExtras) {
        kind = 22
        target = ModelProviderArgs(store, factory, extras, 11)
    }

    constructor(view: TextView) {
        kind = 15
        target = TextViewHelper(view)
    }

    /**
     * With kind 6 the target is a state cell starting at UninitializedState, which updateState and
     * getState use. With kind 9 it is a vector of 16 empty slots, with kind 21 a Rect, and any
     * kind not listed gets an empty LongMap, the pointer store used by buildSnapshot.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> target = StateCells.create(UninitializedState)
            9 -> target = ObjectVector(arrayOfNulls<TreeNode>(16))
            14 -> {
            }
            21 -> target = Rect()
            else -> target = LongMap(null)
        }
    }

    constructor(stream: FileInputStream) {
        kind = 13
        target = StreamReader(stream, Encodings.DEFAULT)
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = target as EventRecorder
        // Only an empty origin is accepted. The error is then logged as an "_err" event with
        // origin "auto" and the current wall-clock time.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventInternal("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * With kind 7 the target is written into a parcel taken from the client's service and sent,
     * and the source completes with null straight away. Every other kind passes the target as
     * AuthOptions, and the source completes only when the ResultCallback wrapping it is called.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (kind) {
            7 -> {
                val service: zaa = (client as TelemetryClient).service as TelemetryService
                val parcel = service.zaa()
                zac.zac(parcel, target as com.google.android.gms.common.internal.t_2)
                service.zad(1, parcel)
                source.setResult(null)
            }
            else -> {
                val callback = ResultCallback(source)
                ((client as zzp).service as zzs).zzc(callback, target as AuthOptions)
            }
        }
    }

    override fun createOutline(size: Long, layoutDirection: Direction, density: ScreenDensity): Outline {
        return GenericOutline(target as PathHandle)
    }

    /**
     * A null value leaves the switch unchanged rather than unchecking it.
     */
    override fun setCheckedState(value: Any?) {
        val checked = value as Boolean?
        if (checked != null) {
            (target as DivSwitchView).setChecked(checked)
        }
    }

    /**
     * Does nothing without a selection listener. Otherwise it finds the tab at the selected
     * position, and if that tab's div has an action, it checks the action's enabled expression
     * with the current resolver and dispatches the action as a "click".
     */
    override fun onItemClick(event: PageSelectedEvent) {
        val tabs = target as TabsLayout
        if (tabs.selectionListener == null) {
            return
        }
        val position = event.position
        val items = tabs.tabItems
        if (items != null) {
            val item = items[position] as TabItem?
            val action: ImageData? = if (item == null) null else item.div.action
            if (action != null) {
                val clickHandler = ((tabs.selectionListener as BoundHolder).payload as PagerTabs).clickHandler
                if (action.extra != null) {
                    val level = DebugLog.level
                }
                val context = clickHandler.context
                val root = context.view
                // The action handler is only available when the root view is a DivViewGroup;
                // otherwise null is passed on.
                val group = if (root is DivViewGroup) root else null
                val actionHandler = group?.actionHandler
                val binder = clickHandler.actionBinder
                val enabled = action.enabled
                val resolver = context.resolver
                if (enabled.evaluate(resolver) as Boolean) {
                    binder.handleAction(root, resolver, action, "click", null, actionHandler)
                }
            }
        }
    }

    /**
     * Moves the pager to the selected position, so the tab strip and the pager show the same page.
     */
    override fun onPageSelected(event: PageSelectedEvent) {
        val listener = (target as TabsLayout).selectionListener ?: return
        val position = event.position
        ((listener as BoundHolder).payload as PagerTabs).pager.setCurrentItem(position)
    }

    @Throws(JSONException::class)
    override fun getOrThrow(templateId: String, json: JSONObject): EntityTemplate? {
        return ComposeErrors.getOrThrow(this, templateId, json)
    }

    /**
     * Returns null for an id that has no template.
     */
    override fun get(templateId: String): EntityTemplate? {
        return (target as InMemoryTemplates).templates.get(templateId) as EntityTemplate?
    }

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    /**
     * Writes a code byte and then, only when the unit type is not zero, the float value. A value
     * of type zero therefore takes one byte, and any other takes one byte plus four.
     */
    fun writeLong(value: Long) {
        val type = TextUnits.typeOf(value)
        // type code: 1 and 2 for the two known unit types, 0 otherwise
        var code = 0
        if (!TextUnitTypes.same(type, 0L)) {
            if (TextUnitTypes.same(type, 4294967296L)) {
                code = 1
            } else if (TextUnitTypes.same(type, 8589934592L)) {
                code = 2
            }
        }
        writeByte2(code.toByte())
        if (!TextUnitTypes.same(TextUnits.typeOf(value), 0L)) {
            writeFloat2(TextUnits.valueOf(value))
        }
    }

    /**
     * Runs all statements in one transaction, with a 1-based index for messages. Each failure goes
     * to handleStatementException, which rethrows it or collects it depending on the mode. A
     * rethrown SQLException leaves the loop and is caught below, so setTransactionSuccessful is
     * skipped and the remaining statements do not run.
     */
    fun execute(mode: Int, vararg statements: Statement): ExecutionResult {
        var index = 1
        val errors = ArrayList<StatementFailure>()
        var handle: DatabaseHandle? = null
        var compiler: StatementCompiler? = null
        try {
            // The target is the function given to the kind 16 constructor, and a new handle is
            // taken on each call.
            handle = (target as () -> Any?).invoke() as DatabaseHandle
            compiler = StatementCompiler(handle)
            val database = handle.database
            database.beginTransaction()
            for (statement in statements) {
                try {
                    statement.execute(compiler)
                } catch (e: SQLException) {
                    handleStatementException(statement, index, statements, mode, this, errors, e)
                } catch (e: IllegalStateException) {
                    handleStatementException(statement, index, statements, mode, this, errors, e)
                }
                index++
            }
            // Reached only when every statement either succeeded or had its failure collected.
            database.setTransactionSuccessful()
        } catch (e2: SQLException) {
            errors.add(StatementFailure("Error during statements execution.", e2))
        } catch (e3: IllegalStateException) {
            errors.add(StatementFailure("Error during statements execution.", e3))
        } finally {
            // The transaction is ended even after failures. Nothing is ended when getting the
            // handle failed, because handle is still null then.
            if (handle != null) {
                try {
                    handle.database.endTransaction()
                } catch (e: IllegalStateException) {
                    // the transaction is already closed
                }
            }
            // The compiler is closed before the handle it was built on.
            compiler?.close()
            if (handle != null) {
                Closeables.closeSafely(handle)
            }
        }
        return ExecutionResult(errors)
    }

    override fun setCheckedChangeListener(listener: BindingLambda) {
        (target as DivSwitchView).setOnCheckedChangeListener(listener)
    }

    fun getState(): StoreState {
        return (target as StateCell).value as StoreState
    }

    /**
     * Turns each pointer in the event into a change record that pairs current values with the
     * previous ones stored in the target LongMap, keyed by pointer id.
     */
    fun buildSnapshot(event: PointerInputEvent, mapper: PositionMapper): PointerEventBatch {
        val size = (event.pointers as ArrayList<*>).size
        val changes = LongMap(size)
        val pointers = event.pointers as ArrayList<*>
        val count = pointers.size
        for (i in 0 until count) {
            val data = pointers[i] as PointerData
            val id = data.id
            val previous = target as LongMap
            val snapshot = previous.get(id) as PointerSnapshot?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no stored snapshot is reported as previously up at its current time
            // and position. A first press of pointer id 3 thus shows a change from up to down with
            // no movement.
            if (snapshot == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                // Snapshots keep screen positions, so the mapper converts the previous one into
                // local coordinates to match data.position.
                previousPosition = mapper.toLocal(snapshot.positionOnScreen)
                previousUptime = snapshot.uptime
                previousDown = snapshot.down
            }
            changes.put(
                PointerChange(
                    data.id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type,
                    data.historical, data.scrollDelta, data.originalPosition,
                ),
                data.id,
            )
            // Only pressed pointers are remembered. Releasing one removes its entry, so the next
            // press starts fresh.
            val down = data.down
            if (down) {
                previous.put(PointerSnapshot(data.uptime, data.positionOnScreen, down), data.id)
            } else {
                previous.remove(data.id)
            }
        }
        return PointerEventBatch(changes, event)
    }

    /**
     * Compare-and-set retry loop: the next state is computed from the value just read and written
     * only if the cell still holds it, so concurrent callers never lose an update.
     */
    fun updateState(newState: StoreState) {
        var cell: StateCell
        var current: StoreState
        var next: StoreState
        do {
            cell = target as StateCell
            current = cell.value as StoreState
            // A read error or uninitialized state is always replaced. A DataState at version 3 is
            // replaced by newState at version 5 but kept when newState is at version 2. A
            // FinalState never changes.
            next = if (current is ReadErrorState || current == UninitializedState) {
                newState
            } else if (current is DataState) {
                if (newState.version > current.version) newState else current
            } else if (current is FinalState) {
                current
            } else {
                throw NoBranchMatchedException()
            }
        } while (!cell.compareAndSet(current, next))
    }

    /**
     * The store's own lock is also taken, so callers that use that lock directly are excluded too,
     * not only callers of this synchronized method.
     */
    @Synchronized
    fun clearPreferences() {
        val store = target as PreferenceStore
        val lock = store.lock
        lock.lock()
        try {
            store.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Null settings give a task that is already complete. Otherwise the task finishes once both
     * the event flush and the report sending have finished.
     */
    override fun then(result: AppSettings?): Task<Void?> {
        val task: Task<Void?>
        if (result == null) {
            task = Tasks.forResult(null)
        } else {
            val controller = (target as SettingsTask).controller
            task = Tasks.whenAll(
                ReportController.flushEvents(controller),
                controller.coordinator.sendReports(controller.worker.executor, null),
            )
        }
        return task
    }

    /**
     * After a timeout the new session is marked as pending but starts here only when the process
     * is in the foreground. Otherwise the pending flag stays set, and the next checkSessionTimeout
     * call starts it.
     */
    fun checkForegroundStart() {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val prefs = tracker.prefs()
        if (prefs.isSessionTimedOut(System.currentTimeMillis())) {
            tracker.prefs().newSessionPending.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            // 100 is the value of ActivityManager's foreground importance constant.
            if (processInfo.importance == 100) {
                tracker.logger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The last-activity time is set after the timeout check. Setting it before would hide the gap
     * that caused the timeout.
     */
    fun checkSessionTimeout(timestamp: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        if (tracker.prefs().isSessionTimedOut(timestamp)) {
            tracker.prefs().newSessionPending.set(true)
            (tracker.host as MeasurementHost).recorder().clearSession()
        }
        tracker.prefs().lastActivity.set(timestamp)
        // This also catches a session left pending by checkForegroundStart or by a startSession
        // call that returned early.
        if (tracker.prefs().newSessionPending.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Must run on the worker thread. Records the start time, derives the session id, stores it,
     * clears the pending flag and logs a session-start event.
     */
    fun startSession(timestamp: Long) {
        val tracker = target as SessionTracker
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        // A disabled host returns before the pending flag is cleared, so the session start is
        // tried again later.
        if (!host.isEnabled()) {
            return
        }
        tracker.prefs().lastActivity.set(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = tracker.logger()
        logger.verbose.log("Session started, time", elapsedRealtime)
        // The session id is the start time in whole seconds; 12,345,678 ms gives 12,345.
        val sessionId = timestamp / 1000L
        tracker.eventLogger().setUserProperty(timestamp, sessionId, "auto", "_sid")
        tracker.prefs().sessionId.set(sessionId)
        tracker.prefs().newSessionPending.set(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionId)
        tracker.eventLogger().logEvent("auto", "_s", sessionBundle, timestamp)
        val referrer = tracker.prefs().firstReferrer.get()
        // A session-referrer event is logged only when a first referrer was stored.
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            tracker.eventLogger().logEvent("auto", "_ssr", referrerBundle, timestamp)
        }
    }

    companion object {
        @JvmField
        var INSTANCE: TaggedWrapper? = null

        @JvmStatic
        fun applyElevation(context: DivContext, border: BorderModel?, view: View) {
            // Bordered views apply the border and shadow themselves.
            if (view is BorderedView) {
                view.applyBorder(context, border, view)
                return
            }
            // Starting at zero clears any elevation left from earlier binding of a reused view.
            var elevation = 0.0f
            if (border != null && !Borders.isDefault(border)) {
                val resolver = context.resolver
                // A dimension resource is used for elevation only when a shadow is asked for but
                // no shadow model is given, which leaves the platform to draw it.
                if ((border.hasShadow.evaluate(resolver) as Boolean) && border.shadow == null) {
                    elevation = view.resources.getDimension(2131034242)
                }
            }
            view.elevation = elevation
        }

        // mode ordinal 0 rethrows the failure, ordinal 1 collects it
        @JvmStatic
        fun handleStatementException(
            statement: Statement?,
            index: Int,
            statements: Array<out Statement>,
            mode: Int,
            wrapper: TaggedWrapper,
            errors: ArrayList<StatementFailure>,
            e: RuntimeException,
        ) {
            // The message holds the statement text, its 1-based index and the total count of
            // statements.
            val message = StringBuilders.appendClosing(
                StringBuilder("Exception at statement '").append(statement).append("' (").append(index)
                    .append(" out "),
                statements.size,
                ')',
            )
            val ordinal = EnumOrdinals.ordinalOf(mode)
            if (ordinal == 0) {
                throw SQLException(message, e)
            }
            // A mode with any other ordinal neither throws nor records the failure.
            if (ordinal == 1) {
                errors.add(StatementFailure(message, e))
            }
        }

        /**
         * Passing the application context keeps the singleton from holding a shorter-lived
         * context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedWrapper {
            return getOrCreateInstance(context.applicationContext)
        }

        @JvmStatic
        @Synchronized
        fun getOrCreateInstance(context: Context): TaggedWrapper {
            // Both entry points synchronize on the companion, so only one instance is ever built
            // even with concurrent first calls.
            val current = INSTANCE
            if (current != null) {
                return current
            }
            val created = TaggedWrapper(context)
            INSTANCE = created
            return created
        }

        @JvmStatic
        fun forValue(value: String?): TaggedWrapper {
            // Only a string of exactly one character is parsed. Null, empty or longer values give
            // UNINITIALIZED.
            val status = if (!TextUtils.isEmpty(value) && value!!.length <= 1) {
                ConsentParser.fromChar(value[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return TaggedWrapper(status, 26)
        }
    }
}

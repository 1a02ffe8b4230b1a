/*
 * Keeps four untyped slots (primary to quaternary) whose meaning is fixed by the integer kind set
 * in each constructor, and implements many unrelated interfaces on top of them. Each method reads
 * the slots as the types that one constructor stored, so it works only on an object built by that
 * constructor; on any other kind the casts fail. Some roles keep state in the slots between calls:
 * a lazily loaded Bundle cache, reusable animation output vectors, a latch present only while an
 * event is awaited, and a factory map guarded by its own lock. Other roles query and insert system
 * id rows, run persistent-store init tasks once, set pager accessibility actions, chain reCAPTCHA
 * token Tasks, and update grid spans.
 */
package app.dispatch3

import accessibility.AccessibilityActionInfo
import actors.CompletionCallback
import app.analytics.AnalyticsHolder
import analytics.AnalyticsLog
import analyticslog.EventLoggerDelegate
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import animation.DecaySpec
import animation.FloatAnimations
import animation.FloatSpec
import animation.SingleFloatAnimations
import animation.SnapSpec
import animation.ValueSpec
import animation.ValueVector
import animation.VectorAnimationSpec
import appbar.AppBarState
import appbar.ScrollBehavior
import appbar.ScrollConnection
import arraymaps.IndexedMap
import arraymaps.KeyedArrayMap
import binding.VariableCallbacks
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzadr
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import counters.Counter
import crashanalytics.EventLogger
import crashanalytics.EventReceiver
import datastore.InitTasksBlock
import datastore.MessageConsumer
import datastore.PersistentStore
import datastore.StoreState
import dbutil.CursorUtils
import divdata.BlockModel
import divdata.FontWeight
import divdata.SelectModel
import divdata.SelectOption
import drawing.IndicatorDrawer
import errors.ErrorCollector
import eventstore.EventStorage
import expressions.ExpressionResolver
import factories.ObjectFactory
import filters.OptionFilter
import gridlayout.GridLayoutParams
import helpers.AuthCallback
import host.LifecycleHost
import indicator.IndicatorParams
import indicator.RoundedRectSize
import indicator.RoundedRectStyle
import inject.InstanceSource
import itemsize.ItemSize
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import loading.LoadState
import loading.LoadedState
import measurement.MainThreadExecutor
import measurement.MeasurementFlags
import measurement.MeasurementService
import measurement.MultiCallback
import measurement.PreferenceStore
import messaging.FlushMessagesTask
import nodes.NodeHandler
import nodeviews.ViewHandler
import observers.ChangeListener
import observers.LifecycleObserverAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pager.PageBackwardCommand
import providers.LazySource
import queue.QueueCallback
import recaptcha.RecaptchaTokenProvider
import routeitems.RouteItem
import routeitems.RouteItemsStore
import routes.RoutesRepository
import routes.RoutesStateFunction
import scheduling.SchedulerBackend
import scheduling.StartupWorkInitializer
import selectviews.SelectView
import sessions.PoolSession
import shared.JobCompletionHandler
import syncguard.SyncGuard
import typeface.TypefaceResolver
import updates.ValueUpdater
import viewcompat.AccessibilityActions
import viewpager.PagerView
import viewpool.PoolProfiler
import viewpool.ViewCreator
import viewpool.ViewFactoryEntry
import viewpool.ViewFactoryRegistry
import workdb.SerialTaskExecutor
import workdb.SqlQuery

/**
 * Multi-purpose holder: [kind] selects the role, and each constructor fills the fields that role uses.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TaskDispatcher : ObjectFactory, ScrollBehavior, IndicatorDrawer, ViewFactoryRegistry,
    Continuation<Any?, Any?>, VectorAnimationSpec, VariableCallbacks, EventLogger, EventReceiver {
    /**
     * Selects the role; then() branches on it directly, and every other method assumes the kind
     * its constructor set.
     */
    var kind = 0
    /**
     * First slot, its type set by the constructor for the current kind, e.g. the WorkDatabase for
     * kind 0 or the FloatAnimations for kind 25.
     */
    var primary: Any? = null
    var secondary: Any? = null
    /**
     * Third slot; several roles use it as a lock object or as a lazily filled cache, so null can
     * mean "not yet loaded".
     */
    var tertiary: Any? = null
    /**
     * Fourth slot; for kind 27 it holds a latch only while logEventAndWait is waiting, and is null
     * otherwise.
     */
    var quaternary: Any? = null

    /**
     * Sets only the kind and leaves all four slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Generic form that stores the four slots exactly as given; then() builds kind 24 this way
     * with (token key, provider, action, continuation), the order its non-23 branch reads back.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Kind 26 indicator drawer: a default-style fill paint in secondary, a STROKE paint in
     * tertiary and one RectF in quaternary, all reused by the draw methods on every call.
     */
    constructor(holder: IndicatorParams) {
        kind = 26
        primary = holder
        secondary = Paint()
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        tertiary = paint
        quaternary = RectF()
    }

    /**
     * Kind 22 view factory registry; the empty map in quaternary is filled by registerFactory and
     * read under a lock on the map itself.
     */
    constructor(c: LazySource, d: PoolSession, e: PoolProfiler) {
        kind = 22
        primary = c
        secondary = d
        tertiary = e
        quaternary = KeyedArrayMap<Any?, Any?>(0)
    }

    /**
     * Kind 7 observer registry: secondary maps each lifecycle owner to its listeners, tertiary is
     * the lock object, and quaternary is the one adapter added to every owner's lifecycle.
     */
    constructor(tokenProvider: RecaptchaTokenProvider) {
        kind = 7
        primary = tokenProvider
        secondary = HashMap<Any?, Any?>()
        tertiary = Any()
        quaternary = LifecycleObserverAdapter(this, 0)
    }

    /**
     * Kind 6: stores the list and both handlers, plus an empty keyed map in quaternary.
     */
    constructor(c: ArrayList<*>, d: NodeHandler, e: ViewHandler) {
        kind = 6
        primary = c
        secondary = d
        tertiary = e
        quaternary = KeyedArrayMap<Any?, Any?>(0)
    }

    /**
     * Kind 2: an unlimited channel buffers items without suspending senders, and when the scope
     * has a Job, onComplete is wired to run through JobCompletionHandler when that Job completes;
     * a scope without a Job registers nothing.
     */
    constructor(scope: CoroutineScope, onComplete: CompletionCallback, consumer: MessageConsumer) {
        kind = 2
        primary = scope
        secondary = consumer
        tertiary = Channel<Any?>(Channel.UNLIMITED)
        quaternary = Counter(7)
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion(JobCompletionHandler(2, onComplete, this))
    }

    /**
     * Kind 0 system id access: the inserter and both statements share the same database kept in
     * primary.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = EntityInserter(database, 2)
        tertiary = SqlStatement(database, 0)
        quaternary = SqlStatement(database, 1)
    }

    /**
     * Kind 28: the same SerialTaskExecutor is stored both as an executor in primary and as a
     * coroutine dispatcher in secondary, so both kinds of work go to one executor.
     */
    constructor(executor: ExecutorService) {
        kind = 28
        tertiary = Handler(Looper.getMainLooper())
        quaternary = MainThreadExecutor(this, 3)
        val serialExecutor = SerialTaskExecutor(executor)
        primary = serialExecutor
        secondary = serialExecutor.asCoroutineDispatcher()
    }

    /**
     * Kind 16 message batching: the deque is capped at 20 messages, and flushQueueWithMessage
     * drains it.
     */
    constructor(c: CoroutineContext) {
        kind = 16
        primary = c
        tertiary = LinkedBlockingDeque<Message>(20)
        quaternary = QueueCallback(this, 3)
    }

    /**
     * Kind 27: tertiary is a plain lock object, so only one logEventAndWait call waits at a time;
     * secondary is the unit for its 500 timeout.
     */
    constructor(delegate: EventLoggerDelegate, timeUnit: TimeUnit) {
        kind = 27
        tertiary = Any()
        primary = delegate
        secondary = timeUnit
    }

    /**
     * Kind 13 bundle persistence: checkNotEmpty rejects a null or empty preference key before it
     * is stored; secondary is the empty fallback Bundle, and tertiary stays null until the first
     * load.
     */
    constructor(f: PreferenceStore, pi: String) {
        kind = 13
        quaternary = f
        Preconditions.checkNotEmpty(pi)
        primary = pi
        secondary = Bundle()
    }

    /**
     * Kind 15: both conflated channels keep only the latest value sent, and secondary is a Compose
     * state starting at null.
     */
    constructor(repository: RoutesRepository) {
        kind = 15
        primary = RouteItemsStore(repository)
        secondary = mutableStateOf<Any?>(null)
        tertiary = Channel<Any?>(Channel.CONFLATED)
        quaternary = Channel<Any?>(Channel.CONFLATED)
    }

    /**
     * Only kind 19 fills the slots here, with four empty collections; any other kind leaves them
     * null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                primary = KeyedArrayMap<Any?, Any?>(0)
                secondary = SparseArray<Any?>()
                tertiary = IndexedMap(null)
                quaternary = KeyedArrayMap<Any?, Any?>(0)
            }

        }
    }

    /**
     * Kind 1 store init: toList copies the task list so later changes to the caller's list do not
     * reach runInitTasks; the mutex and deferred make the init run once.
     */
    constructor(store: PersistentStore, initTasks: List<*>) {
        kind = 1
        quaternary = store
        primary = Mutex()
        secondary = CompletableDeferred<Unit>()
        tertiary = initTasks.toList()
    }

    /**
     * Kind 25 vector animation spec; the three output vectors are created on first use by the
     * interpolate methods.
     */
    constructor(animations: FloatAnimations) {
        kind = 25
        primary = animations
    }

    /**
     * Wraps a single FloatSpec so every vector component uses that spec.
     */
    constructor(spec: FloatSpec) : this(SingleFloatAnimations(spec))

    /**
     * Kind 21 pager accessibility: both commands are built with this object and are installed as
     * the forward and backward page actions.
     */
    constructor(pager: PagerView) {
        kind = 21
        quaternary = pager
        primary = MultiCallback(this, 11)
        secondary = PageBackwardCommand(this)
    }

    /**
     * Kind 14 app bar scroll behaviour; the ScrollConnection is built with this object so it can
     * read the state and specs back.
     */
    constructor(state: AppBarState, snapSpec: SnapSpec, flingSpec: DecaySpec) {
        kind = 14
        primary = state
        secondary = snapSpec
        tertiary = flingSpec
        quaternary = ScrollConnection(this, 0)
    }

    /**
     * Returns the row for this work spec id and generation, or null when no row matches; only the
     * first row is read.
     */
    fun getSystemIdInfo(id: WorkGenerationId): SystemIdInfo? {
        // Placeholders are bound by 1-based index: 1 is the work spec id, 2 is the generation
        // widened to Long.
        val query = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
        query.bindString(1, id.workSpecId)
        query.bindLong(2, id.generation.toLong())
        val db: WorkDatabase = primary as WorkDatabase_Impl
        db.b()
        val cursor = db.m(query)
        val info: SystemIdInfo?
        try {
            // Column lookups throw if the result lacks a column; the finally block still closes
            // the cursor and releases the query.
            val workSpecIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "work_spec_id")
            val generationIndex = CursorUtils.getColumnIndexOrThrow(cursor, "generation")
            val systemIdIndex = CursorUtils.getColumnIndexOrThrow(cursor, "system_id")
            info = if (cursor.moveToFirst()) {
                SystemIdInfo(
                    cursor.getString(workSpecIdIndex),
                    cursor.getInt(generationIndex),
                    cursor.getInt(systemIdIndex)
                )
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    /**
     * Inserts one row; db.o() runs only if the insert returns without throwing, while db.k() runs
     * in every case.
     */
    fun insertSystemIdInfo(info: SystemIdInfo) {
        val db: WorkDatabase = primary as WorkDatabase_Impl
        db.b()
        db.c()
        try {
            (secondary as EntityInserter).insert(info)
            db.o()
        } finally {
            db.k()
        }
    }

    /** Runs the init tasks once; later calls return without running them again. */
    suspend fun runSuspendWork() {
        // Fast path: once the deferred is complete, callers return without touching the mutex.
        val initialized = secondary as CompletableDeferred<Unit>
        if (initialized.isCompleted) {
            return
        }
        (primary as Mutex).withLock {
            // Checked again under the lock so that concurrent callers that all missed the fast
            // path run the tasks once; if runInitTasks throws, the deferred stays incomplete and
            // the next call tries again.
            if (!initialized.isCompleted) {
                runInitTasks()
                initialized.complete(Unit)
            }
        }
    }

    /**
     * Takes every queued message, adds a new one of the given type with both arguments 0, and
     * hands the batch to FlushMessagesTask in a new scope on the stored context.
     */
    fun flushQueueWithMessage(messageType: Int) {
        val messages = ArrayList<Message>()
        (tertiary as LinkedBlockingDeque<Message>).drainTo(messages)
        messages.add(Message.obtain(null, messageType, 0, 0))
        CoroutineScope(primary as CoroutineContext).launch(block = FlushMessagesTask(this, messages, null))
    }

    /**
     * Clears the four page actions, then adds back only the ones that can move the pager from its
     * current item.
     */
    fun updateAccessibilityActions() {
        var previousAction = android.R.id.accessibilityActionPageLeft
        val carousel = quaternary as PagerView
        // Remove all existing actions
        AccessibilityActions.removeAction(carousel, android.R.id.accessibilityActionPageLeft)
        AccessibilityActions.notifyStateChanged(carousel, 0)
        AccessibilityActions.removeAction(carousel, android.R.id.accessibilityActionPageRight)
        AccessibilityActions.notifyStateChanged(carousel, 0)
        AccessibilityActions.removeAction(carousel, android.R.id.accessibilityActionPageUp)
        AccessibilityActions.notifyStateChanged(carousel, 0)
        AccessibilityActions.removeAction(carousel, android.R.id.accessibilityActionPageDown)
        AccessibilityActions.notifyStateChanged(carousel, 0)

        // With no adapter, no items or user input disabled, the pager is left with no page actions
        // at all.
        if (carousel.adapter == null) {
            return
        }
        val itemCount = carousel.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!carousel.userInputEnabled) {
            return
        }

        // Add appropriate actions for this layout
        val orientation = carousel.orientation
        val backward = secondary as PageBackwardCommand
        val forward = primary as MultiCallback
        // Orientation 0 uses left/right actions; any other value uses up/down.
        if (orientation == 0) {
            // Layout direction 1 is right-to-left, where paging forward moves left, so the left
            // and right actions swap roles.
            val rtl = carousel.layoutManager.getLayoutDirection() == 1
            val nextAction =
                if (rtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (rtl) {
                previousAction = android.R.id.accessibilityActionPageRight
            }
            // Example with 3 items: at item 0 only the forward action is added, at item 2 only the
            // backward one, at item 1 both.
            if (carousel.currentItem < itemCount - 1) {
                AccessibilityActions.replaceAction(carousel, AccessibilityActionInfo(nextAction, null as String?), forward)
            }
            if (carousel.currentItem > 0) {
                AccessibilityActions.replaceAction(carousel, AccessibilityActionInfo(previousAction, null as String?), backward)
            }
        } else {
            if (carousel.currentItem < itemCount - 1) {
                AccessibilityActions.replaceAction(
                    carousel,
                    AccessibilityActionInfo(android.R.id.accessibilityActionPageDown, null as String?),
                    forward
                )
            }
            if (carousel.currentItem > 0) {
                AccessibilityActions.replaceAction(
                    carousel,
                    AccessibilityActionInfo(android.R.id.accessibilityActionPageUp, null as String?),
                    backward
                )
            }
        }
    }

    /**
     * Rebuilds the loaded list with the given state on each entry whose key is the same object as
     * item.key; order and size stay the same.
     */
    fun updateListItem(item: RouteItem, state: LoadState) {
        val store = primary as RouteItemsStore
        // Assumes the store already holds a LoadedState; any other state fails this cast.
        val current = ((store.items.value as LoadState) as LoadedState).items as List<RouteItem>
        val updated = ArrayList<RouteItem>(current.size)
        for (existing in current) {
            val key = existing.key
            // Keys are compared by identity, not equals, so an equal but distinct key object
            // leaves the entry unchanged; every matching entry is replaced.
            if (key === item.key) {
                updated.add(RouteItem(key, state))
                continue
            }
            updated.add(existing)
        }
        // Assigns a new LoadedState rather than mutating the old list, so observers of items see a
        // new value.
        store.items.value = LoadedState(updated)
    }

    /**
     * Loads the Bundle from preferences on the first call and caches it in tertiary; returns a
     * copy so callers cannot change the cache.
     */
    fun getBundleFromPreferences(): Bundle {
        if (tertiary as Bundle? == null) {
            val store = quaternary as PreferenceStore
            // The stored form is a JSON array of objects with key "n" for the Bundle key, "t" for
            // a type tag and "v" for the value as a string, e.g. [{"n":"a","t":"l","v":"5"}] gives
            // a Long a = 5.
            val json = store.getPreferences().getString(primary as String, null)
            if (json != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        // Errors inside one entry drop only that entry; the rest of the array is
                        // still read.
                        try {
                            val item = array.getJSONObject(i)
                            val name = item.getString("n")
                            val type = item.getString("t")
                            when (type) {
                                "s" -> bundle.putString(name, item.getString("v"))
                                "d" -> bundle.putDouble(name, item.getString("v").toDouble())
                                "l" -> bundle.putLong(name, item.getString("v").toLong())
                                "ia" -> {
                                    val service = store.service as MeasurementService
                                    if (zzpf.zza() && service.config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (index in 0 until length) {
                                            // optInt yields 0 for an element that is not a number,
                                            // so no exception is raised here.
                                            ints[index] = values.optInt(index)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }

                                "la" -> {
                                    val service = store.service as MeasurementService
                                    if (zzpf.zza() && service.config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)) {
                                        val values = JSONArray(item.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (index in 0 until length) {
                                            longs[index] = values.optLong(index)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }

                                else -> store.zzj().warning
                                    .logWithValue("Unrecognized persisted bundle type. Type", type)
                            }
                        } catch (e: JSONException) {
                            store.zzj().warning.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            store.zzj().warning.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // Set only when the outer array parsed; a malformed array leaves tertiary null
                    // and the empty fallback is used.
                    tertiary = bundle
                } catch (e: JSONException) {
                    store.zzj().warning.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // No stored string or a failed parse falls back to the empty Bundle from the
            // constructor, so later calls do not read preferences again.
            if (tertiary as Bundle? == null) {
                tertiary = secondary as Bundle
            }
        }
        val stored = tertiary as Bundle?
        Preconditions.checkNotNull(stored)
        return Bundle(stored)
    }

    /**
     * Writes the Bundle to preferences as the JSON array that getBundleFromPreferences reads, and
     * replaces the cache with a copy of the input.
     */
    fun saveBundleToPreferences(values: Bundle?) {
        val bundle: Bundle = if (values == null) Bundle() else Bundle(values)
        val store = quaternary as PreferenceStore
        val editor = store.getPreferences().edit()
        val size = bundle.size()
        val key = primary as String
        // A null or empty Bundle removes the key instead of storing an empty array.
        if (size == 0) {
            editor.remove(key)
        } else {
            val arr = JSONArray()
            for (valueKey in bundle.keySet()) {
                val value = bundle.get(valueKey)
                // Null values are skipped without a warning.
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", valueKey)
                        val arraysSupported = zzpf.zza()
                        if (arraysSupported &&
                            (store.service as MeasurementService).config.isEnabled(null, MeasurementFlags.BUNDLE_ARRAYS)
                        ) {
                            // With arrays enabled, IntArray and LongArray are also written;
                            // Arrays.toString gives text such as "[1, 2]", which JSONArray parses
                            // back.
                            if (value is String) {
                                entry.put("v", value.toString())
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("v", value.toString())
                                entry.put("t", "l")
                            } else if (value is IntArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "ia")
                            } else if (value is LongArray) {
                                entry.put("v", Arrays.toString(value))
                                entry.put("t", "la")
                            } else {
                                // Any other value type, such as Integer or Boolean, is logged and
                                // left out of the stored array.
                                if (value !is Double) {
                                    store.zzj().warning
                                        .logWithValue("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                    continue
                                }
                                entry.put("v", value.toString())
                                entry.put("t", "d")
                            }
                        } else {
                            // Without the array check, only String, Long and Double are written,
                            // and array values take the warning path below.
                            entry.put("v", value.toString())
                            if (value is String) {
                                entry.put("t", "s")
                            } else if (value is Long) {
                                entry.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    store.zzj().warning
                                        .logWithValue("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                    continue
                                }
                                entry.put("t", "d")
                            }
                        }
                        arr.put(entry)
                    } catch (e: JSONException) {
                        store.zzj().warning.logWithValue("Cannot serialize bundle value to SharedPreferences", e)
                    }
                }
            }
            editor.putString(key, arr.toString())
        }
        editor.apply()
        // The cache takes the copy that was passed in, and getBundleFromPreferences later returns
        // copies of it without reading preferences.
        tertiary = bundle
    }

    /**
     * Draws one rounded indicator centred at (x, y) using the size's width, height and corner
     * radius, with the stroke drawn inside the fill.
     */
    override fun drawRoundedSelection(
        c: Canvas,
        x: Float,
        y: Float,
        dot: ItemSize,
        bgColor: Int,
        strokeWidth: Float,
        strokeHeight: Int
    ) {
        val size = dot as RoundedRectSize
        val fillPaint = secondary as Paint
        fillPaint.color = bgColor
        val r = quaternary as RectF
        val halfWidth = size.width / 2.0f
        // Edges are rounded up: with x = 10 and width 5, half is 2.5, so left = ceil(7.5) = 8 and
        // right = ceil(12.5) = 13.
        r.left = ceil((x - halfWidth).toDouble()).toFloat()
        val halfHeight = size.height / 2.0f
        r.top = ceil((y - halfHeight).toDouble()).toFloat()
        r.right = ceil((halfWidth + x).toDouble()).toFloat()
        val bottom = ceil((halfHeight + y).toDouble()).toFloat()
        r.bottom = bottom
        if (strokeWidth > 0.0f) {
            // Insets by half the stroke so the stroke stays inside the box; with strokeWidth 2 the
            // example edges become 9 and 12.
            val adj: Float = strokeWidth / 2.0f
            r.left += adj
            r.top += adj
            r.right -= adj
            r.bottom = bottom - adj
        }
        val strokeRadius: Float = size.cornerRadius
        c.drawRoundRect(r, strokeRadius, strokeRadius, fillPaint)

        // strokeHeight is used as the stroke paint's colour, and the stroke is drawn only when it
        // and strokeWidth are both non-zero.
        if (strokeHeight != 0 && strokeWidth != 0.0f) {
            val strokePaint = tertiary as Paint
            strokePaint.color = strokeHeight
            strokePaint.strokeWidth = strokeWidth
            c.drawRoundRect(r, strokeRadius, strokeRadius, strokePaint)
        }
    }

    override fun isInfinite(): Boolean {
        return false
    }

    /**
     * Finds the option whose value matches the given string and shows its text, or an empty string
     * when none matches.
     */
    override fun onOptionValueChanged(value: Any?) {
        val s = value as String
        val options = (primary as SelectModel).options as Iterable<SelectOption>
        val resolver = quaternary as ExpressionResolver
        // The sequence is lazy, so taking at most two elements is enough to tell none, one and
        // several matches apart.
        val matches = options.asSequence().filter(OptionFilter(5, resolver, s)).iterator()
        val errors = tertiary as ErrorCollector
        val text: CharSequence
        if (!matches.hasNext()) {
            errors.logError(Throwable("No option found with value = \"" + s + '"'))
            text = ""
        } else {
            val option = matches.next()
            // With several matches, the first one is kept and the extra matches are reported as an
            // error.
            if (matches.hasNext()) {
                errors.logError(Throwable("Multiple options found with value = \"" + s + "\", selecting first one"))
            }
            val textExpression = option.text
            // The option's text expression is preferred; when it is null the value expression is
            // evaluated instead.
            text = (textExpression ?: option.value).evaluate(resolver) as CharSequence
        }
        (secondary as SelectView).setText(text)
    }

    /**
     * Fills the bounds with the style colour, then strokes them only when both stroke colour and
     * stroke width are non-zero, using the same corner radius.
     */
    override fun drawBackground(c: Canvas, bounds: RectF) {
        val style = (primary as IndicatorParams).style
        val rectStyle = style as RoundedRectStyle
        val itemSize = rectStyle.itemSize
        val fillPaint = secondary as Paint
        fillPaint.color = style.getColor()
        val radius = itemSize.cornerRadius
        c.drawRoundRect(bounds, radius, radius, fillPaint)
        val strokeColor = rectStyle.strokeColor
        if (strokeColor != 0) {
            val strokeWidth = rectStyle.strokeWidth
            if (strokeWidth != 0.0f) {
                val strokePaint = tertiary as Paint
                strokePaint.color = strokeColor
                strokePaint.strokeWidth = strokeWidth
                val strokeRadius = itemSize.cornerRadius
                c.drawRoundRect(bounds, strokeRadius, strokeRadius, strokePaint)
            }
        }
    }

    override fun getFlingAnimationSpec(): DecaySpec {
        return tertiary as DecaySpec
    }

    /**
     * The lookup runs under the map lock, but create() runs outside it so a slow factory does not
     * block other registrations.
     */
    override fun createView(key: String): View {
        val factories = quaternary as KeyedArrayMap<Any?, Any?>
        val currentFactory = synchronized(factories) {
            val found = factories.get(key)
                ?: throw NoSuchElementException("Factory is not registered")
            found as ViewFactoryEntry
        }
        return currentFactory.create()
    }

    /**
     * Writes each component's velocity at the given time into one vector kept in tertiary, so
     * every call returns the same instance and overwrites the previous result.
     */
    override fun interpolateTarget(
        max: Long,
        start: ValueVector,
        end: ValueVector,
        speed: ValueVector
    ): ValueVector? {
        if (tertiary as ValueVector? == null) {
            // Created on first call from speed, whose size then fixes how many components are
            // computed.
            tertiary = speed.newInstance()
        }
        val size = (tertiary as ValueVector?)!!.size()
        for (i in 0 until size) {
            (tertiary as ValueVector?)!!.set(
                i,
                (primary as FloatAnimations).get(i).velocityAt(max, start.get(i), end.get(i), speed.get(i))
            )
        }
        return tertiary as ValueVector?
    }

    /**
     * Builds a new StartupWorkInitializer on each call from four sources; only the third is read
     * through a LazySource.
     */
    override fun get(): Any {
        val executor = (primary as InstanceSource).get() as Executor
        val eventStorage = (secondary as InstanceSource).get() as EventStorage
        val scheduler = (tertiary as LazySource).get() as SchedulerBackend
        val guard = (quaternary as InstanceSource).get() as SyncGuard
        return StartupWorkInitializer(executor, eventStorage, scheduler, guard)
    }

    override fun getState(): AppBarState {
        return primary as AppBarState
    }

    override fun getSnapAnimationSpec(): ValueSpec {
        return secondary as SnapSpec
    }

    override fun isPinned(): Boolean {
        return false
    }

    /**
     * Counts down only while logEventAndWait holds a latch and only for the event name "_ae";
     * other events and events with no waiter are ignored.
     */
    override fun onEventReceived(event: Bundle?, name: String?) {
        val latch = quaternary as CountDownLatch? ?: return

        if ("_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Logs the event and blocks for up to 500 units of the stored time unit, or until
     * onEventReceived counts the latch down.
     */
    override fun logEventAndWait(event: Bundle?) {
        synchronized(tertiary!!) {
            Objects.toString(event)
            // The latch is set before logEvent so an event delivered during the logEvent call is
            // still caught.
            quaternary = CountDownLatch(1)
            (primary as EventLoggerDelegate).logEvent(event)
            try {
                (quaternary as CountDownLatch).await(500, secondary as TimeUnit)
            } catch (e: InterruptedException) {
                // Interrupted: stop waiting.
            }
            // Cleared after the wait so later events with no waiter do nothing.
            quaternary = null
        }
    }

    override fun bindValueUpdater(type: ValueUpdater) {
        (secondary as SelectView).setValueUpdater(type)
    }

    /**
     * Same scheme as interpolateTarget, but writes current values into a vector kept in secondary,
     * created from start on first call.
     */
    override fun interpolateCurrent(
        max: Long,
        start: ValueVector,
        end: ValueVector,
        speed: ValueVector
    ): ValueVector? {
        if (secondary as ValueVector? == null) {
            secondary = start.newInstance()
        }
        val size = (secondary as ValueVector?)!!.size()
        for (i in 0 until size) {
            (secondary as ValueVector?)!!.set(
                i,
                (primary as FloatAnimations).get(i).valueAt(max, start.get(i), end.get(i), speed.get(i))
            )
        }
        return secondary as ValueVector?
    }

    /**
     * Changes the priority of a registered factory under the map lock; a key that was never
     * registered throws.
     */
    override fun setFactoryPriority(priority: Int, key: String) {
        val factories = quaternary as KeyedArrayMap<Any?, Any?>
        synchronized(factories) {
            val entry = factories.get(key)
                ?: throw NoSuchElementException("Factory is not registered")
            (entry as ViewFactoryEntry).priority = priority
        }
    }

    /**
     * Returns the longest per-component duration in nanoseconds, e.g. durations 100 and 250 give
     * 250; empty vectors give 0.
     */
    override fun computeMaxDelay(
        yearField: ValueVector,
        monthField: ValueVector,
        dayField: ValueVector
    ): Long {
        var years = 0L
        for (index in 0 until yearField.size()) {
            years = max(
                years,
                (primary as FloatAnimations).get(index)
                    .durationNanos(yearField.get(index), monthField.get(index), dayField.get(index))
            )
        }
        return years
    }

    /**
     * Adds a listener for an owner; only the first listener for an owner adds the shared adapter
     * to that owner's lifecycle, so it is added once per owner.
     */
    fun registerObserver(owner: LifecycleHost, observer: ChangeListener): Any? {
        val observers = secondary as HashMap<LifecycleHost, MutableSet<ChangeListener>?>
        return synchronized(tertiary!!) {
            if (observers.containsKey(owner)) {
                val set = observers.get(owner)
                // A listener already in the set for that owner is not added twice.
                set?.add(observer)
            } else {
                observers.put(owner, mutableSetOf(observer))
                owner.getLifecycle().addObserver(quaternary as LifecycleObserverAdapter)
                Unit
            }
        }
    }

    /**
     * Kind 23 turns a failed Task into a token fetch followed by a retry chain; every other kind,
     * kind 24 included, retries once when zzadr.zzc accepts the failure.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            23 -> {
                val action = primary as RecaptchaAction?
                val auth = secondary as FirebaseAuth
                val tokenKey = tertiary as String?
                val continuation = quaternary as MultiCallback
                val result: Task<Any?>
                if (task.isSuccessful) {
                    // A successful task is passed on as a completed Task holding the same result.
                    result = Tasks.forResult(task.result)
                } else {
                    val exception = task.exception
                    Preconditions.checkNotNull(exception)
                    if (zzadr.zzd(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                            action.toString()
                        }
                        // If auth.f() returns null, a new RecaptchaTokenProvider is built and
                        // assigned to auth.i under a lock on auth before it is read back.
                        if (auth.f() == null) {
                            val app = auth.a
                            val helper = AuthCallback(24)
                            val provider = RecaptchaTokenProvider()
                            provider.lock = Any()
                            provider.tokens = HashMap()
                            provider.app = app
                            provider.auth = auth
                            provider.helper = helper
                            synchronized(auth) {
                                auth.i = provider
                            }
                        }
                        val provider = auth.f()
                        val tokenTask = provider.fetchToken(tokenKey, false, action)
                        // The next step is a kind 24 dispatcher holding (token key, provider,
                        // action, continuation), the order the other branch expects.
                        val next = TaskDispatcher(tokenKey, provider, action, continuation, 24)
                        result = tokenTask
                            .continueWithTask(continuation as Continuation<Any?, Task<Any?>>)
                            .continueWithTask(next as Continuation<Any?, Task<Any?>>)
                    } else {
                        action.toString()
                        exception!!.message
                        // Failures that zzadr.zzd does not accept are passed on as a failed Task
                        // holding the same exception.
                        result = Tasks.forException(exception)
                    }
                }
                return result
            }

            else -> {
                // The retry fetches a token with true as the second argument and runs the
                // continuation again; the task it returns is not retried here.
                var current = task
                if (!current.isSuccessful) {
                    val exception = current.exception
                    Preconditions.checkNotNull(exception)
                    if (zzadr.zzc(exception)) {
                        current = (secondary as RecaptchaTokenProvider)
                            .fetchToken(primary as String?, true, tertiary as RecaptchaAction?)
                            .continueWithTask(quaternary as Continuation<Any?, Task<Any?>>)
                    }
                }
                return current
            }
        }
    }

    /**
     * Adds a factory entry for a new key; if the key is already present, the call does nothing and
     * the first registration stays.
     */
    override fun registerFactory(
        key: String,
        factory: ViewCreator,
        priority: Int
    ) {
        val factories = quaternary as KeyedArrayMap<Any?, Any?>
        synchronized(factories) {
            if (!factories.containsKey(key)) {
                factories.put(
                    key,
                    ViewFactoryEntry(
                        key,
                        primary as LazySource,
                        secondary as PoolSession,
                        factory,
                        tertiary as PoolProfiler,
                        priority
                    )
                )
                return
            }
        }
    }

    /**
     * Writes end velocities into one vector kept in quaternary, created from speed on first use;
     * like the other two, it returns the same instance each time.
     */
    override fun interpolateValues(
        start: ValueVector,
        end: ValueVector,
        speed: ValueVector
    ): ValueVector? {
        if (quaternary as ValueVector? == null) {
            quaternary = speed.newInstance()
        }
        val size = (quaternary as ValueVector?)!!.size()
        for (i in 0 until size) {
            (quaternary as ValueVector?)!!.set(
                i,
                (primary as FloatAnimations).get(i).endVelocity(start.get(i), end.get(i), speed.get(i))
            )
        }
        return quaternary as ValueVector?
    }

    /**
     * Resolves the typeface from the model's expressions; family and weight value are null when
     * their expressions are absent, while the weight is always evaluated.
     */
    fun applyTypeface(view: SelectView, model: SelectModel, resolver: ExpressionResolver) {
        val familyExpression = model.fontFamily
        val family = if (familyExpression != null) familyExpression.evaluate(resolver) as String? else null
        val weight = model.fontWeight.evaluate(resolver) as FontWeight
        val weightValueExpression = model.fontWeightValue
        val weightValue = if (weightValueExpression != null) weightValueExpression.evaluate(resolver) as Long? else null
        view.setTypeface(TypefaceResolver.resolve(secondary as TypefaceProvider, family, weight, weightValue))
    }

    /**
     * Loads the store state, running the init tasks under the store's coordinator lock when there
     * are any, and then puts that state into the store's cache.
     */
    suspend fun runInitTasks() {
        val initTasks = tertiary as List<*>?
        val store = quaternary as PersistentStore
        val state: StoreState
        // With no tasks, the state is read directly, without the coordinator lock.
        if (initTasks == null || initTasks.isEmpty()) {
            state = PersistentStore.readState(store, false) as StoreState
        } else {
            val coordinator = store.getCoordinator()
            state = coordinator.lock(InitTasksBlock(store, this, null)) as StoreState
        }
        (quaternary as PersistentStore).cache.update(state)
    }

    fun postToExecutor(runnable: Runnable) {
        (primary as SerialTaskExecutor).execute(runnable)
    }

    fun isSelectable(): Boolean {
        return (tertiary as State<Boolean>).value
    }

    /**
     * Static helpers; applyLayoutBounds reads none of the slots.
     */
    companion object {
        /**
         * Returns the message of the given type with the largest getWhen(), or null if none match;
         * on a tie, the first one in the list wins.
         */
        @JvmStatic
        fun findLatestMessage(dispatcher: TaskDispatcher, messages: ArrayList<*>, what: Int): Message? {
            val matching = ArrayList<Any?>()
            for (item in messages) {
                if ((item as Message).what == what) {
                    matching.add(item)
                }
            }
            return matching.maxByOrNull { (it as Message).getWhen() } as Message?
        }

        /**
         * Copies column and row spans from the model to the view's grid layout params, and
         * requests layout only when a value changes.
         */
        @JvmStatic
        fun applyLayoutBounds(
            top: ExpressionResolver,
            end: BlockModel,
            bottom: View
        ) {
            val columnSpanExpression = end.getColumnSpan()
            // Views whose layout params are not GridLayoutParams are left unchanged.
            val lp = bottom.layoutParams as? GridLayoutParams
            if (lp != null) {
                val columnSpan: Int
                if (columnSpanExpression != null) {
                    val longValue = (columnSpanExpression.evaluate(top) as Number).toLong()
                    // Clamp the value to the Int range
                    val high = longValue shr 31
                    columnSpan = if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                } else {
                    // A missing span expression means a span of 1.
                    columnSpan = 1
                }
                if (lp.getColumnSpan() != columnSpan) {
                    val number: Number = columnSpan
                    // Zero or negative spans are stored as 1; e.g. -5 fits in an Int but is still
                    // stored as 1.
                    lp.columnSpanValue.value = if (number.toDouble() <= 0.0) 1 else number
                    bottom.requestLayout()
                }
            }

            val rowSpanExpression = end.getRowSpan()
            // The row pass reads the layout params again, with the same clamping and the same
            // default of 1.
            val marginLp = bottom.layoutParams as? GridLayoutParams
            if (marginLp != null) {
                val rowSpan: Int
                if (rowSpanExpression != null) {
                    val longValue = (rowSpanExpression.evaluate(top) as Number).toLong()
                    // Clamp the value to the Int range
                    val high = longValue shr 31
                    rowSpan = if (high != 0L && high != -1L) {
                        if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    } else {
                        longValue.toInt()
                    }
                } else {
                    rowSpan = 1
                }
                if (marginLp.getRowSpan() != rowSpan) {
                    val number: Number = rowSpan
                    // The same floor of 1 applies to the row span before the view is asked to lay
                    // out again.
                    marginLp.rowSpanValue.value = if (number.toDouble() <= 0.0) 1 else number
                    bottom.requestLayout()
                }
            }
        }
    }
}

/*
 * Serves as many unrelated helpers in one class: each constructor records a kind code and fills
 * the three untyped slots primary, secondary and tertiary, and most instance methods cast those
 * slots back to the types their matching constructor stored, so a method called on an instance
 * built by another constructor fails with a cast error. The roles shown include SVG document
 * loading, sizing, rendering and id lookup; binding div model elements to Android views (size,
 * paddings, background, visibility, focus, accessibility); upkeep of and dispatch through a
 * pointer hit tree; a synchronized cache of file versions; model store lookup; per-thread values;
 * an HTTPS GET; cached locale lists; and callbacks for upload results. Companion functions are
 * stateless helpers that the binding and SVG methods call. Several methods keep state in the slots
 * between calls, such as the layout stack of push2, pop and reset, the id cache of
 * findDivByReference and the locale cache of getLocales.
 */
package app.dispatch3

import a11y.AccessibilityBinder
import actions.ActionChecks
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.graphics.Picture
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.LocaleList
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkDatabase_Impl
import animation.AnimSnapshot
import animation.AnimSpec
import arrays.EmptyObjectArray
import background.BackgroundBinder
import backgroundlambda.FocusBackgroundObserver
import boxing.Boxing
import cachekey.CacheKey
import callback.BoundCallback
import channel.Channels
import checks.ThreadChecks
import collection2.EmptyLongArray
import collection2.LongMap
import collection2.LongObjectMap
import collection2.MapSizing
import collection2.ObjectList
import collection2.SimpleArrayMap
import collectionutil.ArrayExtensions
import collectionutil.EmptyListHolder
import collectionutil.ListExtensions
import collectionutil.ListFactory
import compat.Dimensions
import compat.MapHolder
import confirm.ConfirmCallback
import app.update.ContextHolder
import coordinates.LayoutCoords
import dbconfig.MigrationConfig
import dbconfig.SchemaCallback
import divbinding.AlphaObserver
import divbinding.BindingObserver
import divbinding.ClearVariablesListener
import divbinding.DivBindingObserver
import divbinding.DivStateCache
import divbinding.FocusChangeListener
import divbinding.FocusTargetObserver
import divbinding.PropertyObserver
import divbinding.SizeVariableListener
import divbinding.VariablesHolder
import divcompare.DivComparisons
import divmodel.AccessibilityMode
import divmodel.AccessibilityType
import divmodel.Background
import divmodel.DivElement
import divmodel.HorizontalAlignment
import divmodel.SizeConstraint
import divmodel.SizeSpec
import divmodel.TextJoin
import divmodel.TransitionTrigger
import divmodel.VariableEntry
import divmodel.VerticalAlignment
import divmodel.Visibility
import divmodel.WrapSize
import divsubscribe.DivSubscriptions
import divview.BindingContext
import divview.DivHostView
import divwidget.AlphaAwareView
import divwidget.BindableView
import divwidget.ClipHost
import divwidget.InputTextWatcher
import divwidget.InputView
import divwidget.PaddingExemptView
import encoderfallback.FallbackEncoder
import encoders.Encoder
import encoders.EncodingException
import encoders.ObjectEncoder
import encoding.ObjectEncoderContext
import expression.ConstantExpression
import expression.ExpressionResolver
import exprutil.ExpressionChecks
import extrakeys.ExtraKeys
import extras.Extras
import extras.MutableExtras
import filecache.CacheEntry
import filecache.FileStore
import filecache.StoreConfig
import app.session.TaggedWrapper
import http.HttpResult
import inject.ComposableLambdas
import lambdas.BoundLambda
import layoutnode.LayoutNode
import layoutparams.WeightLayoutParams
import localeplatform.FocusActions
import localeplatform.LocaleHolder
import localeplatform.LocaleListHolder
import mask.TextMask
import measure.MeasuredValue
import app.ui.lifecycle.ImageDecodeTask
import measurement.LegacyInsetsController
import measurement.LocaleLock
import measurement.MeasurementFlags
import measurement.ServiceHost
import measurement.StatusUpdate
import app.dispatch3.TextWatcherHolder
import measurement.UploadBatch
import measurement.UploadEngine
import measurement.UploadRow
import measurement.UploadService
import measurement.UploadStatus
import modifier.InputModifierNode
import observer.Transformer
import payload.Payload
import pointerinput.HitNode
import pointerinput.InternalPointerEvent
import pointerinput.NodeParent
import postable.PostedTask
import provider.EventStore
import provider.Holder
import provider.ProvidedClock
import provider.ProviderComponent
import report.ErrorReporter
import runtime.DispatchRunnable
import app.ui.lifecycle.UnmatchedCaseException
import sqlite2.DatabaseSession
import sqlite2.DatabaseState
import sqlite2.OpenHelperCallback
import sqlite2.OpenHelperWrapper
import statewrap.WrappedValue
import subscription.SubscriptionHolder
import svg.RenderState
import svg.Renderer
import svg.StyleDefaults
import svg.SvgBox
import svg.SvgContainer
import svg.SvgElement
import svg.SvgNode
import svg.SvgParseException
import svg.SvgParser
import svg.SvgRoot
import app.ui.input.BindingLambda
import swipe.SwipeState
import swipe.SwipeStateLambda
import tagcompat.InsetsControllerImpl
import tagcompat.TagAccessor
import tagcompat.ViewTags
import tasks.StatusUpdateTask
import text.TextConcat
import text2.StringChecks
import textlambda.TextChangeLambda
import threading.MainThread
import threading.Preconditions
import threading.StatePolicies
import threadlocal2.ThreadValueSnapshot
import threadlocal2.ThreadValues
import tooltip.TooltipController
import transition.TransitionSet
import transition.TransitionUtils
import transitionqueue.ChangeRecord
import transitionqueue.TransitionHandler
import transitionqueue.VisibilityChange
import versioned.VersionedSource
import viewcompat.ViewCompatHelper
import viewmodel.Model
import viewmodel.ModelAttacher
import viewmodel.ModelFactory
import viewmodel.ModelLambda
import viewmodel.ModelStore
import viewmodel.SavedStateFactory
import viewmodel.StateEvent
import viewmodel.StateOwner
import viewmodel.StateRegistry
import viewsubscription.ViewSubscriptions
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Locale
import java.util.Stack
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection

class ViewBinder : Transformer, ImageDecodeTask, TextWatcherHolder, BindingLambda, ComposableLambdas, FocusActions {

    // Selects which of the merged behaviours this instance serves.
    val kind: Int
    /**
     * The three slots hold whatever the constructor for the current kind put there. They are var
     * because some methods replace them later: push2, pop, reset, replaceRunnable and
     * setThreadValue rewrite tertiary, and getLocales rewrites primary and secondary.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null

    /**
     * The argument named instance goes to tertiary while primary and secondary keep their names,
     * unlike the four-argument constructor below, which shifts every argument by one slot.
     */
    constructor(variant: Int, instance: Any?, primary: Any?, secondary: Any?, extra: Boolean) {
        this.kind = variant
        this.tertiary = instance
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves all three slots null, so only methods that tolerate null slots, or that fill them
     * first, can be used on such an instance.
     */
    constructor(variant: Int, extra: Boolean) {
        this.kind = variant
    }

    /**
     * Shifts the arguments: instance lands in primary, the parameter named primary in secondary
     * and the parameter named secondary in tertiary, so parameter names do not match slot names
     * here.
     */
    constructor(instance: Any?, primary: Any?, secondary: Any?, variant: Int) {
        this.kind = variant
        this.primary = instance
        this.secondary = primary
        this.tertiary = secondary
    }

    /**
     * For getOrLoadEntry and putEntry: primary is the table of persisted name-to-version strings,
     * secondary the file store they write to, and tertiary an empty SimpleArrayMap that serves
     * both as the in-memory entry cache and as the lock object.
     */
    constructor(instance: MapHolder, primary: FileStore) {
        this.kind = 5
        this.primary = instance
        this.secondary = primary
        this.tertiary = SimpleArrayMap(0)
    }

    /**
     * The LinkedHashMap keeps insertion order, and the synchronizedMap wrapper locks on each
     * single call; any multi-step use of it still needs its own lock.
     */
    constructor(cache: DivStateCache, config: StoreConfig) {
        this.kind = 6
        this.primary = cache
        this.secondary = config
        this.tertiary = Collections.synchronizedMap(LinkedHashMap<Any?, Any?>())
    }

    /**
     * The secondary slot is a bare lock object that getOrCreateSession synchronizes on, and
     * tertiary maps each database to its state. The callback receives this while primary is still
     * null; primary is assigned only after the callback is built.
     */
    constructor(context: Context, storagePath: String, initialAssets: SchemaCallback, lifecycle: MigrationConfig) {
        this.kind = 9
        this.secondary = Any()
        this.tertiary = HashMap<Any?, Any?>()
        val callback = OpenHelperCallback(context, storagePath, initialAssets, this, lifecycle)
        this.primary = OpenHelperWrapper(callback)
    }

    /**
     * Handler() with no argument binds to the Looper of the constructing thread, so this instance
     * must be built on a thread that has one; replaceRunnable posts to that queue.
     */
    constructor(owner: StateOwner) {
        this.kind = 10
        this.primary = StateRegistry(owner)
        this.secondary = Handler()
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        EntityAdapter(database, 4)
        this.secondary = SharedStatement(database, 2)
        this.tertiary = SharedStatement(database, 3)
    }

    /**
     * Used by fetchUrl: primary is the base URL, secondary the query parameters and tertiary the
     * request headers, which start empty.
     */
    constructor(url: String, params: HashMap<*, *>) {
        this.kind = 7
        this.primary = url
        this.secondary = params
        this.tertiary = HashMap<Any?, Any?>()
    }

    constructor(coordinates: LayoutCoords) {
        this.kind = 1
        this.primary = coordinates
        this.secondary = NodeParent(0)
        // Builds an empty long-keyed map by hand: the shared empty placeholders go in first, then
        // initializeStorage allocates for a normalized capacity of 10. updateTree clears and
        // refills this map on every call, and dispatchTouch reads the NodeParent in secondary.
        val map = LongObjectMap()
        map.metadata = MapSizing.EMPTY_GROUP
        map.keys = EmptyLongArray.VALUE
        map.values = EmptyObjectArray.VALUE
        map.initializeStorage(MapSizing.normalizeCapacity(10))
        this.tertiary = map
    }

    /**
     * Used by bindView, bindBackground and bindTooltip: primary is the background binder,
     * secondary the wrapper that applies focus borders, and tertiary the accessibility binder
     * whose enabled flag gates accessibility-type binding.
     */
    constructor(base: BackgroundBinder, cache: TooltipController, context: TaggedWrapper, priority: AccessibilityBinder) {
        this.kind = 13
        this.primary = base
        this.secondary = context
        this.tertiary = priority
    }

    /**
     * Copies the data URI, action and MIME type out of the intent; toString prints only those that
     * are non-null.
     */
    constructor(intent: Intent) {
        this.kind = 22
        this.primary = intent.data
        this.secondary = intent.action
        this.tertiary = intent.type
    }

    constructor(anchor: View) {
        this.kind = 24
        this.primary = anchor
        this.secondary = DivComparisons.lazyOf(3, ModelLambda(this, 13))
        val bridge = Holder()
        // On API 30 and later the InsetsControllerImpl is used and its view field is set as well;
        // older releases get the legacy controller. Either one ends up wrapped in the Holder
        // stored in tertiary.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = InsetsControllerImpl(anchor, 25)
            controller.view = anchor
            bridge.value = controller
        } else {
            bridge.value = LegacyInsetsController(anchor, 25)
        }
        this.tertiary = bridge
    }

    constructor(variant: Int) {
        this.kind = variant
        when (variant) {
            25 -> {
                // Starts with the shared empty snapshot. setThreadValue publishes replacement
                // snapshots through this reference, and getThreadValue reads it without taking the
                // lock held in secondary.
                this.primary = AtomicReference<Any?>(ThreadValues.EMPTY)
                this.secondary = Any()
            }
            26 -> {
                // The LocaleLock is only the monitor getLocales synchronizes on; primary and
                // secondary stay null, so the first getLocales call always builds the list.
                this.tertiary = LocaleLock(18)
            }
            29 -> {
                // All three maps hold their keys weakly, so an entry disappears once its key is no
                // longer strongly reachable elsewhere.
                val soul = WeakHashMap<Any?, Any?>()
                val station = WeakHashMap<Any?, Any?>()
                val works = WeakHashMap<Any?, Any?>()
                this.primary = soul
                this.secondary = station
                this.tertiary = works
            }
            else -> {
                // primary has not been assigned in this constructor, so the created state starts
                // by wrapping null.
                this.secondary = Preconditions.createState(WrappedValue(this.primary as MeasuredValue?), StatePolicies.DEFAULT)
                this.tertiary = Channels.create(-1, 0, 6)
            }
        }
    }

    constructor(job: VersionedSource, cancellationTokenSource: ViewBinder?) {
        this.kind = 28
        this.primary = job
        this.secondary = cancellationTokenSource
        // Captures the source's version at construction; hasPendingChild later compares the live
        // version against this snapshot by identity.
        this.tertiary = job.version
    }

    /**
     * primary keeps the root document, tertiary starts at the same node as the current position,
     * and secondary is the empty stack that push2 and pop use.
     */
    constructor(document: LayoutNode) {
        this.kind = 8
        this.primary = document
        this.secondary = ArrayList<Any?>()
        this.tertiary = document
    }

    /**
     * The Path and RectF are allocated once and reused by every updateRoundRectPath call.
     */
    constructor(policy: ClipHost) {
        this.kind = 20
        this.tertiary = policy
        this.primary = Path()
        this.secondary = RectF()
    }

    /**
     * tertiary holds a SwipeStateLambda created around this instance, and getState returns the
     * SwipeState stored in primary.
     */
    constructor(tab: SwipeState, httpRequest: ConfirmCallback) {
        this.kind = 21
        this.primary = tab
        this.secondary = httpRequest
        this.tertiary = SwipeStateLambda(this, 1)
    }

    companion object {

        /**
         * Resets every parser field, sniffs the first two bytes to decide whether to unwrap gzip,
         * and then parses. An IOException while sniffing leaves the stream unwrapped, and the
         * stream is closed whether or not parsing throws. Parse exceptions propagate; otherwise
         * the result is whatever the parser stored in result, which may be null.
         */
        @JvmStatic
        @Throws(SvgParseException::class)
        fun parseGzipStream(stream: ByteArrayInputStream): ViewBinder? {
            var input: InputStream = stream
            val parser = SvgParser()
            parser.result = null
            parser.current = null
            parser.ignoring = false
            parser.inStyle = false
            parser.styleBuffer = null
            parser.textBuffer = null
            parser.inText = false
            parser.pending = null
            // mark and reset are only usable on streams that support them, so other streams get a
            // BufferedInputStream wrapper first; ByteArrayInputStream supports marking and is
            // normally used as is.
            if (!stream.markSupported()) {
                input = BufferedInputStream(stream)
            }
            try {
                // gzip streams start with the bytes 0x1f 0x8b
                input.mark(3)
                // read() returns each byte as 0..255, so the bytes 0x1f then 0x8b give 0x1f +
                // (0x8b shl 8) = 0x8B1F. At end of stream read() returns -1, and the sum can then
                // never match.
                val magic = input.read() + (input.read() shl 8)
                input.reset()
                if (magic == 0x8B1F) {
                    input = BufferedInputStream(GZIPInputStream(input))
                }
            } catch (io: IOException) {
            }
            try {
                input.mark(4096)
                parser.parse(input)
            } finally {
                try { input.close() } catch (io: IOException) { }
            }
            return parser.result
        }

        /**
         * Returns the maxSize of a WrapSize constraint and null for any other spec;
         * getHeightTemplate below returns minSize. bindSize uses the minSize form for minimum
         * width and height and this maxSize form for the maximum ones.
         */
        @JvmStatic
        fun getWidthTemplate(node: SizeSpec?): SizeConstraint? =
            (node as? WrapSize)?.constraints?.maxSize

        @JvmStatic
        fun getHeightTemplate(node: SizeSpec?): SizeConstraint? =
            (node as? WrapSize)?.constraints?.minSize

        /**
         * Publishes a view's new extent, in dp, into the div view's per-resolver map of layout
         * sizes under variableName, creating that resolver's map on first use. Nothing happens for
         * a null or empty name, or when the extent did not change. Example: start 10, end 310, old
         * bounds 0 and 0, density 2.0 gives a size of 300 px, stored as 150.
         */
        @JvmStatic
        fun storeLayoutSize(
            divView: DivHostView, metrics: DisplayMetrics, variableName: String?, holder: VariablesHolder,
            start: Int, end: Int, oldStart: Int, oldEnd: Int, resolver: ExpressionResolver
        ) {
            if (variableName != null && variableName.length != 0) {
                val size = end - start
                if (size == oldEnd - oldStart) {
                    return
                }
                // A name already in use by the holder means the size variable would feed the same
                // view's layout. This is reported as an error and nothing is stored, which
                // prevents a relayout loop.
                if (holder.namesInUse.contains(variableName)) {
                    ErrorReporter.report(divView, Throwable("Size subscriber affects original view size. Relayout was prevented."))
                    return
                }
                val sizes = divView.`getLayoutSizes$div_release`() as MutableMap<Any?, Any?>
                var perResolver = sizes.get(resolver)
                if (perResolver == null) {
                    perResolver = LinkedHashMap<Any?, Any?>()
                    sizes.put(resolver, perResolver)
                }
                (perResolver as MutableMap<Any?, Any?>).put(
                    variableName,
                    Boxing.fromFloat(
                        if (Build.VERSION.SDK_INT >= 34) Dimensions.pxToDp(size.toFloat(), metrics)
                        else size.toFloat() / metrics.density
                    )
                )
            }
        }

        @JvmStatic
        fun applyVisibility(
            view: View, extension: DivHostView, binding: DivElement,
            intrinsic: ExpressionResolver, isInitialApply: Boolean
        ) {
            val handler = extension.`getDivTransitionHandler$div_release`()
            // Maps the evaluated visibility enum's ordinal to the View constants; any other
            // ordinal throws.
            val current = when ((binding.getVisibility().evaluate(intrinsic) as Visibility).ordinal) {
                0 -> 0       // View.VISIBLE
                1 -> 4       // View.INVISIBLE
                2 -> 8       // View.GONE
                else -> throw UnmatchedCaseException()
            }
            // Any view animation is cleared before the view is hidden or queued to hide.
            if (current != 0) view.clearAnimation()
            var originalVisibility = view.visibility
            val availableTransitions = binding.getTransitionTriggers()
            var transition: TransitionSet? = null
            // A null trigger list counts as allowing every trigger, so transitions are considered
            // unless the div lists triggers without VISIBILITY_CHANGE.
            if (availableTransitions == null ||
                availableTransitions.contains(TransitionTrigger.VISIBILITY_CHANGE)
            ) {
                // A change still pending for this view takes precedence over one already running.
                // Its target visibility replaces the view's current one as the starting point, so
                // repeated calls within one frame compare against the latest requested state.
                val bestChange =
                    ListExtensions.elementOrNull(TransitionHandler.changesFor(view, handler.pending)) as VisibilityChange?
                        ?: ListExtensions.elementOrNull(TransitionHandler.changesFor(view, handler.running)) as VisibilityChange?
                if (bestChange != null) {
                    originalVisibility = bestChange.visibility
                }
                val builder = extension.`getViewComponent$div_release`().transitionBuilder()
                // Appearing (from INVISIBLE or GONE to VISIBLE) uses transitionIn. Disappearing
                // uses transitionOut only when this is not the first apply. Example: a view at
                // GONE (8) whose div now evaluates to visible (0) gets the appear transition.
                if ((originalVisibility == 4 || originalVisibility == 8) && current == 0) {
                    val appear = binding.getTransitionIn()
                    if (appear != null) {
                        transition = builder.createTransition(appear, 1, intrinsic)
                    }
                } else if ((current == 4 || current == 8) && originalVisibility == 0 && !isInitialApply) {
                    val disappear = binding.getTransitionOut()
                    if (disappear != null) {
                        transition = builder.createTransition(disappear, 2, intrinsic)
                    }
                } else {
                    // When neither transition applies but an earlier change for this view was
                    // found, the handler's transitions are finished through TransitionUtils.
                    if (bestChange != null) {
                        TransitionUtils.finish(extension)
                    }
                }
                transition?.addTarget(view)
            }
            // With a transition, the view's visibility is not set here. The ChangeRecord carries
            // VisibilityChange(current), and the posted task is left to apply it.
            if (transition != null) {
                val item = ChangeRecord(
                    transition,
                    view,
                    ListFactory.listOfArray(arrayOf(VisibilityChange(current))),
                    ArrayList<Any?>()
                )
                handler.pending.add(item)
                // The scheduled flag allows only one post; later calls in the same batch just
                // append to pending while the flag stays set.
                if (!handler.scheduled) {
                    handler.scheduled = true
                    val applyChanges = PostedTask(handler, 6)
                    handler.mainHandler.post(applyChanges)
                }
            } else {
                view.visibility = current
            }
            // Runs on both paths, whether the visibility was set directly or queued.
            extension.onVisibilityApplied()
        }

        /**
         * Despite its name, this binds paddings. It does nothing for a PaddingExemptView or when
         * the paddings match the previous div. Constant paddings are applied once and the early
         * return skips the subscription; otherwise a PropertyObserver reapplies them on change.
         */
        @JvmStatic
        fun bindTransform(
            view: View, div: DivElement, previousDiv: DivElement?,
            context: ExpressionResolver, path: SubscriptionHolder
        ) {
            if (view !is PaddingExemptView &&
                !DivComparisons.insetsEqual(div.getPaddings(), previousDiv?.getPaddings())
            ) {
                BaseBindingHelper.applyPaddings(view, div.getPaddings(), context)
                if (DivComparisons.isInsetsConstant(div.getPaddings())) {
                    return
                }
                DivSubscriptions.observeInsets(path, div.getPaddings(), context, PropertyObserver(view, div, context, 2))
            }
        }

        /**
         * Builds a key=value query joined by ampersands in the HashMap's iteration order, not
         * insertion order. Keys are appended raw, values are URL-encoded as UTF-8, and a null
         * value becomes an empty string. Example: {a="x y", b=null} gives the query a=x+y&b=.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildQueryUrl(baseUrl: String, params: HashMap<String, String?>): String {
            val queryBuilder = StringBuilder()
            val entries = params.entries.iterator()

            if (entries.hasNext()) {
                val first = entries.next()
                queryBuilder.append(first.key).append("=").append(
                    if (first.value != null) URLEncoder.encode(first.value as String, "UTF-8") else ""
                )
            }
            while (entries.hasNext()) {
                val item = entries.next()
                queryBuilder.append("&").append(item.key).append("=").append(
                    if (item.value != null) URLEncoder.encode(item.value as String, "UTF-8") else ""
                )
            }

            val queryParams = queryBuilder.toString()
            // With no parameters the base URL is returned unchanged.
            if (queryParams.isEmpty()) {
                return baseUrl
            }
            // A base URL that already has "?" gets the query after "&", with no extra "&" when it
            // already ends with one. Otherwise the base, "?" and the query are passed to
            // TextJoin.join.
            return if (baseUrl.contains("?")) {
                val separator = if (!baseUrl.endsWith("&")) "&" else ""
                TextConcat.concat(baseUrl, "$separator$queryParams")
            } else {
                TextJoin.join(baseUrl, "?", queryParams)
            }
        }

        /**
         * Depth-first pre-order search: the container itself is checked first, then each child
         * element in list order, descending into child containers before later siblings. The first
         * match wins, non-element nodes are skipped, and recursion depth equals the tree depth.
         */
        @JvmStatic
        fun findDivById(divBase: SvgContainer, id: String): SvgElement? {
            val root = divBase as SvgElement
            if (id == root.id) return root

            val nodes = divBase.getChildren() as List<SvgNode>
            for (child in nodes) {
                if (child !is SvgElement) {
                    continue
                }
                if (id == child.id) return child

                if (child is SvgContainer) {
                    val found = findDivById(child, id)
                    if (found != null) return found
                }
            }
            return null
        }

    }

    fun getOrLoadEntry(atomicFile: CacheKey): CacheEntry? {
        val cache = tertiary as SimpleArrayMap
        // The cache map is also the lock, shared with putEntry, so a lookup cannot interleave with
        // a write.
        synchronized(cache) {
            var entry = cache.get(atomicFile) as CacheEntry?
            if (entry == null) {
                val table = primary as MapHolder
                // On a miss, the persisted table is read by the key's name. The stored string must
                // parse as a Long, or toLong throws NumberFormatException.
                val file = (table.entries as Map<Any?, Any?>).get(atomicFile.name) as String?
                entry = if (file != null) {
                    val f = file.toLong()
                    CacheEntry(f)
                } else {
                    null
                }
                // The result is put into the cache even when it is null.
                cache.put(atomicFile, entry)
            }
            return entry
        }
    }

    /**
     * If the model stored under name passes the check on context, it is returned, after being
     * reattached to the registry and lifecycle of a SavedStateFactory when that factory has a
     * lifecycle. Otherwise a new model is created, stored under name, and the model it displaced
     * is cleared.
     */
    fun resolveNamed(context: kotlin.jvm.internal.e_2, name: String): Model? {
        val store = primary as ModelStore
        val models = store.models as MutableMap<Any?, Any?>
        val key = models.get(name) as Model?
        val exists = context.h(key)
        val factory = secondary as ModelFactory
        if (exists) {
            if (factory is SavedStateFactory) {
                val lifecycle = factory.lifecycle
                if (lifecycle != null) {
                    ModelAttacher.attach(key, factory.registry, lifecycle)
                }
            }
            return key
        }
        // The extras are copied from tertiary into a fresh MutableExtras, so adding MODEL_KEY does
        // not change the shared defaults.
        val query = MutableExtras(tertiary as Extras)
        query.set(ExtraKeys.MODEL_KEY, name)
        // AbstractMethodError is thrown when a factory compiled without a newer interface method
        // is asked for it, so the code falls back from createWithExtras to createForClass and then
        // to create.
        val evaluated: Model? = try {
            factory.createWithExtras(context, query)
        } catch (e: AbstractMethodError) {
            try {
                factory.createForClass(context.e(), query)
            } catch (f: AbstractMethodError) {
                factory.create(context.e())
            }
        }
        // put returns the model previously stored under name; clearing it keeps a displaced model
        // from staying live.
        val previous = models.put(name, evaluated) as Model?
        previous?.clear()
        return evaluated
    }

    /**
     * Rebuilds the clip path as a clockwise rounded rectangle covering the host view's current
     * width and height. radii follows Path.addRoundRect, which needs at least eight values, and a
     * copy is passed rather than the caller's array.
     */
    @Throws(CloneNotSupportedException::class)
    fun updateRoundRectPath(radii: FloatArray) {
        val box = secondary as RectF
        val state = tertiary as ClipHost
        box.set(0.0f, 0.0f, state.view.width.toFloat(), state.view.height.toFloat())
        val dest = primary as Path
        dest.reset()
        dest.addRoundRect(box, radii.clone(), Path.Direction.CW)
        dest.close()
    }

    fun hasPendingChild(): Boolean {
        val host = primary as VersionedSource
        // Identity comparison: any new version object counts as a change, even one equal in value.
        if (host.version === tertiary) {
            // Recurses up the parent chain in secondary. The result is false only when this source
            // and every ancestor still hold their snapshot versions; the first changed one makes
            // the whole chain report true.
            val parent = secondary as ViewBinder?
            if (parent == null || !parent.hasPendingChild()) {
                return false
            }
        }
        return true
    }

    /**
     * Invalidates the host of the root layout node; a node with no host is left alone.
     */
    fun cancelPending() {
        val id = (primary as LayoutNode).host
        if (id != null) {
            id.invalidate()
        }
    }

    fun replaceRunnable(next: StateEvent) {
        val r = tertiary as DispatchRunnable?
        r?.run()
        // Before the new runnable is queued, the previous one is run synchronously on the calling
        // thread, so its event is dispatched before the next one.
        val newRunnable = DispatchRunnable(primary as StateRegistry, next)
        tertiary = newRunnable
        val handler = secondary as Handler
        // postAtFrontOfQueue puts the runnable ahead of messages already waiting on the handler's
        // looper.
        handler.postAtFrontOfQueue(newRunnable)
    }

    /**
     * Picks the picture size from the document and then records it. Explicit width and height are
     * used when both exist and neither has unit code 9. Otherwise a width with a viewBox derives
     * the height, and a height with a viewBox derives the width. Without any of these the size is
     * 512 by 512. Each dimension is rounded up with ceil, so 100.2 becomes 101.
     */
    fun createPicture(): Picture {
        val c = primary as SvgRoot
        val config = c.viewBox

        val wSpec = c.width
        if (wSpec != null && wSpec.unit != 9) {
            val hSpec = c.height
            if (hSpec != null && hSpec.unit != 9) {
                val w = wSpec.floatValue()
                val h = (primary as SvgRoot).height.floatValue()
                val finalW = Math.ceil(w.toDouble()).toInt()
                val finalH = Math.ceil(h.toDouble()).toInt()
                return recordPicture(finalW, finalH)
            }
        }

        // Keeps the viewBox aspect ratio. Example: width 100 and viewBox 200 by 50 give a height
        // of 50 * 100 / 200 = 25, so the picture is 100 by 25. This branch takes the width
        // whatever its unit.
        if (wSpec != null && config != null) {
            val baseW = wSpec.floatValue()
            val calcH = (config.height * baseW) / config.width
            val finalW = Math.ceil(baseW.toDouble()).toInt()
            val finalH = Math.ceil(calcH.toDouble()).toInt()
            return recordPicture(finalW, finalH)
        }

        val hSpec = c.height
        if (hSpec != null && config != null) {
            val baseH = hSpec.floatValue()
            val calcW = (config.width * baseH) / config.height
            val finalW = Math.ceil(calcW.toDouble()).toInt()
            val finalH = Math.ceil(baseH.toDouble()).toInt()
            return recordPicture(finalW, finalH)
        }

        return recordPicture(512, 512)
    }

    /**
     * Records into a Picture of w by h. A null document yields an empty picture of that size.
     * Otherwise the Renderer gets a fresh root state with style defaults, fresh matrix and parent
     * stacks, and the document's preserveSpace setting, then renders the root into a viewport
     * sized from the document's width and height.
     */
    fun recordPicture(w: Int, h: Int): Picture {
        val record = Picture()
        val canvas = record.beginRecording(w, h)
        val bounds = SvgBox(0f, 0f, w.toFloat(), h.toFloat())

        val graphicsCtx = Renderer()
        graphicsCtx.canvas = canvas
        graphicsCtx.document = this

        val c = primary as SvgRoot?
        if (c != null) {
            val config = c.viewBox
            val drawScope = c.aspectRatio

            // The state and state stack must exist before applyDefaults, which receives the new
            // state to fill.
            graphicsCtx.state = RenderState()
            graphicsCtx.stateStack = Stack<Any?>()
            graphicsCtx.applyDefaults(graphicsCtx.state as RenderState, StyleDefaults.create())

            val root = graphicsCtx.state as RenderState
            root.clip = null
            root.preserveSpace = false
            (graphicsCtx.stateStack as Stack<Any?>).push(RenderState(root))

            // The copy pushed just above lets a later restore return to the root defaults instead
            // of sharing the live state object.
            graphicsCtx.matrixStack = Stack<Any?>()
            graphicsCtx.parentStack = Stack<Any?>()

            val previousDiv = c.preserveSpace
            if (previousDiv != null) {
                (graphicsCtx.state as RenderState).preserveSpace = previousDiv
            }
            graphicsCtx.beginRender()

            // Width and height are converted with the requested w and h as reference sizes, so
            // units that are relative to the viewport resolve against the picture size.
            val screenBounds = SvgBox(bounds)
            val wSpec = c.width
            if (wSpec != null) {
                screenBounds.width = wSpec.toPixels(graphicsCtx, screenBounds.width)
            }
            val hSpec = c.height
            if (hSpec != null) {
                screenBounds.height = hSpec.toPixels(graphicsCtx, screenBounds.height)
            }
            graphicsCtx.renderRoot(c, screenBounds, config, drawScope)
            graphicsCtx.endRender()
        }
        record.endRecording()
        return record
    }

    /**
     * Resolves a reference string to an element by id. Only "#id" forms are looked up; anything
     * else, including null, returns null.
     */
    fun findDivByReference(ref: String?): SvgElement? {
        if (ref == null) return null
        var value: String = ref

        // Strips one pair of matching quotes and unescapes that quote inside. Example: "\"#logo\""
        // becomes #logo, and the id looked up is logo.
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length - 1)
            value = value.replace("\\\"", "\"")
        } else if (value.startsWith("'") && value.endsWith("'")) {
            value = value.substring(1, value.length - 1)
            value = value.replace("\\'", "'")
        }

        // Applies the CSS string escapes: a backslash-newline is removed and \A becomes a newline.
        value = value.replace("\\\n", "").replace("\\A", "\n")

        if (value.length > 1 && value.startsWith("#")) {
            val idRef = value.substring(1)
            if (idRef.length == 0) return null

            // The root's own id is checked first, without touching the cache.
            if (idRef == (primary as SvgRoot).id) {
                return primary as SvgRoot
            }

            // containsKey rather than get, so an id that was searched and not found is cached as
            // null and the tree is not walked again for it.
            val cache = tertiary as HashMap<String, SvgElement?>
            if (cache.containsKey(idRef)) {
                return cache[idRef]
            } else {
                val found = findDivById(primary as SvgRoot, idRef)
                cache[idRef] = found
                return found
            }
        }
        return null
    }

    /**
     * The main thread writes tertiary directly, without locking. Other threads update under the
     * lock in secondary: a thread already in the snapshot overwrites its slot in place, and a new
     * thread gets a new snapshot from with(), published through the AtomicReference.
     */
    fun setThreadValue(newVal: Any?) {
        val threadId = Thread.currentThread().id
        if (threadId == MainThread.id) {
            tertiary = newVal
        } else {
            // secondary must hold the lock object; on any instance where it is null the !! throws.
            synchronized(this.secondary!!) {
                val snapshot = (primary as AtomicReference<*>).get() as ThreadValueSnapshot
                val index = snapshot.indexOf(threadId)
                if (index >= 0) {
                    val array = snapshot.values
                    array[index] = newVal
                    return
                }
                (primary as AtomicReference<Any?>).set(snapshot.with(newVal, threadId))
            }
        }
    }

    fun pop() {
        val queue = secondary as ArrayList<Any?>
        // Popping an empty stack is treated as a broken precondition and goes to
        // Preconditions.failState.
        if (queue.isEmpty()) {
            Preconditions.failState("empty stack")
            throw NullPointerException()
        }
        // Restores the node saved by the matching push2. Example: current A, push2(B) leaves stack
        // [A] and current B, and pop returns current to A.
        this.tertiary = queue.removeAt(queue.size - 1)
    }

    fun putEntry(atomicFile: CacheKey, version: Long, deleteOld: Boolean) {
        // The DEFAULT key is never cached or persisted.
        if (CacheKey.DEFAULT.equals(atomicFile)) {
            return
        }
        val cache = tertiary as SimpleArrayMap
        synchronized(cache) {
            // Locks the same cache map as getOrLoadEntry. Monitors are reentrant, so the nested
            // synchronized block inside getOrLoadEntry does not deadlock.
            val e = getOrLoadEntry(atomicFile)
            // Replaces the cached entry with the new version and keeps the extra value of any
            // existing entry; the file store is then written with the name and version.
            cache.put(atomicFile, if (e == null) CacheEntry(version) else CacheEntry(version, e.extra))

            (secondary as FileStore).writeLine(atomicFile.name, "/", version.toString())

            // Only when deleteOld is false is the in-memory table of version strings also updated,
            // so a later cache miss for this name reads the new version.
            if (!deleteOld) {
                val table = primary as MapHolder
                (table.entries as MutableMap<Any?, Any?>).put(atomicFile.name, version.toString())
            }
        }
    }

    fun getOrCreateSession(db: SQLiteDatabase): DatabaseSession {
        // Creates at most one DatabaseState per database key under the lock in secondary. The
        // session itself is built outside the lock and is new on every call.
        synchronized(this.secondary!!) {
            val map = tertiary as HashMap<Any?, Any?>
            if (map[db] as DatabaseState? == null) {
                val v3 = DatabaseState()
                map[db] = v3
            }
        }
        return DatabaseSession(this, db)
    }

    /**
     * Runs on the worker thread. It decides the upload status, stores it for the row in a
     * transaction, and then hands the status to any thread waiting on the outcome reference.
     */
    override fun onUploadResult(statusCode: Int, exception: IOException?, body: ByteArray?) {
        val statusObj: UploadStatus
        val host = primary as UploadService
        val outcomeRef = secondary as AtomicReference<Any?>
        val task = tertiary as UploadRow
        host.checkOnWorkerThread()

        // && binds tighter than ||, so the upload fails when the code is not 200, 204 or 304, or
        // when any exception came back, even with a success code.
        if (statusCode != 200 && statusCode != 204 && statusCode != 304 || exception != null) {
            host.logger().warning.logWithThree("[sgtm] Upload failed for row_id. response, exception", task.rowId, statusCode, exception)
            val retryCodesStr = MeasurementFlags.retryCodes.get(null) as String
            // The retry list is split on commas with no trimming, and matching is by exact string.
            // Example: the flag 429,503 with status 503 gives BACKOFF, while status 500 gives
            // FAILURE.
            val retryCodes = retryCodesStr.split(",")
            val strCode = statusCode.toString()
            if (retryCodes.contains(strCode)) {
                statusObj = UploadStatus.BACKOFF
            } else {
                statusObj = UploadStatus.FAILURE
            }
        } else {
            host.logger().verbose.logWithOne("[sgtm] Upload succeeded for row_id", task.rowId)
            statusObj = UploadStatus.SUCCESS
        }

        // The status update is written through a task run in the store's transaction, after the
        // store's thread and initialization checks.
        val batchStore = (host.host as ServiceHost).statusStore()
        val info = StatusUpdate(statusObj.code, task.rowId, task.timestamp)
        batchStore.checkOnWorkerThread()
        batchStore.checkInitialized()
        val db = batchStore.database(true)
        val callable = StatusUpdateTask(6)
        callable.store = batchStore
        callable.database = db
        callable.update = info
        batchStore.runTransaction(callable)

        host.logger().verbose.logWithTwo(task.rowId, "[sgtm] Updated status for row_id", statusObj)

        // notifyAll must be called while holding the monitor. Setting the value inside the same
        // block means a waiter woken by it sees the new status.
        synchronized(outcomeRef) {
            outcomeRef.set(statusObj)
            (outcomeRef as Object).notifyAll()
        }
    }

    override fun onBatchUploaded(packageName: String?, statusCode: Int, exception: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        when (kind) {
            // The kind 18 instance passes everything to handleUploadResponse with its stored
            // package and log list; the other kinds handle the batch result inline.
            18 -> {
                val logs = secondary as ArrayList<*>
                (tertiary as UploadEngine).handleUploadResponse(true, statusCode, exception, body, primary as String, logs)
            }
            else -> {
                val engine = tertiary as UploadEngine
                engine.worker().checkOnWorkerThread()
                engine.ensureStarted()
                // A null body becomes an empty array, so the failure path can still decode it.
                val payload = body ?: ByteArray(0)
                val outgoing = secondary as UploadBatch
                val pkg = primary as String
                try {
                    // Only 200 and 204 without an exception count as success here; 304 is treated
                    // as a failure and the batch is retried.
                    if (statusCode != 200 && statusCode != 204 || exception != null) {
                        val bodyStr = String(payload, StandardCharsets.UTF_8)
                        // Only the first 32 characters of the body are logged, and only when no
                        // exception exists. Example: a 100-character error body logs characters 0
                        // through 31.
                        val snip = bodyStr.substring(0, Math.min(32, bodyStr.length))
                        engine.logger().error.logWithThree(
                            "Network upload failed. Will retry later. appId, status, error",
                            pkg,
                            statusCode,
                            if (exception == null) snip else exception
                        )
                        val store = engine.queueStore
                        UploadEngine.checkInitialized(store)
                        store.markForRetry(outgoing.id)
                        engine.scheduleNextUpload()
                    } else {
                        val store = engine.queueStore
                        UploadEngine.checkInitialized(store)
                        store.deleteBatch(outgoing.id)
                        engine.logger().verbose.logWithTwo(pkg, "Successfully uploaded batch from upload queue. appId, status", statusCode)
                        // After a successful delete, the engine continues uploading this package
                        // at once only when the drain flag is on, the network is connected and
                        // more batches are queued; every other case schedules the next upload.
                        if (engine.config().isFeatureEnabled(null, MeasurementFlags.drainQueue)) {
                            val network = engine.networkMonitor
                            UploadEngine.checkInitialized(network)
                            if (network.isNetworkConnected()) {
                                val queue = engine.queueStore
                                UploadEngine.checkInitialized(queue)
                                if (queue.hasQueuedBatches(pkg)) {
                                    engine.uploadMore(pkg)
                                } else {
                                    engine.scheduleNextUpload()
                                }
                            } else {
                                engine.scheduleNextUpload()
                            }
                        } else {
                            engine.scheduleNextUpload()
                        }
                    }
                } finally {
                    // Runs even if a store call throws, so the uploading flag is always cleared
                    // and finishUpload always runs.
                    engine.uploading = false
                    engine.finishUpload()
                }
            }
        }
    }

    override fun onTextChanged(text: Any?) {
        var value = text as String?
        val binding = (primary as kotlin.jvm.internal.w_2).b as TextMask?
        if (binding != null) {
            // With a mask present, null text becomes empty before the mask is updated.
            if (value == null) {
                value = ""
            }
            binding.updateValue(value)

            // The mask's display value is handed to the callback in tertiary and then read again,
            // so the view receives the mask's value as it stands after the callback ran. Without a
            // mask, the raw value, possibly null, goes straight to setText.
            val intermediate = binding.displayValue()
            val callback = tertiary as BoundLambda
            callback.invoke(intermediate)

            value = binding.displayValue()
        }
        val target = secondary as InputView
        target.setText(value)
    }

    override fun getLocales(): LocaleListHolder {
        // Caching depends on the identity of the default LocaleList object. A new default object,
        // even one equal in content, forces a rebuild, and the list object plus its wrapper are
        // stored together under the lock.
        val defaultLocales = LocaleList.getDefault()
        val state = tertiary as LocaleLock
        synchronized(state) {
            val cached = secondary as LocaleListHolder?
            if (cached == null || defaultLocales !== primary as LocaleList?) {
                // Wraps each platform Locale in order, so the holder list has the same size and
                // order as the default list.
                val size = defaultLocales.size()
                val nativeList = ArrayList<Any?>(size)
                var i = 0
                while (i < size) {
                    val front = defaultLocales.get(i)
                    val wrapper = LocaleHolder(front)
                    nativeList.add(wrapper)
                    i++
                }
                val newWrapper = LocaleListHolder(nativeList)
                primary = defaultLocales
                secondary = newWrapper
                return newWrapper
            }
            return cached
        }
    }

    override fun getOptionalSpec(): AnimSpec? {
        return null
    }

    /**
     * Locale.forLanguageTag does not throw on an ill-formed tag; it returns a locale whose tag is
     * "und", and that locale is returned as well.
     */
    override fun parseLocale(tag: String): Locale {
        val locale = Locale.forLanguageTag(tag)
        kotlin.jvm.internal.z_2.c(locale.toLanguageTag(), "und")
        return locale
    }

    /**
     * Rebuilds the hit path for one pointer id, passed as frameTime, from events ordered root to
     * leaf. Nodes are matched against existing children while every earlier event matched, and new
     * nodes are created from the first miss on. Example: with events [A, B, C] and a root that has
     * child A but A has no child B, A is reused, then B is created under A and C under B.
     */
    fun updateTree(frameTime: Long, events: List<*>, reverseOrder: Boolean) {
        val targetRegistry = secondary as NodeParent
        val allocator = tertiary as LongObjectMap
        // Empties the reused map without reallocating: size goes to zero, the control bytes are
        // reset, and the values are nulled up to capacity.
        allocator.size = 0

        val slotsArray = allocator.metadata
        if (slotsArray !== MapSizing.EMPTY_GROUP) {
            ArrayExtensions.fillDefault(slotsArray)
            val maskArray = allocator.metadata
            val maskIndex = allocator.capacity shr 3
            val bitShift = (allocator.capacity and 7) shl 3
            val mask = (255L shl bitShift)
            // This keeps the other bytes of the word and sets the control byte at position
            // capacity to all ones.
            maskArray[maskIndex] = maskArray[maskIndex] and mask.inv() or mask
        }

        java.util.Arrays.fill(allocator.values, 0, allocator.capacity, null)
        // With size now zero, the growth limit is the full loaded capacity for the current
        // capacity.
        allocator.growthLimit = MapSizing.loadedCapacity(allocator.capacity) - allocator.size

        val listSize = events.size
        var previousNode: NodeParent = targetRegistry
        var directlyLinked = true
        var currentIndex = 0
        while (currentIndex < listSize) {
            val action = events[currentIndex] as InputModifierNode
            var matched: HitNode? = null
            // Once one event fails to match, directlyLinked stays false, and every later event
            // gets a new node without searching, even if a matching child exists.
            if (directlyLinked) {
                val registeredActions = previousNode.children
                val size = registeredActions.size
                if (size > 0) {
                    val vec = registeredActions.content
                    var i = 0
                    do {
                        val candidate = vec[i]
                        // Children are compared through their modifierNode with the event; the
                        // first match in list order is used.
                        if (kotlin.jvm.internal.z_2.c((candidate as HitNode).modifierNode, action)) {
                            matched = candidate
                            break
                        }
                        i++
                    } while (i < size)
                }
                // A reused node is marked as retained and gains this pointer id.
                if (matched != null) {
                    matched.retained = true
                    matched.pointerIds.add(frameTime)
                    var existing = allocator.get(frameTime)
                    if (existing == null) {
                        val created = ObjectList()
                        existing = created
                        allocator.set(frameTime, created)
                    }
                    (existing as ObjectList).add(matched)
                } else {
                    directlyLinked = false
                }
            }
            // Every matched or created node is added, in path order, to the list stored under the
            // pointer id in the map.
            if (matched == null) {
                val fresh = HitNode(action)
                fresh.pointerIds.add(frameTime)
                var container = allocator.get(frameTime)
                if (container == null) {
                    val created = ObjectList()
                    container = created
                    allocator.set(frameTime, created)
                }
                (container as ObjectList).add(fresh)
                // The new node is attached under the previous node, which is the NodeParent for
                // the first event, so the chain follows event order.
                previousNode.children.add(fresh)
                matched = fresh
            }
            // Each event is searched among the children of the node chosen for the event before
            // it.
            previousNode = matched
            currentIndex++
        }

        // For each filled map slot, every top-level child is asked to remove that pointer id along
        // with its collected node list.
        if (reverseOrder) {
            // Walk the map's control bytes group by group; a byte below 0x80 marks a filled slot.
            val timestamps = allocator.keys
            val valuesArray = allocator.values
            val slots = allocator.metadata
            var chunk = 0
            val chunkEnd = slots.size - 2
            chunkLoop@ while (chunk <= chunkEnd) {
                var flags = slots[chunk]
                val inverted = flags.inv() shl 7
                val nonChanged = inverted and flags and -0x7f7f7f7f7f7f7f80L
                if (nonChanged != -0x7f7f7f7f7f7f7f80L) {
                    // Decides how many slots to scan in this group. For chunk < chunkEnd the
                    // difference is negative, its inverse is non-negative, ushr 31 gives 0 and all
                    // 8 slots are scanned. At chunk == chunkEnd the difference is 0, inv gives -1,
                    // ushr 31 gives 1, and only 7 slots are scanned before the loop stops.
                    val numBitsShifted = (chunk - chunkEnd).inv() ushr 31
                    val slotCount = 8 - numBitsShifted
                    var slotIndex = 0
                    while (slotIndex < slotCount) {
                        // Reads the lowest byte of flags as the current slot's control byte; the
                        // shift by 8 below moves the next slot into place.
                        val isFull = (flags and 0xFFL) < 128L
                        if (isFull) {
                            val globalIdx = (chunk shl 3) + slotIndex
                            val key = timestamps[globalIdx]
                            val node = valuesArray[globalIdx] as ObjectList?
                            val allActions = targetRegistry.children
                            val count = allActions.size
                            if (count > 0) {
                                val ptr = allActions.content
                                var iterIdx = 0
                                do {
                                    (ptr[iterIdx] as HitNode).removePointer(key, node)
                                    iterIdx++
                                } while (iterIdx < count)
                            }
                        }
                        flags = flags shr 8
                        slotIndex++
                    }
                    if (slotCount != 8) {
                        break@chunkLoop
                    }
                }
                if (chunk == chunkEnd) break@chunkLoop
                chunk++
            }
        }
    }

    override fun getState(): SwipeState? {
        return primary as SwipeState?
    }

    override fun getSnapshot(): AnimSnapshot? {
        return null
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Applies an accessibility type to the view, merged with its parent's type, only when the
     * binder in tertiary is enabled. Without a parent type, the div's own type, or the binder's
     * default for the div, is applied with the flag false.
     */
    fun bindTooltip(view: View, extra: DivHostView, div: DivElement, current: AccessibilityType?) {
        if ((tertiary as AccessibilityBinder).enabled) {
            val parentView = view.parent
            var parentTarget: View? = null
            if (parentView is View) {
                parentTarget = parentView
            }
            var regionHint: AccessibilityType? = null
            if (parentTarget != null) {
                regionHint = extra.accessibilityTypes.get(parentTarget) as AccessibilityType?
            }

            if (regionHint != null) {
                val resolved: AccessibilityType = current ?: AccessibilityBinder.defaultType(div)
                // Ranks the enum ordinals as 0 to 2, 1 to 1 and 2 to 0. The parent's type wins
                // when its rank is lower. Example: a parent with ordinal 2 (rank 0) and an own
                // type with ordinal 0 (rank 2) give the parent's type. On equal ranks the own type
                // is used, and since it then equals the parent's type the flag is true.
                val factor = when (regionHint.ordinal) {
                    0 -> 2
                    1 -> 1
                    2 -> 0
                    else -> throw UnmatchedCaseException()
                }
                val targetFactor = when (resolved.ordinal) {
                    0 -> 2
                    1 -> 1
                    2 -> 0
                    else -> throw UnmatchedCaseException()
                }
                val finalHint = if (factor < targetFactor) regionHint else resolved
                AccessibilityBinder.applyType(view, finalHint, extra, regionHint == finalHint)
            } else {
                AccessibilityBinder.applyType(view, current ?: AccessibilityBinder.defaultType(div), extra, false)
            }
        }
    }

    /**
     * Installs one InputTextWatcher per input view on first use and records it on the view. Every
     * call then adds a further listener, built from the callback, to the view's listener list;
     * nothing here removes earlier ones.
     */
    override fun addTextWatcher(callback: BoundCallback) {
        val context = primary as kotlin.jvm.internal.w_2
        val executor = tertiary as BoundLambda
        val binding = secondary as InputView

        val watcher = TextChangeLambda(context, callback, binding, executor, 7)
        if (binding.watcher == null) {
            val consumer = InputTextWatcher(binding)
            binding.addTextChangedListener(consumer)
            binding.watcher = consumer
        }
        binding.textChangeListeners.add(watcher)
    }

    /**
     * Binds the plain background list and, when the div has focused backgrounds, the focused list
     * as well. Null lists count as empty. The work is skipped when every list matches the previous
     * div element by element and the passed drawable equals the view's additional drawable.
     * Example: old [red], new [red], with both drawables null, returns without changes.
     */
    fun bindBackground(
        view: View, extra: BindingContext, div: DivElement, patternDiv: DivElement?,
        path: SubscriptionHolder, bgDrawable: Drawable?
    ) {
        val divBackgrounds = div.getBackgrounds()
        val patchedBackgrounds = patternDiv?.getBackgrounds()
        val divPattern = div.getFocus()
        val divPatterns = divPattern?.backgrounds
        val patternPatterns = patternDiv?.getFocus()
        val patchedPatterns = patternPatterns?.backgrounds

        val binder = primary as BackgroundBinder
        val empty = EmptyListHolder.instance
        val boundProps = extra.resolver

        if (divPatterns == null) {
            val baseBackgrounds: List<*> = divBackgrounds ?: empty
            val targetBackgrounds: List<*> = patchedBackgrounds ?: empty
            val bgExtra = BackgroundBinder.additionalDrawable(view)

            var same = baseBackgrounds.size == targetBackgrounds.size
            if (same) {
                for ((index, item) in baseBackgrounds.withIndex()) {
                    if (!DivComparisons.backgroundsEqual(item as Background?, targetBackgrounds[index] as Background?)) {
                        same = false
                        break
                    }
                }
            }
            if (same && kotlin.jvm.internal.z_2.c(bgDrawable, bgExtra)) {
                return
            }

            binder.applyBackgrounds(extra, bgDrawable, view, divBackgrounds)

            // A subscription is needed only if at least one background is not constant; otherwise
            // applying once is enough.
            val needsLazyBind = !baseBackgrounds.all { DivComparisons.isBackgroundConstant(it as Background?) }
            if (!needsLazyBind) return

            val task = BoundCallback(binder, view, extra, bgDrawable, divBackgrounds, 2)
            BackgroundBinder.observeBackgrounds(divBackgrounds, boundProps, path, task)
        } else {
            val baseBackgrounds: List<*> = divBackgrounds ?: empty
            val targetBackgrounds: List<*> = patchedBackgrounds ?: empty
            val finalPatterns: List<*> = patchedPatterns ?: empty
            val bgExtra = BackgroundBinder.additionalDrawable(view)

            var same = baseBackgrounds.size == targetBackgrounds.size
            if (same) {
                for ((index, item) in baseBackgrounds.withIndex()) {
                    if (!DivComparisons.backgroundsEqual(item as Background?, targetBackgrounds[index] as Background?)) {
                        same = false
                        break
                    }
                }
            }
            // The focused lists are compared only when the plain lists already match, because
            // either difference means a rebind.
            if (same) {
                same = divPatterns.size == finalPatterns.size
                if (same) {
                    for ((index, item) in divPatterns.withIndex()) {
                        if (!DivComparisons.backgroundsEqual(item as Background?, finalPatterns[index] as Background?)) {
                            same = false
                            break
                        }
                    }
                }
            }
            if (same && kotlin.jvm.internal.z_2.c(bgDrawable, bgExtra)) {
                return
            }

            binder.applyFocusedBackgrounds(view, extra, bgDrawable, divBackgrounds, divPatterns)

            // Subscribes when either list has a non-constant entry, and the same observer is
            // registered on both lists, so a change to either reapplies both.
            val backgroundDynamic = !baseBackgrounds.all { DivComparisons.isBackgroundConstant(it as Background?) }
            if (!backgroundDynamic &&
                divPatterns.all { DivComparisons.isBackgroundConstant(it as Background?) }
            ) return

            val task = FocusBackgroundObserver(binder, view, extra, bgDrawable, divBackgrounds, divPatterns)
            BackgroundBinder.observeBackgrounds(divBackgrounds, boundProps, path, task)
            BackgroundBinder.observeBackgrounds(divPatterns, boundProps, path, task)
        }
    }

    fun bindSize(view: View, div: DivElement, previousDiv: DivElement?, context: ExpressionResolver, path: SubscriptionHolder) {
        // A view without layout params gets MarginLayoutParams of MATCH_PARENT (-1) width and
        // WRAP_CONTENT (-2) height, so the later casts and weight checks have params to work on.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        }
        // Width is rebound only when its spec changed from the previous div. The weight is copied
        // only into WeightLayoutParams, and requestLayout runs only when a stored value actually
        // changes.
        if (!DivComparisons.sizesEqual(div.getWidth(), previousDiv?.getWidth())) {
            BaseBindingHelper.applyWidth(context, div, view)
            val state = BaseBindingHelper.weightOf(div.getWidth(), context)
            val p = view.layoutParams
            if (p is WeightLayoutParams) {
                if (p.horizontalWeight != state) {
                    p.horizontalWeight = state
                    view.requestLayout()
                }
            }
            // The minimum width comes from the spec's minSize and is 0 without one, so a spec that
            // loses its minimum also resets the view's minimumWidth.
            val templateW = getHeightTemplate(div.getWidth())
            val minWidth = if (templateW != null) {
                BaseBindingHelper.toPixels(templateW, view.resources.displayMetrics, context)
            } else 0
            if (view.minimumWidth != minWidth) {
                view.minimumWidth = minWidth
                view.requestLayout()
            }
            BaseBindingHelper.applyMaxWidth(view, getWidthTemplate(div.getWidth()), context)

            // Non-constant widths get an observer that reapplies the size when an expression
            // changes.
            if (!DivComparisons.isSizeConstant(div.getWidth())) {
                DivSubscriptions.observeSize(
                    path, div.getWidth(), context,
                    BindingObserver(view, div, context, this, 2)
                )
            }
        }

        // Height mirrors the width steps, with the vertical weight, minimumHeight and maximum
        // height, and an observer built with code 1 instead of 2.
        if (!DivComparisons.sizesEqual(div.getHeight(), previousDiv?.getHeight())) {
            BaseBindingHelper.applyHeight(context, div, view)
            val state = BaseBindingHelper.weightOf(div.getHeight(), context)
            val p = view.layoutParams
            if (p is WeightLayoutParams) {
                if (p.verticalWeight != state) {
                    p.verticalWeight = state
                    view.requestLayout()
                }
            }
            val templateH = getHeightTemplate(div.getHeight())
            val minHeight = if (templateH != null) {
                BaseBindingHelper.toPixels(templateH, view.resources.displayMetrics, context)
            } else 0
            if (view.minimumHeight != minHeight) {
                view.minimumHeight = minHeight
                view.requestLayout()
            }
            BaseBindingHelper.applyMaxHeight(view, getWidthTemplate(div.getHeight()), context)

            if (!DivComparisons.isSizeConstant(div.getHeight())) {
                DivSubscriptions.observeSize(
                    path, div.getHeight(), context,
                    BindingObserver(view, div, context, this, 1)
                )
            }
        }

        if (!DivComparisons.insetsEqual(div.getMargins(), previousDiv?.getMargins())) {
            BaseBindingHelper.applyMargins(view, div.getMargins(), context)
            if (!DivComparisons.isInsetsConstant(div.getMargins())) {
                DivSubscriptions.observeInsets(
                    path, div.getMargins(), context,
                    PropertyObserver(view, div, context, 1)
                )
            }
        }

        // Alignment is rebound when either axis changed. One observer is then shared by both axes
        // when either is non-constant.
        if (!ExpressionChecks.isSame(div.getAlignmentHorizontal(), previousDiv?.getAlignmentHorizontal()) ||
            !ExpressionChecks.isSame(div.getAlignmentVertical(), previousDiv?.getAlignmentVertical())
        ) {
            BaseBindingHelper.applyAlignment(
                view,
                div.getAlignmentHorizontal()?.evaluate(context) as HorizontalAlignment?,
                div.getAlignmentVertical()?.evaluate(context) as VerticalAlignment?
            )
            if (!ExpressionChecks.isConstantOrNull(div.getAlignmentHorizontal()) ||
                !ExpressionChecks.isConstantOrNull(div.getAlignmentVertical())
            ) {
                val observer = PropertyObserver(view, div, context, 0)
                path.add(div.getAlignmentHorizontal()?.observe(context, observer))
                path.add(div.getAlignmentVertical()?.observe(context, observer))
            }
        }
    }

    fun bindView(context: BindingContext, view: View, div: DivElement, previousDiv: DivElement?) {
        // The view must implement BindableView. Its old binding is reset before the new div and
        // context are set, and all subscriptions made below go into the holder tied to the view.
        val bindable = view as BindableView
        bindable.resetBinding()
        bindable.setDiv(div)
        bindable.setBindingContext(context)
        val path = ViewSubscriptions.holderOf(view)
        if (Build.VERSION.SDK_INT >= 26) {
            ViewCompatHelper.configure(view)
        }
        // When the check on the old and new div ids fails, the view gets the div id as its tag and
        // a numeric id from the registry.
        val useViewId = kotlin.jvm.internal.z_2.c(div.getId(), previousDiv?.getId())
        val manager = context.divView

        if (!useViewId) {
            val newId = manager.`getViewComponent$div_release`().idRegistry().idFor(div.getId())
            view.setTag(div.getId())
            view.id = newId
        }

        val related = context.resolver
        // Size is bound before the size-variable listener is set up below, so any immediate
        // layout-change call sees the new layout params.
        bindSize(view, div, previousDiv, related, path)

        val dataStore = manager.getDivData()
        if (dataStore != null) {
            val wMap = div.getLayoutProvider()
            if (wMap != null) {
                val w1 = previousDiv?.getLayoutProvider()?.widthVariableName
                // The listener is rebuilt only when the width or the height variable name differs
                // from the previous div.
                var unchanged = StringChecks.textEquals(wMap.widthVariableName, w1, false)
                if (unchanged) {
                    val h2 = previousDiv?.getLayoutProvider()?.heightVariableName
                    unchanged = StringChecks.textEquals(wMap.heightVariableName, h2, false)
                }

                if (!unchanged) {
                    // The listener from the previous bind is found through the view tag and
                    // detached, so two listeners never write the same variables.
                    if (previousDiv?.getLayoutProvider() != null) {
                        val oldWatcher = view.getTag(2131230833)
                        view.removeOnLayoutChangeListener(if (oldWatcher is View.OnLayoutChangeListener) oldWatcher else null)
                    }

                    val ww = wMap.widthVariableName
                    val wh = wMap.heightVariableName
                    if ((ww == null || ww.length == 0) && (wh == null || wh.length == 0)) {
                        ErrorReporter.report(manager, Throwable("Neither width_variable_name nor height_variable_name found."))
                    } else {
                        val variablesHolderMap = manager.`getVariablesHolders$div_release`() as MutableMap<Any?, Any?>
                        // A VariablesHolder is created once per div data, declaring every variable
                        // of the data with the current resolver, and it is reused on later binds.
                        var h = variablesHolderMap.get(dataStore) as VariablesHolder?
                        if (h == null) {
                            h = VariablesHolder()
                            val variableList = dataStore.variables as List<VariableEntry>
                            for (v in variableList) {
                                h.declare(v.variable, related)
                            }
                            manager.`getVariablesHolders$div_release`().put(dataStore, h)
                        }
                        val v2 = SizeVariableListener(view, this, manager, ww, h, related, wh)
                        // A view that is already laid out is reported at once, with zeros as the
                        // old bounds, so the listener sees a change from an empty rect and the
                        // variables are filled without waiting for the next layout.
                        if (view.width > 0 || view.height > 0) {
                            v2.onLayoutChange(view, view.left, view.top, view.right, view.bottom, 0, 0, 0, 0)
                        }
                        view.addOnLayoutChangeListener(v2)
                        view.setTag(2131230833, v2)

                        // Only one ClearVariablesListener is registered per div view, as a
                        // pre-draw listener.
                        if (manager.`getClearVariablesListener$div_release`() == null) {
                            val i = ClearVariablesListener(h, manager)
                            manager.`setClearVariablesListener$div_release`(i)
                            manager.viewTreeObserver.addOnPreDrawListener(i)
                        }
                    }
                }
            }
        }

        val drawScope = div.getAccessibility()
        val graphics = tertiary as AccessibilityBinder
        var drawMode = AccessibilityMode.AUTO

        // When neither the new nor the previous div has accessibility settings, the type is merged
        // with the parent's and the mode is AUTO.
        if (drawScope == null && previousDiv?.getAccessibility() == null) {
            bindTooltip(view, manager, div, null)
            graphics.applyMode(view, div, drawMode, related)
        } else {
            // With no previous div, modeChanged stays true, so the mode is always applied on first
            // bind.
            var modeChanged = true
            if (previousDiv != null) {
                if (div.getAccessibility()?.mode == previousDiv.getAccessibility()?.mode) {
                    modeChanged = false
                }
            }
            if (modeChanged) {
                val newMode = div.getAccessibility()?.mode
                if (newMode != null) {
                    drawMode = newMode
                }
                graphics.applyMode(view, div, drawMode, related)
            }

            val labelsUnchanged =
                ExpressionChecks.isSame(div.getAccessibility()?.description, previousDiv?.getAccessibility()?.description) &&
                    ExpressionChecks.isSame(div.getAccessibility()?.hint, previousDiv?.getAccessibility()?.hint)
            if (!labelsUnchanged) {
                val aLabel = div.getAccessibility()?.description?.evaluate(related) as String?
                val bLabel = div.getAccessibility()?.hint?.evaluate(related) as String?
                var combinedLabel: String? = aLabel
                // Description and hint are joined with a newline when both exist; otherwise
                // whichever exists is used. Example: "Play" and "Double tap" give "Play\nDouble
                // tap".
                if (aLabel == null) {
                    combinedLabel = bLabel
                } else if (bLabel != null) {
                    combinedLabel = aLabel + "\n" + bLabel
                }
                view.contentDescription = combinedLabel
                if (!(ExpressionChecks.isConstantOrNull(div.getAccessibility()?.description) &&
                        ExpressionChecks.isConstantOrNull(div.getAccessibility()?.hint))
                ) {
                    val labelObserver = BindingObserver(this, view, div, related)
                    path.add(div.getAccessibility()?.description?.observe(related, labelObserver))
                    path.add(div.getAccessibility()?.hint?.observe(related, labelObserver))
                }
            }

            // The evaluated type may be null, in which case bindTooltip falls back to the binder's
            // default for the div.
            val perfLevel = div.getAccessibility()?.type?.evaluate(related) as AccessibilityType?
            bindTooltip(view, manager, div, perfLevel)
            if (!ExpressionChecks.isConstantOrNull(div.getAccessibility()?.type)) {
                path.add(div.getAccessibility()?.type?.observe(related, DivBindingObserver(this, view, manager, div, related, 0)))
            }

            if (!ExpressionChecks.isSame(div.getAccessibility()?.stateDescription, previousDiv?.getAccessibility()?.stateDescription)) {
                val a2Label = div.getAccessibility()?.stateDescription?.evaluate(related) as String?
                val hintStyle = ViewTags.tagField
                // The state description is written through a tag accessor rather than a view
                // method, with the arguments as given.
                TagAccessor(2131230995, CharSequence::class.java, 64, 30, 1).set(view, a2Label)
                if (!ExpressionChecks.isConstantOrNull(div.getAccessibility()?.stateDescription)) {
                    path.add(div.getAccessibility()?.stateDescription?.observe(related, BoundLambda(1, this, view)))
                }
            }
        }

        // Alpha is evaluated as a Number and narrowed to float. An AlphaAwareView is told about
        // the change, and only a non-constant expression is observed.
        if (!ExpressionChecks.isSame(div.getAlpha(), previousDiv?.getAlpha())) {
            view.alpha = (div.getAlpha().evaluate(related) as Number).toDouble().toFloat()
            if (view is AlphaAwareView) {
                view.onAlphaChanged()
            }
            if (div.getAlpha() !is ConstantExpression) {
                val alphaObserver = AlphaObserver(view, 1)
                path.add(div.getAlpha().observe(related, alphaObserver))
            }
        }

        // Background binding gets no extra drawable here, so its skip check compares against null.
        bindBackground(view, context, div, previousDiv, path, null)

        val transition = div.getFocus()
        val focusDir = transition?.border
        val inputId = div.getBorder()
        val accessWrapper = secondary as TaggedWrapper
        // The focused border is shown only when it is non-empty and the view is focused at bind
        // time; otherwise the div's normal border is applied.
        val hintTarget = if (focusDir == null || BaseBindingHelper.isBorderEmpty(focusDir) || !view.isFocused) inputId else focusDir
        TaggedWrapper.applyFocusBorder(context, hintTarget, view)

        val existingHintListener = view.onFocusChangeListener
        val hintListener = existingHintListener as? FocusChangeListener

        // One FocusChangeListener carries both borders and actions. This first pass updates the
        // borders and keeps the existing actions. The listener is removed only when it has no
        // actions and the new focused border is empty.
        if (hintListener != null || !BaseBindingHelper.isBorderEmpty(focusDir)) {
            if (hintListener != null && hintListener.onFocusActions == null && hintListener.onBlurActions == null &&
                BaseBindingHelper.isBorderEmpty(focusDir)
            ) {
                view.onFocusChangeListener = null
            } else {
                val newListener = FocusChangeListener(accessWrapper, context)
                newListener.focusedBorder = focusDir
                newListener.blurredBorder = inputId

                if (hintListener != null) {
                    val preLabel = hintListener.onFocusActions
                    val postLabel = hintListener.onBlurActions
                    newListener.onFocusActions = preLabel
                    newListener.onBlurActions = postLabel
                }
                view.onFocusChangeListener = newListener
            }
        }

        bindTransform(view, div, previousDiv, related, path)

        // Each focus direction is rebound only when its expression changed, and a non-constant one
        // is observed. The forward target also sets the accessibility traversal order.
        val accStore = manager.`getViewComponent$div_release`().idRegistry()
        val currentNav = div.getFocus()?.navigation?.forward
        val prevNav = previousDiv?.getFocus()?.navigation?.forward

        if (!ExpressionChecks.isSame(currentNav, prevNav)) {
            val navIdStr = currentNav?.evaluate(related) as String?
            view.nextFocusForwardId = accStore.idFor(navIdStr)
            view.accessibilityTraversalBefore = accStore.idFor(navIdStr)
            if (!ExpressionChecks.isConstantOrNull(currentNav)) {
                path.add(currentNav?.observe(related, FocusTargetObserver(view, accStore, 0)))
            }
        }

        val currentLeft = div.getFocus()?.navigation?.left
        val prevLeft = previousDiv?.getFocus()?.navigation?.left

        if (!ExpressionChecks.isSame(currentLeft, prevLeft)) {
            view.nextFocusLeftId = accStore.idFor(currentLeft?.evaluate(related) as String?)
            if (!ExpressionChecks.isConstantOrNull(currentLeft)) {
                path.add(currentLeft?.observe(related, FocusTargetObserver(view, accStore, 1)))
            }
        }

        val currentRight = div.getFocus()?.navigation?.right
        val prevRight = previousDiv?.getFocus()?.navigation?.right

        if (!ExpressionChecks.isSame(currentRight, prevRight)) {
            view.nextFocusRightId = accStore.idFor(currentRight?.evaluate(related) as String?)
            if (!ExpressionChecks.isConstantOrNull(currentRight)) {
                path.add(currentRight?.observe(related, FocusTargetObserver(view, accStore, 2)))
            }
        }

        val currentUp = div.getFocus()?.navigation?.up
        val prevUp = previousDiv?.getFocus()?.navigation?.up

        if (!ExpressionChecks.isSame(currentUp, prevUp)) {
            view.nextFocusUpId = accStore.idFor(currentUp?.evaluate(related) as String?)
            if (!ExpressionChecks.isConstantOrNull(currentUp)) {
                path.add(currentUp?.observe(related, FocusTargetObserver(view, accStore, 3)))
            }
        }

        val currentDown = div.getFocus()?.navigation?.down
        val prevDown = previousDiv?.getFocus()?.navigation?.down

        if (!ExpressionChecks.isSame(currentDown, prevDown)) {
            view.nextFocusDownId = accStore.idFor(currentDown?.evaluate(related) as String?)
            if (!ExpressionChecks.isConstantOrNull(currentDown)) {
                path.add(currentDown?.observe(related, FocusTargetObserver(view, accStore, 4)))
            }
        }

        val enterLabel = div.getFocus()?.onFocus
        val exitLabel = div.getFocus()?.onBlur

        // Second pass over the same listener: the focus and blur actions are replaced while the
        // borders set above are kept. Here the listener is removed only when it has no focused
        // border and both action lists are empty.
        val existingListener = view.onFocusChangeListener
        val enterExitListener = existingListener as? FocusChangeListener

        if (enterExitListener != null || !ActionChecks.bothEmpty(enterLabel, exitLabel)) {
            if (enterExitListener != null && enterExitListener.focusedBorder == null &&
                ActionChecks.bothEmpty(enterLabel, exitLabel)
            ) {
                view.onFocusChangeListener = null
            } else {
                val ltListener = FocusChangeListener(accessWrapper, context)
                if (enterExitListener != null) {
                    val preLabel2 = enterExitListener.focusedBorder
                    val postLabel2 = enterExitListener.blurredBorder
                    ltListener.focusedBorder = preLabel2
                    ltListener.blurredBorder = postLabel2
                }
                ltListener.onFocusActions = enterLabel
                ltListener.onBlurActions = exitLabel
                view.onFocusChangeListener = ltListener
            }
        }

        // No previous div counts as the initial apply, so a first bind never plays a disappear
        // transition.
        if (!ExpressionChecks.isSame(div.getVisibility(), previousDiv?.getVisibility())) {
            applyVisibility(view, manager, div, related, previousDiv == null)
            if (div.getVisibility() !is ConstantExpression) {
                val visObserver = DivBindingObserver(this, view, manager, div, related, 1)
                path.add(div.getVisibility().observe(related, visObserver))
            }
        }

        val linear = div.getTransform()
        val previousLinear = previousDiv?.getTransform()
        // The transform is rebound when either div has one and the rotation or either pivot
        // differs. An observer is added only when the new transform has a non-constant part.
        if ((linear != null || previousLinear != null) &&
            (!ExpressionChecks.isSame(linear?.rotation, previousLinear?.rotation) ||
                !DivComparisons.pivotsEqual(linear?.pivotX, previousLinear?.pivotX) ||
                !DivComparisons.pivotsEqual(linear?.pivotY, previousLinear?.pivotY))
        ) {
            BaseBindingHelper.applyTransform(view, div.getTransform(), related)
            val finalLinear = div.getTransform()
            if (finalLinear != null &&
                (!ExpressionChecks.isConstantOrNull(finalLinear.rotation) ||
                    !DivComparisons.isPivotConstant(finalLinear.pivotX) ||
                    !DivComparisons.isPivotConstant(finalLinear.pivotY))
            ) {
                val currentTransform = div.getTransform()
                val linearObserver = PropertyObserver(view, div, related, 3)
                if (currentTransform != null) {
                    path.add(currentTransform.rotation?.observe(related, linearObserver))
                    DivSubscriptions.observePivot(path, currentTransform.pivotX, related, linearObserver)
                    DivSubscriptions.observePivot(path, currentTransform.pivotY, related, linearObserver)
                }
            }
        }

        // A null tag list leaves whatever tag value the view already holds under that key.
        val pendingTags = div.getTagList()
        if (pendingTags != null) {
            view.setTag(
                2131230843,
                pendingTags
            )
        }

        // Focusability follows the presence of focus settings only while the accessibility binder
        // is disabled.
        if (!graphics.enabled) {
            view.isFocusable = div.getFocus() != null
        }
    }

    /**
     * Clears the node stack and moves the current position back to the root document, then calls
     * finishChanges on it.
     */
    fun reset() {
        val stack = secondary as ArrayList<*>
        stack.clear()

        tertiary = primary as LayoutNode
        val parent = primary as LayoutNode
        parent.finishChanges()
    }

    /**
     * Returns false at once when buildCache rejects the event. Otherwise every top-level node gets
     * the main pass and then the final pass, and detached nodes are pruned. The result is true if
     * any node reported handling in either pass.
     */
    fun dispatchTouch(event: InternalPointerEvent, isTopLevel: Boolean): Boolean {
        val targetView = secondary as NodeParent
        val canStart = targetView.buildCache(event.changes as LongMap, primary as LayoutCoords, event, isTopLevel)

        if (!canStart) {
            return false
        }

        val listeners = targetView.children
        val count = listeners.size

        var interceptedCount = 0
        if (count > 0) {
            val arr = listeners.content
            var i = 0
            do {
                val item = arr[i] as HitNode
                // The dispatch call is evaluated before the OR, so each child still receives the
                // event after an earlier one returned true; the flag only stays set once any child
                // returns true.
                val isIntercepted = item.dispatchMainPass(event, isTopLevel) || interceptedCount != 0
                interceptedCount = if (isIntercepted) 1 else 0
                i++
            } while (i < count)
        }

        val handledTotal = listeners.size
        var handledCount = 0
        if (handledTotal > 0) {
            val arr = listeners.content
            var i = 0
            do {
                val item = arr[i] as HitNode
                val isHandled = item.dispatchFinalPass(event) || handledCount != 0
                handledCount = if (isHandled) 1 else 0
                i++
            } while (i < handledTotal)
        }

        targetView.removeDetachedNodes(event)
        return handledCount != 0 || interceptedCount != 0
    }

    /**
     * Pushes the current node onto the stack in secondary and makes currentNode current; pop
     * undoes this.
     */
    fun push2(currentNode: Any?) {
        val stack = secondary as ArrayList<Any?>
        stack.add(tertiary)
        this.tertiary = currentNode
    }

    /**
     * For kind 22, prints the request with only the URI, action and MIME type that are present;
     * other kinds use Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            22 -> {
                val stringBuilder = StringBuilder("NavDeepLinkRequest{")

                val uri = primary as Uri?
                if (uri != null) {
                    stringBuilder.append(" uri=")
                    stringBuilder.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    stringBuilder.append(" action=")
                    stringBuilder.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    stringBuilder.append(" mimetype=")
                    stringBuilder.append(mimeType)
                }
                stringBuilder.append(" }")
                return stringBuilder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Encodes the payload with the encoder registered for the Payload class in primary, writing
     * into stream through a context built from both encoder maps and the fallback. Without such an
     * encoder an EncodingException is thrown before anything is written.
     */
    @Throws(IOException::class)
    fun encodeTo(output: Payload, stream: ByteArrayOutputStream) {
        val configuration = ObjectEncoderContext.sharedEncoder
        val encoders = secondary as HashMap<Any?, Any?>
        val fallbackEncoders = primary as HashMap<Any?, Any?>
        val fallback = tertiary as FallbackEncoder
        val writer = ObjectEncoderContext(stream, fallbackEncoders, encoders, fallback)
        val cls = Payload::class.java
        val codec: Encoder? = fallbackEncoders[cls] as ObjectEncoder?
        if (codec == null) {
            val errorMsg = "No encoder for ${cls.toString()}"
            throw EncodingException(errorMsg)
        }
        codec.encode(output, writer)
    }

    /**
     * Blocking GET of the URL built from primary and secondary, so it must not run on the main
     * thread. Errors are held in lastError rather than thrown at once, so cleanup runs first.
     * HttpURLConnection throws from getInputStream for status codes of 400 and above, so such
     * responses end as a thrown exception, not as an HttpResult.
     */
    @Throws(IOException::class)
    fun fetchUrl(): HttpResult {
        ThreadChecks.assertNotMainThread()
        var statusCode = 0
        var body: Any? = null
        var lastError: Throwable? = null
        var connection: HttpsURLConnection? = null
        var inputStream: InputStream? = null
        // Failures while building the URL or opening the connection, such as an encoding error,
        // are kept as lastError, and the later steps are skipped.
        try {
            val finalUrl = buildQueryUrl(primary as String, secondary as HashMap<String, String?>)
            connection = URL(finalUrl).openConnection() as HttpsURLConnection
        } catch (e: Throwable) {
            lastError = e
            connection = null
        }
        if (lastError == null) {
            try {
                val open = connection!!
                // Both timeouts are 10000 ms. Headers from tertiary are added before connect,
                // because request properties cannot be set once the connection is made.
                open.readTimeout = 10000
                open.connectTimeout = 10000
                open.requestMethod = "GET"
                val requestHeaders = tertiary as HashMap<*, *>
                for (parameter in requestHeaders.entries) {
                    open.addRequestProperty(parameter.key as String, parameter.value as String)
                }
                open.connect()
                statusCode = open.responseCode
                inputStream = open.inputStream
            } catch (e: Throwable) {
                lastError = e
            }
        }
        if (lastError == null && inputStream != null) {
            try {
                // The body is decoded as UTF-8 in chunks of up to 8192 chars until read returns
                // -1.
                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                val buffer = CharArray(8192)
                val stringBuilder = StringBuilder()
                var bytesRead = reader.read(buffer)
                while (bytesRead != -1) {
                    stringBuilder.append(buffer, 0, bytesRead)
                    bytesRead = reader.read(buffer)
                }
                body = stringBuilder.toString()
            } catch (e: Throwable) {
                lastError = e
                // Marks that the stream was opened and has to be closed below.
                body = inputStream
            }
        }
        // On success the stream is closed and the connection dropped before the status code and
        // body are returned.
        if (lastError == null) {
            inputStream?.close()
            connection!!.disconnect()
            return HttpResult(statusCode, body, 4)
        }
        // On failure, body is non-null only when the read loop failed after the stream was opened,
        // so only then is the stream closed; the connection is dropped whenever it exists, and the
        // held error is rethrown.
        if (body != null) {
            inputStream!!.close()
        }
        connection?.disconnect()
        throw lastError
    }

    /**
     * The main thread reads tertiary directly. Other threads read the current snapshot without
     * locking and get null when their id has never been stored.
     */
    fun getThreadValue(): Any? {
        val threadId = Thread.currentThread().id
        val value: Any?
        if (threadId == MainThread.id) {
            value = tertiary
        } else {
            val snapshot = (primary as AtomicReference<*>).get() as ThreadValueSnapshot
            val index = snapshot.indexOf(threadId)
            value = if (index >= 0) {
                val array = snapshot.values
                array[index]
            } else {
                null
            }
        }
        return value
    }

    fun getValue(): Any? {
        return tertiary
    }

    /**
     * Gives the document's intrinsic size from the origin, or a box of -1 values when the width is
     * missing or zero, or when the width or height uses unit code 9, 2 or 3. Without a height, the
     * viewBox ratio derives it, or the result is square. Example: width 40, no height and viewBox
     * 80 by 20 give a height of 20 * 40 / 80 = 10.
     */
    fun computeBounds(): SvgBox {
        val d = primary as SvgRoot
        val r = d.width
        val s = d.height

        if (r == null || r.isZero()) {
            return SvgBox(-1f, -1f, -1f, -1f)
        }

        val rType = r.unit
        if (rType == 9 || rType == 2 || rType == 3) {
            return SvgBox(-1f, -1f, -1f, -1f)
        }

        val w = r.floatValue()
        val h: Float

        if (s != null) {
            if (s.isZero() || s.unit == 9 || s.unit == 2 || s.unit == 3) {
                return SvgBox(-1f, -1f, -1f, -1f)
            }
            h = s.floatValue()
        } else {
            val t = d.viewBox
            if (t != null) {
                h = t.height * w / t.width
            } else {
                h = w
            }
        }

        return SvgBox(0f, 0f, w, h)
    }

    /**
     * Both delegates' createProvider run, and the second result must be a ProvidedClock or the
     * cast fails. The component is built from the first delegate's store and the context of the
     * ContextHolder inside tertiary's Holder.
     */
    override fun createProvider(): Any {
        val col = (primary as ComposableLambdas).createProvider()
        val row = (secondary as ComposableLambdas).createProvider() as ProvidedClock
        val id = ((tertiary as Holder).value as ContextHolder).context
        return ProviderComponent(col as EventStore, id)
    }
}

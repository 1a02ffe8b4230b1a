/*
 * Groups many unrelated helpers, most of them static functions in the companion object. Several
 * helpers evaluate spec expressions through an ExpressionResolver and turn the results into
 * Android transitions, text appearances or pixel sizes. Others build and cache vector icons, find
 * or start a loader thread, compose a horizontal pager, await futures from coroutines, read nested
 * JSON dict paths and report errors for them, and build service registrations. Most helpers are
 * pure functions of their arguments. Shared state lives in the icon cache fields, the loader
 * thread and class loader fields, and the component held in ServiceRegistry. The pager function
 * must make its remembered-value calls in the same order on every composition.
 */
package app.transit3

import activity.BackDispatcher
import activity.Helpers
import activity.LifecycleHolder
import anim.Interpolators
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.dispatch3.DisplayUtils
import appstate.FlagStore
import app.ui.lifecycle.BackCallback
import components.Dependency
import components.Registration
import config.ValueFactory
import content.PageContent
import app.update.ContextHolder
import data.FavoritesSource
import data.RouteKey
import data.SettingsSource
import easing.SmoothInterpolator
import evaluable.ArgumentFormatters
import expressions.ExpressionResolver
import extract.VersionExtractor
import factories.ExtractorFactory
import fonts.TypefaceProvider
import futures.CompleterFuture
import futures.DirectExecutor
import futures.FutureState
import futures.ResumeOnDone
import geometry.Bounds
import gestures.BringIntoViewLocals
import gestures.BringIntoViewSpec
import gestures.Orientation
import graphics.Colors
import graphics.SolidFill
import div.lambdas.MultiActionLambda
import items.ItemProviderFactory
import java.io.File
import java.io.Serializable
import java.util.concurrent.ExecutionException
import kotlin.reflect.KProperty0
import kotlinx.coroutines.suspendCancellableCoroutine
import layout.ContentPadding
import lazylayout.LazyLayouts
import lazylayout.SemanticState
import lazystate.IntervalContentFactory
import lazystate.SemanticStateImpl
import memo.NonSerializableMemo
import memo.SerializableMemo
import memo.ValueSource
import migration.BusRouteCodes
import migration.StopCodes
import migration.TaxiRouteCodes
import navigation.ChildLookup
import app.nav.state.NavDestination
import navigation.NavGraph
import nested.ScrollConnection
import org.json.JSONArray
import org.json.JSONObject
import pager.DragDirectionDetector
import pager.PageSize
import pager.PagerBeyondBoundsState
import pager.PagerBringIntoView
import pager.PagerFlingBehavior
import pager.PagerMeasurePolicy
import pager.PagerRestart
import pager.PagerSemanticsProperties
import pager.PagerState
import pager.PagerStateReader
import paths.PathCommands
import platform.CompositionLocals
import providers.LazyProvider
import repository.AddFavoriteRoute
import repository.AddFavoriteStop
import repository.FavoritesRepository
import repository.SaveWidget
import repository.SetCity
import repository.SetFlag
import repository.SetStartTab
import repository.SetTheme
import repository.SettingsRepository
import repository.WidgetRepository
import runtime.Composer
import runtime.ComposerDefaults
import runtime.Markers
import runtime.ScopeCanceller
import runtime.States
import scroll.ScrollingContainers
import semantics.SemanticsModifiers
import serial.Source
import services.ServiceComponent
import services.ServiceManager
import services.ServiceRegistry
import settings.Palette
import settings.StartTab
import settings.ThemeSettings
import snapping.FlingBehavior
import snapping.SnapPosition
import specs.DimensionSpec
import specs.EasingSpec
import specs.FontWeightSpec
import specs.TextStyleSpec
import specs.TransitionKind
import specs.TransitionSetSpec
import specs.TransitionSpec
import specs.TransitionType
import text.TextAppearance
import toggles.EnabledAction
import transform.ViewTransformer
import transitions.ScaleTransition
import transitions.SlideTransition
import transport.City
import app.timetable.model.TransportType
import transport.VehicleType
import transport.WidgetTarget
import types.EvaluableType
import ui.AlignmentDefaults
import ui.EmptyModifier
import app.filter.Modifier
import app.filter.VerticalAlignment
import units.Direction
import values.Color
import values.Url
import variables.ArrayVariable
import variables.BooleanVariable
import variables.ColorVariable
import variables.DictVariable
import variables.DoubleVariable
import variables.IntegerVariable
import variables.StringVariable
import variables.UrlVariable
import vector.Alignment
import vector.VectorBuilder
import versions.LibraryInfo
import wrappers.DescriptorWrapper

/**
 * Base type whose instances serve as view transformers. The companion object holds the shared
 * static helpers.
 */
abstract class Alignments : ViewTransformer {
    abstract val name: String

    /**
     * Reads the stored value of whichever variable subtype the receiver is. Colors and URLs come
     * back wrapped in Color and Url, and the other types come back unwrapped. Any other subtype
     * throws NoWhenBranchMatchedException.
     */
    val value: Any?
        get() = when (this) {
            is StringVariable -> this.storedValue
            is IntegerVariable -> this.storedValue
            is BooleanVariable -> this.storedValue
            is DoubleVariable -> this.storedValue
            is ColorVariable -> Color(this.storedValue)
            is UrlVariable -> Url(this.storedValue)
            is DictVariable -> this.storedValue
            is ArrayVariable -> this.storedValue
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * The result depends only on the view's current horizontal translation. The index and the
     * parent group do not affect it.
     */
    override fun getTranslationOffset(i: Int, view: View, viewGroup: ViewGroup): Float =
        view.translationX

    companion object {
        @JvmStatic
        fun createTransition(
            spec: TransitionSetSpec, vj: TransitionKind?, z1: Boolean, resolver: ExpressionResolver,
        ): Transition? {
            // The spec's name picks the transition kind. z1 chooses startValue over endValue as
            // the slide distance or scale factor. A missing value gives a null slide distance, or
            // a scale of 1.0f. SET builds each child recursively with the same kind, flag and
            // resolver. CHANGE_BOUNDS and POP_UP give null, so the method returns null and skips
            // duration and interpolator.
            val t: Transition? = when (spec.name.evaluate(resolver) as TransitionType) {
                TransitionType.FADE -> Fade()
                TransitionType.SLIDE -> {
                    val value = if (z1) spec.startValue else spec.endValue
                    SlideTransition(vj,
                        if (value != null) (value.evaluate(resolver) as Number).toDouble().toFloat() else null)
                }
                TransitionType.SCALE_OR_FADE -> {
                    val value = if (z1) spec.startValue else spec.endValue
                    ScaleTransition(
                        if (value != null) (value.evaluate(resolver) as Number).toDouble().toFloat() else 1.0f)
                }
                TransitionType.SET -> TransitionSet().apply {
                    spec.items?.forEach { addTransition(createTransition(it, vj, z1, resolver)) }
                }
                TransitionType.CHANGE_BOUNDS, TransitionType.POP_UP -> null
            }
            // Duration and interpolator are applied only to a non-null transition. For a SET they
            // go on the set itself. For example, a duration expression that evaluates to 300
            // becomes setDuration(300L).
            return t?.setDuration((spec.duration.evaluate(resolver) as Number).toLong())
                ?.setInterpolator(Interpolators.fromEasing(spec.interpolator.evaluate(resolver) as EasingSpec))
        }

        /** Packs two floats into one long: [x] in the high 32 bits, [y] in the low 32 bits. */
        @JvmStatic fun packFloatPair(x: Float, y: Float): Long =
            (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)

        /**
         * Fades and slides together toward the spec's edge, with no slide distance given and a
         * smooth interpolator on the whole set. No duration is set here.
         */
        @JvmStatic fun createFadeSlideTransition(wj: TransitionSpec, resolver: ExpressionResolver): TransitionSet =
            TransitionSet()
                .addTransition(Fade())
                .addTransition(SlideTransition(wj.edge.evaluate(resolver) as TransitionKind, null))
                .setInterpolator(SmoothInterpolator())

        /**
         * Both ranges are closed, so a point exactly on any edge counts as inside. If left is
         * greater than right, or top is greater than bottom, the result is false.
         */
        @JvmStatic fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean =
            x in bounds.left..bounds.right && y in bounds.top..bounds.bottom

        /**
         * The lambda is wrapped in a BackCallback and registered against the owner, so the
         * dispatcher ties the callback to that owner's lifecycle.
         */
        @JvmStatic fun addCallback(dispatcher: BackDispatcher, owner: LifecycleHolder, onBack: (Any?) -> Any?) {
            dispatcher.addCallback(owner, BackCallback(onBack))
        }

        /**
         * Builds a TextAppearance from the spec in five steps: the font size in the spec's unit, a
         * typeface for the evaluated weight, pixel offsets, and the color.
         */
        @JvmStatic fun resolveTextStyle(hg: TextStyleSpec, resources: DisplayMetrics,
                                        typefaceProvider: TypefaceProvider, resolver: ExpressionResolver): TextAppearance {
            // Any fractional part of the font size is dropped here, before unit conversion.
            val size = (hg.fontSize.evaluate(resolver) as Number).toLong()
            // Unit ordinal 0 goes through dpToPx and ordinal 1 through spToPx. Ordinal 2 keeps the
            // number as given.
            val scaledSize: Number = when ((hg.unit.evaluate(resolver) as specs.Unit).ordinal) {
                0 -> DisplayUtils.dpToPx(size, resources)
                1 -> DisplayUtils.spToPx(size, resources)
                2 -> size
                else -> throw NoWhenBranchMatchedException()
            }
            val fontSize = scaledSize.toFloat()
            val fontWeightSpec = hg.fontWeight.evaluate(resolver) as FontWeightSpec
            val weightExpression = hg.fontWeightValue
            // The numeric weight is optional. When it is absent, only the FontWeightSpec decides
            // the typeface.
            val weightValue = if (weightExpression != null) weightExpression.evaluate(resolver) as Long? else null
            // Values outside the Int range are clamped to Int.MIN_VALUE / Int.MAX_VALUE
            val weight: Int? = if (weightValue != null) {
                // Shifting right by 31 gives 0 for 0..Int.MAX_VALUE and -1 for Int.MIN_VALUE..-1,
                // so any other result means the value does not fit. For example, 3_000_000_000 shr
                // 31 is 1, so the weight becomes Int.MAX_VALUE.
                val high = weightValue shr 31
                if (high != 0L && high != -1L) {
                    if (weightValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    weightValue.toInt()
                }
            } else {
                null
            }
            // If the provider has no typeface for the weight, Typeface.DEFAULT is used.
            val typeface = typefaceProvider.getTypefaceFor(DisplayUtils.toFontWeight(fontWeightSpec, weight))
                ?: Typeface.DEFAULT
            val offset = hg.offset
            val offsetX = offset?.x
            // A missing offset, or a missing axis within it, gives 0f for that axis.
            val x = if (offsetX != null) DisplayUtils.toPx(offsetX, resources, resolver) else 0f
            val offsetY = offset?.y
            val y = if (offsetY != null) DisplayUtils.toPx(offsetY, resources, resolver) else 0f
            // The color expression's number is truncated to Int, so an ARGB value held as a Long
            // keeps its low 32 bits.
            return TextAppearance(
                fontSize,
                typeface,
                x,
                y,
                (hg.color.evaluate(resolver) as Number).toInt()
            )
        }

        /**
         * Converts an optional dimension to pixels according to its unit. A null spec or unit
         * falls back to the raw number, and a null value in that fallback gives 0f.
         */
        @JvmStatic fun resolveDimensionPx(rh1: DimensionSpec?, resolver: ExpressionResolver, resources: DisplayMetrics): Float {
            val unitExpression = rh1?.unit
            val unit = if (unitExpression != null) unitExpression.evaluate(resolver) as specs.Unit else null
            // When the unit is null, `unit?.ordinal` is null, so the else branch handles both a
            // missing spec and a missing unit.
            return when (unit?.ordinal) {
                // The dp, sp and raw branches expect the value expression to be present, because
                // they dereference it without a check.
                0 -> DisplayUtils.dpValueToPx(rh1!!.value!!.evaluate(resolver) as Number, resources)
                1 -> DisplayUtils.spValueToPx(rh1!!.value!!.evaluate(resolver) as Number, resources)
                2 -> (rh1!!.value!!.evaluate(resolver) as Number).toDouble().toFloat()
                else -> {
                    if (rh1 == null) return 0.0f
                    val value = rh1.value ?: return 0.0f
                    (value.evaluate(resolver) as Number).toDouble().toFloat()
                }
            }
        }

        @JvmField var cachedIconC: Alignment? = null
        /**
         * Holds the bookmark icon once bookmarkIcon has built it. Later reads reuse this instance.
         */
        @JvmField var cachedBookmarkIcon: Alignment? = null
        @JvmField var cachedIconE: Alignment? = null
        @JvmField var cachedIconF: Alignment? = null
        /**
         * Holds the near-me icon once nearMeIcon has built it.
         */
        @JvmField var cachedNearMeIcon: Alignment? = null
        @JvmField var cachedIconH: Alignment? = null

        /**
         * Builds the icon on first read and returns the cached one afterwards. The reads are not
         * synchronized.
         */
        @JvmStatic val bookmarkIcon: Alignment
            get() {
                cachedBookmarkIcon?.let { return it }
                val builder = VectorBuilder("Filled.Bookmark", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
                val fill = SolidFill(Colors.defaultFill)
                // The outline starts at (17,3), runs left to (7,3), curves to (5.01,5), drops to
                // (5,21), rises to the notch at (12,18) and falls to (19,21). It then climbs to
                // (19,5) and curves back to (17,3).
                val path = PathCommands(3)
                path.moveTo(17.0f, 3.0f)
                path.horizontalLineTo(7.0f)
                path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.lineTo(5.0f, 21.0f)
                path.lineToRelative(7.0f, -3.0f)
                path.lineToRelative(7.0f, 3.0f)
                path.verticalLineTo(5.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                // Adds the finished path nodes to the builder with the solid fill. build() then
                // produces the value that is cached.
                VectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f)
                return builder.build().also { cachedBookmarkIcon = it }
            }

        /**
         * Builds the near-me icon on first read and caches it like bookmarkIcon.
         */
        @JvmStatic val nearMeIcon: Alignment
            get() {
                cachedNearMeIcon?.let { return it }
                val builder = VectorBuilder("Outlined.NearMe", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
                val fill = SolidFill(Colors.defaultFill)
                val path = PathCommands(3)
                // First subpath: its relative steps sum to (0,0), so it ends back at (17.27,6.73),
                // tracing the inner arrow outline.
                path.moveTo(17.27f, 6.73f)
                path.lineToRelative(-4.24f, 10.13f)
                path.lineToRelative(-1.32f, -3.42f)
                path.lineToRelative(-0.32f, -0.83f)
                path.lineToRelative(-0.82f, -0.32f)
                path.lineToRelative(-3.43f, -1.33f)
                path.lineToRelative(10.13f, -4.23f)
                // Second subpath: it goes from (21,3) to (3,10.53), down to (3,11.51), then to
                // (9.84,14.16), (12.48,21) and (13.46,21), and back to (21,3).
                path.moveTo(21.0f, 3.0f)
                path.lineTo(3.0f, 10.53f)
                path.verticalLineToRelative(0.98f)
                path.lineToRelative(6.84f, 2.65f)
                path.lineTo(12.48f, 21.0f)
                path.horizontalLineToRelative(0.98f)
                path.lineTo(21.0f, 3.0f)
                path.close()
                VectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f)
                return builder.build().also { cachedNearMeIcon = it }
            }

        /**
         * Cached class loader, filled from the loader thread's context class loader.
         */
        @JvmField var dynamiteClassLoader: ClassLoader? = null
        /**
         * Cached loader thread, found or started by getDynamiteClassLoader.
         */
        @JvmField var dynamiteThread: Thread? = null

        /**
         * Runs under the companion's monitor. The cached loader is returned when non-null.
         * Otherwise the loader thread is found or created once and cached, and its context class
         * loader is read. While that loader is still null, the method returns null and a later
         * call reads it again.
         */
        @JvmStatic @Synchronized fun getDynamiteClassLoader(): ClassLoader? {
            dynamiteClassLoader?.let { return it }
            (dynamiteThread ?: run {
                // If the main looper's thread has no thread group, the lookup yields null, the
                // cached thread stays null, and the method returns null.
                val mainGroup = Looper.getMainLooper().thread.threadGroup ?: return@run null
                // Finding or creating the group and thread happens under a lock on the Void class
                // object. Any caller that takes the same lock therefore sees at most one new
                // thread from this block.
                synchronized(Void::class.java) {
                    var result: Thread? = null
                    try {
                        val array = arrayOfNulls<ThreadGroup>(mainGroup.activeGroupCount())
                        mainGroup.enumerate(array)
                        // Reuses a thread group named "dynamiteLoader" under the main group, or
                        // creates one there.
                        val parent = array.find { "dynamiteLoader" == it!!.name }
                            ?: ThreadGroup(mainGroup, "dynamiteLoader")
                        val array2 = arrayOfNulls<Thread>(parent.activeCount())
                        parent.enumerate(array2)
                        result = array2.find { "GmsDynamite" == it!!.name }
                        // No running thread with that name was found, so a new one is started. Its
                        // context class loader starts as null.
                        if (result == null) {
                            result = DynamiteLoaderThread(parent, "GmsDynamite")
                            result.contextClassLoader = null
                            result.start()
                        }
                    } catch (ex: SecurityException) {
                        ex.message
                    }
                    result
                }
            }.also { dynamiteThread = it }) ?: return null
            // The class loader is read while holding the thread's own monitor.
            synchronized(dynamiteThread!!) {
                try {
                    dynamiteClassLoader = dynamiteThread!!.contextClassLoader
                } catch (ex: SecurityException) {
                    ex.message
                }
            }
            return dynamiteClassLoader
        }

        /**
         * Composes a horizontally scrolling pager. It records which arguments changed and either
         * skips or rebuilds the remembered helpers: page count and current page readers, item
         * provider, measure policy, semantics, fling and bring-into-view. It then chains them into
         * one modifier and hands that to LazyLayouts.layout. The remembered slots are read
         * positionally, so the order of the rememberedValue calls below must not change.
         */
        @JvmStatic fun horizontalPager(
            modifier: Modifier,
            state: PagerState,
            contentPadding: ContentPadding,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            pageSpacing: Float,
            pageSize: PageSize,
            pageNestedScrollConnection: ScrollConnection,
            verticalAlignment: VerticalAlignment,
            snapPosition: SnapPosition,
            pageContent: PageContent,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            // Orientation and horizontal alignment are fixed here rather than taken from the
            // caller.
            val orientation = Orientation.Horizontal
            val horizontalAlignment = AlignmentDefaults.centerHorizontally
            // Opens the group that endRestartGroup at the bottom closes. Everything remembered in
            // between belongs to it.
            composer.startRestartGroup(538371694)
            // Two bits per argument record whether it changed since the previous composition
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(modifier)) 4 else 2) or changed) else changed
            // Each argument's slot sits three bits above the previous one. If the caller left a
            // slot at zero, the composer is asked, and the slot gets 4 for changed or 2 for same,
            // shifted into place. For example, a changed state sets 32 within 0x30.
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(state)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            // Fixed values such as false, 0 and null still take slots, so every later argument
            // keeps its bit position.
            if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.changed(false)) 2048 else 1024)
            if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.changed(orientation)) 16384 else 8192)
            if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
            if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.changed(0)) 8388608 else 4194304)
            if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.changed(pageSpacing)) 67108864 else 33554432)
            if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.changed(pageSize)) 536870912 else 268435456)
            // A second mask continues the slots for the arguments that do not fit in the first.
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composer.changedInstance(pageNestedScrollConnection)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.changedInstance(null)) 32 else 16)
            if ((changed1 and 0x180) == 0) dirty1 = dirty1 or (if (composer.changed(horizontalAlignment)) 256 else 128)
            if ((changed1 and 0xc00) == 0) dirty1 = dirty1 or (if (composer.changed(verticalAlignment)) 2048 else 1024)
            if ((changed1 and 0x6000) == 0) dirty1 = dirty1 or (if (composer.changed(snapPosition)) 16384 else 8192)
            if ((changed1 and 0x30000) == 0) dirty1 = dirty1 or (if (composer.changedInstance(pageContent)) 131072 else 65536)
            // Skipping needs three things: bit 0 of both masks clear, the 2-bit set in every
            // tested slot, and the composer in skipping mode. Otherwise the whole body runs again.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // statePart equals 32 exactly when state's slot reads as changed. Rebuilds of
                // helpers that capture state key off this value.
                val statePart = dirty and 0x70
                var pageCountHolder = composer.rememberedValue()
                val empty = ComposerDefaults.empty
                // A new page-count reader is remembered on the first composition, or when state
                // changed.
                if (statePart == 32 || pageCountHolder === empty) {
                    pageCountHolder = PagerStateReader(state, 1)
                    composer.updateRememberedValue(pageCountHolder)
                }
                val pageCount = pageCountHolder as () -> Any?
                val stateBits = dirty shr 3
                val stateDirty = stateBits and 0xe
                val snapBits = dirty1 shr 12
                // Packs the state, pageContent and key slots into bit positions 1-3, 4-6 and 7-9.
                // For example, pageContent's 0x30000 bits in dirty1 land at 0x30 after shifting
                // right by 12.
                val providerDirty = stateDirty or (snapBits and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = States.rememberUpdated(pageContent, composer)
                val latestKey = States.rememberUpdated(null, composer)
                // For a slot s, (s xor 6) > 4 holds when s is 0 or has bit 8 set. In that case the
                // composer is asked again. When s and 6 equal 4, the slot is already marked
                // changed.
                val providerChanged =
                    (((((providerDirty and 0xe) xor 6) > 4) && composer.changed(state)) || (providerDirty and 6) == 4) or
                        composer.changed(latestContent) or composer.changed(latestKey) or composer.changed(pageCount)
                var itemProviderHolder = composer.rememberedValue()
                if (providerChanged || itemProviderHolder === empty) {
                    val policy = Markers.defaultPolicy
                    // Interval content derives from the latest content, key and page count. The
                    // item provider derives from that content and state, so either one updates
                    // when its inputs change.
                    val intervalContentState = States.derived(policy,
                        IntervalContentFactory(latestContent, latestKey, pageCount, 2))
                    val itemProviderState = States.derived(policy, ItemProviderFactory(1, intervalContentState, state))
                    // A property reference is stored rather than the value, so each read through
                    // it sees the derived state's current provider.
                    itemProviderHolder = itemProviderState::value
                    composer.updateRememberedValue(itemProviderHolder)
                }
                val itemProvider = itemProviderHolder as KProperty0<*>
                val scopeHolder = composer.rememberedValue()
                // On the first composition a scope canceller tied to the composition is created.
                // Later compositions reuse the remembered one, and only its scope is used.
                val coroutineScope = ((if (scopeHolder === empty) {
                    Helpers.rememberScopeCanceller(States.compositionScope(composer), composer)
                } else {
                    scopeHolder
                }) as ScopeCanceller).scope
                var currentPageHolder = composer.rememberedValue()
                if (statePart == 32 || currentPageHolder === empty) {
                    currentPageHolder = PagerStateReader(state, 0)
                    composer.updateRememberedValue(currentPageHolder)
                }
                val currentPage = currentPageHolder as () -> Any?
                val reverseDirty = dirty and 0x1c00
                val shifted = dirty shr 6
                val shifted1 = dirty1 shl 18
                // Regroups slots for the policy checks. The state through orientation slots stay
                // in place, and the constant 0, pageSpacing and pageSize move down by 6 bits. The
                // horizontal and vertical alignment slots move up from dirty1. For example,
                // pageSpacing's bits 25-27 land at 0x380000.
                val policyDirty = (0xfff0 and dirty) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted and 0x1c00000) or (shifted1 and 0xe000000) or (shifted1 and 0x70000000)
                val layoutChanged =
                    (((((policyDirty and 0x70) xor 0x30) > 32) && composer.changed(state)) || (policyDirty and 0x30) == 32) or
                        (((((policyDirty and 0x380) xor 0x180) > 256) && composer.changed(contentPadding)) ||
                            (policyDirty and 0x180) == 256) or
                        (((((policyDirty and 0x1c00) xor 0xc00) > 2048) && composer.changed(false)) ||
                            (policyDirty and 0xc00) == 2048) or
                        (((((0xe000 and policyDirty) xor 0x6000) > 16384) && composer.changed(orientation)) ||
                            (policyDirty and 0x6000) == 16384)
                val alignmentChanged =
                    (((((0xe000000 and policyDirty) xor 0x6000000) > 67108864) && composer.changed(horizontalAlignment)) ||
                        (policyDirty and 0x6000000) == 67108864) or layoutChanged or
                        (((((0x70000000 and policyDirty) xor 0x30000000) > 536870912) && composer.changed(verticalAlignment)) ||
                            (policyDirty and 0x30000000) == 536870912) or
                        (((((policyDirty and 0x380000) xor 0x180000) > 1048576) && composer.changed(pageSpacing)) ||
                            (policyDirty and 0x180000) == 1048576) or
                        (((((0x1c00000 and policyDirty) xor 0xc00000) > 8388608) && composer.changed(pageSize)) ||
                            (policyDirty and 0xc00000) == 8388608)
                // The measure policy is rebuilt when any of its inputs changes: snapPosition, the
                // layout or alignment inputs, the current page reader, the constant 0, or the
                // coroutine scope.
                val policyChanged =
                    (((((snapBits and 0xe) xor 6) > 4) && composer.changed(snapPosition)) || (snapBits and 6) == 4) or
                        alignmentChanged or composer.changed(currentPage) or
                        (((((policyDirty and 0x70000) xor 0x30000) > 131072) && composer.changed(0)) ||
                            (policyDirty and 0x30000) == 131072) or composer.changed(coroutineScope)
                var policyHolder = composer.rememberedValue()
                if (policyChanged || policyHolder === empty) {
                    policyHolder = PagerMeasurePolicy(state, contentPadding, pageSpacing, pageSize, itemProvider,
                        currentPage, verticalAlignment, snapPosition, coroutineScope)
                    composer.updateRememberedValue(policyHolder)
                }
                val measurePolicy = policyHolder as (Any?, Any?) -> Any?
                val semanticsChanged =
                    (((stateDirty xor 6) > 4 && composer.changed(state)) || (stateBits and 6) == 4) or composer.changed(false)
                var semanticStateHolder = composer.rememberedValue()
                if (semanticsChanged || semanticStateHolder === empty) {
                    semanticStateHolder = SemanticStateImpl(state, false, 1)
                    composer.updateRememberedValue(semanticStateHolder)
                }
                val semanticState = semanticStateHolder as SemanticState
                // The fling wrapper is rebuilt only when state or flingBehavior is marked changed.
                // The composer is not asked again here.
                val flingChanged = (statePart == 32) or ((dirty and 0x70000) == 131072)
                var flingHolder = composer.rememberedValue()
                if (flingChanged || flingHolder === empty) {
                    flingHolder = PagerFlingBehavior(flingBehavior, state)
                    composer.updateRememberedValue(flingHolder)
                }
                val pagerFlingBehavior = flingHolder as PagerFlingBehavior
                // The bring-into-view spec comes from the composition local, so a new ambient spec
                // also rebuilds the wrapper.
                val defaultBringIntoView = composer.consume(BringIntoViewLocals.localSpec) as BringIntoViewSpec
                val bringIntoViewChanged = (statePart == 32) or composer.changed(defaultBringIntoView)
                var bringIntoViewHolder = composer.rememberedValue()
                if (bringIntoViewChanged || bringIntoViewHolder === empty) {
                    bringIntoViewHolder = PagerBringIntoView(state, defaultBringIntoView)
                    composer.updateRememberedValue(bringIntoViewHolder)
                }
                val bringIntoView = bringIntoViewHolder as PagerBringIntoView
                // The caller's modifier comes first, then state's remeasurement and await-layout
                // modifiers. The lazy-layout semantics are added on top of those, using the item
                // provider, semantic state, orientation and scroll flag.
                val withSemantics = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                    itemProvider, semanticState, orientation, userScrollEnabled)
                val root = EmptyModifier.instance
                // Pager semantics are attached only while user scrolling is enabled. Otherwise the
                // empty modifier is appended.
                val withPagerSemantics = if (userScrollEnabled) {
                    withSemantics.then(SemanticsModifiers.semantics(root, false,
                        PagerSemanticsProperties(0, state, coroutineScope, false)))
                } else {
                    withSemantics.then(root)
                }
                // Combines the state slot with the constant 0's slot, taken from dirty bits 22-24.
                val beyondBoundsDirty = stateDirty or ((dirty shr 18) and 0x70)
                val beyondStateChanged =
                    ((((beyondBoundsDirty and 0xe) xor 6) > 4) && composer.changed(state)) || (beyondBoundsDirty and 6) == 4
                val beyondChanged =
                    (((((beyondBoundsDirty and 0x70) xor 0x30) > 32) && composer.changed(0)) ||
                        (beyondBoundsDirty and 0x30) == 32) or beyondStateChanged
                var beyondBoundsHolder = composer.rememberedValue()
                if (beyondChanged || beyondBoundsHolder === empty) {
                    beyondBoundsHolder = PagerBeyondBoundsState(state)
                    composer.updateRememberedValue(beyondBoundsHolder)
                }
                val beyondBoundsState = beyondBoundsHolder as PagerBeyondBoundsState
                val layoutDirection = composer.consume(CompositionLocals.layoutDirection) as Direction
                // Wraps the semantics chain with beyond-bounds handling, then with the scrolling
                // container that applies the fling and bring-into-view wrappers.
                val scrollable = ScrollingContainers.scrollingContainer(
                    LazyLayouts.beyondBounds(withPagerSemantics, beyondBoundsState, state.beyondBoundsInfo, layoutDirection,
                        orientation, userScrollEnabled, composer,
                        0x200 or reverseDirty or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)),
                    state, orientation, userScrollEnabled, pagerFlingBehavior, state.interactionSource, bringIntoView,
                    composer, 0)
                val dragDetector = DragDirectionDetector(state, null)
                // The last stage adds drag pointer input and the nested scroll connection, then
                // lays out the pages using the prefetch state and measure policy.
                LazyLayouts.layout(itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        scrollable.then(SuspendPointerInputElement(state, null, dragDetector, 6)),
                        pageNestedScrollConnection, null),
                    state.prefetchState, measurePolicy, composer, 0)
            }
            // A non-null scope means the composer may recompose this call. The restart block
            // captures every argument and the original masks so it can call the pager again.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PagerRestart(modifier, state, contentPadding, flingBehavior, userScrollEnabled,
                    pageSpacing, pageSize, pageNestedScrollConnection, verticalAlignment, snapPosition, pageContent,
                    changed, changed1)
            }
        }

        /**
         * A future that is already done returns at once, and an ExecutionException is rethrown as
         * its cause. Otherwise the coroutine suspends until a listener, run on the direct
         * executor, resumes it. Cancelling the coroutine runs a handler built on the future.
         */
        @JvmStatic suspend fun awaitFuture(future: CompleterFuture): Any? {
            val delegate = future.delegate
            try {
                if (delegate.isDone) {
                    return FutureState.getDone(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine<Any?> { continuation ->
                delegate.addListener(ResumeOnDone(future, continuation, 0), DirectExecutor.INSTANCE)
                continuation.invokeOnCancellation(MultiActionLambda(future, 27))
            }
        }

        /**
         * Builds a call signature from every element after the first and throws through
         * ServiceRegistry.throwEvaluationError, so the function never returns normally. For a
         * non-method call named getString, the text starts "getString(<dict>, " and each argument
         * is formatted by ArgumentFormatters.toMessage.
         */
        @JvmStatic fun reportPathError(s: String, list: List<Any?>, message: String, isMethod: Boolean): Nothing {
            ServiceRegistry.throwEvaluationError(list.subList(1, list.size).joinToString(
                prefix = "$s(${if (isMethod) "" else "<dict>, "}",
                postfix = ")", transform = ArgumentFormatters.toMessage), message, null)
        }

        /**
         * Names the actual type in the message. JSONObject.NULL is checked first and gives "Null",
         * while an unlisted type gives its simple class name. For example, a value of 5 ends the
         * message with "got Number."
         */
        @JvmStatic fun reportTypeMismatch(s: String, list: List<Any?>, expected: EvaluableType, value: Any,
                                          isMethod: Boolean): Nothing {
            reportPathError(s, list, "Incorrect value type: expected ${expected.typeName}, got " +
                    when (value) {
                        JSONObject.NULL -> "Null"
                        is Number -> "Number"
                        is JSONObject -> "Dict"
                        is JSONArray -> "Array"
                        else -> value.javaClass.simpleName
                    } + ".", isMethod)
        }

        /**
         * keys[0] must be the dict, the middle keys form the path, and the last key is the leaf. A
         * missing or non-dict step leaves null, and the failure is caught on the following lookup.
         * A missing leaf makes get throw, which is reported with the leaf's name.
         */
        @JvmStatic fun extractJsonValue(s: String, keys: List<Any?>, isMethod: Boolean): Any? {
            var jSONObject: JSONObject? = keys.first() as JSONObject
            for (i in 1 until keys.size - 1) {
                val key = keys[i] as String
                runCatching {
                    jSONObject = jSONObject!!.opt(key) as? JSONObject
                }.getOrElse {
                    reportPathError(s, keys, "Missing property \"$key\" in the dict.", isMethod)
                }
            }
            val h = keys.last() as String
            return runCatching { jSONObject!!.get(h) }.getOrElse {
                reportPathError(s, keys, "Missing property \"$h\" in the dict.", isMethod)
            }
        }

        /**
         * The dict sits at index 0 for methods and at index 1 otherwise. A non-dict start, or a
         * missing middle dict, returns the fallback. A missing leaf returns whatever opt gives,
         * not the fallback.
         */
        @JvmStatic fun extractJsonValueOrDefault(list: List<Any?>, fallback: Any?, isMethod: Boolean): Any? {
            val i = if (isMethod) 0 else 1
            val item = list[i]
            var jSONObject2: JSONObject = (if (item is JSONObject) item else null) ?: return fallback
            for (i2 in i + 1 until list.size - 1) {
                jSONObject2 = jSONObject2.optJSONObject(list[i2] as String) ?: return fallback
            }
            return jSONObject2.opt(list.last() as String)
        }

        /** Returns the last element of the progression from [i] to [i2] with step [i3]. */
        @JvmStatic fun adjustToStep(i: Int, i2: Int, i3: Int): Int {
            // For an empty progression, such as a start beyond the end with a positive step, the
            // end is returned unchanged.
            var last = i2
            if (i3 > 0) {
                if (i < i2) {
                    // Positive step example: i=0, i2=10, i3=3. end=1 and start=0, so diff=1 and
                    // the result is 9, the last of 0,3,6,9. With i=1 the difference is 0 and 10 is
                    // kept.
                    val endMod = i2 % i3
                    val end = if (endMod < 0) endMod + i3 else endMod
                    val startMod = i % i3
                    val diff = (end - (if (startMod < 0) startMod + i3 else startMod)) % i3
                    last -= if (diff < 0) diff + i3 else diff
                }
            } else {
                // A zero step falls through the positive branch and is rejected here.
                if (i3 >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                // Negative step example: i=10, i2=0, i3=-3. step=3, start=1 and end=0, so diff=1
                // and the result is 1, the last of 10,7,4,1.
                if (i > i2) {
                    val step = -i3
                    val startMod = i % step
                    val start = if (startMod < 0) startMod + step else startMod
                    val endMod = i2 % step
                    val diff = (start - (if (endMod < 0) endMod + step else endMod)) % step
                    last += if (diff < 0) diff + step else diff
                }
            }
            return last
        }

        @JvmStatic fun getUtilityInstance(context: Context): ServiceManager {
            // The first caller creates the shared component, using its application context, or the
            // given context when that is null. Every later call reuses that component whatever
            // context it passes.
            val component = synchronized(ServiceRegistry::class.java) {
                if (ServiceRegistry.component == null) {
                    val applicationContext = context.applicationContext
                    ServiceRegistry.component = ServiceComponent(ContextHolder(applicationContext ?: context))
                }
                ServiceRegistry.component!!
            }
            // The manager comes from the component's lazy provider, so the provider decides when
            // it is created.
            return (component.managerProvider as LazyProvider).get() as ServiceManager
        }

        @JvmStatic fun applyTint(drawable: Drawable, i: Int) = drawable.setTint(i)

        /**
         * Follows ChildLookup.next from the graph until it yields null and returns the final
         * element. If the graph has no next element, the graph itself is that element.
         */
        @JvmStatic fun findLastTab(graph: NavGraph): NavDestination =
            generateSequence<Any>(graph, ChildLookup.next).last() as NavDestination

        /**
         * Maps each transport tab to its string key. FAVORITES maps to "my" and ALL maps to
         * "transport".
         */
        @JvmStatic fun toTabKey(p_: TransportType): String = when (p_) {
            TransportType.NEARBY -> "nearby"
            TransportType.FAVORITES -> "my"
            TransportType.ROUTES -> "routes"
            TransportType.STOPS -> "stops"
            TransportType.ALL -> "transport"
        }

        /**
         * A source whose descriptor is not nullable is wrapped in DescriptorWrapper. Nullable
         * sources pass through unchanged.
         */
        @JvmStatic fun ensureNotPacked(source: Source): Source =
            if (!source.descriptor.isNullable) DescriptorWrapper(source) else source

        /**
         * Registers LibraryInfo with type 1 and a required Context dependency. ExtractorFactory
         * builds the instance from the given string and extractor.
         */
        @JvmStatic fun createCacheComponent(s: String, extractor: VersionExtractor): Registration {
            val builder = Registration.builder(LibraryInfo::class.java)
            builder.type = 1
            builder.add(Dependency.required(Context::class.java))
            builder.factory = ExtractorFactory(2, s, extractor)
            return builder.build()
        }

        /**
         * Registers a fixed LibraryInfo built from the two strings. It has no dependencies, and
         * ValueFactory supplies that same instance.
         */
        @JvmStatic fun createPrefsComponent(s: String, s2: String): Registration {
            val info = LibraryInfo(s, s2)
            val builder = Registration.builder(LibraryInfo::class.java)
            builder.type = 1
            builder.factory = ValueFactory(info, 25)
            return builder.build()
        }

        /**
         * Wraps the action in an EnabledAction whose flag is true.
         */
        @JvmStatic fun wrapAsEnabled(action: () -> Any?): EnabledAction = EnabledAction(true, action)

        /**
         * Memo checks come first, so an existing memo is returned as is even if it is also
         * Serializable. A plain Serializable source becomes a SerializableMemo. Any other source
         * goes into a NonSerializableMemo as its delegate.
         */
        @JvmStatic fun toSerializable(source: ValueSource): ValueSource = when (source) {
            is NonSerializableMemo -> source
            is SerializableMemo -> source
            is Serializable -> SerializableMemo(source)
            else -> NonSerializableMemo().also { it.delegate = source }
        }
    }
}

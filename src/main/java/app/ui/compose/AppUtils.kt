package app.ui.compose

import activitylocal.DispatcherOwners
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import basekit.DrawOps
import borderkit.Borders
import cachekit.CacheScope
import cardparts.CardAction
import cardparts.CardImages
import cardparts.CardRestartLambda
import collectionkit.EmptyItems
import collectionkit.ListBase
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.G_2
import com.google.android.gms.tasks.TaskCompletionSource
import composablekit.ComposableContent
import composablekit.ComposableLambdas
import composehelper.KeyHashes
import coroutinekit.Context as CoroutineContextRef
import coroutinekit.EmptyContext
import coroutinescope.Scopes
import dialogscreen.DialogContent
import dialogscreen.DialogItem
import dialogscreen.DialogViewModel
import dialogscreen.ItemRestartLambda
import directionkit.ResolvedDirection
import dispatchkit.BlockingDispatchers
import dragdropkit.DropTarget
import fontkit.FontResolver
import fontscalekit.ScaleConverters
import geometrykit.Corners
import gesturekit.PointerModifiers
import graphicskit.ColorValues
import graphicskit.GraphicsFactory
import graphicskit.ImageHandle
import graphicskit.SolidFill
import handlecache.HandleImageCache
import homescreen.HomeState
import homescreen.HomeViewModel
import iconkit.PathStarts
import java.io.UnsupportedEncodingException
import jsonread.JsonValueReader
import jsonwrite.JsonValueWriter
import lambdakit.IndexedLambda
import lambdaparts.PopupRestartLambda
import app.layout.Arrangements
import app.layout.Boxes
import layoutkit.Columns
import layoutkit.RowScopeDefault
import layoutkit.Rows
import layoutkit.SourceAdapter
import layoutkit.Spacers
import lifecyclekit.ExtrasProvider
import listparts.ItemList
import listparts.RowDrawLambda
import materialkit.ColorSchemes
import materialkit.Controls
import materialkit.Elevations
import materialkit.IconDrawer
import materialkit.Palette
import materialkit.ShapeSet
import materialkit.ShapeSets
import materialkit.Surfaces
import materialkit.TextBlocks
import materialkit.TypeScale
import materialkit.TypeScales
import navparts.BackAction
import nodekit.Coordinator
import nodekit.NodeLookup
import nodekit.NodeOps
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paragraphkit.ParagraphMeasure
import parcelkit.ParcelableItem
import planegeometry.OffsetMath
import planegeometry.PlaneRect
import planegeometry.SizeMath
import platformkit.PlatformLocals
import platformkit.ViewSettings
import popupkit.PopupHost
import popupkit.PopupOptions
import prefstore.StoreDefaults
import prefstore.StoreDelegate
import runtimekit.EmptySlot
import runtimekit.GroupComposer
import runtimekit.Updaters
import screennav.ScreenController
import screenparts.ActionContentLambda
import screenparts.ScreenRestartLambda
import screenparts.StateContentLambda
import selectionkit.HandleContentLambda
import selectionkit.HandleDragHandler
import selectionkit.HandleDrawLambda
import selectionkit.HandleDrawRestartLambda
import selectionkit.HandleMetrics
import selectionkit.HandlePositioner
import selectionkit.HandleRestartLambda
import selectionkit.HandleState
import serialkit.ValueReader
import serialkit.ValueWriter
import shapekit.ShapeTokens
import sizekit.SizePacking
import statekit.FlowHolder
import storagekit.RecoveryHandler
import textkit.TextParagraph
import textkit.TextStyleSpec
import topbar.TopBarState
import uikit.Alignments
import uikit.EmptyModifier
import uikit.ModifierNode
import uikit.Modifiers
import uikit.Placement
import uikit.UiModifier
import unitkit.DensityScale
import unitkit.LinearScaleConverter
import unitkit.ScreenDensity
import vectorkit.MoveNode
import vectorkit.RelativeArcNode
import vectorkit.RelativeMoveNode
import vectorkit.VectorBuilder
import vectorkit.VectorImage
import viewmodelextras.EmptyParams
import viewmodellocal.OwnerLocals
import vmfactory.ViewModelLookup
import mapkit.CompactMap

object AppUtils {
    @JvmField
    var cachedIconOne: VectorImage? = null

    @JvmField
    var cachedIconTwo: VectorImage? = null

    @JvmField
    var cachedIconThree: VectorImage? = null

    /**
     * Filled by directionsBusIcon on its first call; while null the icon is rebuilt, afterwards
     * the same VectorImage instance is returned.
     */
    @JvmField
    var cachedDirectionsBus: VectorImage? = null

    @JvmField
    var cachedIconFive: VectorImage? = null

    /**
     * Filled by widgetsIcon on its first call and returned unchanged by every later call.
     */
    @JvmField
    var cachedWidgets: VectorImage? = null

    /**
     * Returns "" for null or empty input. Otherwise it drops leading, trailing and repeated
     * slashes while keeping segment order, so "/a//b/" becomes "a/b" and "a/b" is returned as the
     * same string.
     */
    @JvmStatic
    fun normalizePath(s: String?): String {
            if (TextUtils.isEmpty(s)) {
                return ""
            }
            s!!
            // Fast path: with no slash at either end and no doubled slash there are no empty
            // segments to remove, so the input is returned without copying.
            if (!s.startsWith("/") && !s.endsWith("/") && !s.contains("//")) {
                return s
            }
            // Splitting on "/" yields empty strings at the ends and between doubled slashes; only
            // non-empty segments are kept, joined by a single slash.
            val sb = StringBuilder()
            for (str in s.split("/")) {
                if (!TextUtils.isEmpty(str)) {
                    if (sb.length > 0) {
                        sb.append("/")
                        sb.append(str)
                    } else {
                        sb.append(str)
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Reads the second dot-separated segment as Base64 text, parses it as a JSON object and
         * converts it with jsonObjectToMap. Input with fewer than two segments, an empty decoded
         * payload, or a payload that fails JSON parsing gives an empty map instead of an error.
         */
        @JvmStatic
        fun parseJwtClaims(str: String?): Map<String, Any?> {
            G_2.e(str)
            val split = str!!.split(".")
            // A string with no dot splits into one element, for example "abc", and returns here
            // before any decoding is attempted.
            if (split.size < 2) {
                return emptyMap()
            }
            // Only UnsupportedEncodingException is caught around the decode, so exceptions of
            // other types raised while decoding reach the caller; JSON parsing has its own catch
            // below.
            return try {
                val str2 = String(Base64.decode(split[1], 11), Charsets.UTF_8)
                if (TextUtils.isEmpty(str2)) {
                    return emptyMap()
                }
                try {
                    val jSONObject = JSONObject(str2)
                    // The comparison with JSONObject.NULL leaves the empty map as the result for a
                    // parsed value equal to that sentinel; any other object goes through the
                    // recursive map conversion.
                    if (jSONObject != JSONObject.NULL) jsonObjectToMap(jSONObject) else emptyMap()
                } catch (e: Exception) {
                    e.toString()
                    emptyMap()
                }
            } catch (e2: UnsupportedEncodingException) {
                e2.toString()
                emptyMap()
            }
        }

    /**
     * When other is the shared EmptyContext instance, context is returned as is; otherwise each
     * element of other is folded onto context with IndexedLambda(14) and the result is cast back
     * to the context type.
     */
    @JvmStatic
    fun combineModifiers(
        context: CoroutineContextRef,
        other: CoroutineContextRef
    ): CoroutineContextRef = if (other !== EmptyContext.instance) {
        other.fold(context, IndexedLambda(14)) as CoroutineContextRef
    } else {
        context
    }

    /**
     * Builds a StoreDelegate whose mask turns arguments off. Bit 2 drops the handler (null), bit 4
     * swaps migrations for StoreDefaults.migrations. For example mask 6 ignores both passed
     * values, while mask 0 uses both as given.
     */
    @JvmStatic
    fun createStoreDelegate(
        name: String,
        handler: RecoveryHandler?,
        migrations: ((Context) -> Any?)?,
        mask: Int
    ): StoreDelegate {
        val corruptionHandler = if ((mask and 2) != 0) null else handler
        val produceMigrations = if ((mask and 4) != 0) StoreDefaults.migrations else migrations
        // Work for the store runs in a scope built from the io dispatcher combined with a
        // supervisor, merged through combineModifiers.
        val scope = Scopes.scopeOf(combineModifiers(BlockingDispatchers.io, Scopes.supervisor()))
        return StoreDelegate(name, corruptionHandler, produceMigrations, scope)
    }

    /**
     * Rounds to the nearest Int, throwing for NaN and clamping values outside the Int range
     * instead of wrapping.
     */
    @JvmStatic
    fun roundDoubleToInt(value: Double): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        // The bounds are the Int limits written as doubles; 3.0E9 gives Int.MAX_VALUE and -3.0E9
        // gives Int.MIN_VALUE, so the later toInt never truncates a long.
        return if (value > 2.147483647E09) {
            Int.MAX_VALUE
        } else if (value < -2.147483648E09) {
            Int.MIN_VALUE
        } else {
            // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
            Math.round(value).toInt()
        }
    }

    /**
     * NaN throws; out-of-range floats need no explicit clamp because Math.round(Float) already
     * saturates to the Int limits.
     */
    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /**
     * NaN throws; Math.round(Double) saturates to the Long limits, so infinities map to
     * Long.MAX_VALUE or Long.MIN_VALUE.
     */
    @JvmStatic
    fun roundDoubleToLong(value: Double): Long {
        if (value.isNaN()) {
            throw IllegalArgumentException("Cannot round NaN value.")
        }
        return Math.round(value)
    }

    /**
     * Completes the source exactly once: with result (which may be null) when status.d() returns
     * true, otherwise with the exception G_2.l builds from status. A TaskCompletionSource that is
     * already complete rejects a second setResult or setException.
     */
    @JvmStatic
    fun <T> setResultOrException(status: Status, result: T?, source: TaskCompletionSource<T>) {
        if (status.d()) {
            source.setResult(result)
            return
        }
        source.setException(G_2.l(status))
    }

    /**
     * Converts a JSONArray into an ArrayList in index order, turning nested arrays into lists and
     * nested objects into maps by recursion, so nesting depth sets the recursion depth.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonArrayToList(array: JSONArray): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (i in 0 until array.length()) {
            // Unlike jsonObjectToMap, an element equal to JSONObject.NULL is not replaced here and
            // is added to the list as the sentinel itself.
            var value: Any? = array.get(i)
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            }
            list.add(value)
        }
        return list
    }

    /**
     * Converts a JSONObject into a CompactMap in the order the keys iterator yields them,
     * converting nested arrays and objects by recursion.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectToMap(obj: JSONObject): CompactMap<String, Any?> {
        val map = CompactMap<String, Any?>(0)
        val iterator = obj.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            var value: Any? = obj.get(key)
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value = jsonObjectToMap(value)
            } else if (value == JSONObject.NULL) {
                value = null
            }
            map.put(key, value)
        }
        return map
    }

    /**
     * Builds a ScreenDensity from the display density and the configured font scale, reading the
     * configuration once for both the stored scale and the converter.
     */
    @JvmStatic
    fun createDensity(context: Context): ScreenDensity {
        val fontScale = context.resources.configuration.fontScale
        // When ScaleConverters.forScale returns null for this scale, a LinearScaleConverter of the
        // same factor is used, so the converter argument is never null.
        return ScreenDensity(
            context.resources.displayMetrics.density,
            fontScale,
            ScaleConverters.forScale(fontScale) ?: LinearScaleConverter(fontScale)
        )
    }

    /**
     * Validates a half-open range [startIndex, endIndex) against size and throws on failure. The
     * range check comes first, so (-1, 3, 5) throws IndexOutOfBoundsException while (3, 1, 5)
     * throws IllegalArgumentException. An empty range such as (0, 0, 0) passes.
     */
    @JvmStatic
    fun checkSubListBounds(startIndex: Int, endIndex: Int, size: Int) {
        when {
            startIndex < 0 || endIndex > size -> throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
            startIndex > endIndex -> throw IllegalArgumentException("startIndex: $startIndex > endIndex: $endIndex")
        }
    }

    /**
     * Applies the same rule and check order as checkSubListBounds; only the wording of the
     * messages differs (fromIndex and toIndex).
     */
    @JvmStatic
    fun checkFromToBounds(startIndex: Int, endIndex: Int, size: Int) {
        when {
            startIndex < 0 || endIndex > size -> throw IndexOutOfBoundsException("fromIndex: $startIndex, toIndex: $endIndex, size: $size")
            startIndex > endIndex -> throw IllegalArgumentException("fromIndex: $startIndex > toIndex: $endIndex")
        }
    }

    /**
     * Returns a shared bitmap from HandleImageCache after drawing into it. The requested side is
     * twice the rounded-up radius, so blurRadius 2.3 gives ceil 3 and then 6 pixels.
     */
    @JvmStatic
    fun getOrCreateEmptyBitmap(
        d: CacheScope,
        blurRadius: Float
    ): ImageHandle {
        val requestedSize = Math.ceil(blurRadius.toDouble()).toFloat().toInt() * 2
        var cached = HandleImageCache.image
        var currentCanvas = HandleImageCache.canvas
        var builder = HandleImageCache.drawScope
        // A new square bitmap and canvas are made only when nothing is cached or the cached one is
        // smaller in either dimension; a smaller request reuses the bigger bitmap, so the cache
        // only grows.
        if (cached == null || currentCanvas == null || requestedSize > cached.bitmap.width || requestedSize > cached.bitmap.height) {
            val bitmap = GraphicsFactory.createImage(requestedSize, requestedSize, 1)
            HandleImageCache.image = bitmap
            val canvas = GraphicsFactory.canvasFor(bitmap)
            HandleImageCache.canvas = canvas
            cached = bitmap
            currentCanvas = canvas
        }
        // The canvas draw scope is created once and kept in HandleImageCache for later calls.
        if (builder == null) {
            builder = drawkit.CanvasScope()
            HandleImageCache.drawScope = builder
        }

        val layoutDirection = d.owner.layoutDirection
        val size = SizePacking.pack(cached.bitmap.width.toFloat(), cached.bitmap.height.toFloat())
        val drawScope = builder.params
        // The shared draw scope's density, layout direction, canvas and size are saved before
        // being pointed at this bitmap, so they can be put back after drawing.
        val previousDensity = drawScope.density
        val previousLayoutDirection = drawScope.layoutDirection
        val previousCanvas = drawScope.canvas
        val previousSize = drawScope.size
        drawScope.density = d
        drawScope.layoutDirection = layoutDirection
        drawScope.canvas = currentCanvas
        drawScope.size = size
        // The canvas save pairs with the restore below, keeping the canvas state the same before
        // and after the fills.
        currentCanvas.save()
        // Fills the whole current size with black first, then draws a rect and a round rect, both
        // sized from blurRadius, in the packed color.
        DrawOps.fillRect(
            builder,
            ColorValues.black,
            builder.context.currentSize(),
            0f,
            58
        )
        val rect = SizePacking.pack(blurRadius, blurRadius)
        DrawOps.fillRect(builder, GraphicsFactory.color(4278190080L), rect, 0f, 120)
        val radius = Corners.radius(blurRadius, blurRadius)
        DrawOps.fillRoundRect(
            builder, GraphicsFactory.color(4278190080L), blurRadius, radius, null, 0, 120
        )
        // Restoring the four saved fields leaves the shared draw scope as it was found, so any
        // other user of the same scope sees its own settings again.
        currentCanvas.restore()
        drawScope.density = previousDensity
        drawScope.layoutDirection = previousLayoutDirection
        drawScope.canvas = previousCanvas
        drawScope.size = previousSize
        // The whole cached bitmap is returned, which may be larger than the requested size when an
        // earlier call grew it.
        return cached
    }

    /**
     * Reports whether a root-space pointer position falls inside the layout bounds of the node
     * behind the drop target. A detached node or a detached tail of its outer coordinator gives
     * false before any geometry is read.
     */
    @JvmStatic
    fun isPointInLayout(
        drawDragDropNode: DropTarget,
        pointerPosition: Long
    ): Boolean {
        if (!(drawDragDropNode as ModifierNode).node.attached) {
            return false
        }
        val nodeCoord = NodeLookup.layoutNodeOf(drawDragDropNode).chain.outerCoordinator as Coordinator
        if (!nodeCoord.tailNode.attached) {
            return false
        }
        val size = nodeCoord.measuredSize
        val localPosition = nodeCoord.localToRoot(0L)
        val startX = OffsetMath.x(localPosition)
        val startY = OffsetMath.y(localPosition)
        // measuredSize packs width in the high 32 bits and height in the low 32 bits; each is
        // added to the root position to get the far edges.
        val endX = startX + (size shr 32).toInt()
        val endY = startY + (size and 0xffffffffL).toInt()
        val px = OffsetMath.x(pointerPosition)
        // Both ends count as inside: with origin (10, 20) and size 100 by 50, the point (110, 70)
        // returns true while (111, 70) returns false.
        if (px in startX..endX) {
            val py = OffsetMath.y(pointerPosition)
            if (py in startY..endY) {
                return true
            }
        }
        return false
    }

    /**
     * Composes one selection handle. It picks the corner from handle side, layout direction and
     * crossing, remembers a drag handler, and passes a content lambda to ContentBlock. The restart
     * lambda captures handleOffset after the defaults step, not the original offset argument.
     */
    @JvmStatic
    fun SelectableSwitch(
        state: HandleState,
        isStartHandle: Boolean,
        direction: ResolvedDirection,
        handlesCrossed: Boolean,
        offset: Long,
        element: SuspendPointerInputElement,
        composer: GroupComposer,
        changed: Int
    ) {
        var handleOffset = offset
        composer.startRestartGroup(-843755800)
        var dirty: Int
        // Each parameter owns a 3-bit slot of changed. When the caller left the slot empty it is
        // filled here: 4 shifted into the slot means changed, 2 means unchanged. Bit 8 chooses
        // instance comparison for state.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedFlag(isStartHandle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(direction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedFlag(handlesCrossed)) 2048 else 1024)
        }
        // The offset slot is never compared; when left empty it is marked unchanged (2 in that
        // slot).
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.changed(element)) 131072 else 65536)
        }
        // The mask picks each slot's unchanged bit plus bit 0; the body is skipped only when all
        // six slots read unchanged, bit 0 is clear and the composer allows skipping.
        if ((0x12493 and dirty) == 74898 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val defaultsDirty: Int
            // With bit 0 of changed set and defaults still valid, the defaults block is skipped
            // and the passed offset is kept; in every other case handleOffset is replaced by the
            // packed constant below.
            if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd()
                defaultsDirty = dirty and 0xe000.inv()
            } else {
                defaultsDirty = dirty and 0xe000.inv()
                // Packed "unspecified" offset.
                handleOffset = 9205357640488583168L
            }
            composer.endDefaults()
            val rtl = ResolvedDirection.Rtl
            val ltr = ResolvedDirection.Ltr
            // For the start handle this is true with Ltr and not crossed, or Rtl and crossed; the
            // end handle takes the opposite. Example: start handle, Ltr, not crossed gives true
            // and therefore rightCorner.
            val resolvedTrailing = if (isStartHandle) {
                (direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed)
            } else {
                !((direction == ltr && !handlesCrossed) || (direction == rtl && handlesCrossed))
            }
            val dir = if (resolvedTrailing) Modifiers.rightCorner else Modifiers.leftCorner
            val stateFlags = defaultsDirty and 0xe
            // The drag handler is rebuilt when isStartHandle's slot reads changed, when state
            // reads changed, or when resolvedTrailing changed since the last composition;
            // otherwise the remembered one is reused.
            val invalid = ((defaultsDirty and 0x70) == 32) or
                (stateFlags == 4 || ((defaultsDirty and 8) != 0 && composer.changedInstance(state))) or
                composer.changedFlag(resolvedTrailing)
            var handler = composer.rememberedValue()
            if (invalid || handler === EmptySlot.value) {
                handler = HandleDragHandler(state, isStartHandle, resolvedTrailing)
                composer.updateRememberedValue(handler)
            }
            // The handler is attached to the passed pointer input element, and the resulting
            // modifier is captured by the content lambda together with view settings, offset, side
            // and state.
            val switchModifier = PointerModifiers.attach(element, false, handler as HandleDragHandler)
            val viewSettings = composer.consume(PlatformLocals.viewSettings) as ViewSettings
            // The first slot of stateFlags sits where ContentBlock also expects its first
            // parameter, so state's change bits carry over unchanged; 0x180 sets the bits of the
            // content slot.
            ContentBlock(
                state,
                dir,
                ComposableLambdas.remember(280174801, HandleContentLambda(viewSettings, handleOffset, resolvedTrailing, switchModifier, state), composer),
                composer,
                stateFlags or 0x180
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = HandleRestartLambda(state, isStartHandle, direction, handlesCrossed, handleOffset, element, changed)
        }
    }

    /**
     * Draws a handle as a spacer sized by HandleMetrics, with drawing done by HandleDrawLambda
     * from visibility and isLeft.
     */
    @JvmStatic
    fun HandleGraphic(
        modifier: UiModifier,
        visibility: () -> Any?,
        isLeft: Boolean,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(2111672474)
        val modifierFlags = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
        // Only the modifier slot honours bits already set by the caller; visibility and isLeft are
        // always compared. The body is skipped when all three read unchanged, bit 0 is clear and
        // skipping is allowed.
        if (((modifierFlags or (if (composer.changedInstance(visibility)) 32 else 16) or (if (composer.changedFlag(isLeft)) 256 else 128)) and 0x93) == 146 &&
            composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
        } else {
            Spacers.spacer(
                composer,
                Modifiers.drawWith(
                    androidx.compose.foundation.layout.c_2.n(modifier, HandleMetrics.width, HandleMetrics.height),
                    HandleDrawLambda(visibility, isLeft, 0)
                )
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = HandleDrawRestartLambda(modifier, visibility, isLeft, changed, 0)
        }
    }

    @JvmStatic
    fun intEquals(k1: Int, k2: Int): Boolean = k1 == k2

    /**
     * Compares length elements of array starting at offset with the list using equals. A size
     * mismatch returns false at once, and offset plus length must fit inside array or indexing
     * throws.
     */
    @JvmStatic
    fun arrayRangeEquals(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        other: List<Any?>
    ): Boolean {
        if (length != other.size) return false
        for (i in 0 until length) {
            // Stops at the first unequal pair, so later elements are not read.
            if (array[offset + i] != other[i]) return false
        }
        return true
    }

    /**
     * Formats a slice as "[a, b, c]". The capacity estimate of three characters per element plus
     * brackets only sizes the builder and does not limit the output.
     */
    @JvmStatic
    fun arrayToString(
        array: Array<Any?>,
        offset: Int,
        length: Int,
        thisCollection: ListBase
    ): String {
        val sb = StringBuilder(length * 3 + 2).apply { append("[") }
        for (i in 0 until length) {
            if (i > 0) sb.append(", ")
            // An element that is the collection itself prints as "(this Collection)" instead of
            // calling its toString, which would recurse back into this formatting without end.
            if (array[offset + i] === thisCollection) {
                sb.append("(this Collection)")
            } else {
                sb.append(array[offset + i])
            }
        }
        return sb.append("]").toString()
    }

    /**
     * Nulls the half-open range [fromIndex, toIndex); fromIndex equal to toIndex changes nothing.
     */
    @JvmStatic
    fun fillNulls(
        array: Array<Any?>,
        fromIndex: Int,
        toIndex: Int
    ) {
        for (i in fromIndex until toIndex) array[i] = null
    }

    /**
     * Returns the decoder cast to JsonValueReader, or throws IllegalStateException naming the
     * actual class when another format's reader is used.
     */
    @JvmStatic
    fun requireJsonDecoder(decoder: ValueReader): JsonValueReader {
        if (decoder is JsonValueReader) return decoder
        throw IllegalStateException("This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    /**
     * Returns nothing and only throws IllegalStateException when the writer is not a
     * JsonValueWriter.
     */
    @JvmStatic
    fun requireJsonEncoder(encoder: ValueWriter) {
        if (encoder is JsonValueWriter) return
        throw IllegalStateException("This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got ${encoder::class}")
    }

    /**
     * Rebuilds a parcelable from raw bytes through a pooled Parcel and casts the result; a creator
     * yielding another type throws ClassCastException.
     */
    @JvmStatic
    fun deserializeFromBytes(bytes: ByteArray, creator: Parcelable.Creator<*>): ParcelableItem {
        G_2.h(creator)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        // After unmarshall the parcel position sits at the end of the data; rewinding to 0 lets
        // the creator read from the first byte.
        parcel.setDataPosition(0)
        val item = creator.createFromParcel(parcel) as ParcelableItem
        // The parcel goes back to the pool only after the item has been read from it, since
        // reading after recycle is not allowed.
        parcel.recycle()
        return item
    }

    /**
     * The offset gives left and top, and the size is added for right and bottom: offset (5, 10)
     * with size 20 by 30 gives the rect (5, 10, 25, 40).
     */
    @JvmStatic
    fun rectFromOffsetAndSize(bottomRight: Long, size: Long): PlaneRect {
        val left = OffsetMath.x(bottomRight)
        val top = OffsetMath.y(bottomRight)
        val right = OffsetMath.x(bottomRight) + SizeMath.width(size)
        val bottom = OffsetMath.y(bottomRight) + SizeMath.height(size)
        return PlaneRect(left, top, right, bottom)
    }

    /**
     * Hosts the handle content in a popup placed by a HandlePositioner built from placement and
     * state, remembered between compositions.
     */
    @JvmStatic
    fun ContentBlock(
        state: HandleState,
        placement: Placement,
        content: ComposableContent,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(476043083)
        var dirty: Int
        // Same slot rules as SelectableSwitch: 4 in a slot means changed, 2 unchanged, and bit 8
        // switches state to instance comparison.
        if ((changed and 6) == 0) {
            dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(placement)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
        }
        // 0x93 selects bit 0 and the unchanged bit of each of the three slots; 146 means all
        // unchanged with bit 0 clear.
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val placementChanged = if ((dirty and 0x70) == 32) 1 else 0
            // The positioner is rebuilt when state or placement reads changed; when state's slot
            // is undecided but bit 8 is set, composer.changed(state) decides.
            val invalid = (if ((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.changed(state))) 0 else 1) or placementChanged
            var positioner = composer.rememberedValue()
            if (invalid != 0 || positioner === EmptySlot.value) {
                positioner = HandlePositioner(placement, state)
                composer.updateRememberedValue(positioner)
            }
            // Shifting dirty left by 3 moves content's slot from the third position into the
            // fourth, where content sits in PopupHost.show; 0x180 sets bits in the third slot for
            // the options.
            PopupHost.show(
                positioner as HandlePositioner,
                null,
                PopupOptions(1, false, false),
                content,
                composer,
                ((dirty shl 3) and 0x1c00) or 0x180,
                2
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PopupRestartLambda(state, placement, content, changed, 3)
        }
    }

    /**
     * Fetches HomeViewModel from the current owner, then composes HomeSurface with its state and
     * the entry list wired to controller.
     */
    @JvmStatic
    fun HomeScreen(controller: ScreenController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-857311206)
        val dirty = (if (composer.changedInstance(controller)) 4 else 2) or changed
        // Skips only when controller compares unchanged, bit 0 is clear and the composer allows
        // skipping.
        if ((dirty and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1729797275)
            // Without an owner in the composition there is nowhere to store the view model, so the
            // lookup throws IllegalStateException.
            val owner = OwnerLocals.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            // Owners that supply default creation extras have them passed on; any other owner gets
            // EmptyParams.instance.
            val extras = if (owner is ExtrasProvider) owner.defaultViewModelCreationExtras else EmptyParams.instance
            val viewModel = ViewModelLookup.get(HomeViewModel::class, owner, null, extras, composer)
            composer.endGroup(false)
            val state = (viewModel as HomeViewModel).state
            HomeSurface(state, composer, 0)
            // Shifting by 3 moves controller's slot from first position to second, matching its
            // place in ItemList.show.
            ItemList.show(state.entries, controller, composer, (dirty shl 3) and 0x70)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestartLambda(controller, changed, 2)
        }
    }

    /**
     * Wraps the home content in a surface whose content lambda is remembered under a fixed key and
     * captures state.
     */
    @JvmStatic
    fun HomeSurface(state: HomeState, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1951766768)
        if ((((if (composer.changed(state)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            Surfaces.surface(
                androidx.compose.foundation.layout.c_2.c, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.remember(435853867, StateContentLambda(state, 1), composer), composer, 12582918, 126
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestartLambda(state, changed, 3)
        }
    }

    /**
     * Builds a paragraph for text with empty span and placeholder lists, then wraps it with
     * maxLines and the given constraints; the flags argument is not read here.
     */
    @JvmStatic
    fun createTextPainter(
        text: String,
        textStyle: TextStyleSpec,
        constraints: Long,
        density: DensityScale,
        fontFamilyResolver: FontResolver,
        maxLines: Int,
        flags: Int
    ): TextParagraph {
        val emptyList = EmptyItems.instance
        return TextParagraph(
            ParagraphMeasure(text, textStyle, emptyList, emptyList, fontFamilyResolver, density),
            maxLines,
            false,
            constraints
        )
    }

    /**
     * Emits a full-width row on the background color containing the state's image, a weighted
     * title and a back button.
     */
    @JvmStatic
    fun TopBar(state: TopBarState, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(436865354)
        if (((changed or (if (composer.changed(state)) 4 else 2)) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = EmptyModifier.instance
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val colorScheme = ColorSchemes.localScheme
            val barModifier = androidx.compose.foundation.a_2.b(
                fillWidth,
                (composer.consume(colorScheme) as Palette).background,
                GraphicsFactory.rectangle
            )
            val centerVertical = Alignments.centerVertical
            val rowPolicy = Rows.policy(Arrangements.startRule, centerVertical, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocals()
            val rowModifier = Modifiers.materialize(composer, barModifier)
            val factory = NodeOps.factory
            // A reusable node is created when the composer is inserting and reused otherwise; the
            // policy, locals, key hash and modifier are then applied to that node in this order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, NodeOps.setPolicy, rowPolicy)
            Updaters.set(composer, NodeOps.setLocals, rowLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs,
            // avoiding a redundant update on every pass.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                KeyHashes.update(rowHash, composer, rowHash, setKeyHash)
            }
            Updaters.set(composer, NodeOps.setModifier, rowModifier)
            val rowScope = RowScopeDefault.instance
            val image = state.image
            val imageModifier = androidx.compose.foundation.layout.a_2.n(root, 8f, 0.0f, 0.0f, 0.0f, 14)
            CardImages.image(image, state.description, imageModifier, composer, 384)
            val verticalPadding = 2f
            val titleModifier = rowScope.weighted(
                androidx.compose.foundation.layout.a_2.n(root, 16f, verticalPadding, 0.0f, verticalPadding, 4),
                true
            )
            val titleColor = (composer.consume(colorScheme) as Palette).onBackground
            val titleStyle = (composer.consume(TypeScales.localTypography) as TypeScale).bodyStyle
            TextBlocks.text(state.title, titleModifier, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)
            // With no dispatcher owner in the composition the dispatcher is null and is still
            // passed into BackAction.
            val owner = DispatcherOwners.current(composer)
            val dispatcher = if (owner != null) {
                owner.onBackPressedDispatcher
            } else {
                null
            }
            composer.startReplaceGroup(-90977030)
            val dispatcherChanged = composer.changedInstance(dispatcher)
            var backAction = composer.rememberedValue()
            // The back action is recreated only when the dispatcher instance changes, so the icon
            // button keeps one stable callback.
            if (dispatcherChanged || backAction === EmptySlot.value) {
                backAction = BackAction(dispatcher, 4)
                composer.updateRememberedValue(backAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onBack = backAction as () -> Unit
            composer.endGroup(false)
            Controls.iconButton(onBack, null, false, null, DialogContent.backIcon, composer, 196608, 30)
            // Closes the row node opened above; children emitted before this line belong to the
            // row.
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestartLambda(state, changed, 17)
        }
    }

    /**
     * Fetches DialogViewModel from the current owner and composes DialogSurface with its flow
     * holder.
     */
    @JvmStatic
    fun DialogScreen(changed: Int, composer: GroupComposer) {
        composer.startRestartGroup(-251657405)
        // With no parameters, the only reason to run is a non-zero changed value or the composer
        // refusing to skip.
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1729797275)
            val owner = OwnerLocals.current(composer)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val extras = if (owner is ExtrasProvider) owner.defaultViewModelCreationExtras else EmptyParams.instance
            val viewModel = ViewModelLookup.get(DialogViewModel::class, owner, null, extras, composer)
            composer.endGroup(false)
            DialogSurface((viewModel as DialogViewModel).flowHolder, composer, 0)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = IndexedLambda(changed, 5)
        }
    }

    /**
     * Places the dialog content in a surface using the dialog shape, tone color 38 and dialog
     * elevation; the content lambda is remembered and captures holder.
     */
    @JvmStatic
    fun DialogSurface(holder: FlowHolder, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-1625959578)
        if ((((if (composer.changed(holder)) 4 else 2) or changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.q(EmptyModifier.instance, 312f),
                0.81f
            )
            Surfaces.surface(
                modifier,
                ShapeSets.resolve(ShapeTokens.dialogShape, composer),
                ColorSchemes.toneColor(38, composer),
                0L,
                Elevations.dialog,
                0.0f,
                ComposableLambdas.remember(-853466943, StateContentLambda(holder, 14), composer),
                composer,
                12582918,
                104
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRestartLambda(holder, changed, 16)
        }
    }

    /**
     * Emits one dialog row. Nested nodes are an outer row, a marker box drawn by RowDrawLambda, a
     * box holding an inner row of title and value, and a divider under every row except the last.
     */
    @JvmStatic
    fun ItemRow(
        item: DialogItem,
        isFirst: Boolean,
        isLast: Boolean,
        isSelected: Boolean,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(1780527382)
        // 0x493 selects bit 0 and the unchanged bit of each of the four slots; 1170 means all four
        // compare unchanged with bit 0 clear.
        if (((changed or (if (composer.changed(item)) 4 else 2) or (if (composer.changedFlag(isFirst)) 32 else 16) or
                (if (composer.changedFlag(isLast)) 256 else 128) or (if (composer.changedFlag(isSelected)) 2048 else 1024)) and 0x493) == 1170 &&
            composer.isSkipping()
        ) {
            composer.skipToGroupEnd()
        } else {
            val root = EmptyModifier.instance
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val rowBase = androidx.compose.foundation.layout.a_2.g(fillWidth)
            // The background is read inside its own group so that reading the palette only when
            // selected keeps the group layout stable.
            composer.startReplaceGroup(-2142722537)
            val background = if (isSelected) (composer.consume(ColorSchemes.localScheme) as Palette).selected else ColorValues.transparent
            composer.endGroup(false)
            val rowModifier = androidx.compose.foundation.a_2.b(rowBase, background, GraphicsFactory.rectangle)
            val centerVertical = Alignments.centerVertical
            val startRule = Arrangements.startRule
            val rowPolicy = Rows.policy(startRule, centerVertical, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocals()
            val rowMaterialized = Modifiers.materialize(composer, rowModifier)
            val factory = NodeOps.factory
            // Outer row node: selected rows get the palette's selected color, others a transparent
            // background.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.setPolicy
            Updaters.set(composer, setPolicy, rowPolicy)
            val setLocals = NodeOps.setLocals
            Updaters.set(composer, setLocals, rowLocals)
            val setKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                KeyHashes.update(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updaters.set(composer, setModifier, rowMaterialized)
            // The marker box is 56 units wide; RowDrawLambda receives isFirst and isLast so the
            // marker can differ at list ends.
            val markerBase = androidx.compose.foundation.layout.c_2.c(root, 1.0f)
            val markerWidth = 56f
            Boxes.emptyBox(
                Modifiers.drawWith(
                    androidx.compose.foundation.layout.c_2.q(markerBase, markerWidth),
                    RowDrawLambda(24, 2, isFirst, isLast, 6)
                ),
                composer,
                0
            )
            val gap = 4f
            val boxModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, 0.0f, 0.0f, gap, 0.0f, 11)
            val boxPolicy = Boxes.policyFor(Alignments.boxContentAlign, false)
            val boxHash = composer.compoundKeyHash
            val boxLocals = composer.currentLocals()
            val boxMaterialized = Modifiers.materialize(composer, boxModifier)
            // The box created here stays open until after the divider, so the divider is aligned
            // within it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, boxPolicy)
            Updaters.set(composer, setLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                KeyHashes.update(boxHash, composer, boxHash, setKeyHash)
            }
            Updaters.set(composer, setModifier, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val innerRowModifier = androidx.compose.foundation.layout.c_2.f(root, markerWidth, 0.0f, 2)
            val innerRowPolicy = Rows.policy(startRule, centerVertical, composer, 48)
            val innerRowHash = composer.compoundKeyHash
            val innerRowLocals = composer.currentLocals()
            val innerRowMaterialized = Modifiers.materialize(composer, innerRowModifier)
            // Inner row node holding the title and the value box; it shares the markerWidth value.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, innerRowPolicy)
            Updaters.set(composer, setLocals, innerRowLocals)
            if (composer.inserting || composer.rememberedValue() != innerRowHash) {
                KeyHashes.update(innerRowHash, composer, innerRowHash, setKeyHash)
            }
            Updaters.set(composer, setModifier, innerRowMaterialized)
            val rowScope = RowScopeDefault.instance
            val textColor: Long
            // Each branch has its own replace group key, so switching isSelected swaps groups
            // instead of mixing slot contents.
            if (isSelected) {
                composer.startReplaceGroup(1721133461)
                textColor = (composer.consume(ColorSchemes.localScheme) as Palette).onSelected
            } else {
                composer.startReplaceGroup(1721135083)
                textColor = (composer.consume(ColorSchemes.localScheme) as Palette).onBackground
            }
            composer.endGroup(false)
            val title = item.title
            val titleModifier = androidx.compose.foundation.layout.a_2.n(rowScope.weighted(root, true), 0.0f, gap, gap, gap, 1)
            val titleStyle: TextStyleSpec
            if (isSelected) {
                composer.startReplaceGroup(1721145708)
                titleStyle = (composer.consume(TypeScales.localTypography) as TypeScale).emphasisStyle
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1721147020)
                titleStyle = (composer.consume(TypeScales.localTypography) as TypeScale).bodyStyle
                composer.endGroup(false)
            }
            TextBlocks.text(title, titleModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)
            val valueModifier = androidx.compose.foundation.layout.c_2.r(root, 54f, 0.0f, 2)
            val valuePolicy = Boxes.policyFor(Alignments.valueBoxAlign, false)
            val valueHash = composer.compoundKeyHash
            val valueLocals = composer.currentLocals()
            val valueMaterialized = Modifiers.materialize(composer, valueModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, valuePolicy)
            Updaters.set(composer, setLocals, valueLocals)
            if (composer.inserting || composer.rememberedValue() != valueHash) {
                KeyHashes.update(valueHash, composer, valueHash, setKeyHash)
            }
            Updaters.set(composer, setModifier, valueMaterialized)
            val valueStyle = (composer.consume(TypeScales.localTypography) as TypeScale).emphasisStyle
            TextBlocks.text(item.value, null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 65530)
            // These two closes end the value box and then the inner row, in reverse order of
            // opening.
            composer.endGroup(true)
            composer.endGroup(true)
            composer.startReplaceGroup(-2068052717)
            // The last row draws no divider; the group around it is always opened and closed so
            // the slot layout stays the same.
            if (!isLast) {
                val dividerColor = (composer.consume(ColorSchemes.localScheme) as Palette).dividerColor
                Controls.divider(boxScope.a(root, Alignments.dividerAlign), 1, dividerColor, composer, 48, 0)
            }
            composer.endGroup(false)
            // Closes the box and then the outer row, completing the four nodes opened above.
            composer.endGroup(true)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ItemRestartLambda(item, isFirst, isLast, isSelected, changed)
        }
    }

    /**
     * Builds the bus icon once on a 24 by 24 viewport from three filled paths and caches it in
     * cachedDirectionsBus.
     */
    @JvmStatic
    fun directionsBusIcon(): VectorImage {
        val current = cachedDirectionsBus
        // A cached icon is returned without rebuilding.
        if (current != null) return current
        val builder = VectorBuilder("Outlined.DirectionsBus", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
        val black = ColorValues.black
        val fill = SolidFill(black)
        val pathBuilder = PathStarts.startAt(12.0f, 2.0f).apply {
            curveBy(-4.42f, 0.0f, -8.0f, 0.5f, -8.0f, 4.0f)
            verticalBy(10.0f)
            curveBy(0.0f, 0.88f, 0.39f, 1.67f, 1.0f, 2.22f)
            lineTo(5.0f, 20.0f)
            curveBy(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalBy(1.0f)
            curveBy(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            verticalBy(-1.0f)
            horizontalBy(8.0f)
            verticalBy(1.0f)
            curveBy(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            horizontalBy(1.0f)
            curveBy(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            verticalBy(-1.78f)
            curveBy(0.61f, -0.55f, 1.0f, -1.34f, 1.0f, -2.22f)
            lineTo(20.0f, 6.0f)
            curveBy(0.0f, -3.5f, -3.58f, -4.0f, -8.0f, -4.0f)
            close()
            moveTo(17.66f, 4.99f)
            lineTo(6.34f, 4.99f)
            curveTo(6.89f, 4.46f, 8.31f, 4.0f, 12.0f, 4.0f)
            smoothCurveBy(5.11f, 0.46f, 5.66f, 0.99f)
            close()
            moveTo(18.0f, 6.99f)
            lineTo(18.0f, 10.0f)
            lineTo(6.0f, 10.0f)
            lineTo(6.0f, 6.99f)
            horizontalBy(12.0f)
            close()
            moveTo(17.66f, 16.73f)
            lineBy(-0.29f, 0.27f)
            lineTo(6.63f, 17.0f)
            lineBy(-0.29f, -0.27f)
            curveTo(6.21f, 16.62f, 6.0f, 16.37f, 6.0f, 16.0f)
            verticalBy(-4.0f)
            horizontalBy(12.0f)
            verticalBy(4.0f)
            curveBy(0.0f, 0.37f, -0.21f, 0.62f, -0.34f, 0.73f)
            close()
        }
        // First path: the outlined body with its window and panel holes as extra closed subpaths
        // in one node list.
        VectorBuilder.addPath(builder, pathBuilder.nodes, 0, fill, null, 1.0f, 0, 2, 1.0f)
        // The two wheel paths start at (7, 14.5) and (14, 14.5) after the relative move, then add
        // two relative arcs with opposite last arguments, 3 and -3.
        VectorBuilder.addPath(
            builder,
            arrayListOf(
                MoveNode(8.5f, 14.5f),
                RelativeMoveNode(-1.5f, 0.0f),
                RelativeArcNode(1.5f, 1.5f, 3.0f),
                RelativeArcNode(1.5f, 1.5f, -3.0f)
            ), 0, SolidFill(black), null, 1.0f, 0, 2, 1.0f
        )
        VectorBuilder.addPath(
            builder,
            arrayListOf(
                MoveNode(15.5f, 14.5f),
                RelativeMoveNode(-1.5f, 0.0f),
                RelativeArcNode(1.5f, 1.5f, 3.0f),
                RelativeArcNode(1.5f, 1.5f, -3.0f)
            ), 0, SolidFill(black), null, 1.0f, 0, 2, 1.0f
        )
        return builder.build().also { cachedDirectionsBus = it }
    }

    /**
     * Builds the widgets icon once as one filled path and caches it in cachedWidgets.
     */
    @JvmStatic
    fun widgetsIcon(): VectorImage {
        val current = cachedWidgets
        if (current != null) return current

        val builder = VectorBuilder("Outlined.Widgets", 24.0f, 24.0f, 24.0f, 24.0f, false, 96)
        val fill = SolidFill(ColorValues.black)
        val pathBuilder = pathkit.PathSteps(3)
        pathBuilder.moveTo(16.66f, 4.52f)
        pathBuilder.lineBy(2.83f, 2.83f)
        pathBuilder.lineBy(-2.83f, 2.83f)
        pathBuilder.lineBy(-2.83f, -2.83f)
        pathBuilder.lineBy(2.83f, -2.83f)
        pathBuilder.moveTo(9.0f, 5.0f)
        pathBuilder.verticalBy(4.0f)
        pathBuilder.lineTo(5.0f, 9.0f)
        pathBuilder.lineTo(5.0f, 5.0f)
        pathBuilder.horizontalBy(4.0f)
        // nodes is the builder's own node list, so nodes added here directly land in sequence
        // between the builder calls around them.
        val nodes = pathBuilder.nodes
        nodes.add(RelativeMoveNode(10.0f, 10.0f))
        pathBuilder.verticalBy(4.0f)
        pathBuilder.horizontalBy(-4.0f)
        pathBuilder.verticalBy(-4.0f)
        pathBuilder.horizontalBy(4.0f)
        pathBuilder.moveTo(9.0f, 15.0f)
        pathBuilder.verticalBy(4.0f)
        pathBuilder.lineTo(5.0f, 19.0f)
        pathBuilder.verticalBy(-4.0f)
        pathBuilder.horizontalBy(4.0f)
        // This relative move starts the next subpath from the current point, so it must stay
        // between the two surrounding builder calls.
        nodes.add(RelativeMoveNode(7.66f, -13.31f))
        pathBuilder.lineTo(11.0f, 7.34f)
        pathBuilder.lineTo(16.66f, 13.0f)
        pathBuilder.lineBy(5.66f, -5.66f)
        pathBuilder.lineBy(-5.66f, -5.65f)
        pathBuilder.close()
        pathBuilder.moveTo(11.0f, 3.0f)
        pathBuilder.lineTo(3.0f, 3.0f)
        pathBuilder.verticalBy(8.0f)
        pathBuilder.horizontalBy(8.0f)
        pathBuilder.lineTo(11.0f, 3.0f)
        pathBuilder.close()
        pathBuilder.moveTo(21.0f, 13.0f)
        pathBuilder.horizontalBy(-8.0f)
        pathBuilder.verticalBy(8.0f)
        pathBuilder.horizontalBy(8.0f)
        pathBuilder.verticalBy(-8.0f)
        pathBuilder.close()
        pathBuilder.moveTo(11.0f, 13.0f)
        pathBuilder.lineTo(3.0f, 13.0f)
        pathBuilder.verticalBy(8.0f)
        pathBuilder.horizontalBy(8.0f)
        pathBuilder.verticalBy(-8.0f)
        pathBuilder.close()
        // All subpaths share one fill and are added as one path.
        VectorBuilder.addPath(builder, nodes, 0, fill, null, 1.0f, 0, 2, 1.0f)
        return builder.build().also { cachedWidgets = it }
    }

    /**
     * Wraps source in a SourceAdapter and pairs it with transform in a new FlowHolder; nothing is
     * cached despite the name.
     */
    @JvmStatic
    fun createCachedFlow(
        source: (Any?, Any?) -> Any?,
        transform: (Any?) -> Any?
    ): FlowHolder =
        FlowHolder(
            SourceAdapter(source),
            transform
        )
}

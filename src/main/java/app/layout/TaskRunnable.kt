/*
 * Acts as a single callable whose behaviour is fixed by the integer id chosen at construction,
 * with first and second holding the captured values that the chosen branch casts to the types it
 * expects. Several branches register or install something and return a DisposeCallback built from
 * the same captured pair. Others place measured children, build grid constraints, react to key or
 * pointer input, or tear down an input session. Each branch either ignores the argument or casts
 * it to one type, so an id must be paired with matching first, second and argument types or a
 * ClassCastException follows.
 */
package app.layout

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import callbacks.CallbackLambda
import callbacks.DropHandlers
import channel.ChannelResults
import channel.EventChannel
import composable.RestartableContent
import editing.EditingValue
import editing.WrappedInputConnection
import entries.EntryType
import entries.ListEntry
import events.ViewEvent
import focus.FocusHandle
import gestures.SelectionGestureHandler
import graphics.DrawPath
import graphics.LayerScope
import grid.GridSpanProvider
import grid.ItemSpan
import gridmeasure.GridMeasureProvider
import interaction.InteractionEvent
import items.IndexedItemFunction
import items.ItemFunction
import keys.KeyEvents
import keys.KeyInput
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemRegistry
import lifecycle.LifecycleStage
import matching.RegexMatch
import messaging.ChannelHolder
import offsets.OffsetPacking
import placement.MeasuredChild
import placement.PlaceScope
import platform.CompositionWrapper
import platform.ConfigurationChangeCallbacks
import platform.ContentLambda
import platform.FrameAwaiter
import platform.OwnerSet
import platform.PlatformInputSession
import platform.ResourceChangeCallbacks
import platform.SoftKeyboard
import platform.TextInputHost
import platform.UiDispatcher
import platform.UiFrameClock
import pointer.CloseCallback
import pointer.InteropTouchFilter
import pointer.InteropTouchState
import pointer.PointerChange
import resolution.ResolveContext
import runtime.MutableStateHolder
import selection.FieldSelectionManager
import shapes.PathShape
import textfield.CursorHandleMode
import textfield.FieldLambda
import textfield.FieldState
import textfield.InlineContentHolder
import textfield.TextDelegate
import textfield.TextFieldHelpers
import textinput.TextInputView
import textlayout.TextLayout
import textlayout.TextRangeValue
import tree.LinkedNode
import app.ui.input.SelectionMode
import tree.TreeNode
import unit.IntOffsetBox
import unit.LayoutConstraints
import values.KeyTypes
import viewsupport.ViewHelper
import viewsupport.ViewInsetsHelper
import widgets.TaggedView
import java.lang.ref.WeakReference

// Several one-argument lambda bodies share this class; [id] selects the body to run.
class TaskRunnable(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Takes the dispatcher's lock so the removal is serialised with any other code that
     * synchronises on that lock; the argument is unused.
     */
    private fun removeListener(obj: Any?): Any {
        val dispatcher = first as UiDispatcher
        val awaiter = second as FrameAwaiter
        synchronized(dispatcher.lock) {
            dispatcher.pendingFrameCallbacks.remove(awaiter)
        }
        return Unit
    }

    override fun invoke(obj: Any?): Any? {
        when (id) {
            0 -> {
                val holder = first as WindowInsetsHolder
                val view = second as View
                // accessCount works as a usage counter: only a call that finds it at zero installs
                // the insets listener on the view, while every call increments it and returns a
                // DisposeCallback over the same holder and view.
                if (holder.accessCount == 0) {
                    // read for its class-initialisation side effect
                    ViewHelper.declaredField
                    val listener = holder.insetsListener
                    ViewInsetsHelper.setInsetsListener(view, listener)
                    // Insets are requested right away only when the view is already attached; a
                    // detached view gets only the attach-state listener added below.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewHelper.setInsetsAnimationCallback(view, listener)
                }
                holder.accessCount++
                return DisposeCallback(0, holder, view)
            }
            1 -> {
                val event = obj as MotionEvent
                val actionMasked = event.actionMasked
                val filter = second as InteropTouchFilter
                // For masked action 0 the filter's Boolean result picks the stored dispatch state,
                // with true giving 2 and false giving 3; for every other action the filter still
                // runs but its result is discarded.
                if (actionMasked == 0) {
                    val state = if (filter.onTouchEvent.invoke(event) as Boolean) 2 else 3
                    (first as InteropTouchState).dispatchState = state
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }
            2 -> {
                // The cause may be null; it goes unchanged to the close callback, the channel
                // close and each undelivered element.
                val cause = obj as Throwable?
                (first as CloseCallback).invoke(cause)
                val holder = second as ChannelHolder
                (holder.channel as EventChannel).closeOrCancel(false, cause)
                // hand every element still buffered to the undelivered-element handler
                do {
                    // The loop stops at the first receive that yields null, so every element
                    // tryReceive still returns reaches the handler with the same cause.
                    val element = ChannelResults.getOrNull((holder.channel as EventChannel).tryReceive())
                    if (element != null) {
                        DropHandlers.onUndelivered.invoke(element, cause)
                    }
                } while (element != null)
                return Unit
            }
            3 -> {
                // Builds one (item index, constraints) pair per span on the requested line, with
                // item indices counting up from firstItemIndex and start slots accumulating span
                // widths. Example: spans 1, 2, 1 with firstItemIndex 10 give items 10, 11 and 12
                // measured at start slots 0, 1 and 3.
                val configuration = (first as GridSpanProvider).getLineConfiguration((obj as Number).toInt())
                val spans = configuration.spans as List<*>
                val result = ArrayList<Any?>(spans.size)
                var itemIndex = configuration.firstItemIndex
                var startSlot = 0
                for (index in 0 until spans.size) {
                    val span = (spans[index] as ItemSpan).packedValue.toInt()
                    val constraints = (second as GridMeasureProvider).childConstraints(startSlot, span)
                    result.add(Pair(itemIndex, LayoutConstraints(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            4 -> {
                val registry = first as LazyItemRegistry
                // The key in second is removed from the registry at once, and a DisposeCallback
                // over the same registry and key is returned.
                registry.items.remove(second)
                return DisposeCallback(1, registry, second)
            }
            5 -> {
                // Maps the index argument to the item at that position in the captured list and
                // applies the item function to it; branches 6 and 28 do the same.
                val item = (second as List<*>)[(obj as Number).toInt()]
                return (first as ItemFunction).invoke(item)
            }
            6 -> {
                val item = (second as List<*>)[(obj as Number).toInt()]
                return (first as ItemFunction).invoke(item)
            }
            7 -> {
                val context = first as Context
                val callbacks = second as ConfigurationChangeCallbacks
                // Registration goes to the application context, while the returned DisposeCallback
                // carries the context that was passed in.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposeCallback(2, context, callbacks)
            }
            8 -> {
                val context = first as Context
                val callbacks = second as ResourceChangeCallbacks
                // Same steps as branch 7 for the resource callbacks, tagged 3 in the returned
                // DisposeCallback.
                context.applicationContext.registerComponentCallbacks(callbacks)
                return DisposeCallback(3, context, callbacks)
            }
            9 -> {
                val host = second as TextInputHost
                val callback = CallbackLambda(host, 16)
                return PlatformInputSession(first as TextInputView, callback)
            }
            10 -> {
                val session = first as PlatformInputSession
                // Under the session lock the session is marked disposed, each still-reachable
                // connection closes and drops its delegate, and the list is cleared, all as one
                // step for any thread synchronising on that lock.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val size = connections.size
                    // The size check keeps the do-while from reading content[0] when there are no
                    // connections.
                    if (size > 0) {
                        val content = connections.content
                        var index = 0
                        do {
                            // A reference whose connection has been collected yields null and is
                            // skipped; a connection whose delegate is already null is left alone.
                            val connection = (content[index] as WeakReference<*>).get() as WrappedInputConnection?
                            if (connection != null) {
                                val delegate = connection.delegate
                                if (delegate != null) {
                                    connection.closeDelegate(delegate)
                                    connection.delegate = null
                                }
                            }
                        } while (++index < size)
                    }
                    session.connections.clear()
                }
                (second as TextInputHost).inputService.job.cancel()
                return Unit
            }
            11 -> return removeListener(obj)
            12 -> {
                ((first as UiFrameClock).choreographer as Choreographer).removeFrameCallback(second as FrameAwaiter)
                return Unit
            }
            13 -> {
                val owners = obj as OwnerSet
                val wrapper = first as CompositionWrapper
                // A disposed wrapper ignores new content entirely.
                if (!wrapper.disposed) {
                    val lifecycle = owners.lifecycleOwner.lifecycle
                    val content = second as RestartableContent
                    wrapper.lastContent = content
                    // The first call only records the lifecycle and observes it, without setting
                    // content here; later calls push the content into the wrapped composition when
                    // the lifecycle is at least CREATED and otherwise only leave it in
                    // lastContent.
                    if (wrapper.addedLifecycle == null) {
                        wrapper.addedLifecycle = lifecycle
                        lifecycle.addObserver(wrapper)
                    } else if (lifecycle.currentState.isAtLeast(LifecycleStage.CREATED)) {
                        val block = ContentLambda(wrapper, content, 1)
                        // -2000640158 is the composition key of the wrapped content
                        val restartable = RestartableContent(-2000640158, block, true)
                        wrapper.original.setContent(restartable)
                    }
                }
                return Unit
            }
            14 -> {
                (obj as MutableList<Any?>).add(ListEntry(second as List<*>, EntryType.standard))
                return Unit
            }
            15 -> {
                val value = obj as EditingValue
                // The callback runs only when the new value differs from the captured one, so
                // passing the current value again triggers nothing.
                if (first as EditingValue != value) {
                    (second as (Any?) -> Any?).invoke(value)
                }
                return Unit
            }
            16 -> {
                // Returns true only when the branch below clears the selection, false for any
                // other key, key type or handle state.
                val event = (obj as KeyInput).nativeEvent
                var handled = false
                // back key (4) with key type 1 leaves selection mode
                if ((first as FieldState).handleState() == CursorHandleMode.Selection && event.keyCode == 4
                    && KeyTypes.equalsType(KeyEvents.typeOf(event), 1)
                ) {
                    (second as FieldSelectionManager).clearSelection(null)
                    handled = true
                }
                return handled
            }
            17 -> {
                val scope = obj as PlaceScope
                val measure = (second as InlineContentHolder).measureFunction as () -> Any?
                val placements = TextFieldHelpers.resolvePlacements(first as List<*>, measure)
                if (placements != null) {
                    for (index in 0 until placements.size) {
                        val placement = placements[index] as Pair<*, *>
                        val child = placement.first as MeasuredChild
                        val offset = placement.second as (() -> Any?)?
                        PlaceScope.placeAt(scope, child, if (offset != null) (offset.invoke() as IntOffsetBox).packed else 0L)
                    }
                }
                return Unit
            }
            18 -> {
                val event = (obj as KeyInput).nativeEvent
                var handled = false
                // A null device, a virtual device, a source of 257, a key type other than 2 or a
                // device lacking source 513 each leave handled false.
                val device = event.device
                // hardware D-pad key presses (not from a keyboard source) move focus; the centre key shows the keyboard
                if (device != null && (device.supportsSource(513)
                            && (!device.isVirtual && (KeyTypes.equalsType(KeyEvents.typeOf(event), 2) && event.source != 257)))
                ) {
                    // Only the first matching code from 19 to 23 acts: 19 to 22 pass different
                    // arguments to the focus handle's d and report its result, while 23 shows the
                    // keyboard when a controller exists and reports handled even without one.
                    val isUp = TextFieldHelpers.isKey(19, event)
                    val focus = first as FocusHandle
                    if (isUp) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(5)
                    } else if (TextFieldHelpers.isKey(20, event)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(6)
                    } else if (TextFieldHelpers.isKey(21, event)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(3)
                    } else if (TextFieldHelpers.isKey(22, event)) {
                        handled = (focus as androidx.compose.ui.focus.b_2).d(4)
                    } else if (TextFieldHelpers.isKey(23, event)) {
                        val controller = (second as FieldState).keyboardController
                        if (controller != null) {
                            (controller as SoftKeyboard).show()
                        }
                        handled = true
                    }
                }
                return handled
            }
            19 -> {
                val holder = first as MutableStateHolder
                val interaction = second as InteractionEvent
                // Nothing changes here; the holder and interaction are only packed into the
                // returned DisposeCallback.
                return DisposeCallback(4, holder, interaction)
            }
            20 -> {
                val delegate = first as TextDelegate
                val listener = second as (Any?) -> Any?
                delegate.listeners.add(listener)
                return DisposeCallback(5, delegate, listener)
            }
            21 -> {
                val layerScope = obj as LayerScope
                val delegate = first as TextDelegate
                var shape: PathShape? = null
                var path: DrawPath? = null
                // A clip is built only when the delegate check passes, a layout result exists and
                // the range coerces to non-null; otherwise setShape and setClip are never called.
                if (FieldLambda(delegate, 2).invoke() as Boolean) {
                    val layout = delegate.layoutResult.value as TextLayout?
                    if (layout != null) {
                        val range = TextDelegate.coerceRange(second as TextRangeValue, layout)
                        if (range != null) {
                            val start = range.start
                            val end = range.end
                            val rangePath = layout.getPathForRange(start, end)
                            val startBox = layout.getBoundingBox(start)
                            val last = end - 1
                            // On a single line the path shifts left by the smaller of the two
                            // boxes' left edges, otherwise not horizontally; it always shifts up
                            // by the first box's top. Example: lefts 30 and 12 with top 40 move
                            // the path by (-12, -40).
                            val endBox = layout.getBoundingBox(last)
                            // flipping both packed sign bits negates the offset, moving the path to the origin
                            rangePath.translate(
                                OffsetPacking.pack(
                                    if (layout.getLineForOffset(start) == layout.getLineForOffset(last)) Math.min(endBox.left, startBox.left) else 0.0f,
                                    startBox.top
                                ) xor -0x7fffffff80000000L
                            )
                            path = rangePath
                        }
                    }
                }
                if (path != null) {
                    // The shape exists only when a path was computed, and the clip flag is set
                    // together with it.
                    shape = PathShape(path, 17)
                }
                if (shape != null) {
                    layerScope.setShape(shape)
                    layerScope.setClip(true)
                }
                return Unit
            }
            22 -> {
                val scope = obj as PlaceScope
                // Children in the first list are placed at fixed packed offsets before those in
                // the second, whose offsets come from functions evaluated now, or 0 when the
                // function is null; a null list is skipped.
                val placed = first as ArrayList<*>?
                if (placed != null) {
                    for (index in 0 until placed.size) {
                        val entry = placed[index] as Pair<*, *>
                        PlaceScope.placeAt(scope, entry.first as MeasuredChild, (entry.second as IntOffsetBox).packed)
                    }
                }
                val pending = second as ArrayList<*>?
                if (pending != null) {
                    for (index in 0 until pending.size) {
                        val entry = pending[index] as Pair<*, *>
                        val child = entry.first as MeasuredChild
                        val offset = entry.second as (() -> Any?)?
                        PlaceScope.placeAt(scope, child, if (offset != null) (offset.invoke() as IntOffsetBox).packed else 0L)
                    }
                }
                return Unit
            }
            24 -> {
                val match = obj as RegexMatch
                val startRef = first as kotlin.jvm.internal.u_2
                // -1 marks an unset start, so only the first match sets it, while second is
                // overwritten each time with the index just past the match. Example: matches over
                // 3..5 then 9..10 leave the start at 3 and the end at 11.
                if (startRef.b == -1) {
                    startRef.b = match.range().start
                }
                val next = match.range().endInclusive + 1
                (second as kotlin.jvm.internal.u_2).b = next
                // Each match yields an empty string as this lambda's result.
                return ""
            }
            25 -> {
                val index = (obj as Number).toInt()
                val item = (second as List<*>)[index]
                // Unlike branch 5, the index itself is passed to the function along with the item.
                return (first as IndexedItemFunction).invoke(index, item)
            }
            26 -> {
                val node = obj as TreeNode
                // Only LinkedNode instances are resolved against the captured context and appended
                // to the deque; true is returned for every node.
                if (node is LinkedNode) {
                    val resolved = node.owner.resolver.resolve(second as ResolveContext)
                    (first as ArrayDeque<Any?>).addLast(resolved)
                }
                return true
            }
            27 -> {
                (first as EventHandler).invoke(obj as ViewEvent)
                // clears the tag kept under this view id
                (second as TaggedView).setTag(2131230795, null)
                return Unit
            }
            28 -> {
                val item = (second as List<*>)[(obj as Number).toInt()]
                return (first as ItemFunction).invoke(item)
            }
            else -> {
                // Each id without its own branch lands here and treats the argument as a pointer
                // change.
                val change = obj as PointerChange
                val position = change.position
                val mode = second as SelectionMode
                val handler = first as SelectionGestureHandler
                val manager = handler.manager as FieldSelectionManager
                var consumed = false
                // The selection is updated and the change consumed only when the manager is
                // enabled, its current text is non-empty and its field state has a layout result;
                // otherwise the change is left unconsumed.
                if (manager.isEnabled() && manager.currentValue().annotatedText.text.length != 0) {
                    val state = manager.fieldState
                    if (state != null && state.layoutResult() != null) {
                        handler.updateSelection(manager.currentValue(), position, false, mode)
                        consumed = true
                    }
                }
                if (consumed) {
                    change.consume()
                }
                return Unit
            }
        }
    }
}

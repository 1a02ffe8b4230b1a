/*
 * Implements one function object whose behaviour is chosen by an integer opcode. The opcodes cover
 * layout placement, text-field state and drawing, lifecycle observers, view binding from resolved
 * specs, pager and gallery list updates, and sheet swipe animation. Each constructor stores its
 * arguments in the generic receiver, subject and payload fields, and invoke casts them back to the
 * types its opcode branch expects. Branches that use the invoke argument read it as a placement
 * scope, query result, text value, drawing scope, command list, style scope, boolean, animation
 * frame or number; the other branches ignore it. Branches 9, 10 and 28 return a disposer object,
 * and every other branch returns Unit.
 */
package app.layout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationFrame
import async.Launcher
import binding.ItemsDiffCallback
import binding.StateBinder
import callbacks.IndicatorCountListener
import context.BindingContext
import context.EventCallback
import app.storage.CursorEntry
import database.EntryReader
import drag.DraggableOffsetNode
import draw.DrawingScope
import draw.FillStyle
import expressions.ListExpression
import expressions.Resolver
import filter.EntryPredicate
import gallery.GalleryAdapter
import gestures.Axis
import graphics.ColorValue
import graphics.ShadowSpec
import host.HostView
import indicator.IndicatorStyler
import input.InputSession
import input.OffsetMapper
import input.TextValue
import items.ItemsUtils
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lifecycle.OwnerComponent
import lifecycle.TargetEvent
import listeners.PagerLayoutListener
import measure.MeasureContext
import measure.MeasuredItem
import measure.Placer
import model.AlignmentSpec
import model.BorderSpec
import model.CollectionSpec
import model.ContentSpec
import model.HorizontalAlign
import model.IndicatorSpec
import model.ItemsSpec
import model.SeparatorSpec
import model.SizeUnit
import model.TabTitleStyle
import model.TabsSpec
import model.TextSpec
import model.VerticalAlign
import model.ViewSpec
import observers.EventObserver
import observers.ObserverConfig
import observers.ObserverDisposer
import observers.ResumeObserver
import packing.PackUtils
import pager.PageScrollListener
import pager.PagesAdapter
import render.ContentBinder
import runtime.MutableValue
import runtime.ReadState
import scope.TaskScope
import sheet.AnimateToTask
import sheet.CompletionAction
import sheet.SheetStateHolder
import sheet.SwipeController
import sqlite.QueryResult
import style.Decoration
import style.NoForeground
import app.sort.CallbackAdapter
import support.ViewBinder
import support.ViewUtils
import tabs.TabsDefaults
import tabviews.TabTitleView
import tabviews.TitleBarLayout
import text.LinkItem
import text.Paragraphs
import text.TextRangeItem
import text.TextSpan
import text.TextStyleSpec
import textfield.FieldState
import textfield.LinkState
import textfield.StyleScope
import textfield.TextChangeHandler
import util.MathUtils
import views.BorderDrawer
import views.ContentView
import views.FlowContainerView
import views.GalleryView
import views.IndicatorView
import views.ItemView
import views.LinearContainerView
import views.PagerView
import views.TabsLayoutView
import views.TextLabelView

/** Shared one-argument function object; [opcode] selects what [invoke] does. */
class RenderAction private constructor(
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val subject: Any?,
    @JvmField val payload: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Stores the arguments for opcode 29, which no numbered branch matches, so invoke runs its
     * else branch with placement as receiver, node as subject and placeable as payload.
     */
    constructor(placement: MeasureContext, node: DraggableOffsetNode, placeable: MeasuredItem) : this(29, placement, node, placeable)

    /**
     * Maps to opcode 2, reordering the arguments so that placement becomes receiver, node becomes
     * subject and placeable becomes payload.
     */
    constructor(placeable: MeasuredItem, placement: MeasureContext, node: PaddingNode) : this(2, placement, node, placeable)

    /**
     * Maps to opcode 13: resolver becomes the receiver used to build the divider, separator
     * becomes the subject and view becomes the payload.
     */
    constructor(separator: SeparatorSpec?, ownerResolver: Resolver, view: LinearContainerView, resolver: Resolver) : this(13, resolver, separator, view)

    /**
     * Maps to opcode 20 with the RecyclerView as receiver, the pager as subject and listenerRef as
     * payload, so the scroll listener created on one call is still held on later calls.
     */
    constructor(pagerView: PagerView, listenerRef: Ref.ObjectRef<Any?>, host: HostView, view: RecyclerView) : this(20, view, pagerView, listenerRef)

    /**
     * Maps to opcode 3, so each invoke evaluates list against resolver again and hands the result
     * to callback.
     */
    constructor(callback: (Any?) -> Any?, list: ListExpression, resolver: Resolver) : this(3, resolver, callback, list)

    /**
     * General form for the remaining opcodes, with view stored as subject; the argument order has
     * to match the casts made by the chosen branch.
     */
    constructor(owner: Any?, view: View, payload: Any?, receiver: Any?, opcode: Int) : this(opcode, receiver, view, payload)

    /**
     * Same general form without a view; an opcode that does not fit the stored argument types only
     * fails, with ClassCastException, when invoke runs.
     */
    constructor(subject: Any?, payload: Any?, receiver: Any?, opcode: Int) : this(opcode, receiver, subject, payload)

    override fun invoke(p1: Any?): Any? = when (opcode) {
        // Places the measured item at the node's x and y converted to pixels, calling
        // placeRelative when rtlAware is set and place otherwise.
        0 -> {
            val scope = p1 as Placer
            val node = subject as OffsetNode
            val rtlAware = node.rtlAware
            val p = receiver as MeasureContext
            val p3 = payload as MeasuredItem
            if (rtlAware) {
                Placer.placeRelative(scope, p3, p.toPixels(node.x), p.toPixels(node.y))
            } else {
                Placer.place(scope, p3, p.toPixels(node.x), p.toPixels(node.y))
            }
            Unit
        }
        // Same placement as branch 0, applied to an OffsetElementNode.
        1 -> {
            val scope = p1 as Placer
            val node = subject as OffsetElementNode
            val rtlAware = node.rtlAware
            val p = receiver as MeasureContext
            val p3 = payload as MeasuredItem
            if (rtlAware) {
                Placer.placeRelative(scope, p3, p.toPixels(node.x), p.toPixels(node.y))
            } else {
                Placer.place(scope, p3, p.toPixels(node.x), p.toPixels(node.y))
            }
            Unit
        }
        2 -> {
            val scope = p1 as Placer
            val node = subject as PaddingNode
            val padding = node.padding
            val p = receiver as MeasureContext
            // The left offset depends on the current layout direction, while the top offset is
            // read without it.
            val width = p.toPixels(padding.leftPadding(p.getLayoutDirection()))
            val height = p.toPixels(node.padding.topPadding())
            Placer.place(scope, payload as MeasuredItem, width, height)
            Unit
        }
        3 -> {
            val list = (payload as ListExpression).evaluate(receiver as Resolver)
            (subject as (Any?) -> Any?).invoke(list)
            Unit
        }
        // Visits every row of the query result; an empty cursor, or one that cannot move to its
        // first row, adds nothing.
        4 -> {
            val cursor = (p1 as QueryResult).cursor()
            if (cursor.count != 0 && cursor.moveToFirst()) {
                do {
                    // A new CursorEntry wraps the cursor for each row, and released is set on it,
                    // matched or not, before the cursor advances.
                    val entry = CursorEntry(subject as EntryReader, cursor)
                    // Matching ids go into a LinkedHashSet, so a repeated id is kept once, in the
                    // order it was first seen.
                    if ((payload as EntryPredicate).invoke(entry) as Boolean) {
                        (receiver as LinkedHashSet<Any?>).add(entry.id)
                    }
                    entry.released = true
                } while (cursor.moveToNext())
            }
            Unit
        }
        5 -> {
            // The full value, selection included, is always stored, but the callback fires only
            // when the text changes; moving the cursor inside the same text updates both states
            // without a callback.
            val value = p1 as TextValue
            (payload as MutableValue).setValue(value)
            val lastText = receiver as MutableValue
            // The comparison uses the text recorded on the previous call, which is read before
            // lastText is overwritten below.
            val wasEqual = (lastText.getValue() as String?) == value.annotated.text
            val annotated = value.annotated
            lastText.setValue(annotated.text)
            if (!wasEqual) {
                (subject as (Any?) -> Any?).invoke(annotated.text)
            }
            Unit
        }
        6 -> {
            val drawScope = p1 as DrawingScope
            val state = subject as FieldState
            // Nothing is drawn at all while the field has no layout holder.
            val holder = state.getLayoutHolder()
            if (holder != null) {
                val canvas = drawScope.getDrawContext().getCanvas()
                val selection = (state.selectionRange.getValue() as TextSpan).packed
                val preview = (state.previewRange.getValue() as TextSpan).packed
                val highlightColor = state.highlightColor
                val collapsed = TextSpan.isCollapsed(selection)
                val layout = holder.layout
                val paint = state.highlightPaint
                val mapper = receiver as OffsetMapper
                val layoutInput = layout.input
                // At most one highlight is drawn. A non-collapsed selection uses highlightColor.
                // Otherwise a non-collapsed preview range uses the text colour. Otherwise the
                // selection carried by payload uses highlightColor.
                if (!collapsed) {
                    paint.setColorValue(highlightColor)
                    val startPos = mapper.mapOffset(TextSpan.min(selection))
                    val endPos = mapper.mapOffset(TextSpan.max(selection))
                    // Offsets pass through OffsetMapper first, and a range whose mapped ends
                    // coincide draws no path.
                    if (startPos != endPos) {
                        canvas.drawPath(layout.pathForRange(startPos, endPos), paint)
                    }
                } else if (!TextSpan.isCollapsed(preview)) {
                    val textColor = layoutInput.style.getColor()
                    // 16 is the packed value of an unspecified color
                    val resolvedColor = if (textColor != 16L) textColor else ColorValue.UNSPECIFIED
                    // The preview keeps the text colour but scales its alpha by 0.2, so a fully
                    // opaque text colour gives a highlight with alpha 0.2.
                    paint.setColorValue(ColorValue.withAlpha(ColorValue.alphaOf(resolvedColor) * 0.2f, resolvedColor))
                    val startPos = mapper.mapOffset(TextSpan.min(preview))
                    val endPos = mapper.mapOffset(TextSpan.max(preview))
                    if (startPos != endPos) {
                        canvas.drawPath(layout.pathForRange(startPos, endPos), paint)
                    }
                } else {
                    val current = payload as TextValue
                    if (!TextSpan.isCollapsed(current.selection)) {
                        paint.setColorValue(highlightColor)
                        val range = current.selection
                        val startPos = mapper.mapOffset(TextSpan.min(range))
                        val endPos = mapper.mapOffset(TextSpan.max(range))
                        if (startPos != endPos) {
                            canvas.drawPath(layout.pathForRange(startPos, endPos), paint)
                        }
                    }
                }
                val size = layout.size
                val paragraphs = layout.paragraphs
                // size packs the width in the high and the height in the low 32 bits
                val shouldClip = ((size shr 32).toInt() < paragraphs.width || paragraphs.exceededMaxLines || (size and 0xFFFFFFFFL).toInt() < paragraphs.height) &&
                    !PackUtils.matches(layoutInput.overflow, 3)
                // Clipping applies when the laid-out width or height is smaller than the
                // paragraphs or lines were cut at the maximum, unless the overflow matches 3; for
                // example, 140-wide paragraphs in a 100-wide layout are clipped to 100 across.
                if (shouldClip) {
                    val bounds = MathUtils.rectOf(0L, PackUtils.sizeOf((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt()))
                    // save comes before clipRect so the restore in the finally block removes the
                    // clip even if painting throws.
                    canvas.save()
                    canvas.clipRect(bounds)
                }
                val spanStyle = layoutInput.style.spanStyle
                val decorationValue = spanStyle.decoration
                val foreground = spanStyle.foreground
                // Missing decoration, shadow and draw style fall back to NONE, NONE and the fill
                // style, so the paint calls never receive null for them.
                val decoration = decorationValue ?: Decoration.NONE
                val shadow = spanStyle.shadow ?: ShadowSpec.NONE
                val drawStyle = spanStyle.drawStyle ?: FillStyle.INSTANCE
                try {
                    val brush = foreground.getBrush()
                    val noForeground = NoForeground.INSTANCE
                    // A foreground with a brush paints through paintBrush with the foreground
                    // alpha, otherwise paintColor uses its colour; NoForeground instead supplies
                    // alpha 1.0 or the unspecified colour.
                    if (brush != null) {
                        Paragraphs.paintBrush(paragraphs, canvas, brush, if (foreground !== noForeground) foreground.getAlpha() else 1.0f, shadow, decoration, drawStyle)
                    } else {
                        Paragraphs.paintColor(paragraphs, canvas, if (foreground !== noForeground) foreground.getColor() else ColorValue.UNSPECIFIED, shadow, decoration, drawStyle)
                    }
                } finally {
                    if (shouldClip) canvas.restore()
                }
            }
            Unit
        }
        7 -> {
            val commands = p1 as List<Any?>
            // The session is read from the reference on every call; when it is null only the
            // handler is told of the result.
            val session = (receiver as Ref.ObjectRef<*>).element as InputSession?
            val result = (subject as CallbackAdapter).applyCommands(commands)
            session?.updateState(null, result)
            (payload as TextChangeHandler).invoke(result)
            Unit
        }
        8 -> {
            val scope = p1 as StyleScope
            val range = payload as TextRangeItem
            val item = range.item
            val styles = (item as LinkItem).getStyles()
            var pressed: TextStyleSpec? = null
            val base = styles?.style
            // Bits 1, 2 and 4 of the interaction flags select the focused, hovered and pressed
            // link styles respectively.
            val flags = (receiver as LinkState).interactionFlags
            var focused = if ((flags.getIntValue() and 1) != 0) (item as LinkItem).getStyles()?.focusedStyle else null
            // Styles stack in the order base, focused, hovered, pressed, and each merge runs only
            // when the layer below is not null. For example, with flags 5 and a base style, base
            // merges focused, that result merges a null hovered, and that result merges pressed.
            if (base != null) {
                focused = base.merge(focused)
            }
            var hovered = if ((flags.getIntValue() and 2) != 0) (item as LinkItem).getStyles()?.hoveredStyle else null
            if (focused != null) {
                hovered = focused.merge(hovered)
            }
            if ((flags.getIntValue() and 4) != 0) {
                pressed = (item as LinkItem).getStyles()?.pressedStyle
            }
            if (hovered != null) {
                pressed = hovered.merge(pressed)
            }
            // No style is added when no layer produced one, such as with no base style and no flag
            // set; otherwise the merged style covers the range from start to end.
            if (pressed != null) {
                scope.builder.addStyle(pressed, range.start, range.end)
            }
            Unit
        }
        9 -> {
            // Registers a lifecycle observer on the owner and returns a disposer that holds the
            // owner and the observer, not Unit.
            val observer = EventObserver(0, payload as TargetEvent, receiver as MutableValue)
            val owner = subject as OwnerComponent
            owner.getLifecycle().addObserver(observer)
            EffectDisposer(6, owner, observer)
        }
        10 -> {
            // The same reference object goes to both the observer and the disposer, so a value one
            // stores there is visible to the other.
            val observerRef = Ref.ObjectRef<Any?>()
            val observer = ResumeObserver(payload as ObserverConfig, observerRef, receiver as (Any?) -> Any?)
            val owner = subject as OwnerComponent
            owner.getLifecycle().addObserver(observer)
            ObserverDisposer(owner, observer, observerRef, 0)
        }
        11 -> {
            val alignment = subject as AlignmentSpec
            val resolver = payload as Resolver
            // Both alignment expressions are resolved again on every call before the combined
            // gravity is set.
            val horizontal = alignment.horizontalAlignment.evaluate(resolver)
            val vertical = alignment.verticalAlignment.evaluate(resolver) as VerticalAlign
            (receiver as LinearContainerView).setGravity(ViewUtils.gravityOf(horizontal as HorizontalAlign, vertical))
            Unit
        }
        // Same as branch 11, applied to a FlowContainerView.
        12 -> {
            val alignment = subject as AlignmentSpec
            val resolver = payload as Resolver
            val horizontal = alignment.horizontalAlignment.evaluate(resolver)
            val vertical = alignment.verticalAlignment.evaluate(resolver) as VerticalAlign
            (receiver as FlowContainerView).setGravity(ViewUtils.gravityOf(horizontal as HorizontalAlign, vertical))
            Unit
        }
        13 -> {
            val separator = subject as SeparatorSpec?
            val dividerStyle = separator?.style
            val view = payload as LinearContainerView
            // A null separator, or a separator without a style, clears the divider by passing
            // null; otherwise the style becomes a drawable built with the view's display metrics.
            view.setDividerDrawable(
                if (dividerStyle != null) ViewUtils.toDrawable(dividerStyle, view.getResources().getDisplayMetrics(), receiver as Resolver) else null
            )
            Unit
        }
        14 -> {
            ViewBinder.bindTo(payload as Resolver, receiver as ViewSpec, subject as View)
            Unit
        }
        15 -> {
            val spec = receiver as ItemsSpec
            StateBinder.bind(subject as ItemView, payload as BindingContext, spec.items)
            Unit
        }
        16 -> {
            IndicatorStyler.applyStyle(subject as IndicatorView, payload as Resolver, receiver as IndicatorSpec)
            Unit
        }
        17 -> {
            val spec = subject as TextSpec
            val resolver = payload as Resolver
            val longValue = (spec.fontSize.evaluate(resolver) as Number).toLong()
            // clamp the value to the Int range
            val high = longValue shr 31
            // Values outside the Int range saturate. For example, 3000000000 shifted right by 31
            // gives 1, so the size becomes Int.MAX_VALUE, while -5 gives -1 and stays -5.
            val size = if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else longValue.toInt()
            // Any unit ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException.
            val unit = spec.fontSizeUnit.evaluate(resolver) as SizeUnit
            val view = receiver as TextLabelView
            // size unit ordinal to a TypedValue complex unit
            val typedUnit = when (unit.ordinal) {
                0 -> 1
                1 -> 2
                2 -> 0
                else -> throw NoWhenBranchMatchedException()
            }
            val sizeF = size.toFloat()
            view.setTextSize(typedUnit, sizeF)
            // Letter spacing is divided by the clamped font size, so a spacing of 1.6 with size 16
            // is set as 0.1.
            view.setLetterSpacing((spec.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / sizeF)
            Unit
        }
        18 -> {
            ContentBinder.applySpec(subject as ContentView, payload as ContentSpec, receiver as Resolver)
            Unit
        }
        19 -> {
            // Does nothing when the gallery has no adapter. Otherwise items are collected again
            // from the spec with the binding context's resolver, and ItemsDiffCallback is built
            // over the current and new items. CallbackAdapter is built over the new items, and
            // refresh runs last.
            val adapter = (subject as GalleryView).getAdapter() as GalleryAdapter?
            if (adapter != null) {
                val bindingContext = receiver as BindingContext
                val newItems = ItemsUtils.collectItems(payload as CollectionSpec, bindingContext.resolver)
                val currentItems = adapter.items
                val diffCallback = ItemsDiffCallback(currentItems, newItems)
                val updateCallback = CallbackAdapter(adapter, newItems)
                androidx.recyclerview.widget.d_2.c(diffCallback).a(updateCallback)
                adapter.refresh()
            }
            Unit
        }
        20 -> {
            val hasPeeked = p1 as Boolean
            val pagerView = subject as PagerView
            val peekAdapter = pagerView.getViewPager().getAdapter()
            val pagesAdapter = if (peekAdapter is PagesAdapter) peekAdapter else null
            // The adapter is switched only when its infinite flag differs from the new value, so
            // repeated calls with the same value neither notify nor move the page.
            if (pagesAdapter != null && pagesAdapter.infinite != hasPeeked) {
                pagesAdapter.infinite = hasPeeked
                // Pages from 0 up to the page source count are reported as changed, and the
                // current item shifts by 2: forward when enabling, back when disabling, so page 3
                // becomes 5 or 1.
                pagesAdapter.notifyItemRangeChanged(0, pagesAdapter.pageSource.getCount())
                val host = pagesAdapter.pagerView
                host.currentItem = host.currentItem + (if (hasPeeked) 2 else -2)
            }
            val listenerRef = payload as Ref.ObjectRef<Any?>
            val recyclerView = receiver as RecyclerView
            // The listener is created once and kept in listenerRef, so later calls, including
            // those with false, work with that same instance.
            if (hasPeeked) {
                var listener = listenerRef.element as androidx.recyclerview.widget.g0_2?
                if (listener == null) {
                    listener = PageScrollListener(pagerView, 0)
                    listenerRef.element = listener
                }
                recyclerView.q(listener)
            } else {
                val listener = listenerRef.element as androidx.recyclerview.widget.g0_2?
                if (listener != null) {
                    recyclerView.k0?.remove(listener)
                }
            }
            Unit
        }
        21 -> {
            val pagerView = subject as PagerView
            // Runs the same diff and refresh as branch 19 for the pager, which also has to keep
            // its current page.
            val adapter = pagerView.getViewPager().getAdapter() as PagesAdapter?
            if (adapter != null) {
                val bindingContext = receiver as BindingContext
                val newItems = ItemsUtils.collectItems(payload as CollectionSpec, bindingContext.resolver)
                val currentItems = adapter.items
                val size = currentItems.size
                // changeCount is zeroed and the current page saved before the diff runs, so their
                // later values come only from this update.
                adapter.changeCount = 0
                val host = adapter.pagerView
                val position = host.currentItem
                adapter.savedPosition = position
                val diffCallback = ItemsDiffCallback(currentItems, newItems)
                val updateCallback = CallbackAdapter(adapter, newItems)
                androidx.recyclerview.widget.d_2.c(diffCallback).a(updateCallback)
                adapter.refresh()
                // If changeCount after the update differs from the old item count, the pager moves
                // to savedPosition as it stands after the update. If they are equal, for example 5
                // and 5, it returns to the page read before the update.
                host.currentItem = if (adapter.changeCount != size) adapter.savedPosition else position
            }
            // The indicator reached through the count listener is then updated with its stored
            // params; this step is skipped when there is no listener or no params.
            val countListener = pagerView.pagerOnItemsCountChange
            if (countListener != null) {
                val indicator = (countListener as IndicatorCountListener).indicator as IndicatorView
                val params = indicator.params
                if (params != null) {
                    indicator.update(params)
                }
            }
            val recyclerView = pagerView.getRecyclerView()
            recyclerView?.u0(pagerView.currentItem)
            // A new PagerLayoutListener is added every time this branch runs.
            pagerView.getViewPager().addOnLayoutChangeListener(PagerLayoutListener(pagerView, 1))
            Unit
        }
        22 -> {
            val tabs = subject as TabsSpec
            val titleStyle = tabs.tabTitleStyle ?: TabsDefaults.DEFAULT_TITLE_STYLE
            val paddings = titleStyle.paddings
            val resolver = payload as Resolver
            val lineHeight = titleStyle.lineHeight
            // Height is the line height, or the font size times 1.3 truncated, plus the inner and
            // outer top and bottom paddings, converted from dp at the end. For example, font 12
            // without a line height gives 15, and paddings 6, 6, 0 and 0 bring it to 27.
            val textHeight = if (lineHeight != null) {
                (lineHeight.evaluate(resolver) as Number).toLong()
            } else {
                ((titleStyle.fontSize.evaluate(resolver) as Number).toFloat() * 1.3f).toLong()
            }
            val withTop = (paddings.top.evaluate(resolver) as Number).toLong() + textHeight
            val withBottom = (paddings.bottom.evaluate(resolver) as Number).toLong() + withTop
            val outerPaddings = tabs.titlePaddings
            val withOuterTop = (outerPaddings.top.evaluate(resolver) as Number).toLong() + withBottom
            val totalHeight = (outerPaddings.bottom.evaluate(resolver) as Number).toLong() + withOuterTop
            val view = receiver as TitleBarLayout
            val displayMetrics = view.getResources().getDisplayMetrics()
            view.getLayoutParams().height = ViewUtils.dpToPx(totalHeight, displayMetrics)
            Unit
        }
        23 -> {
            val titleView = (subject as TabsLayoutView).getTitleLayout()
            val titleStyle = receiver as TabTitleStyle?
            TabsDefaults.applyTitleStyle(titleView, payload as Resolver, titleStyle ?: TabsDefaults.DEFAULT_TITLE_STYLE)
            Unit
        }
        24 -> {
            val titleStyle = subject as TabTitleStyle
            val resolver = payload as Resolver
            val textSizeValue = (titleStyle.fontSize.evaluate(resolver) as Number).toLong()
            // clamp the value to the Int range
            val high = textSizeValue shr 31
            val fontSize = if (high != 0L && high != -1L) (if (textSizeValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE) else textSizeValue.toInt()
            val unitExpression = titleStyle.fontSizeUnit
            // size unit ordinal to a TypedValue complex unit
            val unitMode = when ((unitExpression.evaluate(resolver) as SizeUnit).ordinal) {
                0 -> 1
                1 -> 2
                2 -> 0
                else -> throw NoWhenBranchMatchedException()
            }
            val sizeF = fontSize.toFloat()
            val view = receiver as TabTitleView
            view.setTextSize(unitMode, sizeF)
            view.setLetterSpacing((titleStyle.letterSpacing.evaluate(resolver) as Number).toDouble().toFloat() / sizeF)
            val lineHeight = titleStyle.lineHeight
            // A line height, when present, is applied with the same size unit as the font; a
            // missing line height is passed as null.
            ViewUtils.applyLineHeight(view, if (lineHeight != null) lineHeight.evaluate(resolver) as Long? else null, unitExpression.evaluate(resolver) as SizeUnit)
            Unit
        }
        25 -> {
            val drawer = subject as BorderDrawer
            drawer.applyBorder(payload as BorderSpec, receiver as Resolver)
            // The view is invalidated after the border spec is applied so that it draws again with
            // the new border.
            drawer.view.invalidate()
            Unit
        }
        26 -> {
            val frame = p1 as AnimationFrame
            val floatValue = (frame.valueState.getValue() as Number).toFloat()
            val previous = subject as Ref.FloatRef
            // Moves the swipe by the change in the animated value since the last frame, and
            // cancels the animation when the controller absorbs a different amount.
            val length = floatValue - previous.element
            val controller = payload as SwipeController
            val dist = controller.offsetState.getFloatValue()
            controller.dispatchOffset(dist + length)
            // consumed is what the controller actually moved. For example, previous 10 and frame
            // 25 request 15; if the offset only goes from 100 to 105, the gap of 10 exceeds 0.5
            // and the frame is cancelled.
            val consumed = controller.offsetState.getFloatValue() - dist
            // previous is updated even on a frame that gets cancelled, and the latest velocity is
            // left in the receiver reference.
            previous.element = (frame.valueState.getValue() as Number).toFloat()
            val velocity = (frame.spec.fromVector.invoke(frame.velocityVector) as Number).toFloat()
            (receiver as Ref.FloatRef).element = velocity
            if (Math.abs(length - consumed) > 0.5f) {
                frame.cancel()
            }
            Unit
        }
        27 -> {
            val target = (p1 as Number).toFloat()
            val sheetState = payload as SheetStateHolder
            // Every call starts a new AnimateToTask toward the given target in the task scope and
            // attaches a CompletionAction built from the sheet state and the receiver callback.
            val task = AnimateToTask(sheetState, target, null)
            val job = Launcher.launchDefault(subject as TaskScope, null, 0, task, 3)
            job.invokeOnCompletion(CompletionAction(sheetState, receiver as () -> Unit, 1))
            Unit
        }
        28 -> {
            // Wraps payload in an EventCallback observer and returns a disposer that also holds
            // the receiver callback.
            val observer = EventCallback(payload as (Any?) -> Any?, 3)
            val owner = subject as OwnerComponent
            owner.getLifecycle().addObserver(observer)
            ObserverDisposer(receiver as () -> Unit, owner, observer)
        }
        else -> {
            val scope = p1 as Placer
            val lookingAhead = (receiver as MeasureContext).isLookingAhead()
            val node = subject as DraggableOffsetNode
            // During lookahead the offset is the anchor position of the state's current value;
            // otherwise it is the live offset from requireOffset.
            val offset = if (lookingAhead) {
                node.state.anchors().positionOf((node.state.currentValueState as ReadState).getValue())
            } else {
                node.state.requireOffset()
            }
            val direction = node.orientation
            // The offset goes on the x axis only for Horizontal and on the y axis only for
            // Vertical, and both values are rounded before placement.
            val ctx = if (direction == Axis.Horizontal) offset else 0.0f
            val ctx1 = if (direction != Axis.Vertical) 0.0f else offset
            val width = MathUtils.round(ctx)
            val height = MathUtils.round(ctx1)
            Placer.place(scope, payload as MeasuredItem, width, height)
            Unit
        }
    }
}

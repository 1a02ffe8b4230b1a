package app.dispatch2

import androidx.compose.foundation.lazy.LazyListScope
import app.actions.BoundAction
import app.arrivals2.IndexedLambda
import app.arrivals2.ListItemContent
import app.common.Invoker
import app.dispatch3.PagerHolder
import app.flow.PrimaryKey
import app.flow.SecondaryKey
import app.flow.ValueBox
import app.keys.KeyLambda
import app.layout.AutoScrollStep
import app.layout.LayoutInfoUtils
import app.layout.ScrollDirection
import app.layout.State
import app.lifecycle.LifecycleOwnerWrapper
import app.lists.ContentTypeLambda
import app.loading.ItemsState
import app.nodes.ItemTypeLambda
import app.pages.PageItemContent
import app.pages.Pages
import app.route.RouteListData
import app.route.SlotComposables
import app.screens.CalcError
import app.screens.CalcNoneState
import app.screens.ComposableContents
import app.screens.DiffCalcResult
import app.screens.ItemSelector
import app.screens.Loaded
import app.screens.ScreenSlots
import app.selectors.SelectorLambda
import app.settings2.ThemeSettingsHolder
import app.settings2.ThemeSwitchContent
import app.state.StateHolder
import app.stops.StopGroup
import app.lorlevex.RoutesList
import app.sync.Sinks
import app.timetable.model.RouteRef
import app.timetable.model.SortKey
import app.transit.CallbackHolder
import app.transit.Section
import app.transit.TransitScreens
import app.transit.TransitSlots
import app.translate.ui.TransitScreenLambda
import app.trips.EntryValue
import app.trips.Row
import app.trips.RouteEvent
import app.trips.SortedEntry
import app.trips.ui.TripItemRenderer
import app.update.Runner
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * One function object that runs one of several lambda bodies, chosen by [kind],
 * on the value it captured.
 */
@OptIn(InternalSerializationApi::class)
class LambdaDispatcher(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
  /**
   * Each branch casts both p1 and captured to the types it expects, so a mismatched pair fails
   * with ClassCastException instead of falling through to another branch. Branches that only cause
   * side effects return Unit. The others return a String or a Boolean.
   */
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      // Builds the descriptor for the captured polymorphic serializer. It adds a "type" element
      // and a "value" element. The value's serial name wraps the result of g() on the serializer's
      // a in "kotlinx.serialization.Polymorphic<...>".
      0 -> {
        val builder = p1 as ClassSerialDescriptorBuilder
        builder.element("type", E8.p0_2.b)
        builder.element(
          "value",
          buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" + ((captured as PolymorphicSerializer<*>).a as kotlin.jvm.internal.e_2).g() + ">",
            C8.k_2.g
          )
        )
        builder.b_3 = R7.v_2.b_3
        return Unit
      }
      // Renders row it as "<f[it]>: <g[it].a()>". Both f and g are indexed by the same it, so an
      // index past the end of either one throws.
      1 -> {
        val it = p1 as Int
        val holder = captured as C8.h_2
        return holder.f[it] + ": " + holder.g[it].a()
      }
      4 -> {
        (p1 as p0.N).e(((captured as W.J0_2).value as Number).toFloat())
        return Unit
      }
      // The cast only checks that the argument is a Map before it is handed to onChange. Any other
      // argument fails here, not inside the sink.
      5 -> {
        p1 as Map<*, *>
        (captured as Sinks).onChange(p1)
        return Unit
      }
      // Uses the same "<name>: <value>" format as kind 1, but the second part comes from calling
      // i(index) instead of indexing a second collection.
      6 -> {
        val index = p1 as Int
        val holder = captured as E8.d0_2
        return holder.e[index] + ": " + holder.i(index).a()
      }
      // The three elements are declared in the fixed order first, second, third, so their element
      // indices are 0, 1 and 2. Reordering these calls changes those indices.
      7 -> {
        val builder = p1 as ClassSerialDescriptorBuilder
        val c = captured as E8.q0_2
        builder.element("first", c.a.descriptor)
        builder.element("second", c.b_3.descriptor)
        builder.element("third", c.c.descriptor)
        return Unit
      }
      // Emits one lazy item per page with a null key, so pages are identified only by position.
      8 -> {
        val scope = p1 as LazyListScope
        val items = (captured as Pages).pages
        scope.items(items.size, null, ItemTypeLambda(items, 1), e0.a_2(-632812321, PageItemContent(items, 0), true))
        return Unit
      }
      9 -> {
        (p1 as p0.N).e(((captured as u.w0_2).k.value as Number).toFloat())
        return Unit
      }
      // Handles one drag delta. It first adds p1 to dragOffset. Then, only while an item is being
      // dragged, it may swap that item with a neighbour and drive auto-scrolling near the edges.
      10 -> {
        p1 as Float
        val a = (captured as State).reorderState
        a.dragOffset.h(a.dragOffset.g() + p1)
        val dragged = a.draggedItem()
        if (dragged != null) {
          // start is the dragged item's offset o plus the drag delta, which is the item's current
          // leading edge in the list's coordinates.
          val start = dragged.o + a.dragDelta()
          val listState = a.listState
          val viewportEnd = (LayoutInfoUtils.viewportRange(listState.h()).c as Number).toInt()
          val autoScroller = a.autoScroller
          // A swap is attempted only when no auto-scroll direction is active, so items are not
          // reordered while the list is scrolling by itself.
          if ((autoScroller.current as ScrollDirection?) == null) {
            val end = dragged.p + start
            // First visible item whose center lies within the dragged item and that can take its place.
            val target = (listState.h().j as Iterable<*>).firstOrNull {
              val item = it as B.w_2
              // Example: the dragged item has start 100 and size p 50, so end is 150. A candidate
              // with o 120 and p 40 has its center at 140 and qualifies, as long as its key
              // differs, it is reorderable and it lies fully inside [0, viewportEnd].
              val center = item.p / 2.0f + item.o
              start <= center && center <= end &&
                dragged.a != item.a && a.reorderableKeys.contains(item.k) &&
                item.o >= 0 && item.o + item.p <= viewportEnd
            } as B.w_2?
            if (target != null) {
              a.moveItem(dragged, target)
            }
          }
          // edge is the leading edge shifted by listState.h().p and edgePadding. fromStart
          // measures its distance to the start of the viewport, and toEnd measures its distance to
          // viewportEnd.
          val edge = start + listState.h().p + a.edgePadding
          val fromStart = edge - 0
          val toEnd = viewportEnd - edge
          val threshold = a.scrollThreshold
          if (fromStart < threshold) {
            // Speed is (1 - clamp((d + threshold) / (2 * threshold), 0, 1)) * 10. With threshold
            // 40: d = -40 gives 10, d = 0 gives 5, and d = 39 gives 0.125. So the scroll speeds up
            // as the edge moves past the boundary. Direction 1 scrolls toward the start; direction
            // 2 scrolls toward the end.
            autoScroller.start((1 - ((fromStart + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10, 1, AutoScrollStep(a, 0))
          } else if (toEnd < threshold) {
            autoScroller.start((1 - ((toEnd + threshold) / (threshold * 2)).coerceIn(0.0f, 1.0f)) * 10, 2, AutoScrollStep(a, 1))
          } else {
            // When neither edge is within the threshold, any running job is cancelled and current
            // is cleared. This re-enables swapping on the next delta.
            val job = autoScroller.job as p8.y0_2?
            job?.cancel(null)
            autoScroller.current = null
          }
        }
        return Unit
      }
      // The value derived from p1 is stored into the captured object's field b, not returned.
      11 -> {
        val x = o0.b_2.e((p1 as E0.p_2).L(0L))
        (captured as kotlin.jvm.internal.t_2).b = x
        return Unit
      }
      // The runner's callback is invoked immediately, before the CallbackHolder for this owner is
      // built and returned.
      12 -> {
        p1 as LifecycleOwnerWrapper
        val c = captured as Runner
        c.callback.invoke()
        return CallbackHolder(p1, c, 2)
      }
      // The items list is read from the state's value at the moment this builder runs. Later
      // changes to it take effect only when the builder runs again.
      13 -> {
        val scope = p1 as LazyListScope
        val c = captured as PagerHolder
        val a = ((c.state as W.b0_2).value as ItemsState).items
        val keys = KeySelector(6)
        val size = (a as List<*>).size
        val key = KeyLambda(25, keys, a)
        val contentType = ContentTypeLambda(a, 3)
        val content = ListItemContent(a, c, 2)
        scope.items(size, key, contentType, e0.a_2(-1091073711, content, true))
        return Unit
      }
      // The argument is only type-checked. a() runs only when captured is non-null, and a captured
      // value that is not an H0.t0_2 throws at the cast.
      14 -> {
        p1 as I.Y_2
        val c = captured as H0.X0_2?
        if (c != null) {
          (c as H0.t0_2).a()
        }
        return Unit
      }
      // One row per available theme, with no keys, followed by a single extra item keyed "c" after
      // all of them.
      16 -> {
        val scope = p1 as LazyListScope
        val c = captured as ThemeSettingsHolder
        val b = c.availableThemes
        val types = ContentTypeSelector(18)
        val size = (b as List<*>).size
        val contentType = SelectorLambda(9, types, b)
        val content = ListItemContent(b, c, 3)
        scope.items(size, null, contentType, e0.a_2(-632812321, content, true))
        A.B_2.q(scope, "c", e0.a_2(-1185577290, ThemeSwitchContent(c, 0), true), 1)
        return Unit
      }
      // Unlike kinds 8 and 16, routes get a key lambda, so each route row keeps its identity when
      // the list changes.
      17 -> {
        val scope = p1 as LazyListScope
        val c = captured as RoutesList
        val a = c.routes
        val keys = KeySelector(11)
        val size = a.size
        val key = SelectorLambda(13, keys, a)
        val contentType = ItemTypeLambda(a, 5)
        val content = ListItemContent(a, c, 4)
        scope.items(size, key, contentType, e0.a_2(-1091073711, content, true))
        return Unit
      }
      // Emits two fixed items, then the trip rows, then a section that depends on the current
      // calculation state.
      18 -> {
        val scope = p1 as LazyListScope
        val c = captured as StateHolder
        A.B_2.q(scope, "a", e0.a_2(1046052039, ComposableContents(c, 0), true), 1)
        A.B_2.q(scope, "b", e0.a_2(-1501294608, ComposableContents(c, 1), true), 1)
        val value = (c.items as W.b0_2).value as List<*>
        val types = ContentTypeSelector(29)
        val size = value.size
        scope.items(size, null, IndexedLambda(types, value, 3), e0.a_2(-632812321, TripItemRenderer(value, 3), true))
        val value1 = (c.current as W.b0_2).value as app.screens.State?
        when (value1) {
          is Loaded -> {
            A.B_2.q(scope, "d", e0.a_2(1545009103, TransitScreenLambda(value1, 18), true), 1)
          }

          is CalcError -> {
            A.B_2.q(scope, "e", e0.a_2(-287031802, TransitScreenLambda(value1, 19), true), 1)
          }

          // idle and loading are matched by equality. loading adds nothing, and any state not
          // listed here throws.
          CalcNoneState.idle -> {
            A.B_2.q(scope, "f", ScreenSlots.idleContent, 1)
          }

          is DiffCalcResult -> {
            A.B_2.q(scope, "g", ScreenSlots.resultHeader, 1)
            val empty = value1.transport.isEmpty()
            val b = value1.stops
            // The empty item appears only when transport and stops are both empty. Otherwise, each
            // non-empty list gets its own header followed by its rows.
            if (empty && b.isEmpty()) {
              A.B_2.q(scope, "h", ScreenSlots.emptyResult, 1)
            } else {
              val a = value1.transport
              if (a.isNotEmpty()) {
                A.B_2.q(scope, "i", ScreenSlots.transportHeader, 1)
                scope.items(a.size, null, ItemTypeLambda(a, 6), e0.a_2(-1091073711, ListItemContent(a, value1, 5), true))
              }
              if (b.isNotEmpty()) {
                A.B_2.q(scope, "i", ScreenSlots.stopsHeader, 1)
                val stopTypes = ItemSelector(0)
                scope.items(b.size, null, IndexedLambda(stopTypes, b, 4), e0.a_2(-632812321, TripItemRenderer(b, 4), true))
              }
            }
          }

          CalcNoneState.loading -> {}

          else -> {
            throw NoWhenBranchMatchedException()
          }
        }
        return Unit
      }
      // The identity check prints a placeholder instead of calling toString on the collection
      // itself, which would otherwise recurse without end.
      19 -> {
        return if (p1 === (captured as AbstractCollection<*>)) "(this Collection)" else p1.toString()
      }
      20 -> {
        p1 as Map.Entry<*, *>
        val c = captured as AbstractMap<*, *>
        return (if (p1.key === c) "(this Map)" else p1.key.toString()) + '=' + (if (p1.value === c) "(this Map)" else p1.value.toString())
      }
      // Returns true when any of the five fields differs by equals, and false only when all of
      // them match.
      22 -> {
        val it = p1 as Row
        val c = captured as Row
        return c.key != it.key
            || c.title != it.title
            || c.count != it.count
            || c.selected != it.selected
            || c.extra != it.extra
      }
      23 -> {
        p1 as RouteEvent
        val c = captured as RouteEvent
        // type is compared by reference, while route is compared through RouteRef.areEqual.
        return p1.type !== c.type || !RouteRef.areEqual(p1.route, c.route)
      }
      24 -> {
        p1 as EntryValue
        val c = captured as EntryValue
        return p1.type !== c.type || !RouteRef.areEqual(p1.route, c.route) || !SortKey.areEqual(p1.sortKey, c.sortKey)
      }
      // Only sortKey decides the result; any other fields of the two entries are ignored.
      25 -> {
        p1 as SortedEntry
        return !SortKey.areEqual(p1.sortKey, (captured as SortedEntry).sortKey)
      }
      26 -> {
        p1 as Int
        return (captured as b0.l_2).c(p1)
      }
    }
    // Reached for any kind without a branch, namely 2, 3, 15, 21, negative values, and values
    // above 26.
    throw IllegalArgumentException("Unknown kind: $kind")
  }
}

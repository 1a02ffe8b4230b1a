/*
 * Kind 0 measures a layout whose single child is sized and placed from a list of M4_2 items and a
 * scroll state. It picks the current item, blends its a and b values toward the next or previous
 * item by the state's fractional offset, measures the child from those values, and returns a
 * layout that places the child through ScrollLayoutAction. Kind 1 clears the owner field of a
 * y8.c_2 through its static field updater and then calls f(null) on it. The two Object fields hold
 * different types for each kind.
 */
package app.arrivals;

import E0.E_2;
import E0.H_2;
import E0.P;

import b1.a_2;

import S.M4_2;

import W.X_2;

import R7.n_2;
import R7.o_2;
import R7.w_2;

import app.dispatch2.DispatchFunction;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ScrollToItemLambda implements d8.f_2 {
  public final int kind;
  public final Object $items;
  public final Object $scrollState;

  public ScrollToItemLambda(List $items, DispatchFunction layoutAction, E.d_2 $scrollState) {
    this.kind = 0;
    this.$items = $items;
    this.$scrollState = $scrollState;
  }

  @Override
  public Object invoke(Object $this$SubcomposeLayout$iv, Object $this$measurable$iv, Object $this$Layout) {
    switch (kind) {
      case 0: {
        H_2 subcompose = (H_2) $this$SubcomposeLayout$iv;
        E_2 measurables = (E_2) $this$measurable$iv;
        a_2 constraints = (a_2) $this$Layout;
        List items = (List) this.$items;

        E0.G_2 cycleLayout;
        // With no items, the layout gets 0 as its second size and DispatchFunction(9) as its
        // placement block, and the scroll state is never read.
        if (items.isEmpty()) {
          cycleLayout = subcompose.l(a_2.i(constraints.a), 0, w_2.b, new DispatchFunction(9));
        } else {
          int scroll = o_2.S(items);
          E.G_2 scrollState = (E.d_2) this.$scrollState;
          // current is clamped to o_2.S(items), so a state index past that bound selects the item
          // at the bound. For example, if o_2.S gives 2 and the state gives 5, current is 2.
          int current = Math.min(scroll, Integer.valueOf(scrollState.j()).intValue());

          M4_2 currentItem = (M4_2) items.get(current);
          // Either neighbour may be null; the checks below then fall back to the current item
          // alone.
          M4_2 prevItem = (M4_2) n_2.p0(current - 1, items);
          M4_2 nextItem = (M4_2) n_2.p0(current + 1, items);

          // The sign of this fraction picks the neighbour. A positive value blends toward the next
          // item, a negative value blends toward the previous item with the sign flipped, and zero
          // or a null neighbour uses the current item unchanged.
          float currentY = ((X_2) scrollState.c.d).g();
          int yPos;
          if (currentY > 0.0F && nextItem != null) {
            yPos = subcompose.X(p2.s_2.G(currentItem.b, nextItem.b, currentY));

          } else if (currentY < 0.0F && prevItem != null) {
            yPos = subcompose.X(p2.s_2.G(currentItem.b, prevItem.b, -currentY));

          } else {
            yPos = subcompose.X(currentItem.b);
          }

          // height is derived the same way from field a and is handed to ScrollLayoutAction as its
          // offset.
          int height;
          if (currentY > 0.0F && nextItem != null) {
            height = subcompose.X(p2.s_2.G(currentItem.a, nextItem.a, currentY));

          } else if (currentY < 0.0F && prevItem != null) {
            int nextHeight = subcompose.X(p2.s_2.G(currentItem.a, prevItem.a, -currentY));
            height = nextHeight;

          } else {
            height = subcompose.X(currentItem.a);
          }

          // yPos is passed as both of the first two arguments, so the child is measured with that
          // value fixed.
          P placeable = measurables.v(h.a_2.a(yPos, yPos, 0, a_2.h(constraints.a)));

          // The second size is the larger of the child's c and a_2.j of the incoming constraints.
          cycleLayout = subcompose.l(a_2.i(constraints.a), Math.max(placeable.c, a_2.j(constraints.a)), w_2.b, new ScrollLayoutAction(placeable, height, constraints));
        }

        return cycleLayout;
      }
      default: {
        Throwable error = (Throwable) $this$SubcomposeLayout$iv;
        Q7.w_2 unit = (Q7.w_2) $this$measurable$iv;
        U7.i context = (U7.i) $this$Layout;
        AtomicReferenceFieldUpdater owner = y8.c_2.g;
        ((y8.b_2) this.$scrollState).getClass();
        y8.c_2 mutex = (y8.c_2) this.$items;
        // The owner field is cleared before f(null) is called on the mutex.
        owner.set(mutex, null);
        mutex.f(null);
        return Q7.w_2.a;
      }
    }
  }

  public ScrollToItemLambda(y8.c_2 mutex, y8.b_2 owner) {
    this.kind = 1;
    this.$items = mutex;
    this.$scrollState = owner;
  }
}

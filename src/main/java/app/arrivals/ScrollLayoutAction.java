/*
 * Places the stored placeable in the layout scope, passing offset and a value derived from the
 * constraints to O.f as its two position ints.
 */
package app.arrivals;

import E0.O;
import E0.P;

import b1.a_2;

import Q7.w_2;

public final class ScrollLayoutAction implements d8.c_2 {
    public final P placeable;
    public final int offset;
    public final a_2 constraints;

    public ScrollLayoutAction(P first, int width, a_2 state) {
        this.placeable = first;
        this.offset = width;
        this.constraints = state;
    }

    @Override
    public Object invoke(Object $this$layout) {
        O indicatorHeight = (O) $this$layout;

        // The second int is a_2.j of the constraints minus the placeable's c, clamped at zero: 48
        // and 4 give 44, while 10 and 30 give 0.
        int heightLimit = Math.max(a_2.j(this.constraints.a) - this.placeable.c, 0);
        O.f(indicatorHeight, this.placeable, this.offset, heightLimit);
        return w_2.a;
    }
}

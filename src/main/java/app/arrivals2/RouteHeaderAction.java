/*
 * Renders a top bar through F_2.c with a TextLambda title for titleId, stopListContent as a
 * further slot, and the stored scroll behaviour.
 */
package app.arrivals2;

import W.o_2;

import Q7.w_2;

import S.F_2;

import app.compose.content.TextLambda;

public final class RouteHeaderAction implements d8.e_2 {
    public final x2.i scrollBehavior;
    public final int titleId;

    public RouteHeaderAction(x2.i scrollBehavior, int titleId) {
        this.scrollBehavior = scrollBehavior;
        this.titleId = titleId;
    }

    @Override
    public Object invoke(Object composer, Object obj) {
        o_2 composer$ = (o_2) composer;
        // The body is skipped through K() only when the low two bits equal 2 and x() is true. For
        // example, 6 & 3 is 2, but 7 & 3 is 3, so 7 always renders.
        if ((((Number) obj).intValue() & 3) == 2 && composer$.x()) {
            composer$.K();
        } else {
            F_2.c(e0.f_2.b(-1674036989, new TextLambda(titleId, 1), composer$), androidx.compose.foundation.layout.c_2.a,
                    TransitComposables.stopListContent, null, 0.0F, null, null, scrollBehavior, composer$, 438, 120);
        }
        return w_2.a;
    }
}

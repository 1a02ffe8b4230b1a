/*
 * Two-argument callback that passes actionStopCode to one of four text functions, chosen by
 * actionKind. invoke casts the first argument to the composer and checks that the second is an
 * Integer. Each branch passes the composer and W.c_2.Y(1) and returns Q7.w_2.a.
 */
package app.transit;

import app.common.CommonFunctions;
import app.labels.Labels;
import app.text.TextComposables;

public final class ActionLambda implements d8.e_2 {
    public final int actionKind;
    public final String actionStopCode;

    public ActionLambda(String str, int i, int i2) {
        this.actionKind = i2;
        this.actionStopCode = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.actionKind;
        W.o_2 $composer = (W.o_2) obj;
        ((Integer) obj2).intValue();
        // Kind 0 calls RouteScreens.title, 1 Labels.label and 2 CommonFunctions.header. Any other
        // value, 3 or 99 alike, falls to TextComposables.caption.
        switch (kind) {
            case 0: {
                int changed = W.c_2.Y(1);
                RouteScreens.title(this.actionStopCode, $composer, changed);
                return Q7.w_2.a;
            }
            case 1: {
                int changed = W.c_2.Y(1);
                Labels.label(this.actionStopCode, $composer, changed);
                return Q7.w_2.a;
            }
            case 2: {
                int changed = W.c_2.Y(1);
                CommonFunctions.header(this.actionStopCode, $composer, changed);
                return Q7.w_2.a;
            }
            default: {
                int changed = W.c_2.Y(1);
                TextComposables.caption(this.actionStopCode, $composer, changed);
                return Q7.w_2.a;
            }
        }
    }
}

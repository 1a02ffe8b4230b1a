/*
 * Turns a list into output by combining it with the stored stop selection through o6.d_2.P and
 * passing the result to S.O4_2.a.a with a zero float, a zero colour and the composer. Every
 * variant, including the default, runs this same call, so variant only picks the switch branch.
 */
package app.widget4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RouteListContent implements Function3 {
    /**
     * Values 0 to 3 have their own branches and any other value goes to default. All five branches
     * behave the same.
     */
    public final int variant;
    public final E.d_2 stops;

    /**
     * The selection comes first and the variant second, the reverse of the field order.
     */
    public RouteListContent(E.d_2 stopSelection, int i) {
        this.variant = i;
        this.stops = stopSelection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // The casts throw ClassCastException if the first argument is not a List or the
                // second is not a W.o_2.
                List list = (List) obj;
                W.o_2 composer = (W.o_2) obj2;
                ((Number) obj3).intValue();
                S.O4_2.a.a(o6.d_2.P(this.stops, list), 0.0F, 0L, composer, 0);
                break;
            case 1:
                List list2 = (List) obj;
                W.o_2 composer2 = (W.o_2) obj2;
                ((Number) obj3).intValue();
                S.O4_2.a.a(o6.d_2.P(this.stops, list2), 0.0F, 0L, composer2, 0);
                break;
            case 2:
                List list3 = (List) obj;
                W.o_2 composer3 = (W.o_2) obj2;
                ((Number) obj3).intValue();
                S.O4_2.a.a(o6.d_2.P(this.stops, list3), 0.0F, 0L, composer3, 0);
                break;
            case 3:
                List list4 = (List) obj;
                W.o_2 composer4 = (W.o_2) obj2;
                ((Number) obj3).intValue();
                S.O4_2.a.a(o6.d_2.P(this.stops, list4), 0.0F, 0L, composer4, 0);
                break;
            default:
                List list5 = (List) obj;
                W.o_2 composer5 = (W.o_2) obj2;
                ((Number) obj3).intValue();
                S.O4_2.a.a(o6.d_2.P(this.stops, list5), 0.0F, 0L, composer5, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that stores newValue's ordinal() as an Integer under KIND, through d on the
 * F1.b_2 session held in L$0. invoke binds a copy to that session via create and runs it at once.
 */
package app.pins;

import settings.Kind;

public final class KindOrdinalWriter extends W7.i implements d8.e_2 {
    public final Kind newValue;
    public Object L$0;

    public KindOrdinalWriter(Kind newValue, U7.d_2 continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation) {
        KindOrdinalWriter preferenceWriter = new KindOrdinalWriter(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KindOrdinalWriter writer = (KindOrdinalWriter) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The write below keeps only the number from ordinal(), so readers must map it back using
        // the same ordering of Kind's constants.
        o6.d_2.W(obj);
        ((F1.b_2) this.L$0).d(FocusActions.KIND, Integer.valueOf(this.newValue.ordinal()));
        return Q7.w_2.a;
    }
}

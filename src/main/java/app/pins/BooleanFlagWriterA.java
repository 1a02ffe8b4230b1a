package app.pins;

/**
 * Coroutine body that stores newValue as a boolean under FLAG_A, overwriting any earlier value.
 */
public final class BooleanFlagWriterA extends W7.i implements d8.e_2 {
    public final boolean newValue;
    public Object L$0;

    public BooleanFlagWriterA(boolean newValue, U7.d_2 continuation) {
        super(2, continuation);
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation) {
        BooleanFlagWriterA preferenceWriter = new BooleanFlagWriterA(newValue, continuation);
        preferenceWriter.L$0 = obj;
        return preferenceWriter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a fresh copy bound to the storage session and returns unit;
        // nothing is read first.
        BooleanFlagWriterA writer = (BooleanFlagWriterA) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        ((F1.b_2) this.L$0).d(FocusActions.FLAG_A, Boolean.valueOf(this.newValue));
        return Q7.w_2.a;
    }
}

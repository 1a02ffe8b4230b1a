package D1;

/**
 * Holds state for h_2.c across re-entry: invokeSuspend saves its argument in n, sets the sign bit
 * of p and calls c on the owner with null and itself.
 */
public final class f_2 extends W7.c_2 {
    public h_2 k;
    public b_2 l;
    public boolean m;
    public Object n;
    public int p;
    public final h_2 o;

    public f_2(h_2 owner, W7.c_2 continuation) {
        this.o = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.p |= Integer.MIN_VALUE;
        return this.o.c(null, this);
    }
}

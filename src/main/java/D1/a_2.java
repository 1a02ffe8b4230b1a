/*
 * Holds state for b_2.f across re-entry: invokeSuspend saves its argument in m, sets the sign bit
 * of o and calls b_2.f with the owner and itself.
 */
package D1;

import J8.D_2;

public final class a_2 extends W7.c_2 {
    public Object k;
    public D_2 l;
    public Object m;
    public int o;
    public final b_2 n;

    public a_2(b_2 owner, W7.c_2 continuation) {
        this.n = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.m = obj;
        this.o |= Integer.MIN_VALUE;
        return b_2.f(this.n, this);
    }
}

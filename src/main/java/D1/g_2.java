/*
 * Holds state for h_2.b across re-entry: invokeSuspend saves its argument in o, sets the sign bit
 * of q and calls b on the owner with null and itself.
 */
package D1;

import J8.B_2;

public final class g_2 extends W7.c_2 {
    public h_2 k;
    public Object l;
    public B_2 m;
    public Object n;
    public Object o;
    public int q;
    public final h_2 p;

    public g_2(h_2 owner, W7.c_2 continuation) {
        this.p = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.o = obj;
        this.q |= Integer.MIN_VALUE;
        return this.p.b(null, this);
    }
}

/*
 * Holds state for j_2.a across re-entry: invokeSuspend saves its argument in n, sets the sign bit
 * of p and calls a on the owner with null and itself.
 */
package D1;

import J8.C_2;
import J8.w_2;

public final class i extends W7.c_2 {
    public w_2 k;
    public w_2 l;
    public C_2 m;
    public Object n;
    public int p;
    public final j_2 o;

    public i(j_2 owner, W7.c_2 continuation) {
        this.o = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.p |= Integer.MIN_VALUE;
        return this.o.a(null, this);
    }
}

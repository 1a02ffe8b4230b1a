/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer and an int. The branch is chosen by kind. Each constructor fixes kind and fills target,
 * number, extra and flags in its own layout, so invoke must cast every field back to the type its
 * constructor stored. Every branch returns w_2.a after the call.
 */
package app.arrivals;

import W.c_2;
import W.o_2;

import Q7.w_2;

import i0.q_2;

import app.cache.keys.LookupKey;

import app.arrivals2.StopScreens;

public final class ComposableAction implements d8.e_2 {
    /**
     * Set by the constructors: 0 by the one taking a q_2 first, 1 by the one taking a LookupKey
     * first, 2 by the one taking a J3.q_2 item.
     */
    public final int kind;
    public final Object target;
    public final int number;
    public final Object extra;
    public final int flags;

    public ComposableAction(J3.q_2 arrivalItem, int number, Integer extra, int flags) {
        this.kind = 2;
        this.target = arrivalItem;
        this.number = number;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object $composer, Object $force) {
        // The int passed through c_2.Y differs by branch: kind 0 uses the constant 1, kind 1 uses
        // number | 1 and kind 2 uses flags | 1. For example, number 4 gives 5 for kind 1.
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) $composer;
                ((Integer) $force).intValue();
                int i = c_2.Y(1);
                // The argument order differs from the field order: modifier, alignment, number,
                // composer, then flags last.
                h.a_2.d((q_2) target, (v0.e_2) extra, number, composer, i, flags);
                return w_2.a;
            }
            case 1: {
                o_2 compose = (o_2) $composer;
                ((Integer) $force).intValue();
                int i = c_2.Y(number | 1);
                // Here number holds the constructor's changed value and flags holds its defaults.
                StopScreens.RouteHeader((LookupKey) extra, (q_2) target, compose, i, flags);
                return w_2.a;
            }
            default: {
                o_2 composer2 = (o_2) $composer;
                ((Integer) $force).intValue();
                int i2 = c_2.Y(flags | 1);
                // Kind 2 has no separate defaults argument, so flags is folded into the int passed
                // through c_2.Y.
                y0.c_2.o((J3.q_2) target, number, (Integer) extra, composer2, i2);
                return w_2.a;
            }
        }
    }

    public ComposableAction(LookupKey key, q_2 modifier, int changed, int defaults) {
        this.kind = 1;
        this.extra = key;
        this.target = modifier;
        this.number = changed;
        this.flags = defaults;
    }

    public ComposableAction(q_2 modifier, v0.e_2 alignment, int number, int changed, int flags) {
        this.kind = 0;
        this.target = modifier;
        this.extra = alignment;
        this.number = number;
        this.flags = flags;
    }
}

/*
 * Shared defaults for the core state code. defaultConfig is a single q_2 built once in the static
 * initializer with vertical alignment. rememberStateHolder caches an H_2 factory in the composer
 * and hands it to h.a_2.T to get a y_2.
 */
package app.core;

import B.G_2;
import B.H_2;

import C.q_2;
import C.y_2;

import W.k_2;

import p8.C_2;

import x.Z_2;

public abstract class StateDefaults {
    public static final q_2 defaultConfig;
    static {
        G_2 widgetSize = new G_2(1);
        R7.v_2 defaults = R7.v_2.b_3;
        Z_2 alignment = Z_2.Vertical;
        C_2.c(U7.j_2.b);
        // Built once and shared by every reader of defaultConfig.
        defaultConfig = new q_2(null, 0, false, 0.0F, widgetSize, false, 0, C.o_2.k, defaults, 0, 0, 0, alignment, 0, 0);
    }

    public static final y_2 rememberStateHolder(int index, int mask, W.o_2 composer) {
        // Bit 1 of mask means the caller passed no index. For example, mask 1 with index 7 uses 0.
        if ((mask & 1) != 0) {
            index = 0;
        }
        Object[] os = new Object[0];
        x2.e_2 t = y_2.t;
        boolean changed = composer.d(index) | composer.d(0);
        Object value = composer.G();
        // A new H_2 is built only when the index input changed or the slot still holds the k_2.a
        // marker. Otherwise the cached one is reused.
        if (changed || value == k_2.a) {
            value = new H_2(index, 1);
            composer.a0(value);
        }
        return (y_2) h.a_2.T(os, t, (d8.a_2) value, composer, 0, 4);
    }
}

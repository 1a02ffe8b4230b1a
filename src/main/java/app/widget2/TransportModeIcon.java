/*
 * Draws one icon for a transport mode, chosen by the mode's ordinal and the enabled flag. For
 * enabled icons, ordinals 1 to 4 build a 24 by 24 vector once, store it in a static field and
 * reuse it on later compositions, while ordinal 0 comes from a getter. Disabled icons always come
 * from a getter per ordinal. The only constructor sets kind to 2, so invoke always runs its
 * default branch.
 */
package app.widget2;

import D5.u0;

import S.u2_2;

import app.transport.TransportMode;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import p0.U_2;

/**
 * A transport mode's icon (filled or not): kind 2 of the R8-merged TransportIconContent, moved out
 * of it; nothing builds it.
 */
public final class TransportModeIcon implements Function2 {
    /**
     * Always 2, because the sole constructor assigns it. The switch in invoke has only a default
     * branch, so the value is never tested.
     */
    public final int kind;
    /**
     * The TransportMode to draw, held as Object and cast in invoke, where any other type throws
     * ClassCastException.
     */
    public final Object payload;
    /**
     * Picks the enabled icon set when true and the disabled getters when false.
     */
    public final boolean enabled;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The same Unit is returned whether or not an icon was drawn.
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean enabled = this.enabled;
        switch (kind) {
            default:
                {
                    // composerArg must be a W.o_2 and changed a Number, or the casts throw.
                    W.o_2 composer = (W.o_2) composerArg;
                    // The icon is drawn unless the low two bits of changed equal 2 and
                    // composer.x() returns true. In that case only composer.K() is called.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        // The enabled value selects between two icon sets, and both sets are
                        // indexed by the enum ordinal, which ranges from 0 to 4.
                        TransportMode mode = (TransportMode) payload;
                        v0.e_2 icon;
                        if (enabled) {
                            switch (mode.ordinal()) {
                                case 0:
                                    // Unlike ordinals 1 to 4, the enabled icon for ordinal 0 is
                                    // not cached in this method, and J4.g_2.n() is called on every
                                    // pass.
                                    icon = J4.g_2.n();
                                    break;
                                case 1:
                                    // Cached icon, built on first use
                                    icon = y0.c_2.c;
                                    if (icon == null) {
                                        // The builder is named Filled.NearMe, and all four size
                                        // arguments are 24, the box the node coordinates below are
                                        // given in.
                                        v0.d_2 builder = new v0.d_2("Filled.NearMe", 24.0F, 24.0F, 24.0F, 24.0F, false, 96);
                                        int vectorDefault = v0.A_2.a;
                                        U_2 fill = new U_2(p0.t_2.b);
                                        // The capacity of 32 is only a starting size; seven nodes
                                        // and one closing element are added.
                                        ArrayList list = new ArrayList<>(32);
                                        list.add(new v0.l_2(21.0F, 3.0F));
                                        list.add(new v0.k_2(3.0F, 10.53F));
                                        list.add(new v0.t_2(0.98F));
                                        list.add(new v0.q_2(6.84F, 2.65F));
                                        list.add(new v0.k_2(12.48F, 21.0F));
                                        list.add(new v0.p_2(0.98F));
                                        // This node returns to (21, 3), the point the list starts
                                        // from, before v0.h_2.b is appended last.
                                        list.add(new v0.k_2(21.0F, 3.0F));
                                        list.add(v0.h_2.b);
                                        // The icon is drawn with a solid fill and full opacity,
                                        // the path data is 24 by 24 units, and the stroke width is
                                        // 1.
                                        v0.d_2.a(builder, list, 0, fill, null, 1.0F, 0, 2, 1.0F);
                                        icon = builder.b();
                                        // Once the built icon is stored here, the null check above
                                        // fails on later calls, so the build runs at most once
                                        // while the field stays set.
                                        y0.c_2.c = icon;
                                    }
                                    break;
                                case 2:
                                    icon = J4.g_2.c;
                                    if (icon == null) {
                                        // The true flag makes the icon mirror itself in
                                        // right-to-left layouts.
                                        v0.d_2 builder = new v0.d_2("AutoMirrored.Filled.AltRoute", 24.0F, 24.0F, 24.0F,
                                                24.0F, true, 96);
                                        int vectorDefault = v0.A_2.a;
                                        U_2 fill = new U_2(p0.t_2.b);
                                        // Ordinal 2 feeds its nodes through a path object and
                                        // hands path.c to the builder, where ordinal 1 passed a
                                        // hand-built list.
                                        B2.n_2 path = new B2.n_2(3);
                                        path.n(9.78F, 11.16F);
                                        path.m(-1.42F, 1.42F);
                                        path.f(-0.68F, -0.69F, -1.34F, -1.58F, -1.79F, -2.94F);
                                        path.m(1.94F, -0.49F);
                                        path.e(8.83F, 10.04F, 9.28F, 10.65F, 9.78F, 11.16F);
                                        path.d();
                                        // The second of three figures starts here. Each figure is
                                        // followed by a path.d() call before the next point is
                                        // given.
                                        path.n(11.0F, 6.0F);
                                        path.l(7.0F, 2.0F);
                                        path.l(3.0F, 6.0F);
                                        path.j(3.02F);
                                        path.e(6.04F, 6.81F, 6.1F, 7.54F, 6.21F, 8.17F);
                                        path.m(1.94F, -0.49F);
                                        path.e(8.08F, 7.2F, 8.03F, 6.63F, 8.02F, 6.0F);
                                        path.i(11.0F);
                                        path.d();
                                        path.n(21.0F, 6.0F);
                                        path.m(-4.0F, -4.0F);
                                        path.m(-4.0F, 4.0F);
                                        path.j(2.99F);
                                        path.f(-0.1F, 3.68F, -1.28F, 4.75F, -2.54F, 5.88F);
                                        path.f(-0.5F, 0.44F, -1.01F, 0.92F, -1.45F, 1.55F);
                                        path.f(-0.34F, -0.49F, -0.73F, -0.88F, -1.13F, -1.24F);
                                        path.l(9.46F, 13.6F);
                                        path.e(10.39F, 14.45F, 11.0F, 15.14F, 11.0F, 17.0F);
                                        // Both this zero-length curve and the one at line 362
                                        // leave the path unchanged, but each still adds a segment.
                                        path.f(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                                        path.j(0.0F);
                                        path.t(5.0F);
                                        path.j(2.0F);
                                        path.t(-5.0F);
                                        path.f(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
                                        path.f(0.0F, -2.02F, 0.71F, -2.66F, 1.79F, -3.63F);
                                        path.f(1.38F, -1.24F, 3.08F, -2.78F, 3.2F, -7.37F);
                                        path.i(21.0F);
                                        path.d();
                                        // The same fill and the same numeric arguments are passed
                                        // for every enabled icon; only the node source differs.
                                        v0.d_2.a(builder, path.c, 0, fill, null, 1.0F, 0, 2, 1.0F);
                                        icon = builder.b();
                                        // The built icon is stored in J4.g_2.c, the field read at
                                        // the top of this case, so later passes reuse it.
                                        J4.g_2.c = icon;
                                    }
                                    break;
                                case 3:
                                    icon = p2.s_2.c;
                                    if (icon == null) {
                                        // The enabled icon for ordinal 3 is Filled.LocationOn,
                                        // cached in p2.s_2.c.
                                        v0.d_2 builder = new v0.d_2("Filled.LocationOn", 24.0F, 24.0F, 24.0F, 24.0F,
                                                false, 96);
                                        int vectorDefault = v0.A_2.a;
                                        U_2 fill = new U_2(p0.t_2.b);
                                        // The path object comes from L7.b_2.g with the point (12,
                                        // 2), rather than from the path constructor used for
                                        // ordinal 2.
                                        B2.n_2 path = L7.b_2.g(12.0F, 2.0F);
                                        path.e(8.13F, 2.0F, 5.0F, 5.13F, 5.0F, 9.0F);
                                        path.f(0.0F, 5.25F, 7.0F, 13.0F, 7.0F, 13.0F);
                                        path.q(7.0F, -7.75F, 7.0F, -13.0F);
                                        path.f(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                                        path.d();
                                        // The second figure is given by the point (12, 11.5) and
                                        // the four calls after it, ended like the first by
                                        // path.d().
                                        path.n(12.0F, 11.5F);
                                        path.f(-1.38F, 0.0F, -2.5F, -1.12F, -2.5F, -2.5F);
                                        path.q(1.12F, -2.5F, 2.5F, -2.5F);
                                        path.q(2.5F, 1.12F, 2.5F, 2.5F);
                                        path.q(-1.12F, 2.5F, -2.5F, 2.5F);
                                        path.d();
                                        v0.d_2.a(builder, path.c, 0, fill, null, 1.0F, 0, 2, 1.0F);
                                        icon = builder.b();
                                        p2.s_2.c = icon;
                                    }
                                    break;
                                case 4:
                                    icon = h.a_2.f;
                                    if (icon == null) {
                                        // The enabled icon for ordinal 4 is Filled.DirectionsBus,
                                        // cached in h.a_2.f.
                                        v0.d_2 builder = new v0.d_2("Filled.DirectionsBus", 24.0F, 24.0F, 24.0F,
                                                24.0F, false, 96);
                                        int vectorDefault = v0.A_2.a;
                                        U_2 fill = new U_2(p0.t_2.b);
                                        B2.n_2 path = L7.b_2.g(4.0F, 16.0F);
                                        path.f(0.0F, 0.88F, 0.39F, 1.67F, 1.0F, 2.22F);
                                        path.l(5.0F, 20.0F);
                                        path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                                        path.j(1.0F);
                                        path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                                        path.t(-1.0F);
                                        path.j(8.0F);
                                        path.t(1.0F);
                                        path.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                                        path.j(1.0F);
                                        path.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                                        path.t(-1.78F);
                                        path.f(0.61F, -0.55F, 1.0F, -1.34F, 1.0F, -2.22F);
                                        path.l(20.0F, 6.0F);
                                        path.f(0.0F, -3.5F, -3.58F, -4.0F, -8.0F, -4.0F);
                                        path.q(-8.0F, 0.5F, -8.0F, 4.0F);
                                        path.t(10.0F);
                                        path.d();
                                        // The two small figures start at (7.5, 17) and (16.5, 17).
                                        // Each is 4.5 units from x = 12 (12 − 7.5 = 4.5 and 16.5 −
                                        // 12 = 4.5), and the two use the same relative numbers
                                        // with opposite signs where needed.
                                        path.n(7.5F, 17.0F);
                                        path.f(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                                        path.o(6.67F, 14.0F, 7.5F, 14.0F);
                                        path.q(1.5F, 0.67F, 1.5F, 1.5F);
                                        path.o(8.33F, 17.0F, 7.5F, 17.0F);
                                        path.d();
                                        path.n(16.5F, 17.0F);
                                        path.f(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                                        path.q(0.67F, -1.5F, 1.5F, -1.5F);
                                        path.q(1.5F, 0.67F, 1.5F, 1.5F);
                                        path.q(-0.67F, 1.5F, -1.5F, 1.5F);
                                        path.d();
                                        // The last figure starts at (18, 11) and runs through (6,
                                        // 11) and (6, 6) before its two relative steps.
                                        path.n(18.0F, 11.0F);
                                        path.l(6.0F, 11.0F);
                                        path.l(6.0F, 6.0F);
                                        path.j(12.0F);
                                        path.t(5.0F);
                                        path.d();
                                        v0.d_2.a(builder, path.c, 0, fill, null, 1.0F, 0, 2, 1.0F);
                                        icon = builder.b();
                                        h.a_2.f = icon;
                                    }
                                    break;
                                default:
                                    // Reaching this branch means the enum gained a constant that
                                    // has no icon, so a new mode needs a case in both switches.
                                    throw new I1.e_2();
                            }
                        } else {
                            // When the icon is disabled, it comes from helper getters, one for
                            // each mode.
                            switch (mode.ordinal()) {
                                // Each disabled icon is fetched from its own holder on every pass,
                                // and nothing is cached in this method.
                                case 0:
                                    icon = y0.c_2.H();
                                    break;
                                case 1:
                                    icon = J4.g_2.q();
                                    break;
                                case 2:
                                    icon = a.a_2.v();
                                    break;
                                case 3:
                                    icon = u0.H();
                                    break;
                                case 4:
                                    icon = f8.a_2.x();
                                    break;
                                default:
                                    // As in the enabled switch, an ordinal past 4 throws I1.e_2.
                                    throw new I1.e_2();
                            }
                        }
                        // The null argument means the icon has no content description, and the
                        // value 48 is a changed mask passed straight through to the callee.
                        u2_2.a(icon, null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
        }
    }


    /**
     * enabled comes first, then the mode. kind is not a constructor argument and is always set to
     * 2.
     */
    public TransportModeIcon(boolean enabled, TransportMode mode) {
        kind = 2;
        this.enabled = enabled;
        this.payload = mode;
    }
}

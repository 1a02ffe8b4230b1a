/*
 * Provides six small pieces of UI content, selected by variant. Variants 0, 2, 3 and 5 pass an
 * ImageVector to u2_2.a. Variant 4 passes a string looked up by resource id to m5_2.b. Variant 1
 * builds a click lambda around the current back-press dispatcher and passes it, with the variant 0
 * content, to D2_2.g. Every branch first checks its flags: if flags & 3 equals 2 and composer.x()
 * returns true, composer.K() runs and nothing is emitted. The variant 2 vector is built from path
 * data on first use and cached in a static field.
 */
package app.widget4;

import androidx.activity.OnBackPressedDispatcher;

import app.navigation.BackPressedCallback;

import S.D2_2;
import S.m5_2;
import S.u2_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p0.U_2;

public final class WidgetComposables implements Function2 {
    /**
     * One shared instance per variant, 0 to 5. WidgetComposableSingletons wraps each of them
     * exactly once.
     */
    public static final WidgetComposables navigationIconContent = new WidgetComposables(0);

    public static final WidgetComposables backButtonContent = new WidgetComposables(1);

    public static final WidgetComposables departureBoardIconContent = new WidgetComposables(2);

    public static final WidgetComposables actionIconContent = new WidgetComposables(3);

    public static final WidgetComposables titleTextContent = new WidgetComposables(4);

    public static final WidgetComposables extraIconContent = new WidgetComposables(5);
    /**
     * Values 0 to 4 have their own branches. Any other value runs the last branch, which passes
     * f8.a_2.y() to u2_2.a.
     */
    public final int variant;

    public WidgetComposables(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                W.o_2 composer = (W.o_2) obj;
                // Flags 6 give 6 & 3 = 2, so this content can be skipped. Flags 5 give 1, and the
                // content always runs. The other branches use the same check.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.x()) {
                    u2_2.a(U4.b_2.E(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.K();
                }
                break;
            case 1:
                W.o_2 composer2 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.x()) {
                    // If no dispatcher owner is found, the dispatcher is null and that null is
                    // what the callback receives.
                    b.E_2 dispatcherOwner = c.f_2.a(composer2);
                    OnBackPressedDispatcher onBackPressedDispatcher = dispatcherOwner != null ? dispatcherOwner.getOnBackPressedDispatcher() : null;
                    composer2.Q(-1326534158);
                    // The lambda is reused for as long as the dispatcher stays the same. It is
                    // rebuilt when composer.h reports a change or when the stored value is
                    // W.k_2.a.
                    boolean changed = composer2.h(onBackPressedDispatcher);
                    Object rememberedValue = composer2.G();
                    if (changed || rememberedValue == W.k_2.a) {
                        rememberedValue = new BackPressedCallback(onBackPressedDispatcher, 3);
                        composer2.a0(rememberedValue);
                    }
                    Function0 onClick = (Function0) rememberedValue;
                    composer2.p(false);
                    // The content passed here is the navigationIcon wrapper, so this branch reuses
                    // what variant 0 draws.
                    D2_2.g(onClick, null, false, null, WidgetComposableSingletons.navigationIcon, composer2, 196608, 30);
                } else {
                    composer2.K();
                }
                break;
            case 2:
                W.o_2 composer3 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.x()) {
                    // a.a_2.d is a static cache that starts null and is filled at the end of this
                    // block. Later calls skip all of the path building below.
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = a.a_2.d;
                    if (imageVector == null) {
                        // The vector is named Outlined.DepartureBoard, with a 24 by 24 size and
                        // viewport. All three paths share the solid colour p0.t_2.b.
                        v0.d_2 builder = new v0.d_2("Outlined.DepartureBoard", 24.0F, 24.0F, 24.0F, 24.0F, false, 96);
                        int fillType = v0.A_2.a;
                        long color = p0.t_2.b;
                        U_2 solidColor = new U_2(color);
                        ArrayList nodes = new ArrayList<>(32);
                        // The first two paths have identical node lists, except that one starts at
                        // x 5.5 and the other at x 12.5, both at y 16.5.
                        nodes.add(new v0.l_2(5.5F, 16.5F));
                        nodes.add(new v0.r_2(-1.5F, 0.0F));
                        nodes.add(new v0.n_2(1.5F, 1.5F, 3.0F));
                        nodes.add(new v0.n_2(1.5F, 1.5F, -3.0F));
                        v0.d_2.a(builder, nodes, 0, solidColor, null, 1.0F, 0, 2, 1.0F);
                        U_2 solidColor2 = new U_2(color);
                        ArrayList nodes2 = new ArrayList<>(32);
                        nodes2.add(new v0.l_2(12.5F, 16.5F));
                        nodes2.add(new v0.r_2(-1.5F, 0.0F));
                        nodes2.add(new v0.n_2(1.5F, 1.5F, 3.0F));
                        nodes2.add(new v0.n_2(1.5F, 1.5F, -3.0F));
                        v0.d_2.a(builder, nodes2, 0, solidColor2, null, 1.0F, 0, 2, 1.0F);
                        U_2 solidColor3 = new U_2(color);
                        // The third path starts at 16, 1. Its calls append in sequence to
                        // pathBuilder.c, so their order defines that path.
                        B2.n_2 pathBuilder = L7.b_2.g(16.0F, 1.0F);
                        pathBuilder.f(-2.39F, 0.0F, -4.49F, 1.2F, -5.75F, 3.02F);
                        pathBuilder.e(9.84F, 4.01F, 9.43F, 4.0F, 9.0F, 4.0F);
                        pathBuilder.f(-4.42F, 0.0F, -8.0F, 0.5F, -8.0F, 4.0F);
                        pathBuilder.t(10.0F);
                        pathBuilder.f(0.0F, 0.88F, 0.39F, 1.67F, 1.0F, 2.22F);
                        pathBuilder.l(2.0F, 22.0F);
                        pathBuilder.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder.j(1.0F);
                        pathBuilder.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder.t(-1.0F);
                        pathBuilder.j(8.0F);
                        pathBuilder.t(1.0F);
                        pathBuilder.f(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder.j(1.0F);
                        pathBuilder.f(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder.t(-1.78F);
                        pathBuilder.f(0.61F, -0.55F, 1.0F, -1.34F, 1.0F, -2.22F);
                        pathBuilder.t(-3.08F);
                        pathBuilder.f(3.39F, -0.49F, 6.0F, -3.39F, 6.0F, -6.92F);
                        pathBuilder.f(0.0F, -3.87F, -3.13F, -7.0F, -7.0F, -7.0F);
                        pathBuilder.d();
                        pathBuilder.n(9.0F, 6.0F);
                        pathBuilder.j(0.29F);
                        pathBuilder.f(-0.09F, 0.32F, -0.16F, 0.66F, -0.21F, 0.99F);
                        pathBuilder.l(3.34F, 6.99F);
                        pathBuilder.e(3.89F, 6.46F, 5.31F, 6.0F, 9.0F, 6.0F);
                        pathBuilder.d();
                        pathBuilder.n(3.0F, 8.99F);
                        pathBuilder.j(6.08F);
                        pathBuilder.f(0.16F, 1.11F, 0.57F, 2.13F, 1.18F, 3.01F);
                        pathBuilder.l(3.0F, 12.0F);
                        pathBuilder.l(3.0F, 8.99F);
                        pathBuilder.d();
                        pathBuilder.n(15.0F, 18.0F);
                        pathBuilder.f(0.0F, 0.37F, -0.21F, 0.62F, -0.34F, 0.73F);
                        pathBuilder.m(-0.29F, 0.27F);
                        pathBuilder.l(3.63F, 19.0F);
                        pathBuilder.m(-0.29F, -0.27F);
                        pathBuilder.e(3.21F, 18.62F, 3.0F, 18.37F, 3.0F, 18.0F);
                        pathBuilder.t(-4.0F);
                        pathBuilder.j(9.41F);
                        pathBuilder.f(0.78F, 0.47F, 1.65F, 0.79F, 2.59F, 0.92F);
                        pathBuilder.l(15.0F, 18.0F);
                        pathBuilder.d();
                        pathBuilder.n(16.0F, 13.0F);
                        pathBuilder.f(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                        pathBuilder.q(2.24F, -5.0F, 5.0F, -5.0F);
                        pathBuilder.q(5.0F, 2.24F, 5.0F, 5.0F);
                        pathBuilder.q(-2.24F, 5.0F, -5.0F, 5.0F);
                        pathBuilder.d();
                        pathBuilder.n(16.5F, 4.0F);
                        pathBuilder.l(15.0F, 4.0F);
                        pathBuilder.t(5.0F);
                        pathBuilder.m(3.62F, 2.16F);
                        pathBuilder.m(0.75F, -1.23F);
                        pathBuilder.m(-2.87F, -1.68F);
                        pathBuilder.d();
                        // The third path is added after the two short ones, using the node list
                        // collected in pathBuilder.c.
                        v0.d_2.a(builder, pathBuilder.c, 0, solidColor3, null, 1.0F, 0, 2, 1.0F);
                        androidx.compose.ui.graphics.vector.ImageVector build = builder.b();
                        // The cache is written before the vector is used, so the next invocation
                        // takes the stored vector.
                        a.a_2.d = build;
                        imageVector = build;
                    }
                    u2_2.a(imageVector, null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.K();
                }
                break;
            case 3:
                W.o_2 composer4 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.x()) {
                    // Same shape as variant 0, but the vector comes from x2.f_2.Z().
                    u2_2.a(x2.f_2.Z(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.K();
                }
                break;
            case 4:
                W.o_2 composer5 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.x()) {
                    // The resource id goes to x2.f_2.r0 together with the composer. The resulting
                    // string is passed to m5_2.b with the same defaults and mask 131070 that
                    // StopLabelContent uses.
                    String stringResource = x2.f_2.r0(2131624042, composer5);
                    m5_2.b(stringResource, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.K();
                }
                break;
            default:
                W.o_2 composer6 = (W.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.x()) {
                    // Reached by variant 5 and by any value above 5.
                    u2_2.a(f8.a_2.y(), null, null, 0L, composer6, 48, 12);
                } else {
                    composer6.K();
                }
                break;
        }
        return unit;
    }
}

/*
 * Three shared two-argument content functions, chosen by index. Index 0 shows the icon from
 * U4.b_2.E() through u2_2.a. Index 1 shows an outlined cancel vector, built on first use and
 * cached in g_2.f. Any other index shows the text of a fixed string resource through m5_2.b. When
 * the low two bits of the int argument equal 2 and composer.x() returns true, every branch calls
 * composer.K() instead of drawing; every call returns Unit.
 */
package transport.ui;

import B2.n_2;
import J4.g_2;
import Q7.Unit;
import S.m5_2;
import S.u2_2;
import W.o_2;
import d8.Function2;
import app.dispatch3.DisplayUtils;
import p0.U_2;
import p0.t_2;
import v0.A_2;
import v0.d_2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ScreenLambdas implements Function2 {
    /**
     * ComposeLambdas wraps these three instances, and apart from index they hold no state.
     */
    public static final ScreenLambdas first = new ScreenLambdas(0);
    public static final ScreenLambdas second = new ScreenLambdas(1);
    public static final ScreenLambdas third = new ScreenLambdas(2);
    public final int index;

    public ScreenLambdas(int index) {
        this.index = index;
    }

    /**
     * Each branch casts the first argument and tests the low two bits of the int argument.
     */
    @Override
    public final Object invoke(Object input, Object param) {
        Object unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                o_2 composer = (o_2) input;
                // Worked case: param 2 or 6 gives 2 after masking with 3, so if x() is true the
                // branch skips to K(); param 0, 1 or 3 always draws.
                if ((((Number) param).intValue() & 3) != 2 || !composer.x()) {
                    u2_2.a(U4.b_2.E(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.K();
                }
                return unit;
            case 1:
                o_2 composer2 = (o_2) input;
                if ((((Number) param).intValue() & 3) != 2 || !composer2.x()) {
                    // The icon is built once and cached in a static field
                    ImageVector icon = g_2.f;
                    // The null check means the vector is built only while g_2.f is empty; after
                    // that every call reuses the stored icon.
                    if (icon == null) {
                        // The builder is named Outlined.Cancel. Three groups of path commands,
                        // each ended by d(), go to d_2.a with a solid color built from t_2.b, and
                        // builder.b() then yields the icon.
                        d_2 builder = new d_2("Outlined.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                        int fillType = A_2.a;
                        U_2 solidColor = new U_2(t_2.b);
                        n_2 pathBuilder = L7.b_2.g(12.0f, 2.0f);
                        pathBuilder.e(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                        pathBuilder.q(4.47f, 10.0f, 10.0f, 10.0f);
                        pathBuilder.q(10.0f, -4.47f, 10.0f, -10.0f);
                        pathBuilder.o(17.53f, 2.0f, 12.0f, 2.0f);
                        pathBuilder.d();
                        pathBuilder.n(12.0f, 20.0f);
                        pathBuilder.f(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                        pathBuilder.q(3.59f, -8.0f, 8.0f, -8.0f);
                        pathBuilder.q(8.0f, 3.59f, 8.0f, 8.0f);
                        pathBuilder.q(-3.59f, 8.0f, -8.0f, 8.0f);
                        pathBuilder.d();
                        pathBuilder.n(15.59f, 7.0f);
                        pathBuilder.l(12.0f, 10.59f);
                        pathBuilder.l(8.41f, 7.0f);
                        pathBuilder.l(7.0f, 8.41f);
                        pathBuilder.l(10.59f, 12.0f);
                        pathBuilder.l(7.0f, 15.59f);
                        pathBuilder.l(8.41f, 17.0f);
                        pathBuilder.l(12.0f, 13.41f);
                        pathBuilder.l(15.59f, 17.0f);
                        pathBuilder.l(17.0f, 15.59f);
                        pathBuilder.l(13.41f, 12.0f);
                        pathBuilder.l(17.0f, 8.41f);
                        pathBuilder.d();
                        d_2.a(builder, pathBuilder.c, 0, solidColor, null, 1.0f, 0, 2, 1.0f);
                        icon = builder.b();
                        g_2.f = icon;
                    }
                    u2_2.a(icon, null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.K();
                }
                return unit;
            default:
                o_2 composer3 = (o_2) input;
                if ((((Number) param).intValue() & 3) != 2 || !composer3.x()) {
                    // The text comes from DisplayUtils.stringRes with a fixed resource id.
                    m5_2.b(DisplayUtils.stringRes(2131624252, composer3), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.K();
                }
                return unit;
        }
    }
}

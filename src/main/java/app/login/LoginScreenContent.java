/*
 * Composable content lambda for a row scope that shows a single string resource styled from
 * composition locals.
 */
package app.login;

import androidx.compose.foundation.layout.RowScope;

import Q7.w_2;

import S.Z5_2;
import S.a6_2;
import S.m5_2;
import S.u0;
import S.w0_2;

import W.o_2;

public final class LoginScreenContent implements d8.f_2 {
    public static final LoginScreenContent instance = new LoginScreenContent();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        RowScope scope = (RowScope) o;
        o_2 composer = (o_2) o1;
        // Example: a flag of 16 gives 16 & 0x11 = 16, so the composer may skip through K(). A flag
        // of 17 gives 17, so the text is always emitted.
        if ((((Number) o2).intValue() & 0x11) == 16 && composer.x()) {
            composer.K();
        } else {
            // The text color and style come from the composer locals w0_2.a and a6_2.a, so they
            // follow the current theme values.
            m5_2.b(x2.f_2.r0(2131624309, composer), null, ((u0) composer.k(w0_2.a)).b, 0L, 0L, null, 0L, 0, false, 0, 0, ((Z5_2) composer.k(a6_2.a)).k, composer, 0, 0, 65530);
        }
        return w_2.a;
    }
}

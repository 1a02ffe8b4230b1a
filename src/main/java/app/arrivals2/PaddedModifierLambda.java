/*
 * Singleton modifier block that returns androidx.compose.foundation.a_2.b applied to the incoming
 * modifier, the p field of the u0 read from w0_2.a, and L_2.a_5.
 */
package app.arrivals2;

import W.o_2;

import S.u0;
import S.w0_2;

import p0.L_2;

public final class PaddedModifierLambda implements d8.f_2 {
  public static final PaddedModifierLambda INSTANCE = new PaddedModifierLambda();

  @Override
  public Object invoke(Object $this$composed, Object $composer, Object $changed) {
    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) $this$composed;
    o_2 composer = (o_2) $composer;
    ((Number) $changed).intValue();
    // Q(2069634097) and p(false) bracket the read of w0_2.a and must stay paired.
    composer.Q(2069634097);
    androidx.compose.ui.Modifier background = androidx.compose.foundation.a_2.b(modifier, ((u0) composer.k(w0_2.a)).p, L_2.a_5);
    composer.p(false);
    return background;
  }
}

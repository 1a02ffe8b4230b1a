/*
 * Singleton content block that shows the String it receives through m5_2.b. It uses the s colour
 * of the u0 from w0_2.a, the j style from a6_2.a, and offsets of 0, 10, 16 and 10 passed to
 * layout.a_2.n.
 */
package app.arrivals2;

import W.o_2;

import Q7.w_2;

import S.Z5_2;
import S.a6_2;
import S.m5_2;
import S.u0;
import S.w0_2;

public final class RouteNameTextLambda implements d8.g_2 {
  public static final RouteNameTextLambda INSTANCE = new RouteNameTextLambda();

  @Override
  public Object f(Object $this$AnimatedContent, Object obj1, Object $composer, Object $changed) {
    Object scope = $this$AnimatedContent;
    String obj = (String) obj1;
    o_2 composer = (o_2) $composer;
    int $dirty2 = ((Number) $changed).intValue();
    i0.n_2 modifier = i0.n_2.a;
    float vertical = 10;
    long onSurface$iv = ((u0) composer.k(w0_2.a)).s;
    // The last int is derived from the caller's bits: 0x70 >> 3 & 0xe gives 0xe, and 0x10 gives 2.
    m5_2.b(obj, androidx.compose.foundation.layout.a_2.n(modifier, 0.0F, vertical, 16, vertical, 1), onSurface$iv, 0L, 0L, null,
        0L, 0, false, 0, 0, ((Z5_2) composer.k(a6_2.a)).j, composer, $dirty2 >> 3 & 0xe, 0, 65528);
    return w_2.a;
  }
}

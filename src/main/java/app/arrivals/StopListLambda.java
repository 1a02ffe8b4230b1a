/*
 * Replays AppUtils.TitledCard with a stored route name, route code, vector image, brush-and-shape
 * pair and modifier. It passes the constant 1 through c_2.Y as the int argument and returns w_2.a.
 */
package app.arrivals;

import W.c_2;
import W.o_2;

import Q7.w_2;


import app.ui.compose.AppUtils;

public final class StopListLambda implements d8.e_2 {
  public final String $routeName;
  public final String $routeCode;
  public final androidx.compose.ui.graphics.vector.ImageVector $stops;
  public final BrushShapePair $selectedStop;
  public final androidx.compose.ui.Modifier $modifier;

  public StopListLambda(String routeName, String routeCode, androidx.compose.ui.graphics.vector.ImageVector stops, BrushShapePair selectedStop, androidx.compose.ui.Modifier modifier, int flags) {
    this.$routeName = routeName;
    this.$routeCode = routeCode;
    this.$stops = stops;
    this.$selectedStop = selectedStop;
    this.$modifier = modifier;
  }

  @Override
  public Object invoke(Object $composer, Object changed) {
    // The composer is cast to runtimekit.GroupComposer, so a caller passing another type gets a
    // ClassCastException.
    runtimekit.GroupComposer compose = (runtimekit.GroupComposer) $composer;
    ((Integer) changed).intValue();
    int i = c_2.Y(1);
    AppUtils.TitledCard($routeName, $routeCode, $stops, $selectedStop, $modifier, compose, i);
    return w_2.a;
  }
}

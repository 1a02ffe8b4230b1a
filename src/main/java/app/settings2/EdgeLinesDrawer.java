/*
 * Draw callback that calls b.b_2.p twice on the given draw scope: first at startOffset with
 * r0.g_2.a as the style, then at endOffset with a stroke style. Both sizes come from
 * ThemeSettingsScreen.lineWidth through drawScope.Q.
 */
package app.settings2;

import Q7.w_2;

public final class EdgeLinesDrawer implements d8.c_2 {

   public final long endOffset;
   public final long startOffset;

   public EdgeLinesDrawer(long startOffset, long endOffset) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }

   @Override
   public final Object invoke(Object obj) {
      r0.d_2 drawScope = (r0.d_2) obj;
      float lineWidth = ThemeSettingsScreen.lineWidth;
      b.b_2.p(drawScope, this.startOffset, drawScope.Q(lineWidth), 0L, r0.g_2.a, 0, 108);
      float radius = drawScope.Q(lineWidth);
      r0.h_2 stroke = new r0.h_2(0, 0, drawScope.Q(1), 0.0F, 30);
      b.b_2.p(drawScope, this.endOffset, radius, 0L, stroke, 0, 108);
      return w_2.a;
   }
}

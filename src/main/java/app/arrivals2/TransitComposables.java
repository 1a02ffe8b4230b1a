/*
 * Holds four shared e0.a_2 wrappers, each with a fixed int key and false, around the three
 * ScreenScaffoldLambda singletons and RouteNameTextLambda.
 */
package app.arrivals2;

import e0.a_2;

public abstract class TransitComposables {

  public static final a_2 routeListContent;
  public static final a_2 stopListContent;
  public static final a_2 timetableContent;
  public static final a_2 emptyContent;

  static {
    routeListContent = new a_2(-89919420, ScreenScaffoldLambda.CONTENT_SCAFFOLD, false);
    // This wrapper around BACK_HANDLER is the slot RouteHeaderAction passes to F_2.c.
    stopListContent = new a_2(1272796737, ScreenScaffoldLambda.BACK_HANDLER, false);
    timetableContent = new a_2(-546118681, ScreenScaffoldLambda.TOP_BAR, false);
    emptyContent = new a_2(-389118253, RouteNameTextLambda.INSTANCE, false);
  }
}

/*
 * Holds five fixed a_2 instances, each built once in the static initializer from an integer key,
 * one ScreenContent member and a false flag.
 */
package app.settings2;

import e0.a_2;

public abstract class ColorPalette {


   public static final a_2 primarySwatch;
   public static final a_2 secondarySwatch;
   public static final a_2 tertiarySwatch;
   public static final a_2 surfaceSwatch;
   public static final a_2 errorSwatch;

   static {
      // Each swatch takes a different ScreenContent member, so swapping arguments changes which
      // content a swatch carries.
      primarySwatch = new a_2(581128379, ScreenContent.HEADER, false);
      secondarySwatch = new a_2(-945892548, ScreenContent.BODY, false);
      tertiarySwatch = new a_2(-1493104775, ScreenContent.BACK_HANDLER, false);
      surfaceSwatch = new a_2(26583807, ScreenContent.ICON, false);
      errorSwatch = new a_2(-1528522940, ScreenContent.FOOTER, false);
   }

}

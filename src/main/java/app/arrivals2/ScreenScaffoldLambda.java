/*
 * Provides three shared composable bodies chosen by kind. Kinds 0 and 2 each call u2_2.a, with
 * U4.b_2.E() and H4.b_2.l0() respectively. Kind 1 calls D2_2.g with a back-press lambda and
 * routeListContent. Every branch skips through K() when the low two bits of the int are 2 and x()
 * is true.
 */
package app.arrivals2;

import W.o_2;

import Q7.w_2;

import S.D2_2;
import S.u2_2;

import androidx.activity.OnBackPressedDispatcher;
import b.E_2;

import app.navigation.BackPressLambda;

public final class ScreenScaffoldLambda implements d8.e_2 {
  public static final ScreenScaffoldLambda TOP_BAR;
  public static final ScreenScaffoldLambda BACK_HANDLER;
  public static final ScreenScaffoldLambda CONTENT_SCAFFOLD;
  public final int kind;

  static {
    // The constant names do not follow kind order: TOP_BAR is 2, BACK_HANDLER is 1 and
    // CONTENT_SCAFFOLD is 0.
    TOP_BAR = new ScreenScaffoldLambda(2);
    BACK_HANDLER = new ScreenScaffoldLambda(1);
    CONTENT_SCAFFOLD = new ScreenScaffoldLambda(0);
  }

  public ScreenScaffoldLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object $composer, Object changed) {
    switch (kind) {
      case 0: {
        o_2 compose = (o_2) $composer;
        if ((((Number) changed).intValue() & 3) == 2 && compose.x()) {
          compose.K();
        } else {
          u2_2.a(U4.b_2.E(), null, null, 0L, compose, 48, 12);
        }
        return w_2.a;
      }
      case 1: {
        o_2 compose = (o_2) $composer;
        if ((((Number) changed).intValue() & 3) == 2 && compose.x()) {
          compose.K();
        } else {
          E_2 AppNavigation = c.f_2.a(compose);
          OnBackPressedDispatcher dispatcher;
          // When c.f_2.a gives null, BackPressLambda receives a null dispatcher.
          if (AppNavigation != null) {
            dispatcher = AppNavigation.getOnBackPressedDispatcher();
          } else {
            dispatcher = null;
          }
          compose.Q(1836907350);
          boolean changedInstance = compose.h(dispatcher);
          Object $this$invoke$iv$iv = compose.G();
          // The lambda is rebuilt and stored with a0 only when compose.h returns true or the slot
          // read by G() holds W.k_2.a. Otherwise the stored lambda is reused across calls.
          if (changedInstance || $this$invoke$iv$iv == W.k_2.a) {
            $this$invoke$iv$iv = new BackPressLambda(dispatcher, 2);
            compose.a0($this$invoke$iv$iv);
          }
          d8.a_2 supplier = (d8.a_2) $this$invoke$iv$iv;
          // p(false) must stay paired with Q(1836907350) around the slot read and write.
          compose.p(false);
          D2_2.g(supplier, null, false, null, TransitComposables.routeListContent, compose, 196608, 30);
        }
        return w_2.a;
      }
      default: {
        o_2 compose = (o_2) $composer;
        if ((((Number) changed).intValue() & 3) == 2 && compose.x()) {
          compose.K();
        } else {
          u2_2.a(H4.b_2.l0(), null, null, 0L, compose, 48, 12);
        }
        return w_2.a;
      }
    }
  }
}

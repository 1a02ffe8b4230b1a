/*
 * Content for three destinations chosen by tabKind: 0 calls E3.n_2.e, 1 calls x3.d_2.a, and 2 or
 * any other value calls S3.l_2.c. Each branch reads the navigator's f as the K1_2 host state. It
 * remembers a StateSetter on themeState whose second argument is 3, 2 or 1 by branch, casts
 * tabState to ScreenCallback and passes all of these with padding and a fixed flag.
 */
package app.actions;

import A.o0_2;

import S.K1_2;

import W.U_2;

public final class TabPaneContent
  implements d8.g_2
{
  public final int tabKind;
  public final o0_2 padding;
  public final x2.i navigator;
  /**
   * Declared as d8.c_2, but every branch casts it to ScreenCallback, so it must be one.
   */
  public final d8.c_2 tabState;
  public final U_2 themeState;
  
  public TabPaneContent(o0_2 padding, x2.i navigator, d8.c_2 tabState, U_2 themeState, int tabKind)
  {
    this.tabKind = tabKind;
    this.padding = padding;
    this.navigator = navigator;
    this.tabState = tabState;
    this.themeState = themeState;
  }
  
  @Override
  public final Object f(Object scope, Object entry, Object composerObject, Object changedObject)
  {
    switch (this.tabKind)
    {
    default: 
      {
        W.o_2 composer = (W.o_2)composerObject;
        K1_2 hostState = (K1_2)this.navigator.f;
        // Each branch uses its own group key, and every Q must stay paired with the p(false) that
        // follows the remembered value.
        composer.Q(1466854947);
        // The callback is remembered in the composition and created only once
        Object cached = composer.G();
        if (cached == W.k_2.a)
        {
          cached = new StateSetter(this.themeState, 3);
          composer.a0(cached);
        }
        d8.c_2 onStateChange = (d8.c_2)cached;
        composer.p(false);
        ScreenCallback callback = (ScreenCallback)this.tabState;
        // This branch passes flag 384, where the other two pass 3072; the argument order is flag,
        // padding, callback, composer, setter, host state.
        S3.l_2.c(384, this.padding, callback, composer, onStateChange, hostState);
        break;
      }
    case 1: 
      {
        W.o_2 composer = (W.o_2)composerObject;
        K1_2 hostState = (K1_2)this.navigator.f;
        composer.Q(1466840451);
        Object cached = composer.G();
        if (cached == W.k_2.a)
        {
          cached = new StateSetter(this.themeState, 2);
          composer.a0(cached);
        }
        d8.c_2 onStateChange = (d8.c_2)cached;
        composer.p(false);
        ScreenCallback callback = (ScreenCallback)this.tabState;
        x3.d_2.a(3072, this.padding, callback, composer, onStateChange, hostState);
        break;
      }
    case 0: 
      {
        W.o_2 composer = (W.o_2)composerObject;
        K1_2 hostState = (K1_2)this.navigator.f;
        composer.Q(1466815395);
        Object cached = composer.G();
        if (cached == W.k_2.a)
        {
          cached = new StateSetter(this.themeState, 1);
          composer.a0(cached);
        }
        d8.c_2 onStateChange = (d8.c_2)cached;
        composer.p(false);
        ScreenCallback callback = (ScreenCallback)this.tabState;
        E3.n_2.e(3072, this.padding, callback, composer, onStateChange, hostState);
        break;
      }
    }
    return Q7.w_2.a;
  }
}

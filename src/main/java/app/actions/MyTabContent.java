/*
 * Content for the My destination. On each call it reads the navigator's f as the K1_2 host state
 * and passes it, the padding and four screen callbacks to D3.j_2.a with the composer and a zero
 * flag. The scope and entry arguments are ignored, and no state is kept between calls.
 */
package app.actions;

import A.o0_2;

import S.K1_2;

public final class MyTabContent
  implements d8.g_2
{
  public final x2.i navigator;
  public final o0_2 padding;
  public final ScreenCallback transportContent;
  public final ScreenCallback stopsContent;
  public final ScreenCallback nearbyContent;
  public final ScreenCallback routesContent;
  
  public MyTabContent(x2.i navigator, o0_2 padding, ScreenCallback transportContent, ScreenCallback stopsContent, ScreenCallback nearbyContent, ScreenCallback routesContent)
  {
    this.navigator = navigator;
    this.padding = padding;
    this.transportContent = transportContent;
    this.stopsContent = stopsContent;
    this.nearbyContent = nearbyContent;
    this.routesContent = routesContent;
  }
  
  @Override
  public final Object f(Object scope, Object entry, Object composerObject, Object changedObject)
  {
    W.o_2 composer = (W.o_2)composerObject;
    K1_2 hostState = (K1_2)this.navigator.f;
    D3.j_2.a(this.padding, hostState, this.transportContent, this.stopsContent, this.nearbyContent, this.routesContent, composer, 0);
    return Q7.w_2.a;
  }
}

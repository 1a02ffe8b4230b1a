/*
 * Navigation-graph callback that registers five destinations on the builder, in the order My,
 * Nearby, Routes, Stops, Transport. Each destination is keyed by J4.g_2.t of its MainTab and wraps
 * a content object in an e0.a_2 with its own fixed key. Three destinations share TabPaneContent
 * and are told apart by its last argument.
 */
package app.actions;

import A.o0_2;

import W.U_2;

import app.timetable.model.MainTab;

public final class MainTabsContent
  implements d8.c_2
{
  public final x2.i navigator;
  public final o0_2 padding;
  public final ScreenCallback transportContent;
  public final ScreenCallback myContent;
  public final ScreenCallback stopsContent;
  public final ScreenCallback nearbyContent;
  public final U_2 themeState;
  public final M3.c_2 viewModel;
  
  public MainTabsContent(x2.i navigator, o0_2 padding, ScreenCallback transportContent, ScreenCallback myContent, ScreenCallback stopsContent, ScreenCallback nearbyContent, U_2 themeState, M3.c_2 viewModel)
  {
    this.navigator = navigator;
    this.padding = padding;
    this.transportContent = transportContent;
    this.myContent = myContent;
    this.stopsContent = stopsContent;
    this.nearbyContent = nearbyContent;
    this.themeState = themeState;
    this.viewModel = viewModel;
  }
  
  @Override
  public final Object invoke(Object builderObject)
  {
    S1.x_2 builder = (S1.x_2)builderObject;
    String myTitle = J4.g_2.t(MainTab.My);
    // Arguments are positional: this.myContent fills MyTabContent's stopsContent,
    // this.stopsContent its nearbyContent and this.nearbyContent its routesContent.
    MyTabContent myTab = new MyTabContent(this.navigator, this.padding, this.transportContent, this.myContent, this.stopsContent, this.nearbyContent);
    o2.y_2.q(builder, myTitle, null, null, null, null, new e0.a_2(-528084795, myTab, true), 254);
    String nearbyTitle = J4.g_2.t(MainTab.Nearby);
    // Kind 0 sends TabPaneContent down its E3.n_2.e branch, with this.stopsContent as the
    // callback.
    TabPaneContent nearbyTab = new TabPaneContent(this.padding, this.navigator, this.stopsContent, this.themeState, 0);
    o2.y_2.q(builder, nearbyTitle, null, null, null, null, new e0.a_2(1906525436, nearbyTab, true), 254);
    String routesTitle = J4.g_2.t(MainTab.Routes);
    // The routes destination gets only padding and viewModel; it receives no navigator and no
    // callback.
    ComposeContentLambda routesTab = new ComposeContentLambda(0, this.padding, this.viewModel);
    o2.y_2.q(builder, routesTitle, null, null, null, null, new e0.a_2(6608957, routesTab, true), 254);
    String stopsTitle = J4.g_2.t(MainTab.Stops);
    // Kind 1 selects the x3.d_2.a branch, again with this.stopsContent.
    TabPaneContent stopsTab = new TabPaneContent(this.padding, this.navigator, this.stopsContent, this.themeState, 1);
    o2.y_2.q(builder, stopsTitle, null, null, null, null, new e0.a_2(-1893307522, stopsTab, true), 254);
    String transportTitle = J4.g_2.t(MainTab.Transport);
    // Kind 2 has no case label in TabPaneContent, so its default branch, S3.l_2.c, runs.
    TabPaneContent transportTab = new TabPaneContent(this.padding, this.navigator, this.transportContent, this.themeState, 2);
    o2.y_2.q(builder, transportTitle, null, null, null, null, new e0.a_2(501743295, transportTab, true), 254);
    return Q7.w_2.a;
  }
}

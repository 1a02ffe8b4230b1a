/*
 * Composable body of the main screen, called with the padding. It reads the selected tab and draws
 * nothing while that tab is null. Otherwise it remembers a MainTabsContent graph builder keyed on
 * its inputs, and it remembers the enter and exit transitions once. It then hands these to
 * p2.s_2.g with the string J4.g_2.t gives for the tab.
 */
package app.actions;

import A.J0_2;
import A.o0_2;

import W.U_2;


import app.timetable.model.MainTab;

public final class MainScreenContent
  implements d8.f_2
{
  public final MainScreenState screenState;
  public final S1.z_2 uiState;
  public final x2.i navigator;
  public final ScreenCallback myTabContent;
  public final ScreenCallback nearbyTabContent;
  public final ScreenCallback routesTabContent;
  public final ScreenCallback stopsTabContent;
  public final M3.c_2 viewModel;
  public final U_2 themeState;
  
  public MainScreenContent(MainScreenState screenState, S1.z_2 uiState, x2.i navigator, ScreenCallback myTabContent, ScreenCallback nearbyTabContent, ScreenCallback routesTabContent, ScreenCallback stopsTabContent, M3.c_2 viewModel, U_2 themeState)
  {
    this.screenState = screenState;
    this.uiState = uiState;
    this.navigator = navigator;
    this.myTabContent = myTabContent;
    this.nearbyTabContent = nearbyTabContent;
    this.routesTabContent = routesTabContent;
    this.stopsTabContent = stopsTabContent;
    this.viewModel = viewModel;
    this.themeState = themeState;
  }
  
  @Override
  public final Object invoke(Object paddingObject, Object composerObject, Object changedObject)
  {
    o0_2 padding = (o0_2)paddingObject;
    W.o_2 composer = (W.o_2)composerObject;
    int changed = ((Number)changedObject).intValue();
    // When the caller left padding's bits unset, the composer compares padding itself: 4 marks it
    // changed, 2 marks it the same.
    if ((changed & 0x6) == 0) {
      changed |= composer.f(padding) ? 4 : 2;
    }
    // The masked flags equal 18 only when bit 1 (padding same) and bit 4 are set and bit 0 is
    // clear. Only then, and only if the composer allows it, is the whole body skipped.
    if ((changed & 0x13) == 18 && composer.x())
    {
      composer.K();
    }
    else
    {
      MainTab selectedTab = (MainTab)this.screenState.selectedTab.getValue();
      // Reading selectedTab here subscribes this body, so it runs again once a tab is set after
      // the initial null.
      if (selectedTab != null)
      {
        String title = J4.g_2.t(selectedTab);
        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.c_2.c;
        // The modifier fills the available space, then adds a J0_2 element built from the padding.
        androidx.compose.ui.Modifier modifier = i0.a_2.b(fill, new J0_2(padding, 0));
        composer.Q(-895284431);
        // The graph builder is rebuilt only when one of its inputs changed
        boolean invalid = (changed & 0xe) == 4 | composer.f(this.navigator);
        // themeState is passed to the builder but is not checked, so a new themeState alone does
        // not rebuild it.
        invalid |= composer.f(this.myTabContent);
        invalid |= composer.f(this.nearbyTabContent);
        invalid |= composer.f(this.routesTabContent);
        invalid |= composer.f(this.stopsTabContent);
        invalid |= composer.f(this.viewModel);
        // A slot still holding the sentinel W.k_2.a has never been written, so the first
        // composition always builds the builder.
        Object cachedBuilder = composer.G();
        Object empty = W.k_2.a;
        if (invalid || cachedBuilder == empty)
        {
          // Arguments are positional: myTabContent fills transportContent, nearbyTabContent fills
          // myContent, routesTabContent fills stopsContent, and stopsTabContent fills
          // nearbyContent.
          MainTabsContent tabsContent = new MainTabsContent(this.navigator, padding, this.myTabContent, this.nearbyTabContent, this.routesTabContent, this.stopsTabContent, this.themeState, this.viewModel);
          composer.a0(tabsContent);
          cachedBuilder = tabsContent;
        }
        d8.c_2 graphBuilder = (d8.c_2)cachedBuilder;
        // Each Q call opens a group that a later p(false) must close, in matching order; this one
        // closes the group opened by Q(-895284431).
        composer.p(false);
        composer.Q(1291989200);
        androidx.compose.ui.Alignment alignment = i0.b_2.f;
        composer.Q(1780167802);
        // The transitions have no inputs, so each is stored once in its slot and reused on every
        // later pass.
        Object cachedEnter = composer.G();
        if (cachedEnter == empty)
        {
          cachedEnter = PlaceholderIconProvider.ENTER;
          composer.a0(cachedEnter);
        }
        d8.c_2 enterTransition = (d8.c_2)cachedEnter;
        composer.p(false);
        composer.Q(1780169275);
        Object cachedExit = composer.G();
        if (cachedExit == empty)
        {
          cachedExit = PlaceholderIconProvider.EXIT;
          composer.a0(cachedExit);
        }
        d8.c_2 exitTransition = (d8.c_2)cachedExit;
        composer.p(false);
        p2.s_2.g(this.uiState, title, modifier, alignment, enterTransition, exitTransition, null, null, graphBuilder, composer, 1769472);
        // Closes the group opened by Q(1291989200).
        composer.p(false);
      }
    }
    return Q7.w_2.a;
  }
}

package app.actions;

import W.b0_2;

import java.util.LinkedHashSet;

/**
 * State holder for the main screen, with observable tab selection, a ready flag and three event
 * channels.
 */
public final class MainScreenState
{
  public final TabClickedReference onTabClick;
  public final WriteToAuthorReference onWriteToAuthorClick;
  public final b0_2 selectedTab;
  public final LinkedHashSet tabs;
  public final b0_2 contentReady;
  public final r8.e_2 eventChannel;
  public final r8.e_2 commandChannel;
  public final r8.e_2 errorChannel;
  
  public MainScreenState(TabClickedReference onTabClick, WriteToAuthorReference onWriteToAuthorClick)
  {
    this.onTabClick = onTabClick;
    this.onWriteToAuthorClick = onWriteToAuthorClick;
    this.selectedTab = W.c_2.M(null, W.N.g);
    // The LinkedHashSet keeps this order, which is the tab order.
    P2.p_2[] tabOrder = { P2.p_2.Transport, P2.p_2.Stops, P2.p_2.My, P2.p_2.Routes, P2.p_2.Nearby };
    // The set is presized for the five tabs.
    LinkedHashSet tabSet = new LinkedHashSet(R7.C_2.r0(5));
    R7.l_2.q0(tabOrder, tabSet);
    this.tabs = tabSet;
    this.contentReady = W.c_2.M(Boolean.FALSE, W.N.g);
    // All three channels are created with the same arguments, -1, 0 and mask 6.
    this.eventChannel = r8.j_2.a(-1, 0, 6);
    this.commandChannel = r8.j_2.a(-1, 0, 6);
    this.errorChannel = r8.j_2.a(-1, 0, 6);
  }
}

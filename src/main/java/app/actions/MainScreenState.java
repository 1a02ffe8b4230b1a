/*
 * Shared state for the main screen. It holds two click callbacks and an observable selected tab
 * that starts as null. It also holds a fixed ordered set of five tabs, an observable content-ready
 * flag that starts false, and three channels for events, commands and errors.
 */
package app.actions;

import W.b0_2;

import app.timetable.model.MainTab;

import java.util.LinkedHashSet;

public final class MainScreenState
{
  public final ReceiverDispatcher onTabClick;
  public final BoundAction onWriteToAuthorClick;
  public final b0_2 selectedTab;
  public final LinkedHashSet tabs;
  public final b0_2 contentReady;
  public final r8.e_2 eventChannel;
  public final r8.e_2 commandChannel;
  public final r8.e_2 errorChannel;
  
  public MainScreenState(ReceiverDispatcher onTabClick, BoundAction onWriteToAuthorClick)
  {
    this.onTabClick = onTabClick;
    this.onWriteToAuthorClick = onWriteToAuthorClick;
    this.selectedTab = W.c_2.M(null, W.N.g);
    // LinkedHashSet keeps insertion order, so tabs iterate as Transport, Stops, My, Routes,
    // Nearby.
    MainTab[] tabOrder = { MainTab.Transport, MainTab.Stops, MainTab.My, MainTab.Routes, MainTab.Nearby };
    LinkedHashSet tabSet = new LinkedHashSet(R7.C_2.r0(5));
    R7.l_2.q0(tabOrder, tabSet);
    this.tabs = tabSet;
    this.contentReady = W.c_2.M(Boolean.FALSE, W.N.g);
    this.eventChannel = r8.j_2.a(-1, 0, 6);
    this.commandChannel = r8.j_2.a(-1, 0, 6);
    this.errorChannel = r8.j_2.a(-1, 0, 6);
  }
}

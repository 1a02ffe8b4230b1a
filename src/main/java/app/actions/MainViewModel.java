/*
 * View model that pulls three repositories from lazy holders and builds the screen state with
 * bound references to its own onTabClicked and onWriteToAuthorClicked. Within its scope it then
 * launches HomePageSelector, collects the timetable flow into contentReady and collects the
 * arrivals flow through TimetableUpdateNotifier.
 */
package app.actions;

public final class MainViewModel
  extends L1.N
{
  public final k3.e_2 cityRepository;
  public final V3.w_2 timetableRepository;
  public final m3.z_2 arrivalsRepository;
  public final MainScreenState screenState;
  
  public MainViewModel()
  {
    this.timetableRepository = ((V3.w_2)((H2.g_2)U3.a_2.a.b).getValue());
    this.cityRepository = ((k3.e_2)((H2.g_2)k3.f_2.a.b).getValue());
    this.arrivalsRepository = ((m3.z_2)((H2.g_2)l3.b_2.a.b).getValue());
    // The screen state is created before the collectors below start, because LoadingFlagCollector
    // writes into it.
    this.screenState = new MainScreenState(new ReceiverDispatcher(1, this, MainViewModel.class, "onTabClicked", "onTabClicked(Lcom/exampledev/p/barbuses/data/MainTab;)V", 0, 0), new BoundAction(0, this, MainViewModel.class, "onWriteToAuthorClicked", "onWriteToAuthorClicked()V", 0, 1));
    p8.C_2.B(L1.H_2.i(this), null, 0, new HomePageSelector(this), 3);
    s8.O timetableFlow = this.timetableRepository.e;
    // The null completion makes this a template; each emitted value gets its own instance through
    // create.
    LoadingFlagCollector loadingCollector = new LoadingFlagCollector(this, null);
    // Collection runs in the view model's scope L1.H_2.i(this), so its lifetime follows that
    // scope.
    s8.l_2.p(new Q2.c_2(6, timetableFlow, loadingCollector), L1.H_2.i(this));
    s8.N arrivalsFlow = this.arrivalsRepository.h;
    kotlin.jvm.functions.Function2 arrivalsCollector = new TimetableUpdateNotifier(this);
    s8.l_2.p(new Q2.c_2(6, arrivalsFlow, arrivalsCollector), L1.H_2.i(this));
  }

  /** A tab the user opened (its bound reference is MainScreenState's onTabClick): kept as the tab last opened. */
  public final void onTabClicked(app.timetable.model.MainTab tab)
  {
    // The save is started in the same scope as the collectors.
    this.cityRepository.saveLastOpenedPage(L1.H_2.i(this), tab);
  }
}

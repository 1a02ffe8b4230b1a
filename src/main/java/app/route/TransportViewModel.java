/*
 * The transport screen's view model. Its constructor pulls four repositories from lazy holders and
 * builds the screen state, whose holder sends tab requests back to onTabRequested. It also
 * collects the city flow in the view model's scope. When autoRefresh is on, a load runs with the
 * stop loader. Tab requests go to TransportTabsKt.requestTab, which can use routesByType and
 * tabLoads.
 */
package app.route;

import L1.ViewModel;
import L1.ViewModelKt;
import H2.LazyValue;
import Q2.FlowOperator;
import app.dispatch2.ActionDispatcher;
import a3.StopLoaderHolder;
import app.actions.ReceiverDispatcher;
import app.city.CityRepository;
import app.screens.ScreenState;
import app.weather.sync.WeatherSync;
import b3.WeatherSyncHolder;
import l3.CityRepositoryHolder;
import p8.AsyncUtils;
import s8.FlowOps;
import kotlinx.coroutines.flow.SharedFlow;

public final class TransportViewModel extends ViewModel {
   public final WeatherSync transportState;
   public final boolean autoRefresh;
   public final ScreenState<TransportStateHolder> screenState;
   public final CityRepository tabState;
   public final app.city2.CityRepository routeFilters;

   public TransportViewModel() {
      // 31 has bit 1 set, so the default constructor turns autoRefresh on.
      this(31);
   }

   public TransportViewModel(int mask) {
      super();
      boolean autoRefresh = true;
      // Only bit 1 of the mask is read: 31 or 1 enable autoRefresh, while 0 or 30 disable it.
      if ((mask & 1) == 0) {
         autoRefresh = false;
      }

      // Each dependency is read from its holder's LazyValue, so the first view model created
      // triggers each holder's own initialization.
      ActionDispatcher stopLoader = (ActionDispatcher)((LazyValue)StopLoaderHolder.instance.lazyValue).getValue();
      WeatherSync weatherSync = (WeatherSync)((LazyValue)WeatherSyncHolder.instance.lazyValue).getValue();
      CityRepository cityRepository = (CityRepository)((LazyValue)CityRepositoryHolder.instance.lazyValue).getValue();
      app.city2.CityRepository filtersRepository = (app.city2.CityRepository)((LazyValue)p3.CityRepositoryHolder.instance.lazyValue).getValue();
      this.autoRefresh = autoRefresh;
      this.transportState = weatherSync;
      this.tabState = cityRepository;
      this.routeFilters = filtersRepository;
      // RouteToggleAction reads this screen state's holder.
      this.screenState = new ScreenState(new TransportStateHolder(new ReceiverDispatcher(1, this, TransportViewModel.class, "onTabRequested", "onTabRequested(Lcom/sampledev/p/barbuses/feature/transport/TransportStateHolder$Tab;)V", 0, 29)));
      // The city flow is wrapped in a FlowOperator together with a PinSessionState for this model.
      // It is collected in the view model's scope, so collection ends when that scope is
      // cancelled.
      SharedFlow cityFlow = this.tabState.cityFlow;
      PinSessionState onCity = new PinSessionState(this, null);
      FlowOps.launchIn(new FlowOperator(6, cityFlow, onCity), ViewModelKt.getViewModelScope(this));
      if (autoRefresh) {
         // Started only when autoRefresh is on, with the stop loader and this model as inputs.
         AsyncUtils.launch$default(ViewModelKt.getViewModelScope(this), null, 0, new LoadLargeViewsContinuation(stopLoader, this, null), 3);
      }

   }

   /** The routes by transport type that the tabs were made from, and the load of each requested tab. */
   public java.util.Map<app.timetable.model.TransportType, java.util.Map<app.timetable.model.RouteRef, app.timetable.model.RouteLabel>> routesByType = java.util.Collections.emptyMap();
   public final java.util.HashMap<app.timetable.model.TransportType, kotlinx.coroutines.Job> tabLoads = new java.util.HashMap<>();

   /** A tab's page is shown (the screen state holder reports it): see TransportTabsKt.requestTab. */
   public final void onTabRequested(Tab tab) {
      TransportTabsKt.requestTab(this, tab);
   }
}

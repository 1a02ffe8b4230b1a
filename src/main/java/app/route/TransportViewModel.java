package app.route;

import L1.ViewModel;
import L1.ViewModelKt;
import H2.LazyValue;
import Q2.FlowOperator;
import a3.StopLoader;
import a3.StopLoaderHolder;
import app.actions.ReceiverDispatcher;
import app.city.CityRepository;
import app.dispatch3.TaskDispatcher;
import app.weather.sync.WeatherSync;
import b3.WeatherSyncHolder;
import l3.CityRepositoryHolder;
import p8.AsyncUtils;
import s8.FlowOps;
import s8.SharedFlow;

public final class TransportViewModel extends ViewModel {
   public final WeatherSync transportState;
   public final boolean autoRefresh;
   public final TaskDispatcher tabRequest;
   public final CityRepository tabState;
   public final app.city2.CityRepository routeFilters;

   /**
    * Mask 31 has bit 1 set, so the no-arg constructor enables autoRefresh.
    */
   public TransportViewModel() {
      this(31);
   }

   public TransportViewModel(int mask) {
      super();
      boolean autoRefresh = true;
      // Only bit 1 of mask is read; the other bits are ignored.
      if ((mask & 1) == 0) {
         autoRefresh = false;
      }

      StopLoader stopLoader = (StopLoader)((LazyValue)StopLoaderHolder.instance.lazyValue).getValue();
      WeatherSync weatherSync = (WeatherSync)((LazyValue)WeatherSyncHolder.instance.lazyValue).getValue();
      CityRepository cityRepository = (CityRepository)((LazyValue)CityRepositoryHolder.instance.lazyValue).getValue();
      app.city2.CityRepository filtersRepository = (app.city2.CityRepository)((LazyValue)p3.CityRepositoryHolder.instance.lazyValue).getValue();
      this.autoRefresh = autoRefresh;
      this.transportState = weatherSync;
      this.tabState = cityRepository;
      this.routeFilters = filtersRepository;
      // tabRequest holds the screen state that RouteToggleAction reads through its primary field.
      this.tabRequest = new TaskDispatcher(new ReceiverDispatcher(1, this, TransportViewModel.class, "onTabRequested", "onTabRequested(Lcom/sampledev/p/barbuses/feature/transport/TransportStateHolder$Tab;)V", 0, 29));
      SharedFlow cityFlow = this.tabState.cityFlow;
      PinSessionState onCity = new PinSessionState(this, null);
      // Collects cityFlow in viewModelScope, so collection stops when the view model is cleared.
      FlowOps.launchIn(new FlowOperator(6, cityFlow, onCity), ViewModelKt.getViewModelScope(this));
      if (autoRefresh) {
         // The initial load starts only when autoRefresh is set. Without it, data arrives only
         // through the city flow.
         AsyncUtils.launch$default(ViewModelKt.getViewModelScope(this), null, 0, new LoadLargeViewsContinuation(stopLoader, this, null), 3);
      }

   }
}

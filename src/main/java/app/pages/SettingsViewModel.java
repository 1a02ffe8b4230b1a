/*
 * Settings-screen view model that resolves three module singletons and a UI state holder at
 * construction, then starts page loading. Field initializers run before the constructor body, so
 * all fields are set when the loader starts.
 */
package app.pages;

import app.actions.LoadErrorHandler;

import app.city.CityRepository;

import app.weather.sync.WeatherSync;

import theme.ThemeModule;
import theme.ThemeSettings;

import holders.UiStateHolder;

import services.LazyValue;

import lifecycle.BaseViewModel;
import lifecycle.ViewModels;

import prefs.PrefsModule;

import routes.RoutesModule;

import async.AsyncUtils;

public final class SettingsViewModel extends BaseViewModel {
    public final WeatherSync userPrefs = (WeatherSync) ((LazyValue) PrefsModule.INSTANCE.prefs).getValue();
    public final ThemeSettings themeSettings = (ThemeSettings) ((LazyValue) ThemeModule.INSTANCE.settings).getValue();
    public final CityRepository routesStore = (CityRepository) ((LazyValue) RoutesModule.INSTANCE.repository).getValue();

    public final UiStateHolder uiState = new UiStateHolder(2);

    public SettingsViewModel() {
        // The loader receives this view model and so can reach the fields above; load errors are
        // routed to LoadErrorHandler.
        AsyncUtils.launch(ViewModels.scopeOf(this), new LoadErrorHandler(this), 0, new PageLoader(this, null), 2);
    }
}

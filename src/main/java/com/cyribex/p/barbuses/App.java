package com.cyribex.p.barbuses;

import app.analytics.AnalyticsHolder;
import common.CityResolverHolder;
import common.CityProvider;
import common.LazyValue;

import app.actions.ServiceProvider;
import startup.UpdateGtfsAction;
import app.widgets.WidgetSetupAction;
import app.storage.cities.StreamUtils;
import app.timetable.CityRepository;
import cities.CityResolver;
import app.timetable.ScheduleDayShiftsCoroutine;
import app.settings3.AppConfig;
import settings.CitySettingsHolder;
import timetable.TimetableManager;
import timetable.TimetableModule;

import state.AppStateHolder;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import appcore.AppComponent;
import appcore.AppComponentOwner;

import p8.C_2;

public final class App extends Application implements AppComponentOwner {

    public final AppComponent component = new AppComponent();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        // The city provider is set first, before any later step in this method.
        CitySettingsHolder.cityProvider.value = new CityProvider(this);

        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this);

        // Widget setup and service providers are installed as static values before the background
        // jobs below start.
        AppStateHolder.provider.value = new CityResolverHolder(0,
                new WidgetSetupAction(this, 0));

        StreamUtils.provider.value = new CityResolverHolder(0,
                new ServiceProvider(1));

        UpdateGtfsAction updateGtfs = new UpdateGtfsAction(
                (TimetableManager) ((LazyValue) TimetableModule.manager.value).getValue(),
                null);
        C_2.G(updateGtfs);

        h5.g_2.i(this);

        // The enabled flag is read before cpi.l is replaced, then copied into cpi.f.f.
        n5.e_2 cpi = (n5.e_2) h5.g_2.d().b(n5.e_2.class);

        boolean isEnabled = cpi.a.j();
        cpi.l = (m5.a_2) cpi.a.b(r5.c_2.class);
        cpi.f.f = isEnabled;

        CityRepository repo = (CityRepository) ((LazyValue) AppConfig.config.value).getValue();

        // Resolver and day-shift jobs both run in the repository's scope, so they share its
        // lifetime.
        CityResolver resolver = new CityResolver(repo, null);
        C_2.B(repo.scope, null, 0, resolver, 3);

        ScheduleDayShiftsCoroutine dayShifts = new ScheduleDayShiftsCoroutine(repo, null);
        C_2.B(repo.scope, null, 0, dayShifts, 3);
    }
}

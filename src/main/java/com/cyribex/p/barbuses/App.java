/*
 * Application entry point that wires process-wide singletons in onCreate, before activities,
 * services or receivers are created. It gives the city settings their context and stores the
 * analytics instance. It fills two holders with CityResolverHolder wrappers and passes a GTFS
 * update action to C_2.G. It then initialises Firebase and installs App Check with Play Integrity.
 * Last, it starts the city resolver and the day-shift coroutine in the city repository's scope.
 */
package com.cyribex.p.barbuses;

import app.analytics.AnalyticsHolder;
import common.CityResolverHolder;
import common.CityProvider;

import app.actions.ServiceProvider;
import startup.UpdateGtfsAction;
import app.widgets.WidgetSetupAction;
import app.storage.cities.StorageModule;
import app.timetable.CityRepository;
import cities.CityResolver;
import app.timetable.ScheduleDayShiftsCoroutine;
import app.settings3.AppConfig;
import app.settings.CitySettingsHolder;
import app.startup.StartupInitializer;
import timetable.TimetableModule;

import app.state.AppStateHolder;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

import appcore.AppComponent;
import appcore.AppComponentOwner;

import p8.C_2;

public final class App extends Application implements AppComponentOwner {

    /**
     * Created once per process together with the Application object.
     */
    public final AppComponent component = new AppComponent();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate() {
        super.onCreate();

        CitySettingsHolder.instance.setAppContext(new CityProvider(this));

        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(this);

        AppStateHolder.provider.value = new CityResolverHolder(0,
                new WidgetSetupAction(this, 0));

        StorageModule.reAuthHolder.value = new CityResolverHolder(0,
                new ServiceProvider(1));

        // The manager holder's value must be a StartupInitializer, or this cast throws
        // ClassCastException during startup.
        UpdateGtfsAction updateGtfs = new UpdateGtfsAction(
                (StartupInitializer) TimetableModule.manager.value.getValue(),
                null);
        C_2.G(updateGtfs);

        FirebaseApp.initializeApp(this);

        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance());

        // The config holder must yield a CityRepository, and both coroutines started below share
        // its scope.
        CityRepository repo = (CityRepository) AppConfig.config.value.getValue();

        CityResolver resolver = new CityResolver(repo, null);
        C_2.B(repo.scope, null, 0, resolver, 3);

        ScheduleDayShiftsCoroutine dayShifts = new ScheduleDayShiftsCoroutine(repo, null);
        C_2.B(repo.scope, null, 0, dayShifts, 3);
    }
}

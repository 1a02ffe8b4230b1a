package app.actions;

import E8.b0_2;

import app.auth.AuthRepository;

import app.core.LazyValue;

import app.pins.CityDao;

import app.pins.CityDataSource;

import app.pins.FavoriteDao;

import app.pins.PinDao;

import app.pins.RouteDao;

import app.pins.ScheduleSourceImpl;

import app.pins.StopDao;

import app.providers.ProviderFactory;

import app.providers.ProviderRegistry;

import app.schedule.CitiesRepository;

import app.storage.cities.CityStorageRepository;

import app.storage.cities.StorageModule;

import app.timetable.CityRepository;

import app.timetable.model.CacheSettings;

import app.timetable.model.TransportType;

import app.widgets.ReAuthHolder;

import com.cyribex.p.barbuses.App;

import java.lang.annotation.Annotation;

import p8.z0_2;

/**
 * Lazy factory keyed by index: each index returns one fixed value or object, and indexes 7, 8, 9,
 * 12 and 24 always throw.
 */
public final class ServiceProvider implements d8.a_2 {
    public final int index;

    public ServiceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Uses the smallest negative float for the first value and zero for the other two.
                return new S.Y5_2(-3.4028235E38f, 0.0f, 0.0f);
            case 1:
                // Reading the static field makes sure App is initialized first.
                int flag = App.initFlag;
                return new ReAuthHolder();
            case 2:
                return F8.E_2.b;
            case 3:
                return F8.w_2.b;
            case 4:
                return F8.t_2.b;
            case 5:
                return F8.B_2.b;
            case 6:
                return F8.g_2.b;
            case 7:
                // Indexes 7 to 9 must be replaced by a real provider before anything calls them,
                // because they only ever throw.
                throw new IllegalStateException("Not provided yet!");
            case 8:
                throw new IllegalStateException("Not provided yet!");
            case 9:
                throw new IllegalStateException("Not provided yet!");
            case 10:
                return Q7.w_2.a;
            case 11:
                // The scope is built from a fresh job combined with u8.m_2.a.f; the dispatcher
                // read from p8.M_2.a is never used.
                z0_2 job = p8.C_2.f();
                w8.d_2 dispatcher = p8.M_2.a;
                return p8.C_2.c(f8.a_2.C(job, u8.m_2.a.f));
            case 12:
                throw new IllegalStateException("Context is not provided!");
            case 13:
                // The serializer lists one name per constant, so the name array and the annotation
                // array must stay the same length as values().
                return b0_2.e("com.example.barbuses.data.CityTimetableSlotName", CacheSettings.values(), new String[]{"a", "b"}, new Annotation[][]{null, null});
            case 14:
                return b0_2.e("com.example.barbuses.data.TransportType", TransportType.values(), new String[]{"a", "b", "c"}, new Annotation[][]{null, null, null});
            case 15:
                return new StopDao();
            case 16:
                return new RouteDao();
            case 17:
                return new PinDao();
            case 18:
                return new CityDao();
            case 19:
                return new ScheduleSourceImpl();
            case 20:
                return new CityDataSource();
            case 21:
                return new FavoriteDao();
            case 22:
                // A constant value of 2, boxed to an Integer.
                return 2;
            case 23:
                return new AuthRepository();
            case 24:
                throw new IllegalStateException("Not provided!");
            case 25:
                // Reading the lazy reAuthHolder here creates it if needed, and its
                // reauthentication function is passed into the repository.
                return new CityStorageRepository(((ReAuthHolder) ((LazyValue) StorageModule.reAuthHolder.delegate).getValue()).reAuthenticateFunction);
            case 26:
                return new CitiesRepository();
            case 27:
                return new ProviderRegistry();
            case 28:
                return new ProviderFactory();
            default:
                // Any index above 28 also falls through to CityRepository.
                return new CityRepository();
        }
    }
}

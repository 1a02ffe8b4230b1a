/*
 * Serves as a factory callable whose index, fixed at construction, picks what invoke builds or
 * returns. Most indices create a fresh object on each call, such as repositories, storage objects,
 * a coroutine scope or a TopAppBarState. Indices 2 to 6 return the descriptors of JSON element
 * serializers, and 13 and 14 pass enum values to b0_2.e. Indices 7, 8, 9, 12 and 24 throw
 * IllegalStateException every time they are invoked.
 */
package app.actions;

import E8.b0_2;

import app.auth.AuthRepository;

import app.coroutines.CityDatastore;

import app.coroutines.RemoteCitySource;

import app.pins.PinDao;

import app.pins.WeatherDataStorage;

import app.pins.ScheduleSourceImpl;

import app.pins.StopDao;

import app.providers.ProviderFactory;

import app.providers.ProviderRegistry;

import app.schedule.CitiesRepository;

import app.storage.cities.CityStorageRepository;

import app.storage.cities.StorageModule;

import app.timetable.CityRepository;

import app.timetable.model.TimetableSlot;

import app.timetable.model.TransportType;

import app.widgets.ReAuthHolder;

import androidx.compose.material3.TopAppBarState;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class ServiceProvider implements Function0<Object> {
    public final int index;

    public ServiceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Starts the state at -3.4028235E38f, equal to -Float.MAX_VALUE, plus two zero
                // values. Each call yields a new, independent state.
                return new TopAppBarState(-3.4028235E38f, 0.0f, 0.0f);
            case 1:
                return new ReAuthHolder();
            case 2:
                return JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 3:
                return JsonNullSerializer.INSTANCE.getDescriptor();
            case 4:
                // JsonLiteralSerializer is private to its library: its descriptor is the JsonLiteral element's.
                return JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(2);
            case 5:
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            case 6:
                return JsonArraySerializer.INSTANCE.getDescriptor();
            case 7:
                throw new IllegalStateException("Not provided yet!");
            case 8:
                throw new IllegalStateException("Not provided yet!");
            case 9:
                throw new IllegalStateException("Not provided yet!");
            case 10:
                // Returns the shared Q7.w_2.a value without creating anything.
                return Q7.w_2.a;
            case 11:
                // The scope is built from a fresh job combined with Dispatchers.Main.immediate; the
                // dispatcher read from Dispatchers.Default is never used.
                CompletableJob job = SupervisorKt.SupervisorJob(null);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                return CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain().getImmediate()));
            case 12:
                throw new IllegalStateException("Context is not provided!");
            case 13:
                // Passes the serial name, all TimetableSlot constants, two short names and one
                // null annotation entry per name to b0_2.e. Index 14 does the same for
                // TransportType with three names.
                return b0_2.e("com.example.barbuses.data.CityTimetableSlotName", TimetableSlot.values(), new String[]{"a", "b"}, new Annotation[][]{null, null});
            case 14:
                return b0_2.e("com.example.barbuses.data.TransportType", TransportType.values(), new String[]{"a", "b", "c"}, new Annotation[][]{null, null, null});
            case 15:
                return new StopDao();
            case 16:
                return new WeatherDataStorage();
            case 17:
                return new PinDao();
            case 18:
                return new RemoteCitySource();
            case 19:
                return new ScheduleSourceImpl();
            case 20:
                // Indices 20 and 21 each build a separate CityDatastore, so the two never share an
                // instance through this provider.
                return new CityDatastore();
            case 21:
                return new CityDatastore();
            case 22:
                // The Integer 2 is boxed on return, so callers receive an Integer rather than a
                // newly built object.
                return 2;
            case 23:
                return new AuthRepository();
            case 24:
                throw new IllegalStateException("Not provided!");
            case 25:
                // Reads the ReAuthHolder from StorageModule at call time and hands its
                // reAuthenticateFunction to the new repository. The stored value must be a
                // ReAuthHolder, or the cast throws.
                return new CityStorageRepository(((ReAuthHolder) StorageModule.reAuthHolder.value.getValue()).reAuthenticateFunction);
            case 26:
                return new CitiesRepository();
            case 27:
                return new ProviderRegistry();
            case 28:
                return new ProviderFactory();
            // Index 29 and any other unmatched value, including negatives, fall through to a new
            // CityRepository.
            default:
                return new CityRepository();
        }
    }
}

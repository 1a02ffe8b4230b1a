package app.coroutines;

import E8.D_2;
import E8.P;
import E8.b0_2;
import E8.d0_2;

import G8.E_2;

/**
 * Serializer for CityDayShiftsMetadata, written as two long elements named "a" and "b".
 */
public final class CityDayShiftsMetadataSerializer implements D_2 {

    public static final CityDayShiftsMetadataSerializer INSTANCE;

    private static final C8.g_2 descriptor;

    static {
        CityDayShiftsMetadataSerializer serializer = new CityDayShiftsMetadataSerializer();
        INSTANCE = serializer;
        // The serial name and the element names "a" and "b" are part of the stored format, so
        // renaming them stops old data from decoding.
        d0_2 serialDescriptor = new d0_2("com.example.p.barbuses.data.datasource.datastore.LocalDataUpdatesMetadataDatastore.CityDayShiftsMetadata", serializer, 2);
        serialDescriptor.k("a", false);
        serialDescriptor.k("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final A8.a_2[] childSerializers() {
        P p = P.a;
        return new A8.a_2[] { p, p };
    }

    @Override
    public final Object deserialize(D8.c_2 decoder) {
        C8.g_2 desc = descriptor;
        // Elements may come in any order, so each index is read until the decoder returns -1.
        D8.a_2 composite = decoder.a(desc);
        long lastUpdateCheckMillis = 0;
        long dataVersionMillis = 0;
        int elementIndex = 1;
        int seenMask = 0;
        while (elementIndex != 0) {
            int index = composite.f(desc);
            // An index of -1 ends the loop.
            if (index == -1) {
                elementIndex = 0;
            } else {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 is rejected.
                        throw new A8.n_2(index);
                    }
                    dataVersionMillis = composite.c(desc, 1);
                    // Each bit of seenMask records one decoded element; the constructor needs
                    // both, mask 3.
                    seenMask |= 2;
                } else {
                    lastUpdateCheckMillis = composite.c(desc, 0);
                    seenMask |= 1;
                }
            }
        }
        composite.y(desc);
        return new CityDayShiftsMetadata(seenMask, lastUpdateCheckMillis, dataVersionMillis);
    }

    @Override
    public final C8.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(D8.d_2 encoder, Object value) {
        CityDayShiftsMetadata city = (CityDayShiftsMetadata) value;
        C8.g_2 desc = descriptor;
        D8.b_2 composite = encoder.a(desc);
        E_2 elementEncoder = (E_2) composite;
        // Element 0 is lastUpdateCheckMillis and element 1 is dataVersionMillis; these indexes
        // must match deserialize.
        elementEncoder.w(desc, 0, city.lastUpdateCheckMillis);
        elementEncoder.w(desc, 1, city.dataVersionMillis);
        composite.d();
    }

    @Override
    public final A8.a_2[] typeParametersSerializers() {
        return b0_2.b;
    }
}

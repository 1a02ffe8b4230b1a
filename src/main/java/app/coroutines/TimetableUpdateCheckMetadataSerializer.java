package app.coroutines;

import E8.D_2;
import E8.K_2;
import E8.P;
import E8.b0_2;
import E8.d0_2;

import G8.E_2;

/**
 * Serializer for TimetableUpdateCheckMetadata: element "a" is a long timestamp and element "b" is
 * an int count.
 */
public final class TimetableUpdateCheckMetadataSerializer implements D_2 {

    public static final TimetableUpdateCheckMetadataSerializer INSTANCE;

    private static final C8.g_2 descriptor;

    static {
        TimetableUpdateCheckMetadataSerializer serializer = new TimetableUpdateCheckMetadataSerializer();
        INSTANCE = serializer;
        // The serial name and the element names are part of the stored format and must not change.
        d0_2 serialDescriptor = new d0_2("com.example.p.barbuses.data.datasource.datastore.LocalDataUpdatesMetadataDatastore.TimetableUpdateCheckMetadata", serializer, 2);
        serialDescriptor.k("a", false);
        serialDescriptor.k("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final A8.a_2[] childSerializers() {
        // The order long then int must match the element indexes 0 and 1.
        return new A8.a_2[] { P.a, K_2.a };
    }

    @Override
    public final Object deserialize(D8.c_2 decoder) {
        C8.g_2 desc = descriptor;
        D8.a_2 composite = decoder.a(desc);
        int index;
        int seenMask = 0;
        int elementIndex = 1;
        int checksCountWithinPeriod = 0;
        long lastUpdateCheckMillis = 0;
        // Elements are read in whatever order the decoder returns them; -1 ends the loop.
        while (elementIndex != 0) {
            index = composite.f(desc);
            if (index == -1) {
                elementIndex = 0;
            } else if (index == 0) {
                lastUpdateCheckMillis = composite.c(desc, 0);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0, 1 or -1 is rejected.
                    throw new A8.n_2(index);
                }
                checksCountWithinPeriod = composite.A(desc, 1);
                // Bit 2 marks the count as seen; the constructor checks that mask 3 is complete.
                seenMask |= 2;
            }
        }
        composite.y(desc);
        // The argument order is mask, count, then millis, which differs from the public
        // constructor.
        return new TimetableUpdateCheckMetadata(seenMask, checksCountWithinPeriod, lastUpdateCheckMillis);
    }

    @Override
    public final C8.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(D8.d_2 encoder, Object value) {
        TimetableUpdateCheckMetadata metadata = (TimetableUpdateCheckMetadata) value;
        C8.g_2 desc = descriptor;
        D8.b_2 composite = encoder.a(desc);
        E_2 elementEncoder = (E_2) composite;
        elementEncoder.w(desc, 0, metadata.lastUpdateCheckMillis);
        // The count is written as element 1 to match deserialize.
        elementEncoder.v(1, metadata.checksCountWithinPeriod, desc);
        composite.d();
    }

    @Override
    public final A8.a_2[] typeParametersSerializers() {
        return b0_2.b;
    }
}

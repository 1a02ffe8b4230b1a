package app.coroutines;

import E8.D_2;
import E8.b0_2;
import E8.d0_2;

import G8.E_2;

import app.timetable.model.RouteRef;
import app.timetable.model.RouteRefSerializer;
import app.timetable.model.TransportType;

/**
 * Serializer for PinnedRoute: element "a" is the transport type and element "b" is the route id,
 * wrapped as a RouteRef.
 */
public final class PinnedRouteSerializer implements D_2 {

    public static final PinnedRouteSerializer INSTANCE;

    private static final C8.g_2 descriptor;

    static {
        PinnedRouteSerializer serializer = new PinnedRouteSerializer();
        INSTANCE = serializer;
        // The serial name and the element names are part of the stored format and must not change.
        d0_2 serialDescriptor = new d0_2("com.example.p.barbuses.data.datasource.datastore.TimetablePreferencesDatastore.PinnedRoute", serializer, 2);
        serialDescriptor.k("a", false);
        serialDescriptor.k("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final A8.a_2[] childSerializers() {
        // Element 0 uses the TransportType serializer from PinnedRoute.serializers; its slot 1 is
        // null, so RouteRefSerializer is used directly.
        A8.a_2[] elementSerializers = PinnedRoute.serializers;
        return new A8.a_2[] { elementSerializers[0], RouteRefSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(D8.c_2 decoder) {
        C8.g_2 desc = descriptor;
        D8.a_2 composite = decoder.a(desc);
        A8.a_2[] elementSerializers = PinnedRoute.serializers;
        RouteRef routeRef = null;
        int elementIndex = 1;
        int seenMask = 0;
        TransportType transportType = null;
        while (elementIndex != 0) {
            int index = composite.f(desc);
            if (index == -1) {
                elementIndex = 0;
            } else if (index == 0) {
                // The previous value is passed in case the same element is decoded again.
                transportType = (TransportType) composite.m(desc, 0, elementSerializers[0], transportType);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0, 1 or -1 is rejected.
                    throw new A8.n_2(index);
                }
                routeRef = (RouteRef) composite.m(desc, 1, RouteRefSerializer.INSTANCE, routeRef);
                seenMask |= 2;
            }
        }
        composite.y(desc);
        // The constructor checks seenMask and unwraps the RouteRef into a short.
        return new PinnedRoute(seenMask, transportType, routeRef);
    }

    @Override
    public final C8.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(D8.d_2 encoder, Object value) {
        PinnedRoute route = (PinnedRoute) value;
        C8.g_2 desc = descriptor;
        D8.b_2 composite = encoder.a(desc);
        E_2 elementEncoder = (E_2) composite;
        elementEncoder.x(desc, 0, PinnedRoute.serializers[0], route.transportType);
        // The short routeId is stored wrapped in a RouteRef, so it stays compatible with
        // deserialize.
        elementEncoder.x(desc, 1, RouteRefSerializer.INSTANCE, new RouteRef(route.routeId));
        composite.d();
    }

    @Override
    public final A8.a_2[] typeParametersSerializers() {
        return b0_2.b;
    }
}

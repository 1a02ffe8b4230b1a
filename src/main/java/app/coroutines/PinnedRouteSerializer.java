/*
 * Converts PinnedRoute to and from a kotlinx.serialization structure with two required elements.
 * Element 0 is the transport type, encoded with the serializer kept in PinnedRoute.serializers.
 * Element 1 is the route id, wrapped in a new RouteRef and encoded by RouteIdSerializer.
 * deserialize reads elements in whatever order the format gives them, records arrivals in a bit
 * mask and passes the mask to PinnedRoute's mask constructor, which rejects incomplete input.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import E8.b0_2;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;

import app.timetable.model.RouteRef;
import app.timetable.model.RouteIdSerializer;
import app.timetable.model.TransportType;

public final class PinnedRouteSerializer implements GeneratedSerializer {

    public static final PinnedRouteSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        PinnedRouteSerializer serializer = new PinnedRouteSerializer();
        INSTANCE = serializer;
        // Name-based formats emit the element names a and b, not the field names, so renaming or
        // reordering them changes the encoded form.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.example.p.barbuses.data.datasource.datastore.TimetablePreferencesDatastore.PinnedRoute", serializer, 2);
        serialDescriptor.addElement("a", false);
        serialDescriptor.addElement("b", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] elementSerializers = PinnedRoute.serializers;
        // Reports RouteIdSerializer for element 1, which matches what serialize and deserialize
        // use, because the shared array holds null at that index.
        return new KSerializer[] { elementSerializers[0], RouteIdSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] elementSerializers = PinnedRoute.serializers;
        RouteRef routeRef = null;
        int elementIndex = 1;
        int seenMask = 0;
        TransportType transportType = null;
        // The loop ends only when decodeElementIndex returns -1, the library's
        // CompositeDecoder.DECODE_DONE. elementIndex serves only as the exit flag.
        while (elementIndex != 0) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                elementIndex = 0;
            } else if (index == 0) {
                transportType = (TransportType) composite.decodeSerializableElement(desc, 0, elementSerializers[0], transportType);
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // Indices beyond 1 fall outside the two-element descriptor and abort decoding.
                    throw new UnknownFieldException(index);
                }
                routeRef = (RouteRef) composite.decodeSerializableElement(desc, 1, RouteIdSerializer.INSTANCE, routeRef);
                seenMask |= 2;
            }
        }
        composite.endStructure(desc);
        // routeRef stays null when element 1 is absent. The mask is then 1, so the constructor
        // fails before it reads routeRef.id.
        return new PinnedRoute(seenMask, transportType, routeRef);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PinnedRoute route = (PinnedRoute) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        CompositeEncoder elementEncoder = composite;
        elementEncoder.encodeSerializableElement(desc, 0, PinnedRoute.serializers[0], route.transportType);
        // The short id is boxed into a new RouteRef because RouteIdSerializer works on RouteRef.
        // This is the reverse of the unwrapping done in PinnedRoute's mask constructor.
        elementEncoder.encodeSerializableElement(desc, 1, RouteIdSerializer.INSTANCE, new RouteRef(route.routeId));
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return b0_2.b;
    }
}

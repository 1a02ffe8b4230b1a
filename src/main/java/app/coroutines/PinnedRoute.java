/*
 * Pairs a TransportType with a short route id as a serializable value. The id is stored as a short
 * but crosses serialization wrapped in a RouteRef. The mask constructor unwraps routeRef.id after
 * PinnedRouteSerializer has read both elements.
 */
package app.coroutines;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import E8.b0_2;

import app.timetable.model.RouteRef;
import app.timetable.model.TransportType;

@Serializable
public final class PinnedRoute {

    public static final PinnedRouteCompanion Companion = new PinnedRouteCompanion();

    public static final KSerializer[] serializers;

    public final TransportType transportType;

    public final short routeId;

    static {
        // Index 0 holds the serializer for the transport type. Index 1 is null because
        // PinnedRouteSerializer uses RouteIdSerializer for the route id directly.
        serializers = new KSerializer[] { TransportType.Companion.serializer(), null };
    }

    public PinnedRoute(TransportType transportType, short routeId) {
        this.transportType = transportType;
        this.routeId = routeId;
    }

    public PinnedRoute(int seen, TransportType transportType, RouteRef routeRef) {
        if (3 == (seen & 3)) {
            this.transportType = transportType;
            // Both mask bits must be set before routeRef is read, so a missing route element never
            // reaches this dereference.
            this.routeId = routeRef.id;
        } else {
            b0_2.i(seen, 3, PinnedRouteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinnedRoute)) {
            return false;
        }
        PinnedRoute pinnedRoute = (PinnedRoute) obj;
        return this.transportType == pinnedRoute.transportType && RouteRef.idsEqual(this.routeId, pinnedRoute.routeId);
    }

    @Override
    public final int hashCode() {
        // Adds the short after sign extension to int. For example, routeId -1 contributes -1 to
        // transportType.hashCode() * 31.
        return (this.transportType.hashCode() * 31) + this.routeId;
    }

    @Override
    public final String toString() {
        return "PinnedRoute(transportType=" + this.transportType + ", routeId=" + RouteRef.formatId(this.routeId) + ")";
    }
}

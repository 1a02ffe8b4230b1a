package app.pins;

import app.coroutines.PinnedRoute;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.timetable.model.CityId;

/**
 * Coroutine body that adds newValue to the city's set of pinned routes at ROUTE_PINS.
 */
public final class RoutePinner extends W7.i implements d8.e_2 {
    public final String city;
    public final PinnedRoute newValue;
    public Object L$0;

    public RoutePinner(String city, PinnedRoute newValue, U7.d_2 continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final U7.d_2 create(Object obj, U7.d_2 continuation2) {
        RoutePinner pinner = new RoutePinner(city, newValue, continuation2);
        pinner.L$0 = obj;
        return pinner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body once on a fresh copy bound to the storage session and returns unit.
        RoutePinner pinner = (RoutePinner) create((F1.b_2) obj, (U7.d_2) obj2);
        Q7.w_2 unit = Q7.w_2.a;
        pinner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        F1.b_2 prefs = (F1.b_2) L$0;

        String json = (String) prefs.c(PinKeys.ROUTE_PINS);

        Map pinsMap;
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            A8.a_2 keySerializer = companion.serializer();

            PinnedRoute.Companion routeCompanion = PinnedRoute.Companion;
            A8.a_2 routeSerializer = routeCompanion.serializer();
            E8.d_2 setSerializer = new E8.d_2(routeSerializer, 2);

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, setSerializer, 1);

            Object decoded = jsonFormat.a(mapSerializer, json);

            Map map = (Map) decoded;
            // A missing key or a decoded null both fall back to the shared empty map.
            pinsMap = map != null ? map : R7.w_2.b;
        } else {
            pinsMap = R7.w_2.b;
        }

        CityId cityId = new CityId(city);
        Collection routes = (Set) pinsMap.get(cityId);
        if (routes == null) {
            // A city with no pins yet starts from the shared empty set.
            routes = R7.x_2.b;
        }
        // Copied into a HashSet because the decoded set and the shared empty set must not be
        // changed.
        HashSet routeSet = new HashSet<>(routes);

        PinnedRoute route = newValue;
        // Duplicates are detected with PinnedRoute equals and hashCode.
        boolean added = routeSet.add(route);
        if (!added) {
            String message = "Route=" + route + " already pinned!";
            // Pinning the same route twice throws instead of doing nothing, and in that case
            // nothing is written.
            throw new IllegalStateException(message);
        }

        Map mutableMap = new HashMap<>(pinsMap);
        // Copied into a HashMap so the decoded map is never changed; only this city's set is
        // replaced.
        mutableMap.put(cityId, routeSet);

        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        A8.a_2 keySerializer2 = companion2.serializer();

        PinnedRoute.Companion routeCompanion2 = PinnedRoute.Companion;
        A8.a_2 routeSerializer2 = routeCompanion2.serializer();
        E8.d_2 setSerializer2 = new E8.d_2(routeSerializer2, 2);

        E8.F_2 mapSerializer2 =
                new E8.F_2(
                        J4.g_2.r(keySerializer2),
                        J4.g_2.r(setSerializer2),
                        0
                );

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        prefs.d(PinKeys.ROUTE_PINS, encoded);

        return Q7.w_2.a;
    }
}

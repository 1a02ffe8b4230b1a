/*
 * Coroutine body that adds newValue to city's set of pinned routes, stored under
 * PinKeys.pinnedRoutes as a map from CityId to PinnedRoute sets. invokeSuspend parses the stored
 * string, copies the city's set, adds the route, puts the set into a copy of the map and writes
 * the re-encoded string back. Pinning a route the city already has throws instead of writing.
 */
package app.pins;

import app.coroutines.PinnedRouteCompanion;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;

import app.coroutines.PinnedRoute;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import app.timetable.model.CityId;

public final class RoutePinner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String city;
    public final PinnedRoute newValue;
    public Object L$0;

    public RoutePinner(String city, PinnedRoute newValue, Continuation continuation2) {
        super(2, continuation2);
        this.city = city;
        this.newValue = newValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        RoutePinner pinner = new RoutePinner(city, newValue, continuation2);
        pinner.L$0 = obj;
        return pinner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoutePinner pinner = (RoutePinner) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pinner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        o6.d_2.W(obj);
        MutablePreferences prefs = (MutablePreferences) L$0;

        String json = (String) prefs.get(PinKeys.pinnedRoutes);

        Map pinsMap;
        // A missing key skips parsing and uses R7.w_2.b as the map.
        if (json != null) {
            F8.b_2 jsonFormat = F8.b_2.d;

            CityId.Companion companion = CityId.Companion;
            KSerializer keySerializer = companion.serializer();

            PinnedRouteCompanion routeCompanion = PinnedRoute.Companion;
            KSerializer routeSerializer = routeCompanion.serializer();
            E8.d_2 setSerializer = new E8.d_2(routeSerializer, 2);

            E8.F_2 mapSerializer =
                    new E8.F_2(keySerializer, setSerializer, 1);

            Object decoded = jsonFormat.a(mapSerializer, json);

            Map map = (Map) decoded;
            pinsMap = map != null ? map : R7.w_2.b;
        } else {
            pinsMap = R7.w_2.b;
        }

        // A fresh CityId built from city is the lookup key, so the lookup relies on CityId
        // equality with the stored keys.
        CityId cityId = new CityId(city);
        Collection routes = (Set) pinsMap.get(cityId);
        // A city with no entry starts from R7.x_2.b.
        if (routes == null) {
            routes = R7.x_2.b;
        }
        // The routes are copied into a new HashSet, so the add below leaves the parsed set
        // unchanged.
        HashSet routeSet = new HashSet<>(routes);

        PinnedRoute route = newValue;
        // HashSet.add returns false when an equal route is already present, so duplicates are
        // judged by PinnedRoute's equals and hashCode.
        boolean added = routeSet.add(route);
        if (!added) {
            String message = "Route=" + route + " already pinned!";
            // This is thrown before any set on prefs. Example: with {c: {r1}}, pinning r1 for c
            // throws, while pinning r2 gives {c: {r1, r2}}.
            throw new IllegalStateException(message);
        }

        // Other cities' sets carry over unchanged; only cityId's entry is replaced.
        Map mutableMap = new HashMap<>(pinsMap);
        mutableMap.put(cityId, routeSet);

        F8.b_2 jsonFormat2 = F8.b_2.d;

        CityId.Companion companion2 = CityId.Companion;
        KSerializer keySerializer2 = companion2.serializer();

        PinnedRouteCompanion routeCompanion2 = PinnedRoute.Companion;
        KSerializer routeSerializer2 = routeCompanion2.serializer();
        E8.d_2 setSerializer2 = new E8.d_2(routeSerializer2, 2);

        E8.F_2 mapSerializer2 =
                new E8.F_2(
                        J4.g_2.r(keySerializer2),
                        J4.g_2.r(setSerializer2),
                        0
                );

        String encoded = jsonFormat2.b(mapSerializer2, mutableMap);
        prefs.set(PinKeys.pinnedRoutes, encoded);

        return Q7.w_2.a;
    }
}

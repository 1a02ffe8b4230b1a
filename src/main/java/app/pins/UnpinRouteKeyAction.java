/*
 * Preferences edit step that removes one PinnedRoute from one city's set in the JSON map under
 * PinKeys.pinnedRoutes. It decodes the map, takes the set for CityId(key), removes the route, puts
 * the smaller set back under that city and re-encodes the whole map to the same key. The route
 * must be pinned; otherwise the step throws before writing anything.
 */
package app.pins;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import collections.EmptyMapHolder;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import layout.Alignments;
import app.timetable.model.CityId;
import app.coroutines.PinnedRoute;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;

public final class UnpinRouteKeyAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String key;
  public final PinnedRoute route;

  public UnpinRouteKeyAction(String key, PinnedRoute route, Continuation continuation) {
    super(2, continuation);
    this.key = key;
    this.route = route;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    UnpinRouteKeyAction action = new UnpinRouteKeyAction(key, route, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    UnpinRouteKeyAction action =
        (UnpinRouteKeyAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key pretty = PinKeys.pinnedRoutes;
    String obj = (String) session.get(pretty);
    Map unit;
    // No stored string gives an empty map, which then fails the pinned check below for any route.
    if (obj != null) {
      Json json = Json.Default;
      json.getClass();
      unit = (Map) json.decodeFromString(
          new MapSerializer(
              CityId.Companion.serializer(),
              new CollectionKindSerializer(PinnedRoute.Companion.serializer(), 2),
              1),
          obj);
      if (unit == null) {
        unit = EmptyMapHolder.instance;
      }
    } else {
      unit = EmptyMapHolder.instance;
    }
    String cityKey = key;
    Set set = (Set) unit.get(new CityId(cityKey));
    // A city with no entry is read as an empty set, which also makes the removal below fail.
    if (set == null) {
      set = EmptySet.INSTANCE;
    }
    HashSet pretty0 = new HashSet(set);
    PinnedRoute pretty1 = route;
    // Removal relies on PinnedRoute equality; if nothing matched, the IllegalStateException stops
    // the edit and leaves the stored string untouched.
    if (!pretty0.remove(pretty1)) {
      String message = ("Route=" + pretty1) + " wasn't pinned!";
      throw new IllegalStateException(message.toString());
    }
    HashMap next = new HashMap(unit);
    CityId cityId = new CityId(cityKey);
    // The city keeps its entry even when its set becomes empty; removing its last route stores an
    // empty collection, not a missing key.
    next.put(cityId, pretty0);
    Json json = Json.Default;
    json.getClass();
    String encodeToString =
        json.encodeToString(
            new MapSerializer(
                Alignments.nullable(CityId.Companion.serializer()),
                Alignments.nullable(new CollectionKindSerializer(PinnedRoute.Companion.serializer(), 2)),
                0),
            next);
    session.set(pretty, encodeToString);
    return Unit.INSTANCE;
  }
}

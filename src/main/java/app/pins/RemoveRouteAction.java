/*
 * Preferences edit step that drops the whole entry for one city from the JSON map stored under
 * PinKeys.pinnedStops, which maps CityId to a collection of SortKey. It decodes the stored string,
 * removes the CityId built from route, re-encodes the map and writes the string back to the same
 * key.
 */
package app.pins;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import collections.EmptyMapHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import layout.Alignments;
import app.timetable.model.CityId;
import app.timetable.model.SortKey;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;

public final class RemoveRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String route;

  public RemoveRouteAction(String route, Continuation continuation) {
    super(2, continuation);
    this.route = route;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    RemoveRouteAction action = new RemoveRouteAction(route, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    RemoveRouteAction action = (RemoveRouteAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key key = PinKeys.pinnedStops;
    String prettyRids = (String) session.get(key);
    Map rids0;
    // No stored string means nothing is pinned yet, so the map starts empty; malformed JSON makes
    // decodeFromString throw, and nothing is written.
    if (prettyRids != null) {
      Json json = Json.Default;
      json.getClass();
      rids0 = (Map) json.decodeFromString(
          new MapSerializer(
              CityId.Companion.serializer(),
              new CollectionKindSerializer(SortKey.Companion.serializer(), 2),
              1),
          prettyRids);
      // A decoded null is treated the same as a missing key.
      if (rids0 == null) {
        rids0 = EmptyMapHolder.instance;
      }
    } else {
      rids0 = EmptyMapHolder.instance;
    }
    HashMap next = new HashMap(rids0);
    // Removing a city that has no entry is a no-op, yet the map is still re-encoded and written
    // back.
    next.remove(new CityId(route));
    Json json = Json.Default;
    json.getClass();
    // The string written here is read back later by the decoder above, so the two serializer
    // setups, which differ in nullable wrappers and flag, must stay compatible.
    String encodeToString =
        json.encodeToString(
            new MapSerializer(
                Alignments.nullable(CityId.Companion.serializer()),
                Alignments.nullable(new CollectionKindSerializer(SortKey.Companion.serializer(), 2)),
                0),
            next);
    session.set(key, encodeToString);
    return Unit.INSTANCE;
  }
}

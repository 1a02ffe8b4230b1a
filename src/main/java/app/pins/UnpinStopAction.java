/*
 * Preferences edit step that removes one stop from one city's set in the JSON map under
 * PinKeys.pinnedStops, which maps CityId to collections of SortKey. The stop number is wrapped in
 * a SortKey and removed from the set for CityId(key); the map, with the smaller set put back, is
 * re-encoded to the same key. A stop that is not pinned makes the step throw before writing.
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
import app.timetable.model.SortKey;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;
import app.timetable.model.SortKey;

public final class UnpinStopAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String key;
  /**
   * Raw stop number; it is compared only after being wrapped in a new SortKey.
   */
  public final short stopId;

  public UnpinStopAction(String key, short stopId, Continuation continuation) {
    super(2, continuation);
    this.key = key;
    this.stopId = stopId;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    UnpinStopAction action = new UnpinStopAction(key, stopId, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    UnpinStopAction action =
        (UnpinStopAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key pretty = PinKeys.pinnedStops;
    String obj = (String) session.get(pretty);
    Map rids;
    // Absent or null-decoding data becomes an empty map, so any unpin against it fails the check
    // below.
    if (obj != null) {
      Json json = Json.Default;
      json.getClass();
      rids = (Map) json.decodeFromString(
          new MapSerializer(
              CityId.Companion.serializer(),
              new CollectionKindSerializer(SortKey.Companion.serializer(), 2),
              1),
          obj);
      if (rids == null) {
        rids = EmptyMapHolder.instance;
      }
    } else {
      rids = EmptyMapHolder.instance;
    }
    String cityKey = key;
    Set set = (Set) rids.get(new CityId(cityKey));
    if (set == null) {
      set = EmptySet.INSTANCE;
    }
    HashSet pretty0 = new HashSet(set);
    short id = stopId;
    // Matching goes through SortKey equality, so stopId 12 removes only an entry equal to new
    // SortKey(12); the error text uses SortKey.formatId for the number.
    if (!pretty0.remove(new SortKey(id))) {
      String message = "Stop=" + SortKey.formatId(id) + " wasn't pinned!";
      throw new IllegalStateException(message.toString());
    }
    HashMap next = new HashMap(rids);
    CityId cityId = new CityId(cityKey);
    // Written back even if empty, so the city stays in the map with no stops.
    next.put(cityId, pretty0);
    Json json = Json.Default;
    json.getClass();
    String encodeToString =
        json.encodeToString(
            new MapSerializer(
                Alignments.nullable(CityId.Companion.serializer()),
                Alignments.nullable(new CollectionKindSerializer(SortKey.Companion.serializer(), 2)),
                0),
            next);
    // RemoveRouteAction reads and rewrites this same key with the same serializer setup.
    session.set(pretty, encodeToString);
    return Unit.INSTANCE;
  }
}

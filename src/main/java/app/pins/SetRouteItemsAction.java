/*
 * Reads the JSON map under EntryStorageKeys.routeItemsKey, keyed by CityId with collections of
 * FindRoutesHistoryEntry, lets EntryStorageKeys.mergeEntries combine it with routeKey and the item
 * list, and writes the returned map back as JSON under the same key. Decoding and encoding use the
 * same serializer setup, so a round trip keeps the stored format unchanged.
 */
package app.pins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import collections.EmptyMapHolder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import app.timetable.model.CityId;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;
import app.data.history.FindRoutesHistoryEntry;

/**
 * Stores the given RouteItem list under a route key in the JSON map at EntryStorageKeys.routeItemsKey.
 */
public final class SetRouteItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String routeKey;
  /**
   * create passes this list reference on as it is, so every copy made for an edit works on the
   * same ArrayList.
   */
  public final ArrayList items;

  public SetRouteItemsAction(String routeKey, ArrayList items, Continuation continuation) {
    super(2, continuation);
    this.routeKey = routeKey;
    this.items = items;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    ArrayList items = this.items;
    SetRouteItemsAction action = new SetRouteItemsAction(routeKey, items, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    SetRouteItemsAction action = (SetRouteItemsAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key uuid = EntryStorageKeys.routeItemsKey;
    String obj = (String) session.get(uuid);
    Map rids;
    // A missing key and a decoded null both give an empty map, so the first write for any route
    // starts from nothing.
    if (obj != null) {
      Json json = Json.Default;
      json.getClass();
      rids =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(FindRoutesHistoryEntry.Companion.serializer(), 0),
                      1),
                  obj);
      if (rids == null) {
        rids = EmptyMapHolder.instance;
      }
    } else {
      rids = EmptyMapHolder.instance;
    }
    Json json = Json.Default;
    ArrayList itemList = items;
    // The stored result is whatever map mergeEntries returns; this class does not itself decide
    // whether the items replace or extend an existing entry.
    HashMap updated = EntryStorageKeys.mergeEntries(rids, routeKey, itemList);
    json.getClass();
    // UpdateRouteMapsAction also rewrites this key with an identical serializer, so the two must
    // stay in step.
    session.set(
        uuid,
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(FindRoutesHistoryEntry.Companion.serializer(), 0),
                1),
            updated));
    return Unit.INSTANCE;
  }
}

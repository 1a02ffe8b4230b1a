/*
 * Preferences edit step that runs the same read, merge and write pass over five JSON maps, each
 * keyed by CityId: RouteEvent collections under typedEntriesKey, EntryValue under entriesKey,
 * StopHistoryEntry under optionEntriesKey, FindRoutesHistoryEntry under routeItemsKey and plain
 * strings under keyedEntriesKey. Each pass hands its decoded map, routeKey and a null list to
 * EntryStorageKeys.mergeEntries and writes back the map it returns. The passes run in that fixed
 * order on one preferences object, and each reads only its own key.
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
import app.timetable.model.CityId;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import serializers.Serializers;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;
import app.data.history.EntryValue;
import app.data.history.RouteEvent;
import app.data.history.FindRoutesHistoryEntry;
import app.data.history.StopHistoryEntry;

public final class UpdateRouteMapsAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  /**
   * City key passed to every one of the five merges.
   */
  public final String routeKey;

  public UpdateRouteMapsAction(String routeKey, Continuation continuation) {
    super(2, continuation);
    this.routeKey = routeKey;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    UpdateRouteMapsAction action = new UpdateRouteMapsAction(routeKey, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    UpdateRouteMapsAction action =
        (UpdateRouteMapsAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend runs synchronously here; its return value is ignored and Unit is reported to
    // the caller.
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key routeEvents = EntryStorageKeys.typedEntriesKey;
    String obj = (String) session.get(routeEvents);
    Map rids;
    // Each pass starts from an empty map when its key is absent or decodes to null, so a key that
    // never existed is still written after the merge.
    if (obj != null) {
      Json json = Json.Default;
      json.getClass();
      rids =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(RouteEvent.Companion.serializer(), 0),
                      1),
                  obj);
      if (rids == null) {
        rids = EmptyMapHolder.instance;
      }
    } else {
      rids = EmptyMapHolder.instance;
    }
    Json json = Json.Default;
    String targetKey = routeKey;
    // Passing null as the list is the only difference from SetRouteItemsAction's call; what
    // mergeEntries does with it is decided by that method.
    HashMap updated = EntryStorageKeys.mergeEntries(rids, targetKey, null);
    json.getClass();
    String encodeToString =
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(RouteEvent.Companion.serializer(), 0),
                1),
            updated);
    // This key is set before the next one is read; if a later decode throws, keys already set on
    // this preferences object stay changed while the remaining ones are not touched.
    session.set(routeEvents, encodeToString);
    Preferences.Key uuid = EntryStorageKeys.entriesKey;
    String obj0 = (String) session.get(uuid);
    Map rids0;
    // From here on the Json.Default instance fetched above is reused for every decode and encode.
    if (obj0 != null) {
      rids0 =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(EntryValue.Companion.serializer(), 0),
                      1),
                  obj0);
      if (rids0 == null) {
        rids0 = EmptyMapHolder.instance;
      }
    } else {
      rids0 = EmptyMapHolder.instance;
    }
    // Each merge is independent; the result of the previous pass is not fed into this one.
    HashMap updated0 = EntryStorageKeys.mergeEntries(rids0, targetKey, null);
    session.set(
        uuid,
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(EntryValue.Companion.serializer(), 0),
                1),
            updated0));
    Preferences.Key uuid0 = EntryStorageKeys.optionEntriesKey;
    String obj1 = (String) session.get(uuid0);
    Map rids1;
    if (obj1 != null) {
      rids1 =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(StopHistoryEntry.Companion.serializer(), 0),
                      1),
                  obj1);
      if (rids1 == null) {
        rids1 = EmptyMapHolder.instance;
      }
    } else {
      rids1 = EmptyMapHolder.instance;
    }
    HashMap updated1 = EntryStorageKeys.mergeEntries(rids1, targetKey, null);
    // Each write re-encodes the whole map for its key, not only the entry for routeKey.
    session.set(
        uuid0,
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(StopHistoryEntry.Companion.serializer(), 0),
                1),
            updated1));
    // This key and serializer match SetRouteItemsAction exactly, so a format change there has to
    // be made here too.
    Preferences.Key uuid1 = EntryStorageKeys.routeItemsKey;
    String obj2 = (String) session.get(uuid1);
    Map rids2;
    if (obj2 != null) {
      rids2 =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(FindRoutesHistoryEntry.Companion.serializer(), 0),
                      1),
                  obj2);
      if (rids2 == null) {
        rids2 = EmptyMapHolder.instance;
      }
    } else {
      rids2 = EmptyMapHolder.instance;
    }
    HashMap updated2 = EntryStorageKeys.mergeEntries(rids2, targetKey, null);
    session.set(
        uuid1,
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(FindRoutesHistoryEntry.Companion.serializer(), 0),
                1),
            updated2));
    Preferences.Key routeCategories = EntryStorageKeys.keyedEntriesKey;
    String rids3 = (String) session.get(routeCategories);
    Map rids4;
    // The fifth map holds plain strings, decoded and encoded with Serializers.stringSerializer
    // instead of a model serializer.
    if (rids3 != null) {
      rids4 =
          (Map)
              json.decodeFromString(
                  new MapSerializer(
                      CityId.Companion.serializer(),
                      new CollectionKindSerializer(Serializers.stringSerializer, 0),
                      1),
                  rids3);
      if (rids4 == null) {
        rids4 = EmptyMapHolder.instance;
      }
    } else {
      rids4 = EmptyMapHolder.instance;
    }
    HashMap updated3 = EntryStorageKeys.mergeEntries(rids4, targetKey, null);
    // Last write; only after it does the step return Unit, and it never suspends along the way.
    session.set(
        routeCategories,
        json.encodeToString(
            new MapSerializer(
                CityId.Companion.serializer(),
                new CollectionKindSerializer(Serializers.stringSerializer, 0),
                1),
            updated3));
    return Unit.INSTANCE;
  }
}

/*
 * Preferences edit step that removes a city's whole entry from the JSON map under
 * PinKeys.pinnedRoutes, where each CityId maps to a collection of PinnedRoute. It decodes the
 * stored string, drops the CityId built from route, and writes the re-encoded map back to the same
 * key; UnpinRouteKeyAction edits the same key one route at a time.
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
import app.coroutines.PinnedRoute;
import serializers.CollectionKindSerializer;
import serializers.MapSerializer;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;

public final class UnpinRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String route;

  public UnpinRouteAction(String route, Continuation continuation) {
    super(2, continuation);
    this.route = route;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    UnpinRouteAction action = new UnpinRouteAction(route, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    UnpinRouteAction action = (UnpinRouteAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key pretty = PinKeys.pinnedRoutes;
    String prettyRids = (String) session.get(pretty);
    Map pretty0;
    // An absent key means an empty map; a string that fails to decode throws before anything is
    // written.
    if (prettyRids != null) {
      Json json = Json.Default;
      json.getClass();
      pretty0 = (Map) json.decodeFromString(
          new MapSerializer(
              CityId.Companion.serializer(),
              new CollectionKindSerializer(PinnedRoute.Companion.serializer(), 2),
              1),
          prettyRids);
      // A null from the decoder is handled like an absent key.
      if (pretty0 == null) {
        pretty0 = EmptyMapHolder.instance;
      }
    } else {
      pretty0 = EmptyMapHolder.instance;
    }
    // Copied so the removal never changes the decoded or empty map in place.
    HashMap next = new HashMap(pretty0);
    // A city without an entry leaves the map as it was, and the unchanged map is still written
    // back.
    next.remove(new CityId(route));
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

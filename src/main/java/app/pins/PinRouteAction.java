/*
 * Preferences edit step that adds one route string to the set stored under SavedKeys.ids, starting
 * a new set if the key is absent. invoke makes a fresh copy bound to the given MutablePreferences
 * and runs its body once without suspending.
 */
package app.pins;

import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;

public final class PinRouteAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final String route;

  public PinRouteAction(String route, Continuation continuation) {
    super(2, continuation);
    this.route = route;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    PinRouteAction action = new PinRouteAction(route, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    PinRouteAction action = (PinRouteAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key key = SavedKeys.ids;
    Set routes = (Set) session.get(key);
    // A missing key reads as null and is treated as an empty set.
    if (routes == null) {
      routes = EmptySet.INSTANCE;
    }
    // Copied into a HashSet because the stored set, or the immutable EmptySet, cannot be relied on
    // to accept add; adding a route already present leaves the set unchanged.
    HashSet next = new HashSet(routes);
    next.add(route);
    session.set(key, next);
    return Unit.INSTANCE;
  }
}

/*
 * Preferences edit step that stores the two parts of a LocalizedName, its primary and its fallback
 * value, under PinKeys.primaryName and PinKeys.fallbackName.
 */
package app.pins;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.timetable.model.LocalizedName;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import support.Results;

public final class SaveSettingsAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object result;
  public final LocalizedName settings;

  /**
   * Keeps the LocalizedName reference as given; create hands the same object to each new copy.
   */
  public SaveSettingsAction(LocalizedName settings, Continuation continuation) {
    super(2, continuation);
    this.settings = settings;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    SaveSettingsAction action = new SaveSettingsAction(settings, continuation);
    action.result = result;
    return action;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    SaveSettingsAction action = (SaveSettingsAction) create((MutablePreferences) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    Results.throwOnFailure(o);
    MutablePreferences session = (MutablePreferences) result;
    Preferences.Key primaryKey = PinKeys.primaryName;
    LocalizedName l = settings;
    // Both values are written to the same preferences object within this one call, so the two keys
    // are updated together rather than by separate edits.
    session.set(primaryKey, l.getPrimary());
    session.set(PinKeys.fallbackName, l.getFallback());
    return Unit.INSTANCE;
  }
}

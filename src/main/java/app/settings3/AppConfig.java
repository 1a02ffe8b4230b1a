/*
 * Exposes one shared, statically created ValueHolder wrapping a ServiceProvider.
 */
package app.settings3;

import app.actions.ServiceProvider;

import app.values.ValueHolder;

public abstract class AppConfig {
  public static final ValueHolder config = new ValueHolder(false, new ServiceProvider(29));
}

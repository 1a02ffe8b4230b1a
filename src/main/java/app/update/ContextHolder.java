/*
 * Bundles an AppUpdateService with an Android Context in two final fields fixed at construction.
 */
package app.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ContextHolder {
  public final AppUpdateService store;
  public final Context context;

  public ContextHolder(AppUpdateService store, Context context) {
    new Handler(Looper.getMainLooper());
    this.store = store;
    this.context = context;
  }
}

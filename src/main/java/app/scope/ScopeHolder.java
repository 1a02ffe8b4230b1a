/*
 * Wraps a context so that closing it cancels whatever element is stored under key y_2.c, if any;
 * i() returns that same context.
 */
package app.scope;

import U7.i;

import p8.B_2;
import p8.f0_2;
import p8.y_2;

public final class ScopeHolder implements AutoCloseable, B_2 {
  public final i context;
  
  public ScopeHolder(i context) {
    this.context = context;
  }
  
  @Override
  public void close() {
    f0_2 coroutineJob = (f0_2) context.get(y_2.c);
    if (coroutineJob != null) {
      coroutineJob.cancel(null);
    }
  }
  
  @Override
  public i i() {
    return context;
  }
}

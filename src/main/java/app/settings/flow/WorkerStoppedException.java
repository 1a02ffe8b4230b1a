/*
 * CancellationException subtype carrying an integer reason, so handlers of cancellation also catch
 * it and can read that reason.
 */
package app.settings.flow;

import java.util.concurrent.CancellationException;

public final class WorkerStoppedException
  extends CancellationException
{
  public final int reason;
  
  public WorkerStoppedException(int reason)
  {
    this.reason = reason;
  }
}

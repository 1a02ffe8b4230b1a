/*
 * Resume frame for ConstraintTrackingWorker.d. It stores the result, sets the sign bit of label
 * and calls d with itself. delegateWorker and trackingWorker are public fields that this class
 * never assigns.
 */
package app.settings.flow;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerContinuation
  extends W7.c_2
{
  public CoroutineWorker delegateWorker;
  public Object result;
  public int label;
  public ConstraintTrackingWorker trackingWorker;
  public final ConstraintTrackingWorker worker;
  
  public ConstraintWorkerContinuation(ConstraintTrackingWorker worker, W7.c_2 completion)
  {
    super(completion);
    this.worker = worker;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // Same resume marker as the other frames; without it d could not tell a resumption from a
    // fresh call.
    this.label |= 0x80000000;
    return ConstraintTrackingWorker.d(this.worker, this);
  }
}

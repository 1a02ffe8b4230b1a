/*
 * Resume frame for ConstraintTrackingWorker.c. On resume it stores the result, sets the sign bit
 * of label and calls c again with this frame so the call can continue from its saved label.
 */
package app.settings.flow;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintCheckContinuation
  extends W7.c_2
{
  public Object result;
  public int label;
  public final ConstraintTrackingWorker worker;
  
  public ConstraintCheckContinuation(ConstraintTrackingWorker worker, W7.c_2 completion)
  {
    super(completion);
    this.worker = worker;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    // The sign bit tells the suspend function that it is being resumed
    this.label |= 0x80000000;
    return ConstraintTrackingWorker.c(this.worker, null, null, null, this);
  }
}

/*
 * Frame with no captured object. On resume it saves the result, sets label's sign bit and calls
 * ConstraintTracking.track with two nulls and itself.
 */
package app.settings.flow;

import U7.d_2;

public final class StateContinuation
  extends W7.c_2
{
  public Object result;
  public int label;
  
  public StateContinuation(d_2 completion)
  {
    super(completion);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= 0x80000000;
    return ConstraintTracking.track(null, null, this);
  }
}

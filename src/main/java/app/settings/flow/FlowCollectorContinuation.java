/*
 * Resume frame for SettingsFlowMapper.emit. It saves the result, sets the sign bit of label and
 * calls emit again with a null value and itself.
 */
package app.settings.flow;

import U7.d_2;

public final class FlowCollectorContinuation
  extends W7.c_2
{
  public final SettingsFlowMapper collector;
  public Object result;
  public int label;
  
  public FlowCollectorContinuation(SettingsFlowMapper collector, d_2 completion)
  {
    super(completion);
    this.collector = collector;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= 0x80000000;
    return this.collector.emit(null, this);
  }
}

/*
 * Same shape as EmitContinuation: it keeps the mapper, the resumed value and a state word, and on
 * resume re-enters SettingsFlowMapper.emit with a null value and itself.
 */
package app.pins;

import app.settings.flow.SettingsFlowMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
  /**
   * Value the suspended call resumed with, kept here for emit to read.
   */
  public Object result;
  public int state;
  public final SettingsFlowMapper collector;

  public FetchContinuation(SettingsFlowMapper collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Flag the continuation as resumed before re-entering emit.
    state |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}

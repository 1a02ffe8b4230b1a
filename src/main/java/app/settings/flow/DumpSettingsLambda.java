/*
 * Suspend lambda run for each t2.c_2 value. It passes the result to o6.d_2.W, reads
 * ConstraintTracking.marker, fetches the o2.l_2 logger and calls toString on settings and getClass
 * on the logger. All of these results are discarded, and it completes with w_2.a.
 */
package app.settings.flow;

import java.util.Objects;

import Q7.w_2;
import app.dispatch3.o_2;

public final class DumpSettingsLambda
  extends W7.i
  implements d8.e_2
{
  public final o_2 settings;
  
  public DumpSettingsLambda(o_2 settings, U7.d_2 completion)
  {
    super(2, completion);
    this.settings = settings;
  }
  
  @Override
  public final U7.d_2 create(Object value, U7.d_2 completion)
  {
    // The incoming value is dropped; only settings is carried into the new instance.
    return new DumpSettingsLambda(this.settings, completion);
  }
  
  @Override
  public final Object invoke(Object value, Object completion)
  {
    return ((DumpSettingsLambda)create((t2.c_2)value, (U7.d_2)completion)).invokeSuspend(w_2.a);
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    o6.d_2.W(result);
    int marker = ConstraintTracking.marker;
    o2.l_2 logger = o2.l_2.b();
    Objects.toString(this.settings);
    logger.getClass();
    return w_2.a;
  }
}

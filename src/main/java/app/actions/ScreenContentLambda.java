/*
 * Composable callback that shows its q4_2 state through D2_2.j. The two branches picked by kind
 * are identical, so every kind gives the same output.
 */
package app.actions;

import S.D2_2;
import S.q4_2;

public final class ScreenContentLambda
  implements d8.e_2
{
  public final int kind;
  public final q4_2 state;
  
  public ScreenContentLambda(q4_2 state, int kind)
  {
    this.kind = kind;
    this.state = state;
  }
  
  @Override
  public final Object invoke(Object composerObject, Object changedObject)
  {
    switch (this.kind)
    {
    default: 
      {
        W.o_2 composer = (W.o_2)composerObject;
        // Skipping happens only when the low two bits equal 2 and the composer allows it;
        // otherwise D2_2.j runs with the constant flag 6.
        if ((((Number)changedObject).intValue() & 0x3) == 2 && composer.x())
        {
          composer.K();
        }
        else
        {
          D2_2.j(this.state, null, null, composer, 6);
        }
        break;
      }
    case 0: 
      {
        W.o_2 composer = (W.o_2)composerObject;
        if ((((Number)changedObject).intValue() & 0x3) == 2 && composer.x())
        {
          composer.K();
        }
        else
        {
          D2_2.j(this.state, null, null, composer, 6);
        }
        break;
      }
    }
    return Q7.w_2.a;
  }
}

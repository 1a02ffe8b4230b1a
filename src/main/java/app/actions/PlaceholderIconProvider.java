/*
 * Two shared instances picked by variant. ENTER returns t.C_2.d and EXIT returns t.C_2.e, each
 * over u.e_2.s(0, 0, null, 7) with argument 2.
 */
package app.actions;

public final class PlaceholderIconProvider
  implements d8.c_2
{
  public static final PlaceholderIconProvider ENTER = new PlaceholderIconProvider(0);
  public static final PlaceholderIconProvider EXIT = new PlaceholderIconProvider(1);
  public final int variant;
  
  public PlaceholderIconProvider(int variant)
  {
    this.variant = variant;
  }
  
  @Override
  public final Object invoke(Object scope)
  {
    switch (this.variant)
    {
    case 0: 
      return t.C_2.d(u.e_2.s(0, 0, null, 7), 2);
    // Any variant other than 0 behaves like EXIT.
    default: 
      return t.C_2.e(u.e_2.s(0, 0, null, 7), 2);
    }
  }
}

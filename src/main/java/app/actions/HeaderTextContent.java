/*
 * Stateless singleton that passes its text argument and the composer to m5_2.b, leaving every
 * other argument null, zero or false.
 */
package app.actions;

import S.m5_2;

public final class HeaderTextContent
  implements d8.g_2
{
  public static final HeaderTextContent instance = new HeaderTextContent();
  
  @Override
  public final Object f(Object scope, Object text, Object composerObject, Object changedObject)
  {
    m5_2.b((String)text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (W.o_2)composerObject, ((Number)changedObject).intValue() >> 3 & 0xE, 0, 131070);
    return Q7.w_2.a;
  }
}

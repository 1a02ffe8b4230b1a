/*
 * Implements W.C_2 with an a method that does nothing and holds no state.
 */
package app.actions;

public final class NoOpCallback
  implements W.C_2
{
  @Override
  public final void a() {}
}

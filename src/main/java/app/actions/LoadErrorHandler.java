/*
 * One error callback class serves five owners. Each constructor stores a kind from 0 to 4 and the
 * owner, and h switches on that kind. Each branch casts the owner back to its type, writes a
 * failure value into one of the owner's observable states or channels, and then logs a fixed
 * message with the throwable.
 */
package app.actions;

import W.b0_2;

public final class LoadErrorHandler
  extends U7.a_2
  implements p8.z_2
{
  public final int kind;
  public final L1.N owner;
  
  public LoadErrorHandler(MainViewModel viewModel)
  {
    super(p8.y_2.b);
    this.kind = 0;
    this.owner = viewModel;
  }
  
  @Override
  public final void h(Throwable error)
  {
    // Kind 4, set by the shifts constructor, has no case label and is handled by the default
    // branch. Each cast relies on the kind matching the constructor that stored the owner.
    switch (this.kind)
    {
    default: 
      {
        z3.f_2 shiftsOwner = (z3.f_2)this.owner;
        N2.d_2 emptyShifts = new N2.d_2(R7.v_2.b_3);
        shiftsOwner.c.a.setValue(emptyShifts);
        H2.c_2.a.b("Failed to load day shifts.", error);
        break;
      }
    case 3: 
      {
        x2.l_2 citiesState = ((y3.i)this.owner).c;
        // The replacement state wraps a bound reference to the owner's loadCities(), so whoever
        // holds this state can call loading again.
        y3.c_2 retryState = new y3.c_2(new J3.u_2(0, (y3.i)this.owner, y3.i.class, "loadCities", "loadCities()V", 0, 13));
        ((b0_2)citiesState.b_3).setValue(retryState);
        H2.c_2.a.b("Failed to load cities.", error);
        break;
      }
    case 2: 
      {
        ((I3.v_2)this.owner).f.g.setValue(Boolean.TRUE);
        H2.c_2.a.b("Failed to build stops with arrivals.", error);
        break;
      }
    case 1: 
      {
        G3.p_2 routesOwner = (G3.p_2)this.owner;
        N2.d_2 routesState = new N2.d_2(G3.k_2.a);
        ((b0_2)routesOwner.e.e).setValue(routesState);
        H2.c_2.a.b("Failed to find optimal routes.", error);
        break;
      }
    case 0: 
      {
        ((MainViewModel)this.owner).screenState.errorChannel.g(new ScreenEvent(null));
        H2.c_2.a.b("Failed to load active city timetable version.", error);
        break;
      }
    }
  }
  
  public LoadErrorHandler(G3.p_2 routesOwner)
  {
    super(p8.y_2.b);
    this.kind = 1;
    this.owner = routesOwner;
  }
  
  public LoadErrorHandler(I3.v_2 stopsOwner)
  {
    super(p8.y_2.b);
    this.kind = 2;
    this.owner = stopsOwner;
  }
  
  public LoadErrorHandler(y3.i citiesOwner)
  {
    super(p8.y_2.b);
    this.kind = 3;
    this.owner = citiesOwner;
  }
  
  public LoadErrorHandler(z3.f_2 shiftsOwner)
  {
    super(p8.y_2.b);
    this.kind = 4;
    this.owner = shiftsOwner;
  }
}

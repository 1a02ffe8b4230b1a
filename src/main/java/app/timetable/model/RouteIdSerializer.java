package app.timetable.model;

import E8.b0_2;
import E8.d0_2;
import E8.o0_2;

public final class RouteIdSerializer implements E8.D_2 {
  public static final RouteIdSerializer INSTANCE = new RouteIdSerializer();
  
  private static final C8.g_2 descriptor;
  
  static {
    // The descriptor has one element, "id". A RouteRef is written as its bare short.
    d0_2 d0_0 = new E8.G_2("com.sampledev.p.barbuses.data.RouteId", INSTANCE);
    d0_0.k("id", false);
    descriptor = d0_0;
  }
  
  @Override
  public A8.a_2[] childSerializers() {
    return new A8.a_2[] {o0_2.a};
  }
  
  @Override
  public Object deserialize(D8.c_2 decoder) {
    // Reads one short and wraps it, so any short value round-trips unchanged.
    short id = decoder.g(descriptor).D();
    return new RouteRef(id);
  }
  
  @Override
  public C8.g_2 getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(D8.d_2 encoder, Object obj) {
    short value = ((RouteRef) obj).id;
    encoder.k(descriptor).f(value);
  }
  
  @Override
  public A8.a_2[] typeParametersSerializers() {
    return b0_2.b;
  }
}

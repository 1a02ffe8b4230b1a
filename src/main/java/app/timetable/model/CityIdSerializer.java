package app.timetable.model;

import E8.b0_2;
import E8.d0_2;
import E8.p0_2;

public final class CityIdSerializer implements E8.D_2 {
  public static final CityIdSerializer INSTANCE = new CityIdSerializer();
  
  private static final C8.g_2 descriptor;
  
  static {
    // The descriptor has one element, "id". A CityId is written as its bare string.
    d0_2 d0_0 = new E8.G_2("com.sampledev.p.barbuses.data.CityId", INSTANCE);
    d0_0.k("id", false);
    descriptor = d0_0;
  }
  
  @Override
  public A8.a_2[] childSerializers() {
    return new A8.a_2[] {p0_2.a};
  }
  
  @Override
  public Object deserialize(D8.c_2 decoder) {
    String id = decoder.g(descriptor).l();
    return new CityId(id);
  }
  
  @Override
  public C8.g_2 getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(D8.d_2 encoder, Object obj) {
    String value = ((CityId) obj).id;
    encoder.k(descriptor).r(value);
  }
  
  @Override
  public A8.a_2[] typeParametersSerializers() {
    return b0_2.b;
  }
}

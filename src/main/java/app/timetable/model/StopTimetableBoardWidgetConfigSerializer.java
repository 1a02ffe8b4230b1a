package app.timetable.model;

import E8.b0_2;
import E8.d0_2;

public final class StopTimetableBoardWidgetConfigSerializer implements E8.D_2 {
  public static final StopTimetableBoardWidgetConfigSerializer INSTANCE = new StopTimetableBoardWidgetConfigSerializer();
  
  private static final C8.g_2 descriptor;
  
  static {
    // Order of k calls fixes the indexes: "a" is 0 (city id) and "b" is 1 (stop id). The decode
    // branches and the write calls use these same numbers.
    d0_2 d0_0 = new d0_2("com.sampledev.p.barbuses.data.StopTimetableBoardWidgetConfig", INSTANCE, 2);
    d0_0.k("a", false);
    d0_0.k("b", false);
    descriptor = d0_0;
  }
  
  @Override
  public A8.a_2[] childSerializers() {
    return new A8.a_2[] {CityIdSerializer.INSTANCE, StopIdSerializer.INSTANCE};
  }
  
  @Override
  public Object deserialize(D8.c_2 decoder) {
    D8.a_2 beginStructure = decoder.a(descriptor);
    boolean decodeSequentially = true;
    // Bit mask of elements read: 1 for city, 2 for stop. StopRequest needs both, so the value 3.
    int i = 0;
    String cityId = null;
    SortKey stopId = null;
    
    while (decodeSequentially) {
      int index = beginStructure.f(descriptor);
      
      // An index of -1 ends the structure. Any index other than 0 or 1 throws.
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          throw new A8.n_2(index);
        }
        stopId = (SortKey) beginStructure.m(descriptor, 1, StopIdSerializer.INSTANCE, stopId);
        i |= 2;
      } else {
        // cityId is held as a plain String, so it is wrapped as a CityId before being passed back
        // and unwrapped afterwards.
        CityId decodedCityId = (CityId) beginStructure.m(descriptor, 0, CityIdSerializer.INSTANCE, cityId != null ? new CityId(cityId) : null);
        cityId = decodedCityId != null ? decodedCityId.id : null;
        i |= 1;
      } 
    } 
    
    beginStructure.y(descriptor);
    
    return new StopRequest(i, cityId, stopId);
  }
  
  @Override
  public C8.g_2 getDescriptor() {
      return descriptor;
  }
  
  @Override
  public void serialize(D8.d_2 encoder, Object obj) {
    StopRequest value = (StopRequest) obj;
    D8.b_2 requestEncoder = encoder.a(descriptor);
    
    final CityIdSerializer cityIdSerializer = CityIdSerializer.INSTANCE;
    CityId cityId = new CityId(value.cityId);
    // The cast needs a G8.E_2 encoder. Any other encoder throws ClassCastException here.
    G8.E_2 jsonEncoder = (G8.E_2) requestEncoder;
     
    jsonEncoder.x(descriptor, 0, cityIdSerializer, cityId);
    jsonEncoder.x(descriptor, 1, StopIdSerializer.INSTANCE, new SortKey(value.stopId));
    
    requestEncoder.d();
  }
  
  @Override
  public A8.a_2[] typeParametersSerializers() {
    return b0_2.b;
  }
}

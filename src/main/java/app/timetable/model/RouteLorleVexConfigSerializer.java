package app.timetable.model;

import E8.b0_2;
import E8.d0_2;

public final class RouteLorleVexConfigSerializer implements E8.D_2 {
  public static final RouteLorleVexConfigSerializer INSTANCE = new RouteLorleVexConfigSerializer();
  private static final C8.g_2 descriptor;
  
  static {
    // Order of k calls fixes the indexes: city id 0, TransportType 1, route id 2, stop id 3. The
    // decode branches and the write calls use these numbers.
    d0_2 d0_0 = new d0_2("com.sampledev.p.barbuses.data.RouteLorleVexConfig", INSTANCE, 4);
    d0_0.k("a", false);
    d0_0.k("b", false);
    d0_0.k("c", false);
    d0_0.k("d", false);
    descriptor = d0_0;
  }
  
  @Override
  public A8.a_2[] childSerializers() {
    // The TransportType serializer comes from PinRequest.serializers at index 1, the same entry
    // that deserialize and serialize use.
    A8.a_2 transportTypeDeserializer = PinRequest.serializers[1];
    
    return new A8.a_2[] {
          CityIdSerializer.INSTANCE, 
          transportTypeDeserializer, 
          RouteIdSerializer.INSTANCE, 
          StopIdSerializer.INSTANCE };
  }
  
  @Override
  public Object deserialize(D8.c_2 decoder) {
    D8.a_2 beginStructure = decoder.a(descriptor);
    
    A8.a_2[] serializers = PinRequest.serializers;
    boolean decodeSequentially = true;
    // Bits 1, 2, 4 and 8 mark elements 0 to 3 as read. PinRequest requires all of them, so the
    // value 15.
    int i = 0;
    String cityId = null;
    TransportType stops = null;
    RouteRef routeId = null;
    SortKey stopId = null;
    
    while (decodeSequentially) {
       
      int index = beginStructure.f(descriptor);
       
      // An index of -1 ends the structure. Any index above 3 throws.
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            if (index != 3) {
              throw new A8.n_2(index);
            }
            stopId = (SortKey) beginStructure.m(descriptor, 3, StopIdSerializer.INSTANCE, stopId);
            i |= 8;
          } 
          else {
            routeId = (RouteRef) beginStructure.m(descriptor, 2, RouteIdSerializer.INSTANCE, routeId);
            i |= 4;
          } 
        } else {
          stops = (TransportType) beginStructure.m(descriptor, 1, serializers[1], stops);
          i |= 2;
        } 
      } else {
        // cityId is held as a plain String, so it is wrapped as a CityId for the call and
        // unwrapped afterwards.
        CityId decodedCityId = (CityId) beginStructure.m(descriptor, 0, CityIdSerializer.INSTANCE, cityId != null ? new CityId(cityId) : null);
        cityId = decodedCityId != null ? decodedCityId.id : null;
        i |= 1;
      } 
    } 
     
    beginStructure.y(descriptor);

    return new PinRequest(i, cityId, stops, routeId, stopId);
  }
  
  @Override
  public C8.g_2 getDescriptor() {
      return descriptor;
  }
  
  @Override
  public void serialize(D8.d_2 encoder, Object obj) {
    PinRequest value = (PinRequest) obj;
    D8.b_2 requestEncoder = encoder.a(descriptor);
    
    final CityIdSerializer cityIdSerializer = CityIdSerializer.INSTANCE;
    CityId cityId = new CityId(value.cityId);
    // The cast needs a G8.E_2 encoder, or it throws ClassCastException.
    G8.E_2 jsonEncoder = (G8.E_2) requestEncoder;
     
    jsonEncoder.x(descriptor, 0, cityIdSerializer, cityId);
    jsonEncoder.x(descriptor, 1, PinRequest.serializers[1], value.stops);
    // routeId and stopId are held as shorts and wrapped only for encoding.
    jsonEncoder.x(descriptor, 2, RouteIdSerializer.INSTANCE, new RouteRef(value.routeId));
    jsonEncoder.x(descriptor, 3, StopIdSerializer.INSTANCE, new SortKey(value.stopId));
    
    requestEncoder.d();
  }
  
  @Override
  public A8.a_2[] typeParametersSerializers() {
    return b0_2.b;
  }
}

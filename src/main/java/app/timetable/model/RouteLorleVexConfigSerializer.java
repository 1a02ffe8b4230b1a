/*
 * Encodes and decodes PinRequest as a four-element structure, with the city id, transport type,
 * route id and stop id under the names a to d. The city id and the two ids go through their inline
 * serializers, so the wire holds a string and two shorts, while PinRequest stores them unwrapped.
 * Decoding accepts elements in any order, sets one bit per index and passes the mask to
 * PinRequest's checking constructor. Encoding always writes all four elements in index order.
 */
package app.timetable.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import E8.b0_2;

public final class RouteLorleVexConfigSerializer implements GeneratedSerializer {
  public static final RouteLorleVexConfigSerializer INSTANCE = new RouteLorleVexConfigSerializer();
  private static final SerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor d0_0 = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.RouteLorleVexConfig", INSTANCE, 4);
    d0_0.addElement("a", false);
    d0_0.addElement("b", false);
    d0_0.addElement("c", false);
    d0_0.addElement("d", false);
    descriptor = d0_0;
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // The transport type serializer comes from PinRequest.serializers[1], the same entry that
    // deserialize and serialize use, so all three stay in step.
    KSerializer transportTypeDeserializer = PinRequest.serializers[1];
    
    return new KSerializer[] {
          CityIdSerializer.INSTANCE, 
          transportTypeDeserializer, 
          RouteIdSerializer.INSTANCE, 
          StopIdSerializer.INSTANCE };
  }
  
  @Override
  public Object deserialize(Decoder decoder) {
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    
    KSerializer[] serializers = PinRequest.serializers;
    boolean decodeSequentially = true;
    int i = 0;
    String cityId = null;
    TransportType stops = null;
    RouteRef routeId = null;
    SortKey stopId = null;
    
    // Runs until decodeElementIndex returns -1; bits 1, 2, 4 and 8 mark indices 0 to 3, so a
    // complete read yields 15.
    while (decodeSequentially) {
       
      int index = beginStructure.decodeElementIndex(descriptor);
       
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            if (index != 3) {
              // Any index above 3 is rejected instead of being skipped.
              throw new UnknownFieldException(index);
            }
            stopId = (SortKey) beginStructure.decodeSerializableElement(descriptor, 3, StopIdSerializer.INSTANCE, stopId);
            i |= 8;
          } 
          else {
            routeId = (RouteRef) beginStructure.decodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, routeId);
            i |= 4;
          } 
        } else {
          stops = (TransportType) beginStructure.decodeSerializableElement(descriptor, 1, serializers[1], stops);
          i |= 2;
        } 
      } else {
        // The city is held as a String between iterations, so it is rewrapped as the old value
        // here and unwrapped again after decoding.
        CityId decodedCityId = (CityId) beginStructure.decodeSerializableElement(descriptor, 0, CityIdSerializer.INSTANCE, cityId != null ? new CityId(cityId) : null);
        cityId = decodedCityId != null ? decodedCityId.value : null;
        i |= 1;
      } 
    } 
     
    beginStructure.endStructure(descriptor);

    // Example: with the route id missing, the mask is 1|2|8 = 11, which fails the constructor's
    // check against 15.
    return new PinRequest(i, cityId, stops, routeId, stopId);
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    PinRequest value = (PinRequest) obj;
    CompositeEncoder requestEncoder = encoder.beginStructure(descriptor);
    
    final CityIdSerializer cityIdSerializer = CityIdSerializer.INSTANCE;
    // The plain fields are rewrapped in CityId, RouteRef and SortKey so that each one goes through
    // its inline serializer.
    CityId cityId = new CityId(value.cityId);
    CompositeEncoder jsonEncoder = requestEncoder;
     
    jsonEncoder.encodeSerializableElement(descriptor, 0, cityIdSerializer, cityId);
    jsonEncoder.encodeSerializableElement(descriptor, 1, PinRequest.serializers[1], value.stops);
    jsonEncoder.encodeSerializableElement(descriptor, 2, RouteIdSerializer.INSTANCE, new RouteRef(value.routeId));
    jsonEncoder.encodeSerializableElement(descriptor, 3, StopIdSerializer.INSTANCE, new SortKey(value.stopId));
    
    requestEncoder.endStructure(descriptor);
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() {
    return b0_2.b;
  }
}

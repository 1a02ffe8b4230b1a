/*
 * Encodes and decodes StopRequest as a two-element structure, with the city id under "a" and the
 * stop id under "b". Each goes through its inline serializer, so the wire holds a string and a
 * short. Decoding takes elements in any order, marks index 0 with bit 1 and index 1 with bit 2,
 * and passes the mask to StopRequest's checking constructor. Encoding always writes both elements
 * in index order.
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

public final class StopTimetableBoardWidgetConfigSerializer implements GeneratedSerializer {
  public static final StopTimetableBoardWidgetConfigSerializer INSTANCE = new StopTimetableBoardWidgetConfigSerializer();
  
  private static final SerialDescriptor descriptor;
  
  static {
    PluginGeneratedSerialDescriptor d0_0 = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.StopTimetableBoardWidgetConfig", INSTANCE, 2);
    d0_0.addElement("a", false);
    d0_0.addElement("b", false);
    descriptor = d0_0;
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // The order follows the descriptor's indices, with the city first and the stop second.
    return new KSerializer[] {CityIdSerializer.INSTANCE, StopIdSerializer.INSTANCE};
  }
  
  @Override
  public Object deserialize(Decoder decoder) {
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    boolean decodeSequentially = true;
    int i = 0;
    String cityId = null;
    SortKey stopId = null;
    
    while (decodeSequentially) {
      int index = beginStructure.decodeElementIndex(descriptor);
      
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          // Any index other than 0 or 1 is rejected instead of being skipped.
          throw new UnknownFieldException(index);
        }
        stopId = (SortKey) beginStructure.decodeSerializableElement(descriptor, 1, StopIdSerializer.INSTANCE, stopId);
        i |= 2;
      } else {
        // The city is held as a String, so it is rewrapped as the old value here and unwrapped
        // again after decoding.
        CityId decodedCityId = (CityId) beginStructure.decodeSerializableElement(descriptor, 0, CityIdSerializer.INSTANCE, cityId != null ? new CityId(cityId) : null);
        cityId = decodedCityId != null ? decodedCityId.value : null;
        i |= 1;
      } 
    } 
    
    beginStructure.endStructure(descriptor);
    
    // Example: input holding only a gives mask 1, which fails the constructor's check against 3.
    return new StopRequest(i, cityId, stopId);
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    StopRequest value = (StopRequest) obj;
    CompositeEncoder requestEncoder = encoder.beginStructure(descriptor);
    
    final CityIdSerializer cityIdSerializer = CityIdSerializer.INSTANCE;
    // The plain fields are rewrapped so that each one goes through its inline serializer.
    CityId cityId = new CityId(value.cityId);
    CompositeEncoder jsonEncoder = requestEncoder;
     
    jsonEncoder.encodeSerializableElement(descriptor, 0, cityIdSerializer, cityId);
    jsonEncoder.encodeSerializableElement(descriptor, 1, StopIdSerializer.INSTANCE, new SortKey(value.stopId));
    
    requestEncoder.endStructure(descriptor);
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() {
    return b0_2.b;
  }
}

/*
 * Encodes and decodes StopEntry as a three-element structure: the timetable slot under "a", the
 * active flag under "b" and the long under "c". Decoding takes elements in whatever order the
 * decoder reports them and records each seen index as a bit. It then hands that bitmask to
 * StopEntry's checking constructor, which rejects input missing any element. Encoding always
 * writes all three elements in index order.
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
import E8.P;
import E8.b0_2;

public final class CityTimetableSlotSerializer implements GeneratedSerializer {
  public static final CityTimetableSlotSerializer INSTANCE = new CityTimetableSlotSerializer();
  private static final SerialDescriptor descriptor;
  
  static {
    // Names a, b and c map to indices 0, 1 and 2, so reordering them changes both the wire names
    // and the index checks in deserialize.
    PluginGeneratedSerialDescriptor d0_0 = new PluginGeneratedSerialDescriptor("com.sampledev.p.barbuses.data.CityTimetableSlot", INSTANCE, 3);
    d0_0.addElement("a", false);
    d0_0.addElement("b", false);
    d0_0.addElement("c", false);
    descriptor = d0_0;
  }
  
  @Override
  public KSerializer[] childSerializers() {
    // The order must follow the descriptor's element indices; the slot serializer is the same
    // entry that deserialize and serialize use.
    return new KSerializer[] {
          StopEntry.slotSerializers[0], 
          E8.g_2.a, 
          P.a };
  }
  
  @Override
  public Object deserialize(Decoder decoder) {
    CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
    KSerializer[] serializers = StopEntry.slotSerializers;
    int i = 0;
    boolean isActive = false;
    TimetableSlot slot = null;
    long dataVersionMillis = 0L;
    boolean decodeSequentially = true;
     
    // Loops until decodeElementIndex returns -1 (decoding done); each branch sets bit 1, 2 or 4,
    // so a full read yields mask 7.
    while (decodeSequentially) {
       
      int index = beginStructure.decodeElementIndex(descriptor);
       
      if (index == -1) {
        decodeSequentially = false;
      } 
      else if (index != 0) {
        if (index != 1) {
          if (index != 2) {
            // Any index above 2 is rejected instead of being skipped.
            throw new UnknownFieldException(index);
          }
           
          dataVersionMillis = beginStructure.decodeLongElement(descriptor, 2);
          i |= 4;
        } 
        else {
          isActive = beginStructure.decodeBooleanElement(descriptor, 1);
          i |= 2;
        } 
      }
      else {
        // The previous slot is passed as the old value, so a repeated element goes back through
        // the decoder with what was already read.
        slot = (TimetableSlot) beginStructure.decodeSerializableElement(descriptor, 0, serializers[0], slot);
        i |= 1;
      } 
    }
     
    beginStructure.endStructure(descriptor);

    // Example: input holding only a and c gives mask 1|4 = 5, and the constructor fails because 5
    // & 7 is not 7.
    return new StopEntry(i, slot, isActive, dataVersionMillis);
  }
  
  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }
  
  @Override
  public void serialize(Encoder encoder, Object obj) {
    StopEntry value = (StopEntry) obj;
    CompositeEncoder requestEncoder = encoder.beginStructure(descriptor);
    
    final KSerializer slotSerializer = StopEntry.slotSerializers[0];
    CompositeEncoder jsonEncoder = requestEncoder;
    
    jsonEncoder.encodeSerializableElement(descriptor, 0, slotSerializer, value.slot);
    jsonEncoder.encodeBooleanElement(descriptor, 1, value.isActive);
    jsonEncoder.encodeLongElement(descriptor, 2, value.dataVersionMillis);
    
    requestEncoder.endStructure(descriptor);
  }
  
  @Override
  public KSerializer[] typeParametersSerializers() {
    return b0_2.b;
  }
}
